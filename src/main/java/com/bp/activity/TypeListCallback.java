/*
 * Parses the category list from the server reply and refreshes the panel.
 */
package com.bp.activity;

import com.bp.model.ClassifyModel;
import com.bp.server.BaseServer;
import com.bp.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fills the category panel with the server's categories.
 */
class TypeListCallback implements BaseServer.Callback {
    final ActMainActivity activity;

    TypeListCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        List<ClassifyModel> list = new Gson().fromJson(body, new TypeToken<List<ClassifyModel>>() {
        }.getType());
        // The activity's list is cleared and refilled in place, so the object that other code
        // holds stays the same and only its contents change.
        activity.classifyModels.clear();
        activity.classifyModels.addAll(list);
        // refreshUi pushes the new list into the adapter.
        activity.refreshUi();
    }

    @Override
    public void onFailure(Exception e) {
        LogUtil.error(e);
    }
}

/*
 * Screen that hosts the feedback form: initView places the picture upload fragment and subscribes
 * to EventBus, a submit event is sent as JSON on the shared pool, and the result is shown on the
 * main thread.
 */
package com.bp.module.feedback;

import com.bp.base.BaseMvpActivity;
import com.bp.data.remote.core.RemoteContext;
import com.bp.event.FeedbackSubmitEvent;
import com.bp.module.feedback.widget.PicUploadFragment;
import com.bp.server.BaseServer;
import com.bp.util.ExecutorUtil;
import com.bp.util.LogUtil;
import com.bp.util.ToastUtil;
import com.google.gson.Gson;
import com.launcher.theme3d.t600001465.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import lib.mvp.base.BasePresenter;

/**
 * The feedback screen: hosts the form and its picture upload, and posts a submitted form to the
 * server as JSON; finishes once it was sent.
 */
public class FeedBackActivity extends BaseMvpActivity<BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; all work of this screen runs in the activity itself.
        return null;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pic_upload, new PicUploadFragment()).commit();
        // Registration here is paired with unregistering in onDestroy, so no event reaches a
        // destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedbackSubmit(FeedbackSubmitEvent event) {
        // The form is turned into JSON on the main thread before the network call, and Gson leaves
        // null fields out by default.
        byte[] body = new Gson().toJson(event.form).getBytes(StandardCharsets.UTF_8);
        String url = RemoteContext.get().getBaseUrl() + "feedback";
        ExecutorUtil.get().execute(() -> {
            try {
                BaseServer.post(url, "application/json", body);
                // Toast and finish must run on the UI thread, since this lambda runs on the pool.
                runOnUiThread(() -> {
                    ToastUtil.show(R.string.feedback_success);
                    finish();
                });
            } catch (IOException e) {
                LogUtil.error(e);
                runOnUiThread(() -> ToastUtil.show(R.string.feedback_failure));
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

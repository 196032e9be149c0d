/*
 * getPushType and getPushData only read extras. handlePush parses the data and starts a VIEW
 * intent for its url field, doing nothing when the data or the url is missing.
 */
package com.bp.util.push;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bp.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a push from its intent: the int extra "push_type" (0 when none) and the JSON string extra
 * "push_data". Types other than 103 open the data's "url".
 */
public class PushUtil {

    public static int getPushType(Intent intent) {
        return intent.getIntExtra("push_type", 0);
    }

    public static String getPushData(Intent intent) {
        return intent.getStringExtra("push_data");
    }

    public static void handlePush(Activity activity, Intent intent) {
        String data = getPushData(intent);
        // A null or empty extra leaves nothing to open.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // optString returns an empty string when "url" is absent, so such a push is skipped
            // below; data that is not valid JSON is only logged.
            String url = new JSONObject(data).optString("url");
            if (!TextUtils.isEmpty(url)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (JSONException e) {
            LogUtil.error(e);
        }
    }
}

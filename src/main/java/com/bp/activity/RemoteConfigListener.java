/*
 * Copies two remote config keys into shared preferences, where the rest of the app reads them.
 */
package com.bp.activity;

import com.bp.config.remote.RemoteConfig;
import com.bp.util.SpUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Once the remote config is fetched, stores the values the app reads (the share referrer and the
 * unlock-interval flag) in the preferences.
 */
class RemoteConfigListener implements OnCompleteListener<Boolean> {

    final ActMainActivity activity;
    final FirebaseRemoteConfig config;

    RemoteConfigListener(ActMainActivity activity, FirebaseRemoteConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The task's result is not read, so both keys are copied whether or not the fetch
        // succeeded, taking whatever string config returns at that moment.
        for (String key : new String[]{"lwp_magicbox_share", RemoteConfig.UNLOCK_INTERVAL}) {
            SpUtil.putString(activity, key, config.getString(key));
        }
    }
}

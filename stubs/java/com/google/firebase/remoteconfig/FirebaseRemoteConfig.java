// Stand-in for Firebase Remote Config (a service not rebuilt): it holds the app's default values;
// fetchAndActivate() completes at once with them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
        // Fixed values; Firebase Remote Config takes defaults from setDefaults calls and replaces
        // them with fetched ones.
        values.put("lwp_magicbox_share", "utm_source%3Dlwp_share");
        values.put("lwp_unlock_interval", "false");
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> fetchAndActivate() {
        return new Task<>();
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}

// Stand-in for Firebase Remote Config (a service not rebuilt), under the name the app calls: it
// holds the app's default values; c() (fetch and activate) completes at once with them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private final Map<String, String> values = new HashMap<>();

    private f_2() {
        values.put("lwp_magicbox_share", "utm_source%3Dlwp_share");
        values.put("lwp_unlock_interval", "false");
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    public Task<Boolean> c() {
        return new Task<>();
    }

    public String getString(String key) {
        String value = values.get(key);
        return value != null ? value : "";
    }
}

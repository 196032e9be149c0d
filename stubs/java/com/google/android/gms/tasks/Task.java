// Stand-in for Google Play services' Task, as the Firebase Remote Config stand-in uses it: a task
// that is already complete, so addOnCompleteListener tells the listener at once.
package com.google.android.gms.tasks;

import android.app.Activity;

public class Task<T> {
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}

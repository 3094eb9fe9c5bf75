// Stand-in for one channel of Google Play services' measurement logger (zzef): zza logs a message at its level.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzef {
    public final int priority;

    public zzef(int priority) {
        this.priority = priority;
    }

    public void zza(String message) {
        Log.println(priority, "FA", String.valueOf(message));
    }
}

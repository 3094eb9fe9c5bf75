// Stand-in for Google Play services' measurement logger (zzeh): zzj and zzk give its debug and verbose channels.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzeh {
    public final zzef debug = new zzef(Log.DEBUG);
    public final zzef verbose = new zzef(Log.VERBOSE);

    public zzef zzj() {
        return debug;
    }

    public zzef zzk() {
        return verbose;
    }
}

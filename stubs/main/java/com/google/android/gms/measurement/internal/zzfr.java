// Stand-in for Google Play services' measurement service object (zzfr): its logger chain writes to logcat.
package com.google.android.gms.measurement.internal;

public class zzfr {
    public final zzeh log = new zzeh();

    public zzeh zzay() {
        return log;
    }
}

/*
 * Passes str to the zza method of the object reached through instance.zzay().zzj().
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfr;

public final class MeasurementLogger {
    public static void log(zzfr instance, String str) {
        instance.zzay().zzj().zza(str);
    }
}

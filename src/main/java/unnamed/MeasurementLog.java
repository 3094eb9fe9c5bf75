/*
 * Forwards a message through a fixed chain of calls on the given measurement object.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzfr;

public final class MeasurementLog {
    public static void logMessage(zzfr measurement, String message) {
        measurement.zzay().zzk().zza(message);
    }
}

/*
 * Runs a callback inside one SQLite transaction on the database taken from the Sugar context, and
 * commits only when the callback returns normally.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class DatabaseTransactions {
    public static final String TAG = "sZ";

    public interface TransactionCallback {
        void execute();
    }

    public static void runInTransaction(TransactionCallback callback) {
        SQLiteDatabase database = SugarContext.getInstance().getDatabase().getDb();
        database.beginTransaction();
        try {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Callback executing within transaction");
            }
            callback.execute();
            // Reached only if the callback returned. endTransaction in the finally block then
            // commits; any throw skips this line, so the work is rolled back.
            database.setTransactionSuccessful();
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Callback successfully executed within transaction");
            }
        } catch (Throwable t) {
            // The Throwable is rethrown so callers see the failure. It is logged only
            // when debug logging is on for TAG.
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Could execute callback within transaction", t);
            }
            throw t;
        } finally {
            database.endTransaction();
        }
    }
}

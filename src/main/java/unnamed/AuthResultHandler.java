/*
 * Handler bound to the given Looper that dispatches auth results. A message with what 0 is first
 * passed, with its JSONObject payload, to AuthManager.handleAuthResult. Every message is then
 * forwarded to the AuthListener registered under the Bundle's "listenerKey".
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

public class AuthResultHandler extends Handler {
    public final AuthManager owner;

    public AuthResultHandler(AuthManager theOwner, Looper looper) {
        super(looper);
        this.owner = theOwner;
    }

    @Override
    public void handleMessage(Message msg) {
        Logger4.log("handleMessage !!");

        if (msg.what == 0) {
            AuthManager.handleAuthResult(this.owner, (JSONObject) msg.obj);
        }

        // The listener lookup runs for every what code, not only 0. If no listener is found, the
        // callback is skipped.
        String targetKey = msg.getData().getString("listenerKey");

        AuthListener listener = (AuthListener) AuthManager.getListeners().get(targetKey);
        Logger4.log("handleMessage listener = " + listener);
        if (listener != null) {
            listener.onAuthResult(msg.what, msg.obj.toString());
        }
    }
}

/*
 * Dialog click listener that cancels the stored JsResult for any button, since the which argument
 * is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnClickListener {
    public final JsResult jsResult;
    public JsResultCancelListener(JsResult jsResult) {
        this.jsResult = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.jsResult.cancel();
    }
}

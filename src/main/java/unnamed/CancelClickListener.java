/*
 * Dialog click listener that cancels the held JsResult, ending a pending JavaScript dialog as
 * cancelled, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;

    public CancelClickListener(JsResult jsResult) {
        this.result = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}

/*
 * Dialog button listener that confirms the wrapped JavaScript result whichever button was clicked,
 * because the which argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.JsResult;

public final class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public JsConfirmClickListener(JsResult result) {
        this.result = result;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}

/*
 * Shows a short, centred toast whose view is inflated from dialog_custom with an icon and a
 * message. Every public helper funnels into showCustomToast, and two of them fix the icon to
 * ic_error_dialog.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast
{
    public static void showCustomToast(Context context, String text, int iconRes)
    {
        // Inflated with no parent, so the layout root's own layout params are not applied against
        // any container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null);
        ((ImageView)view.findViewById(R.id.img_pic)).setImageResource(iconRes);
        ((TextView)view.findViewById(R.id.txt_prompt)).setText(text);
        // The toast is built on the application context, while the view above was inflated with
        // the caller's context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showErrorResId(Context context, int textRes)
    {
        // Only this helper guards against a null context; the others pass it straight on.
        if (context == null)
            return;
        showCustomToast(context, context.getString(textRes), R.drawable.ic_error_dialog);
    }

    public static void showErrorText(Context context, String text)
    {
        showCustomToast(context, text, R.drawable.ic_error_dialog);
    }

    public static void showToastWithIcon(Context context, String text, int iconRes)
    {
        showCustomToast(context, text, iconRes);
    }
}

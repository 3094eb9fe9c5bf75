package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast
{
    /**
     * Inflates the custom layout, fills in the icon and text, and shows it as a short toast
     * centred on screen.
     */
    public static void showCustomToast(Context paramContext, String paramString, int paramInt)
    {
        View localView = LayoutInflater.from(paramContext).inflate(R.layout.dialog_custom, null);
        ((ImageView)localView.findViewById(R.id.img_pic)).setImageResource(paramInt);
        ((TextView)localView.findViewById(R.id.txt_prompt)).setText(paramString);
        Toast localToast = new Toast(paramContext.getApplicationContext());
        localToast.setView(localView);
        localToast.setDuration(Toast.LENGTH_SHORT);
        localToast.setGravity(17, 0, 0);
        localToast.show();
    }

    public static void showErrorResId(Context paramContext, int paramInt)
    {
        // Only this entry point ignores a null context. The other two pass the context straight
        // through.
        if (paramContext == null)
            return;
        showCustomToast(paramContext, paramContext.getString(paramInt), R.drawable.ic_error_dialog);
    }

    public static void showErrorText(Context paramContext, String paramString)
    {
        showCustomToast(paramContext, paramString, R.drawable.ic_error_dialog);
    }

    public static void showToastWithIcon(Context paramContext, String paramString, int paramInt)
    {
        showCustomToast(paramContext, paramString, paramInt);
    }
}

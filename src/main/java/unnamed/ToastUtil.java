/*
 * A Toast subclass whose view is the inflated itv_toast layout, with its icon hidden at first.
 * Every static factory ends in makeText(Context, CharSequence, int), which sets the text and
 * duration and returns the toast unshown. The resource-id variants first resolve the id with
 * context.getText. The showToast family takes the same path and then calls show. The text setters
 * are overridden so that text goes into the layout's text view.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.databinding.ItvToastBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * The app's toast: an optional icon above the text (layout itv_toast). The factories build a
 * toast with text only; callers show it themselves, except showToast and showText, which show it
 * at once.
 */
public class ToastUtil extends Toast {

    /**
     * Public so callers can reach the layout's icon and text views directly. Each toast inflates
     * its own copy.
     */
    public final ItvToastBinding binding;

    public ToastUtil(Context context) {
        super(context);
        binding = ItvToastBinding.inflate(LayoutInflater.from(context));
        // The icon starts hidden, so a toast shows none until setIcon gets a non-zero id.
        binding.toastImage.setVisibility(View.GONE);
        setView(binding.getRoot());
        setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * 0 hides the icon.
     */
    public void setIcon(int resId) {
        // Resource id 0 is never a real resource, so it acts as the off switch. Any other id loads
        // the image and shows the icon, and a later setIcon(0) hides it again.
        if (resId == 0) {
            binding.toastImage.setVisibility(View.GONE);
        } else {
            binding.toastImage.setImageResource(resId);
            binding.toastImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * setIconRes and setIconResource only forward to setIcon, with the same 0 rule.
     */
    public void setIconRes(int resId) {
        setIcon(resId);
    }

    public void setIconResource(int resId) {
        setIcon(resId);
    }

    /**
     * Overridden so the text lands in the inflated layout's text view rather than being handled by
     * the base Toast.
     */
    @Override
    public void setText(CharSequence text) {
        binding.toastText.setText(text);
    }

    @Override
    public void setText(int resId) {
        binding.toastText.setText(resId);
    }

    public void setMessage(CharSequence text) {
        setText(text);
    }

    /**
     * The core factory. It returns the toast unshown, so a caller of any make or from factory must
     * call show itself.
     */
    public static ToastUtil makeText(Context context, CharSequence text, int duration) {
        ToastUtil toast = new ToastUtil(context);
        toast.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public static ToastUtil makeText(Context context, int resId, int duration) {
        // getText keeps any styling in the string resource before the text form is used.
        return makeText(context, context.getText(resId), duration);
    }

    public static ToastUtil makeText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * makeTextRes, makeResText, fromResource, fromRes, ofResource and the int makeToast all
     * forward unchanged to the resource form.
     */
    public static ToastUtil makeTextRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastUtil makeResText(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastUtil fromResource(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastUtil fromRes(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    public static ToastUtil ofResource(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    /**
     * fromText, fromString, ofText, makeMessage and the text makeToast all forward unchanged to
     * the text form.
     */
    public static ToastUtil fromText(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastUtil fromString(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastUtil ofText(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastUtil makeToast(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastUtil makeToast(Context context, int resId, int duration) {
        return makeText(context, resId, duration);
    }

    /**
     * makePlainText and create fix the duration at LENGTH_SHORT, like the two-argument makeText.
     */
    public static ToastUtil makePlainText(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static ToastUtil makeMessage(Context context, CharSequence text, int duration) {
        return makeText(context, text, duration);
    }

    public static ToastUtil create(Context context, CharSequence text) {
        return makeText(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Shows the toast and returns it.
     */
    public static ToastUtil showToast(Context context, CharSequence text, int duration) {
        // The toast is built through makeText and shown at once. Returning it lets the caller
        // cancel it later.
        ToastUtil toast = makeText(context, text, duration);
        toast.show();
        return toast;
    }

    public static ToastUtil showToast(Context context, int resId, int duration) {
        return showToast(context, context.getText(resId), duration);
    }

    public static ToastUtil showToast(Context context, CharSequence text) {
        return showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Same as the two-argument showToast, but the toast is not returned.
     */
    public static void showText(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }
}

package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LayoutCustomDialogBinding;
import android.media.ViviTV.utils.AppUtils;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dialog whose buttons, texts and input field come from an AlertParams. UI work is deferred until
 * onCreate, when the binding exists.
 */
public class MessageDialog extends Dialog implements View.OnClickListener {
	/**
	 * Key for the view tag that holds each button's DialogInterface constant. onButtonClick reads
	 * it back.
	 */
	public static final int TAG_BUTTON_KEY = 99334721;
	public static final int BUTTON_POSITIVE = DialogInterface.BUTTON_POSITIVE;
	public static final int BUTTON_NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	public static final int BUTTON_NEUTRAL = DialogInterface.BUTTON_NEUTRAL;

	public AlertParams params;
	public Context context;
	public Object tag;
	public DismissCallback dismissCallback;

	public LayoutCustomDialogBinding binding;

	public String pendingMessage; // 存储 message，延迟设置，防 空指针

	public MessageDialog(Context context) {
		super(context, R.style.MyDialog);
		this.context = context;
	}

	public static void assignParams(MessageDialog dialog, AlertParams params) {
		dialog.setParams(params);
	}

	public static void showDialog(Activity se, int message, int negative, int positive,
								  final ButtonCallback poc) {
		showDialogWithCallbacks(se, message, negative, positive, poc, null);
	}

	/**
	 * Does nothing without an activity. poc is called without a null check, so it must be non-null
	 * when the positive button can be clicked. A null negativeCallback makes the negative button
	 * just cancel.
	 */
	public static void showDialogWithCallbacks(Activity se, int message, int negative, int positive,
											   final ButtonCallback poc, final ButtonCallback negativeCallback) {
		if (se == null) {
			return;
		}

		MainApp.init(se);

		Builder build = new Builder(se).setMessageRes(message).setNegativeTextRes(negative).setPositiveTextRes(positive).setTitleRes(R.string.title_dialog_default)
				.setPositiveListener(new ButtonCallback() {
					@Override
					public void onClick2(MessageDialog se, View e) {
						poc.onClick2(se, e);
					}
				}).setNegativeListener(new ButtonCallback() {
					@Override
					public void onClick2(MessageDialog se, View e) {
						if (negativeCallback == null) {
							se.cancel();
						} else {
							negativeCallback.onClick2(se, e);
						}
					}
				});

		Dialog dialog = build.create();
		dialog.show();
	}

	/**
	 * A null callback leaves keepOpen unchanged. Otherwise keepOpen is cleared before the
	 * callback, so later positive clicks run the callback instead of opening settings.
	 */
	public final void invokeCallback(View v, ButtonCallback cb) {
		if (cb == null) {
			return;
		}
		this.params.keepOpen = false;
		cb.onClick2(this, v);
	}

	public void clearInput() {
		// Valid only after onCreate, because binding is null before that.
		TextView inputView = binding.inputEdit;
		if (inputView != null) {
			inputView.setText("");
		}
	}

	public EditText getInputView() {
		if (binding != null) {
			return binding.inputEdit;
		}
		return null;
	}

	public void setTag(Object t) {
		this.tag = t;
	}

	public void setDismissCallback(DismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}

	@Override
	public void dismiss() {
		// Skips the dismiss callback when the dialog is not showing.
		if (!isShowing()) {
			return;
		}

		// Exceptions from dismissing or from the callback are swallowed. With no callback set, the
		// call throws after the dialog has closed, and that is swallowed too.
		try {
			super.dismiss();
			dismissCallback.onDismiss2(this);
		} catch (Exception e) {
		}
	}

	public Button getNegativeButton() {
		if (binding != null) {
			return binding.noButton;
		}
		return null;
	}

	public Button getNeutralButton() {
		if (binding != null) {
			return binding.moreButton;
		}
		return null;
	}

	public Button getPositiveButton() {
		if (binding != null) {
			return binding.yesButton;
		}
		return null;
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * Views without an Integer tag under TAG_BUTTON_KEY are ignored.
	 */
	public final void onButtonClick(View v) {
		Object tag = v.getTag(TAG_BUTTON_KEY);
		Integer which = tag instanceof Integer ? (Integer) tag : null;

		if (which == null) {
			return;
		}

		if (which.intValue() == MessageDialog.BUTTON_POSITIVE) {
			// In keepOpen mode the positive button opens settings. openSettings dismisses the
			// dialog itself, so the dismiss logic below is skipped.
			if (this.params.keepOpen) {
				openSettings();
				return;
			} else {
				invokeCallback(v, this.params.positiveListener);
			}
		} else if (which.intValue() == MessageDialog.BUTTON_NEGATIVE) {
			invokeCallback(v, this.params.negativeListener);
		} else if (which.intValue() == MessageDialog.BUTTON_NEUTRAL) {
			invokeCallback(v, this.params.neutralListener);
		}

		EditText input = binding.inputEdit;
		if (input != null) {
			// While an input is present, a positive click with non-empty text keeps the dialog
			// open, and the positive callback has to close it. Every other click closes it.
			if (TextUtils.isEmpty(input.getText()) || which.intValue() != MessageDialog.BUTTON_POSITIVE) {
				this.dismiss();
			}
		} else {
			this.dismiss();
		}
	}

	/**
	 * Uses params.context, so it needs the context set by Builder.
	 */
	public final void openSettings() {
		boolean launched = false;
		if (MainApp.useVendorSettings) {
			if (AppUtils.isPackageInstalled("com.btf.settings")) {
				try {
					Intent intent = new Intent("com.btf.action.start.settings");
					intent.setPackage("com.btf.settings");
					this.params.context.startActivity(intent);
					launched = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (AppUtils.isPackageInstalled("com.toumei.toumeisettings")) {
				try {
					AppUtils.launchPackage("com.toumei.toumeisettings");
					launched = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (AppUtils.isPackageInstalled("com.android.tv.settings")) {
				try {
					AppUtils.launchPackage("com.android.tv.settings");
					launched = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// The system settings screen is opened when no vendor settings screen was launched
		if (!launched) {
			this.params.context.startActivity(new Intent("android.settings.SETTINGS"));
		}
		// The dialog is dismissed before keepOpen is reset. The reset matters because params is
		// shared with the Builder.
		this.dismiss();
		this.params.keepOpen = false;
	}

	/**
	 * 将当前Dialog中设置的Parms中的参数全部应用到UI上
	 */
	public final void applyParams() {
		// Dialogs created without a Builder get default params: no buttons and no input.
		if (params == null) {
			params = new AlertParams();
		}

		binding.inputEdit.setVisibility(params.inputVisible ? View.VISIBLE : View.GONE);
		// The default input value is stored as the view's tag, not as its text.
		binding.inputEdit.setTag(params.inputDefault);

		binding.yesButton.setVisibility(params.positiveVisible ? View.VISIBLE : View.GONE);
		binding.yesButton.setTag(TAG_BUTTON_KEY, BUTTON_POSITIVE);
		binding.yesButton.setOnClickListener(this);

		binding.noButton.setVisibility(params.negativeVisible ? View.VISIBLE : View.GONE);
		binding.noButton.setTag(TAG_BUTTON_KEY, BUTTON_NEGATIVE);
		binding.noButton.setOnClickListener(this);

		binding.moreButton.setVisibility(params.neutralVisible ? View.VISIBLE : View.GONE);
		binding.moreButton.setTag(TAG_BUTTON_KEY, BUTTON_NEUTRAL);
		binding.moreButton.setOnClickListener(this);

		setTextIfNotEmpty(binding.titleText, params.title);
		setTextIfNotEmpty(binding.yesButton, params.positiveText);
		setTextIfNotEmpty(binding.noButton, params.negativeText);
		setTextIfNotEmpty(binding.moreButton, params.neutralText);

		setTextIfNotEmpty(binding.contentText, params.message);

		if (binding.inputEdit.getVisibility() == View.VISIBLE) {
			binding.inputEdit.setFocusable(true);
			// inputType 0 means nothing was set, and the field falls back to a numeric password.
			if (params.inputType != 0) {
				binding.inputEdit.setInputType(params.inputType);
			} else {
				binding.inputEdit.setInputType(
						InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
			}
			if (params.inputHint != null) {
				binding.inputEdit.setHint(params.inputHint);
			}
			binding.inputEdit.setFocusableInTouchMode(true);
			binding.inputEdit.requestFocus();
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}

		if (params.icon != null) {
			binding.titleImage.setImageDrawable(params.icon);
			binding.titleImage.setVisibility(View.VISIBLE);

			// Removes the title padding when an icon is shown.
			binding.titleText.setPadding(0, 0, 0, 0);
		}

		if (MainApp.centerDialogTitle) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			binding.titleText.setLayoutParams(params);
		}

		// This runs last so that a message set before onCreate overrides params.message.
		if (pendingMessage != null) {
			binding.contentText.setText(pendingMessage);
			pendingMessage = null;
		}
	}

	public final void setFullWidth() {
		WindowManager.LayoutParams p = this.getWindow().getAttributes();
		p.width = ViewGroup.LayoutParams.MATCH_PARENT;
		p.height = ViewGroup.LayoutParams.MATCH_PARENT;
		this.getWindow().setAttributes(p);
	}

	public final void setParams(AlertParams params) {
		this.params = params;
	}

	public void setMessage(String message) {
		// Before onCreate the text is kept and applyParams shows it later. A later call replaces
		// an earlier pending one.
		if (binding == null) {
			pendingMessage = message;
			return;
		}

		try {
			binding.contentText.setText(message);
		} catch (Exception e) {
		}
	}

	/**
	 * 带格式输出的setMessage
	 */
	public void setFormattedMessage(String message, Object... params) {
		try {
			// Formats with Locale.CHINA whatever the device locale is. A format error is swallowed
			// and leaves the shown text unchanged.
			message = String.format(Locale.CHINA, message, params);
			if (binding == null) {
				pendingMessage = message;
				return;
			}

			binding.contentText.setText(message);
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof Button) {
			onButtonClick(v);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = LayoutCustomDialogBinding.inflate(getLayoutInflater(), null, false);
		setContentView(binding.getRoot());

		MainApp.init(this.context);

		// The binding and content view have to exist before applyParams touches views.
		setFullWidth();
		applyParams();
	}

	/**
	 * 高亮显示 message 的数字
	 */
	public void setHighlightedMessage(String message) {
		// Precondition: the message contains at least one digit, because group() throws when
		// find() matched nothing. Only the first run of digits is highlighted, at 1.3 times its
		// size, in red.
		Pattern pattern = Pattern.compile("\\d+");
		Matcher matcher = pattern.matcher(message);
		matcher.find();
		String number = matcher.group();
		int index = message.indexOf(number);

		SpannableString ss = new SpannableString(message);
		ss.setSpan(new ForegroundColorSpan(Color.RED), index, index + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new RelativeSizeSpan(1.3f), index, index + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Unlike setMessage, nothing is stored for later if this is called before onCreate.
		if (binding != null && binding.contentText != null) {
			binding.contentText.setText(ss);
		}
	}

	@Override
	public void show() {
		// Without params or a context, or when the activity is finishing or destroyed, the dialog
		// is silently not shown.
		if (this.params == null || this.params.context == null) {
			return;
		}
		if (this.params != null) {
			if (this.params.context instanceof Activity) {
				if (((Activity) this.params.context).isFinishing() || ((Activity) this.params.context).isDestroyed()) {
					return; // 检查当前 Activity 是否仍然活跃
				}
			}
		}

		// Exceptions from showing the window are swallowed, so a failed show leaves no trace.
		try {
			super.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Empty or null text leaves the view's visibility and text as the layout defines them.
	 */
	public final void setTextIfNotEmpty(TextView target, CharSequence text) {
		if (TextUtils.isEmpty(text)) {
			return;
		}

		target.setVisibility(View.VISIBLE);
		target.setText(text);
	}

	public interface ButtonCallback {
		/**
		 * This method will be invoked when a button in the dialog is clicked.
		 *
		 * @param dialog The dialog that received the click.
		 * @param which The button that was clicked
		 */
		public abstract void onClick2(MessageDialog dialog, View which);
	}

	public interface DismissCallback {
		void onDismiss2(MessageDialog dialog);
	}

	public static class Builder {

		/**
		 * create passes this same instance to every dialog, so later Builder calls and changes the
		 * dialog makes, such as keepOpen, are shared.
		 */
		public final AlertParams params;

		/**
		 * Constructor using a context for this builder and the {@link MessageDialog} it creates.
		 */
		public Builder(Context context) {
			params = new AlertParams();
			params.context = context;

		}

		/**
		 * Set whether the dialog is cancellable or not.  Default is true.
		 */
		public void setCancelable(boolean cancelable) {
			params.cancelable = cancelable;
		}

		/**
		 * Sets the callback that will be called if the dialog is canceled.
		 */
		public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
			params.onCancelListener = onCancelListener;
			return this;
		}

		/**
		 * Sets the callback that will be called when the dialog is dismissed for any reason.
		 */
		public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
			params.onDismissListener = onDismissListener;
			return this;
		}

		/**
		 * Sets the callback that will be called when the dialog is shown.
		 */
		public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
			params.onShowListener = listener;
			return this;
		}

		/**
		 * Set an icon as supplied by a context-relative resource ID.
		 */
		public Builder setIconRes(int iconId) {
			params.icon = params.context.getResources().getDrawable(iconId);
			return this;
		}

		/**
		 * Set an icon as a {@link Drawable}. This overrides any icon ID
		 * that was set via {@link #setIconRes(int)}.
		 */
		public Builder setIcon(Drawable icon) {
			params.icon = icon;
			return this;
		}

		/**
		 * Set the title using the given resource id.
		 */
		public Builder setTitleRes(int titleId) {
			// getText keeps any styling from the resource. setTitle calls toString and drops it.
			params.title = params.context.getText(titleId);
			return this;
		}

		/**
		 * Set the title displayed in the {@link MessageDialog}.
		 */
		public Builder setTitle(CharSequence title) {
			// A null title throws here.
			params.title = title.toString();
			return this;
		}

		/**
		 * Set the message to display using the given resource id.
		 */
		public Builder setMessageRes(int messageId) {
			params.message = params.context.getText(messageId);
			return this;
		}

		/**
		 * Set the message to display.
		 */
		public Builder setMessage(CharSequence message) {
			params.message = message.toString();
			return this;
		}

		/**
		 * Set whether the negative button is displayed.  Default is false.
		 */
		public Builder setNegativeVisible(boolean negativeVisible) {
			params.negativeVisible = negativeVisible;
			return this;
		}

		/**
		 * Set whether the neutral button is displayed.  Default is false.
		 */
		public Builder setNeutralVisible(boolean neutralVisible) {
			params.neutralVisible = neutralVisible;
			return this;
		}

		/**
		 * Set whether the positive button is displayed.  Default is false.
		 */
		public Builder setPositiveVisible(boolean positiveVisible) {
			params.positiveVisible = positiveVisible;
			return this;
		}

		/**
		 * Sets the callback that will be called if the negative button is clicked.
		 */
		public Builder setNegativeListener(ButtonCallback onCallback) {
			params.negativeListener = onCallback;
			return this;
		}

		/**
		 * Set the text to display in the negative button of the dialog using a resource id.
		 */
		public Builder setNegativeTextRes(int textId) {
			params.negativeText = params.context.getText(textId);
			return this;
		}

		/**
		 * Set the text to display in the negative button of the dialog.
		 */
		public Builder setNegativeText(CharSequence text) {
			params.negativeText = text.toString();
			return this;
		}

		/**
		 * Sets the callback that will be called if the neutral button is clicked.
		 */
		public Builder setNeutralListener(ButtonCallback onCallback) {
			params.neutralListener = onCallback;
			return this;
		}

		/**
		 * Set the text to display in the neutral button of the dialog using a resource id.
		 */
		public Builder setNeutralTextRes(int textId) {
			params.neutralText = params.context.getText(textId);
			return this;
		}

		/**
		 * Set the text to display in the neutral button of the dialog.
		 */
		public Builder setNeutralText(CharSequence text) {
			params.neutralText = text;
			return this;
		}

		/**
		 * Set the text to display in the neutral button of the dialog.
		 */
		public Builder setNeutralTextString(String text) {
			params.neutralText = text;
			return this;
		}

		/**
		 * Sets the callback that will be called if the positive button is clicked.
		 */
		public Builder setPositiveListener(ButtonCallback listener) {
			params.positiveListener = listener;
			return this;
		}

		/**
		 * Set the text to display in the positive button of the dialog using a resource id.
		 */
		public Builder setPositiveTextRes(int textId) {
			params.positiveText = params.context.getText(textId);
			return this;
		}

		/**
		 * Set a custom content view using a layout id.
		 */
		public Builder setCustomLayout(int layoutId) {
			// A custom layout and a custom view exclude each other, and setting one clears the
			// other.
			params.customView = null;
			params.customLayoutId = layoutId;
			return this;
		}

		/**
		 * Set a custom content view for the Dialog.
		 */
		public Builder setCustomView(View v) {
			params.customView = v;
			params.customLayoutId = 0;
			return this;
		}

		/**
		 * Set whether the input is displayed.
		 */
		public Builder setInputVisible(boolean inputVisible) {
			params.inputVisible = inputVisible;
			return this;
		}

		/**
		 * Set visibility and default value of the input
		 */
		public Builder setInput(boolean inputVisible, Object inputDefault) {
			params.inputVisible = inputVisible;
			params.inputDefault = inputDefault;
			return this;
		}

		/**
		 * Set visibility and default value of the input, and input Type
		 */
		public Builder setInputWithType(boolean inputVisible, Object inputDefault, int inputType) {
			params.inputVisible = inputVisible;
			params.inputDefault = inputDefault;
			params.inputType = inputType;
			return this;
		}

		public Builder setInputWithHint(boolean inputVisible, Object inputDefault, int inputType, String inputHint) {
			params.inputVisible = inputVisible;
			params.inputDefault = inputDefault;
			params.inputType = inputType;
			params.inputHint = inputHint;
			return this;
		}

		/**
		 * Set the items to be displayed in the dialog using a resource
		 * id.
		 */
		public Builder setItemsRes(int itemsId) {
			params.items = params.context.getResources().getTextArray(itemsId);
			return this;
		}

		/**
		 * Set the items to be displayed in the dialog.
		 */
		public Builder setItems(CharSequence[] items) {
			params.items = items;
			return this;
		}

		/**
		 * Get the context associated with this Builder.
		 */
		public Context getContext() {
			return params.context;
		}

		/**
		 * Creates a {@link MessageDialog} with the arguments supplied to this builder. It does not
		 * {@link Dialog#show()} the dialog. This allows the user to do any extra processing
		 * before displaying the dialog.
		 */
		public MessageDialog create() {
			// Setup that involves views waits for onCreate. Here only listeners and flags are set
			// on the Dialog.
			final MessageDialog dialog = new MessageDialog(params.context);
			dialog.setCancelable(params.cancelable);
			dialog.setOnCancelListener(params.onCancelListener);
			dialog.setOnDismissListener(params.onDismissListener);
			dialog.setOnShowListener(params.onShowListener);
			MessageDialog.assignParams(dialog, params);
			// Touching outside never cancels the dialog, whatever cancelable says.
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		/**
		 * Creates a {@link MessageDialog} with the arguments supplied to this builder and
		 * {@link Dialog#show()}'s the dialog.
		 */
		public MessageDialog show2() {
			MessageDialog dialog = create();
			dialog.show();
			return dialog;
		}

		/**
		 * Sets whether the positive button opens the system settings instead of invoking its callback.
		 */
		public Builder setKeepOpen(boolean keepOpen) {
			params.keepOpen = keepOpen;
			return this;
		}

		public Builder setGravity(int gravity) {
			params.gravity = gravity;
			return this;
		}

		public Builder setDimAmount(float dimAmount) {
			params.dimAmount = dimAmount;
			return this;
		}
	}

	/**
	 * Every button starts hidden, so a Builder has to enable the buttons it wants.
	 */
	public static class AlertParams {
		public Context context;

		public Drawable icon;
		public CharSequence title;
		public CharSequence message;
		public CharSequence positiveText;
		public CharSequence negativeText;
		public CharSequence neutralText;
		public CharSequence[] items;
		public ButtonCallback positiveListener;
		public ButtonCallback negativeListener;
		public ButtonCallback neutralListener;
		public boolean cancelable = true;
		public boolean negativeVisible = false;
		public boolean positiveVisible = false;
		public boolean neutralVisible = false;
		public boolean inputVisible = false;
		public Object inputDefault = null;
		public DialogInterface.OnCancelListener onCancelListener;
		public DialogInterface.OnDismissListener onDismissListener;
		public DialogInterface.OnShowListener onShowListener;
		public View customView;

		public int customLayoutId;
		public float dimAmount = 0.9f;
		public int gravity = Gravity.NO_GRAVITY;
		public boolean keepOpen = false;
		/**
		 * 0 means unset.
		 */
		public int inputType;
		public String inputHint;
	}
}

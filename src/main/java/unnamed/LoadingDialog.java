/*
 * Loading indicator dialog. The constructor inflates a layout with a message text and an image,
 * chooses how to animate the image, and centers the dialog window. show starts that animation
 * after showing the dialog, and dismiss stops it before dismissing, so the animation runs only
 * while the dialog is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog
{
	public ImageView loadingImage;

	public TextView messageView;

	public AnimationDrawable drawable;

	public Animation rotateAnimation;

	public final void centerWindow(){
		Window window = getWindow();

		if(window == null)
			return;

		WindowManager.LayoutParams params = window.getAttributes();
		if(params == null)
			return;

		try{
			params.gravity = Gravity.CENTER;
			window.setAttributes(params);
		}
		catch (Exception e){

			e.printStackTrace();
		}
	}

	public void setMessage(int resid){
		messageView.setText(resid);
	}

	public void setMessage(String msg){
		messageView.setText(msg);
	}

	public void hideMessage(){
		messageView.setVisibility(View.GONE);
	}

	@Override
	public void dismiss(){
		if (drawable != null)
			drawable.stop();
		else
			rotateAnimation.cancel();

		super.dismiss();
	}

	@Override
	public void show(){
		// Any exception thrown while showing, including one from super.show, is swallowed here, so
		// the dialog may just not appear.
		try{
			super.show();

			if (drawable != null)
				drawable.start();
			else
				loadingImage.startAnimation(rotateAnimation);
		}
		catch (Exception error){
			// ignored
		}
	}

	public LoadingDialog(Context context){
		super(context, R.style.MyDialog);
		
		MainApp.init(context);
		View itvProgressDialogView = LayoutInflater.from(context).inflate(R.layout.itv_loading_dialog, null);
		messageView = itvProgressDialogView.findViewById(R.id.loading_tv);
		loadingImage = itvProgressDialogView.findViewById(R.id.loading_img);
		// If the image's drawable is a frame animation, that drawable is played; otherwise the
		// loaded rotate animation is applied to the image. show and dismiss use exactly one of the
		// two, chosen by whether drawable is null.
		drawable = loadingImage.getDrawable() instanceof AnimationDrawable ? (AnimationDrawable) loadingImage.getDrawable() : null;
		rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate);
		setCancelable(true);
		setContentView(itvProgressDialogView);
		centerWindow();
	}
}

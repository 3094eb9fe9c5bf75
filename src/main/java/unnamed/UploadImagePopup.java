/*
 * Shows a full-screen popup offering to take a photo or pick an image, and turns the choice into
 * an activity-for-result intent. show opens it only when both the camera and the storage
 * permission checks pass, and onResult calls show again after a grant. The camera path creates a
 * target file first and passes its Uri as the capture output; getImageFile returns that file. An
 * optional listener can take over either intent before it starts. Taps on the background, cancel,
 * camera or choose close the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.ViviTV.R;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.tordarel.baselibrary.utils.SafePopupWindow;

import java.io.File;

public class UploadImagePopup implements PermissionHelper.PermissionListener2, View.OnClickListener {

    public Activity activity;
    public SafePopupWindow popupWindow;
    public LinearLayout popupLayout;
    public RelativeLayout parentLayout;
    public LinearLayout cameraLayout;
    public LinearLayout chooseLayout;
    public LinearLayout cancelLayout;
    public View anchorView;
    public ImageIntentListener listener;
    /**
     * Request codes passed to startActivityForResult so the pick result and the camera result can
     * be told apart.
     */
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_CAMERA = 2;
    /**
     * Replaced on each launchCamera call, so it always holds the latest capture target.
     */
    public File imageFile;

    public UploadImagePopup(Activity activity, View view) {
        this.anchorView = view;
        this.activity = activity;
        this.popupWindow = new SafePopupWindow(this.activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_upload_img, (ViewGroup) null);
        // -1 is MATCH_PARENT in both directions, so the popup fills the window and taps outside
        // the panel land on the parent layout.
        this.popupWindow.setWidth(-1);
        this.popupWindow.setHeight(-1);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setContentView(inflate);
        this.popupLayout = inflate.findViewById(R.id.ll_popup);
        this.parentLayout = inflate.findViewById(R.id.parent);
        this.cameraLayout = inflate.findViewById(R.id.pop_camera);
        this.chooseLayout = inflate.findViewById(R.id.pop_choose);
        this.cancelLayout = inflate.findViewById(R.id.pop_cancle);
        // All four views share this click handler; onClick tells them apart by id.
        this.parentLayout.setOnClickListener(this);
        this.cameraLayout.setOnClickListener(this);
        this.chooseLayout.setOnClickListener(this);
        this.cancelLayout.setOnClickListener(this);
    }

    /**
     * Called after a permission request. A grant runs show again, so the popup appears without a
     * second tap.
     */
    @Override
    public void onResult(boolean isPass) {
        // A denial leaves the popup closed.
        if(isPass){
            show();
        }
    }

    public File getImageFile(){
        return imageFile;
    }

    public void setListener(ImageIntentListener listener){
        this.listener = listener;
    }

    public void show() {
        // Both checks must return true; because of &&, the storage check is skipped when the
        // camera check returns false.
        if (PermissionHelper.requestCameraPermission(activity) && PermissionHelper.requestStoragePermission(activity)) {
            this.popupWindow.showAtLocation(this.anchorView, Gravity.TOP, 0, 0);
        }
    }

    public final void launchCamera(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.setIntent(new Intent());
        // The file is created before the check below, even if no camera app can take the intent.
        imageFile = FileUtil.createPhotoFile(activity,"");
        try {
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(imageFile);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                    uri = activity.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // A true return from the listener means it has handled the intent, so it is not
                // started here.
                if(listener == null || !listener.interceptCaptureIntent(intent)) {
                    activity.startActivityForResult(intent, REQUEST_CAMERA);// 此时，识别照相之后，回调onActivityResult 方法
                }
            } else {
                // When no app can take a photo, a toast shows the photo-permission prompt and
                // nothing is launched.
                ToastUtil.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.prompt_permission_photo), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the parent or cancel go straight to dismiss; camera and choose first start their
        // action and then dismiss.
        if (id != R.id.parent) {
            if (id != R.id.pop_cancle) {
                if (id == R.id.pop_camera) {
                    launchCamera();
                } else if (id == R.id.pop_choose) {
                    // ACTION_PICK over external images with an image MIME type lets the user
                    // select an existing picture, answered under REQUEST_PICK.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    if(listener == null || !listener.interceptPickIntent(intent)) {
                        activity.startActivityForResult(intent, REQUEST_PICK);
                    }
                } else {
                    // Clicks on other views leave the popup open
                    return;
                }
            }
        }
        this.popupWindow.dismiss();
        this.popupLayout.clearAnimation();
    }

    /**
     * Lets the owner take over the capture or pick intent; returning true stops this class from
     * starting it.
     */
    @SuppressWarnings("unused")
    public interface ImageIntentListener {
        boolean interceptCaptureIntent(Intent intent);
        boolean interceptPickIntent(Intent intent);
    }
}

/*
 * Static UI helpers for rounded and ring drawables, building and launching a crop intent, screen
 * size with a cached result, turning a uri into a path, and placing an image in a corner of a
 * RelativeLayout. getScreenSize and clearScreenSizeCache share cachedScreenSize under the class
 * lock, and a size computed with a Context is reused until it is cleared. startCropActivity
 * launches the intent from buildCropIntent under requestCode.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.ad.model.FloatingAdInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import java.io.File;

/***
 * UI helpers
 */
public class UiUtils {
   /**
    * Request code that startCropActivity passes to startActivityForResult; the crop result comes
    * back with this value.
    */
   public static int requestCode = 19347;
   /**
    * Cap on the width that getScreenSize uses on non-mobile devices.
    */
   public static final int MAX_DIMENSION = 1280;
   /**
    * Cached result of getScreenSize; it is used only while both dimensions are positive.
    */
   public static Point cachedScreenSize;

  /***
   * Rectangle filled with the given color and rounded corners.
   */
  public static GradientDrawable createSolidDrawable(@ColorInt int color, int radius) {
    GradientDrawable drawable = new GradientDrawable();
    try {

      drawable.setShape(GradientDrawable.RECTANGLE);
      drawable.setColor(color);
      // The radius goes through Dp.toPx. Any exception returns a bare GradientDrawable with none
      // of these settings.
      drawable.setCornerRadius(Dp.toPx(radius));
    } catch (Exception e) {
      return new GradientDrawable();
    }

    return drawable;
  }

  /***
   * Oval outlined with a stroke of the given color and width.
   */
  public static GradientDrawable createRingDrawable(@ColorInt int centerColor, int ringWidth) {
    GradientDrawable drawable = new GradientDrawable();
    try {
      drawable.setShape(GradientDrawable.OVAL);
      // The stroke width is passed as given, while the corner radius goes through Dp.toPx.
      drawable.setStroke(ringWidth, centerColor);
      drawable.setCornerRadius(Dp.toPx(ringWidth));
    } catch (Exception e) {
      return new GradientDrawable();
    }

    return drawable;
  }

  /***
   * Builds an image crop intent, or returns null if the source is missing or anything fails.
   */
  public static Intent buildCropIntent(Context c, String filePath, String saveFilePath, int x, int y) {
    File f = new File(filePath);
    // Returns null when the source image is missing.
    if (!f.exists()) {
      return null;
    }

    try {
      File fileCut = new File(saveFilePath);
      // An existing output file is deleted and not recreated; otherwise its parent folders and an
      // empty file are created. A path with no parent folder fails here and yields null through
      // the catch.
      if (fileCut.exists()) {
        fileCut.delete();
      }
      else {
        fileCut.getParentFile().mkdirs();
        fileCut.createNewFile();
      }

      Uri uri = null;
      Intent intent = new Intent();
      intent.setAction("com.android.camera.action.CROP");
      intent.putExtra("crop", "true");
      // crop aspect ratio
      intent.putExtra("aspectX", x);
      intent.putExtra("aspectY", y);
      // output size
      intent.putExtra("outputX", x);
      intent.putExtra("outputY", y);

      intent.putExtra("scale", true);
      intent.putExtra("return-data", false);
      Uri uriExit = Uri.fromFile(new File(saveFilePath));
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uriExit);
      intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
      // On Android N and above the source is shared through FileProvider with authority
      // packageName plus .fileprovider and a read grant; older versions use a file uri.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(c,
                c.getPackageName() + ".fileprovider", f);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      else {
        uri = Uri.fromFile(f);
      }
      intent.setDataAndType(uri, "image/*");

      return intent;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @NonNull
  public static synchronized Point getScreenSize(Context c) {
    // A cached size is reused only when both sides are positive.
    if (cachedScreenSize != null && cachedScreenSize.x > 0 && cachedScreenSize.y > 0) {
      return cachedScreenSize;
    }

    // Without a Context these defaults are used, and the result is not cached.
    int w = 1280, h = 720;

    if (c != null) {

      w = c.getResources().getDisplayMetrics().widthPixels;
      h = c.getResources().getDisplayMetrics().heightPixels;
    }

    if (!MainApp.isMobile() && w > MAX_DIMENSION) {

      // Scales the height by the same factor as the width: 1920 by 1080 becomes 1280 by 720.
      h = (int) (1f * MAX_DIMENSION / w * h);

      w = MAX_DIMENSION;
    }

    // Swaps so that w holds the short side. This runs after the cap, so a portrait 1080 by 1920
    // non-mobile display is not scaled.
    if (w > h) {
      int t = w;
      w = h;
      h = t;
    }

    // Mobile gets portrait order (short, long) and other devices landscape order (long, short);
    // non-mobile 1920 by 1080 returns (1280, 720).
    Point size = MainApp.isMobile() ? new Point(w, h) : new Point(h, w);
    if (c != null) {
      cachedScreenSize = size;
    }
    return size;
  }

  /**
   * Resolves a file or content uri to a file path.
   */
  public static String getFilePathFromUri(Context c, Uri uri) {
    String ret = null;
    if (uri == null) {
      return null;
    }

    String scheme = uri.getScheme();
    // A uri with no scheme is treated as a plain file path.
    if (scheme == null || "file".equals(scheme))
      ret = uri.getPath();
    else if ("content".equals(scheme)) {
      // Content uris are looked up through the DATA column; the result stays null when no row or
      // column is found or the scheme is neither file nor content.
      ContentResolver cr = c.getContentResolver();
      Cursor cursor = cr.query(uri,
              new String[]{MediaStore.Images.ImageColumns.DATA}, null, null,
              null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          int columnIndex = cursor
                  .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
          if (columnIndex > -1) {
            ret = cursor.getString(columnIndex);
          }
        }
        cursor.close();
      }
    }

    return ret;
  }

  /**
   * Makes the next getScreenSize call compute the size again.
   */
  public static synchronized void clearScreenSizeCache() {
    cachedScreenSize = null;
  }

  public static void alignImage(int floatingFlag, ImageView adImg) {
    alignImageRule(floatingFlag, adImg, false);
  }

  /**
   * Places the image in the parent corner given by floatingFlag, top right by default.
   */
  public static void alignImageRule(int floatingFlag, ImageView adImg, boolean isAlwaysNeedInit) {
    // The cast requires the image to sit in a RelativeLayout.
    RelativeLayout.LayoutParams ppAdView = (RelativeLayout.LayoutParams) adImg.getLayoutParams();
    // When false, earlier alignment rules stay, so left and right, or top and bottom, can both end
    // up set.
    if (isAlwaysNeedInit) {

      ppAdView.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
      ppAdView.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      ppAdView.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
      ppAdView.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    }
    if (FloatingAdInfo.LEFT_TOP == floatingFlag) {

      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_TOP);

    } else if (FloatingAdInfo.RIGHT_BOTTOM == floatingFlag) {

      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    } else if (FloatingAdInfo.LEFT_BOTTOM == floatingFlag) {

      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    } else { 

      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); 
      ppAdView.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    }

    // Setting the params again makes the new rules take effect in layout.
    adImg.setLayoutParams(ppAdView);
  }

  public static void startCropActivity(Activity c, String androidPath, String freePath, int x, int y) {
    try {
      // Any exception from the launch, such as no activity handling the crop action, is printed
      // and swallowed.
      c.startActivityForResult(buildCropIntent(c, androidPath, freePath, x, y), requestCode);
    } catch (Exception e) {e.printStackTrace();}   
  }



}

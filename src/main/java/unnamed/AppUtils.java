/*
 * Static helpers for an Android TV app: file-type checks by name suffix, error toasts, pixel/dp
 * conversion and bitmap scaling, QR code rendering, blank-border cropping, device identification
 * as JSON, theme attribute lookup and duration formatting. No state is kept between calls. Every
 * duration method routes through formatTimeFull with different flags. pxToDp, getStringOrDefault
 * and hasTelephony reach the system through MainApp.getInstance() rather than a passed Context, so
 * that application instance must exist before they are called.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Returns the text after the last dot, e.g. "clip.tar.mp4" gives "mp4"; a name without any dot
     * comes back whole, so "movie" gives "movie".
     */
    public static String getExtension(String name) {
        String[] sp = name.split("\\.");
        if (sp.length >= 1) {
            return sp[sp.length - 1];
        }
        return "";
    }

    /**
     * Shows a long-duration toast with the error icon and no text; showErrorToastWithText is the
     * variant that adds a message.
     */
    public static void showErrorToast(Context context) {
        ToastUtil toast = new ToastUtil(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setIcon(R.drawable.toast_err);
        toast.show();
    }

    @SuppressLint("DefaultLocale")
    public static Boolean isImageFile(String path) {
        // Lower-casing first lets ".JPG" match too; names of four characters or fewer are
        // rejected, so a bare ".png" does not count as an image.
        String temp = path.toLowerCase();
        if (temp.length() <= 4) return false;

        return (temp.endsWith(".jpg") || temp.endsWith(".jpeg") || temp.endsWith(".png") || temp.endsWith(".bmp"));
    }

    @SuppressLint("DefaultLocale")
    public static Boolean isVideoFile(String path) {
        // Same rules as isImageFile, applied to the flv, f4v and mp4 suffixes.
        String temp = path.toLowerCase();
        if (temp.length() <= 4) return false;

        return (temp.endsWith(".flv") || temp.endsWith(".f4v") || temp.endsWith(".mp4"));
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(int pxValue) {
        // Divides by the default display's density and rounds, e.g. 75 px at density 2.0 gives
        // 37.5, rounded to 38 dp.
        Display display = ((WindowManager) MainApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        float scale = dm.density;
        return Math.round(pxValue / scale);
    }

    public static Bitmap createQrBitmap(String contents, int widthPix, int heightPix) {
        try {
            // Null or empty contents return null without encoding; any exception from the encoder
            // or bitmap creation is printed and also yields null.
            if (contents == null || "".equals(contents)) {
                return null;
            }

            if (contents.length() < 1) {
                return null;
            }

            Hashtable<EncodeHintType, String> hashTable = new Hashtable<EncodeHintType, String>();
            // The UTF-8 character set hint lets non-ASCII text be encoded.
            hashTable.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(contents, BarcodeFormat.QR_CODE, widthPix, heightPix, hashTable);

            // Holds one ARGB int per pixel in row-major order at index y * widthPix + x: set
            // modules become opaque black, all others opaque white; e.g. at width 200 the pixel
            // (3, 2) lands at index 403.
            int[] data = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        data[y * widthPix + x] = 0xff000000;
                    } else {
                        data[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(data, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Draws from 0 to range - 1 until the result differs from x. Ranges of 1 or less return 0 at
     * once, because range 1 offers no other value and range 0 would make nextInt throw. If x lies
     * outside the range, the first draw is returned.
     */
    public static int randomExcept(int range, int x) {
        if (range <= 1) {
            return 0;
        }

        Random random = new Random();
        int a = x;
        while (a == x) {
            a = random.nextInt(range);
        }
        return a;
    }

    /**
     * Trims symmetric blank margins by sampling only the middle column for top and bottom and the
     * middle row for left and right. A pixel counts as blank when it is fully transparent or
     * opaque black, and a row or column is counted only while both of its mirrored ends are blank.
     */
    public static Bitmap cropBlankEdges(Bitmap im, int width, int height) {
        int i;
        int l = 0, t = 0;

        // blank pixels: 0x00000000, 0xFF000000
        // t and l end up as the last blank row / column index seen from the edge

        // top
        for (i = 0; i < (height / 2); i++) {
            int p1 = im.getPixel(width / 2, i);
            int p2 = im.getPixel(width / 2, height - i - 1);
            if ((p1 == 0x00000000 || p1 == 0xFF000000) && (p2 == 0x00000000 || p2 == 0xFF000000)) {
                t = i;
            } else {
                break;
            }
        }

        // left
        for (i = 0; i < (width / 2); i++) {
            int p1 = im.getPixel(i, height / 2);
            int p2 = im.getPixel(width - i - 1, height / 2);
            if ((p1 == 0x00000000 || p1 == 0xFF000000) && (p2 == 0x00000000 || p2 == 0xFF000000)) {
                l = i;
            } else {
                break;
            }
        }

        // Crops only when l stays below width / 2 - 10 and t below height / 2 - 10. For example,
        // width 100 and height 80 with rows 0 to 4 blank at both ends give t = 4; with l = 0 the
        // result is a 100 x 72 bitmap starting at row 4. Otherwise the original bitmap is
        // returned.
        if (l < (width / 2 - 10) && t < (height / 2 - 10)) {
            return Bitmap.createBitmap(im, l, t, width - l * 2, height - t * 2);
        } else {
            return im;
        }
    }

    /**
     * Same as showErrorToast, plus a message taken from the given string resource.
     */
    public static void showErrorToastWithText(Context context, int strId) {
        ToastUtil toast = new ToastUtil(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setIcon(R.drawable.toast_err);
        toast.setText(strId);
        toast.show();
    }

    public static String formatZoom(float zoom) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 1.5f gives
        // "1.50x".
        return String.format(Locale.US, "%.2fx", zoom);
    }

    public static String getDeviceInfoJson(Context context) {
        try {
            JSONObject json = new JSONObject();

            String device_id;
            // Any exception thrown by these service lookups is printed and the method returns
            // null.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            device_id = tm.getDeviceId();

            String mac;
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            mac = info.getMacAddress();

            json.put("mac", mac);

            // The identifier falls back from the telephony device id to the Wi-Fi MAC and then to
            // Settings.Secure.ANDROID_ID; the "mac" key is written whichever source wins.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static int resolveThemeResId(Context context, int resId) {
        int[] attrs = {resId};

        // Looks up one theme attribute and returns the resource id it points to, or 0 when the
        // theme does not set it; the TypedArray is recycled after reading.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        int id = ta.getResourceId(0, 0);
        ta.recycle();

        return id;
    }

    public static String getStringOrDefault(String str, int resId) {
        // Null or empty input falls back to the app's string resource resId.
        if (str == null || str.length() <= 0) {
            return MainApp.getInstance().getString(resId);
        }
        return str;
    }

    public static boolean isPhoneCheck() {
        // Returns false whatever the telephony query reports.
        hasTelephony();
        // phone features are not allowed
        return false;
    }

    public static boolean isExternalStorageMounted() {
        // Only the fully mounted read-write state counts; a read-only mount reports a different
        // state and gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean hasTelephony() {
        TelephonyManager tm = (TelephonyManager) MainApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
        // Devices without a radio report PHONE_TYPE_NONE, so any other type means telephony is
        // present.
        int type = tm.getPhoneType();
        return type != TelephonyManager.PHONE_TYPE_NONE;
    }

    public static String formatDuration(long duration) {
        // Colon style without units, e.g. 65000 ms gives "01:05".
        return formatTimeFull(duration, false, null, null, null, false);
    }

    public static String formatDurationWithUnits(long duration, boolean useUnits, String hourUnit, String minuteUnit, String secondUnit) {
        return formatTimeFull(duration, useUnits, hourUnit, minuteUnit, secondUnit, false);
    }

    /**
     * Takes milliseconds, moves the sign into a leading "-" and truncates sub-second remainders;
     * hours are not wrapped at 24. Trace: 3723500 ms gives 3723 s, which splits into 3 s, then 62
     * min, reduced to 2 min plus 1 h.
     */
    public static String formatTimeFull(long duration, boolean useUnits, String hourUnit, String minuteUnit, String secondUnit, boolean omitSeconds) {
        boolean negative = duration < 0;
        duration = Math.abs(duration);

        duration /= 1000;
        int seconds = (int) (duration % 60);
        duration /= 60;
        int minutes = (int) (duration % 60);
        duration /= 60;
        int hours = (int) (duration);

        // Null or empty unit strings fall back to "h", "min" and "s".
        String unitHours = TextUtils.isEmpty(hourUnit) ? "h" : hourUnit;
        String unitMinutes = TextUtils.isEmpty(minuteUnit) ? "min" : minuteUnit;
        String unitSeconds = TextUtils.isEmpty(secondUnit) ? "s" : secondUnit;

        // Pads to two digits with US digits, so 5 prints as "05" while 123 hours still prints as
        // "123".
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("00");

        // Unit style shows only the largest parts: hours and minutes when hours exist (3723500 ms
        // gives "01h02min"), otherwise minutes alone, or seconds alone under a minute. omitSeconds
        // has no effect on this branch.
        if (useUnits) {
            if (hours > 0) {
                return (negative ? "-" : "") + format.format(hours) + unitHours + format.format(minutes) + unitMinutes;
            } else {
                if (minutes > 0) {
                    return (negative ? "-" : "") + format.format(minutes) + unitMinutes;
                } else {
                    return (negative ? "-" : "") + format.format(seconds) + unitSeconds;
                }
            }
        } else {
            // Colon style includes hours only when non-zero, e.g. "01:02:03", or "01:02" with
            // omitSeconds; below an hour the result is "mm:ss".
            if (hours > 0) {
                return (negative ? "-" : "") + format.format(hours) + ":" + format.format(minutes) + ("" + (omitSeconds ? "" : (":" + format.format(seconds))));
            } else {
                return (negative ? "-" : "") + format.format(minutes) + ":" + format.format(seconds);
            }
        }
    }

    public static String formatDurationUnits(long duration) {
        // Unit style with the default units, e.g. 90000 ms gives "01min".
        return formatTimeFull(duration, true, null, null, null, false);
    }

    public static boolean equalsNullSafe(String a, String b) {
        // Two nulls are equal; a null against a non-null is not.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static Bitmap scaleBitmapToDp(Context context, Bitmap bitmap, int width) {
        if (bitmap != null) {
            // The target width is given in dp and converted to pixels with the display density,
            // and the height keeps the aspect ratio: width 100 at density 2.0 on a 400 x 300
            // bitmap gives 200 x 150. A null bitmap is returned unchanged.
            int newWidth = (int) (context.getResources().getDisplayMetrics().density * width);
            int newHeight = (int) ((double) (bitmap.getHeight() * newWidth) / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        }
        return bitmap;
    }
}

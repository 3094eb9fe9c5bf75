package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The settings screen; the live player opens it on the settings, the device authorisation (at a
 * tab) or the VIP purchase page.
 */
public class SettingFragmentActivity extends BaseActivity {

    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_TAB = "tab";
    public static final String PAGE_AUTHORIZATION = "authorization";
    public static final String PAGE_PURCHASE = "purchase";

    public static void start(Context context) {
        startSettings(context);
    }

    public static void startSettings(Context context) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class));
    }

    public static void startAuthorization(Context context, int tab) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class)
                .putExtra(EXTRA_PAGE, PAGE_AUTHORIZATION).putExtra(EXTRA_TAB, tab));
    }

    public static void openPurchasePage(Context context) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class).putExtra(EXTRA_PAGE, PAGE_PURCHASE));
    }

    // Part 05-vod: the VIP dialog's way to the purchase.
    public static void openVipPage(Context context) {
        openPurchasePage(context);
    }
}

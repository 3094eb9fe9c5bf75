package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The settings screen; the live screens open it on its first page, on the device authorisation
 * page or on the VIP purchase page.
 */
public class SettingFragmentActivity extends BaseActivity {

    public static final String EXTRA_PAGE = "page";
    public static final int PAGE_AUTHORIZATION = 0;
    public static final int PAGE_VIP = 5;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class));
    }

    public static void startAuthorization(Context context, int flags) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class).putExtra(EXTRA_PAGE, PAGE_AUTHORIZATION));
    }

    public static void openVipPage(Context context) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class).putExtra(EXTRA_PAGE, PAGE_VIP));
    }
}

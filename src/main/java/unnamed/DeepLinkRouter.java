/*
 * Turns a route URL into an on-device action: dispatch reads the query with parseQuery, then
 * branches on the inherited path value to start a screen, show a dialog or launch another app,
 * often reading the AdInfo tag or getParams() for extra data. Paths that set fallBackToAction, and
 * every unmatched path, are then tried as an intent action and started only if the package manager
 * resolves it. The helper methods cover label building, dlca links, custom app entries behind an
 * optional app-lock password, and a chain of settings launchers. Each dispatch also sets
 * MainApp.isKidsAlbum as a side effect.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.AppDetailsActivity;
import android.media.ViviTV.activity.CompanyListActivity;
import android.media.ViviTV.activity.CustomizedActivity;
import android.media.ViviTV.activity.EPGMainActivity;
import android.media.ViviTV.activity.EbookGalleryActivity;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.ImageAdActivity;
import android.media.ViviTV.activity.ImageViewPagerActivity;
import android.media.ViviTV.activity.InstalledAppListActivity;
import android.media.ViviTV.activity.InterviewListActivity;
import android.media.ViviTV.activity.LabelListActivity;
import android.media.ViviTV.activity.LabelVideoListActivity;
import android.media.ViviTV.activity.LabelWidePosterActivity;
import android.media.ViviTV.activity.PackagePurchaseActivity;
import android.media.ViviTV.activity.SeatReservationActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.SubjectAlbumActivity;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoDetailsFragmentActivityWidePoster;
import android.media.ViviTV.activity.VideoFavFragmentActivity;
import android.media.ViviTV.model.persistent.AppEntryInfo;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.player.LivePlayerVertical;
import android.media.ViviTV.utils.AppUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class DeepLinkRouter extends OttResource {

    public static final String ACT_KEY = "act";
    /**
     * Query key whose non-empty value overrides the AdInfo source as a background image URL, both
     * in buildLabel and in the labelListBottomCircle route.
     */
    public static final String BACKGROUND_URL_KEY = "backgroundUrl";

    /**
     * Static entry point that lets the anonymous dialog callback in showDlcaInputDialog reach
     * openDlca on the enclosing router.
     */
    public static void launchDlca(DeepLinkRouter router, Context context, String routeUrl) {
        router.openDlca(context, routeUrl);
    }

    /**
     * Returns false only when a "label" route has no parseable labelid or when the fallback action
     * resolves no activity; every other completed branch returns true, even when nothing was
     * started (for example a non-Activity context). Exceptions that are not caught locally, such
     * as a non-numeric cid on a live route, propagate out of this method.
     */
    @Override
    public boolean dispatch(Context context, String routeUrl) {
        // Set for paths that afterwards are also tried as an intent action
        boolean fallBackToAction = false;
        Activity activity = null;
        TypeDetailsExtras extras;
        // parseQuery may return null, and an empty map lets every later params.get() return null
        // instead of failing.
        HashMap<String, String> params = parseQuery(routeUrl);
        if (params == null) {
            params = new HashMap<>();
        }
        // This runs on every dispatch, so a route without albumForKids resets the flag, because a
        // null string parses as false.
        MainApp.isKidsAlbum = Boolean.parseBoolean(params.get("albumForKids"));// 是否是儿童剧
        if ("videolist".equals(path)) {
            TypeDetailsExtras details = new TypeDetailsExtras();
            details.menuId = params.get("menuid");
            details.subMenuId = params.get("submenuid");
            details.clickUrl = tag instanceof AdInfo ? ((AdInfo) tag).getClickUrl() : "";
            // Kids albums and the culture theme both open with (true, true), and only the plain
            // case uses false.
            if (!MainApp.isKidsAlbum) {
                boolean v文化主题 = MainApp.isCultureTheme();
                if (v文化主题) {
                    TypeDetailsActivity.start(context, details, true, true);
                    return true;
                }
                TypeDetailsActivity.start(context, details, false);
            } else {
                TypeDetailsActivity.start(context, details, true, true);
            }
        } else if ("setting".equals(path)) {
            SettingFragmentActivity.startAtPage(context, 1);
        } else if ("album".equals(path)) {
            if (context instanceof Activity) {
                String albumId = params.get("aid");
                int position = -1;
                Object positionObj = null;
                // The start position comes from getParams(), not from the URL query. Only an
                // Integer of 0 or more selects the positioned navigator: 3 uses the seven-argument
                // form, while a missing value or -1 uses the default form.
                if (getParams() != null) {
                    positionObj = getParams().get("position");
                }
                if (positionObj instanceof Integer) {
                    position = (int) positionObj;
                }
                if (position >= 0) {
                    new ActivityNavigator(context, albumId, false, position, false, true, AlbumType.ALBUM).start();
                } else {
                    new ActivityNavigator(context, albumId, true, AlbumType.ALBUM).start();
                }
            }
        } else if ("fav".equals(path)) {
            Intent i2 = new Intent(context, FavVideoActivity.class);
            i2.putExtra("favType", 1);
            context.startActivity(i2);
            // The favourites screen is started, and afterwards "fav" is still tried as an action.
            // If that action does not resolve, dispatch returns false even though a screen was
            // opened.
            fallBackToAction = true;
        } else if ("playhistory".equals(path)) {
            Intent i5;
            if (MainApp.useFragmentUi) {
                i5 = new Intent(context, VideoFavFragmentActivity.class);
            } else {
                i5 = new Intent(context, FavVideoActivity.class);
                i5.putExtra("favType", 3);
            }
            context.startActivity(i5);
            fallBackToAction = true;
        } else if ("live".equals(path)) {
            // A specific channel needs both tid and cid. If either is empty, LivePlayer.launchLive
            // is used and the player class chosen below is ignored.
            String liveid = params.get("tid");
            String channelid = params.get("cid");
            Class<?> value = MainApp.isCultureTheme() ? LivePlayerVertical.class : LivePlayer.class;
            if (TextUtils.isEmpty(liveid) || TextUtils.isEmpty(channelid)) {
                LivePlayer.launchLive(context);
            } else {
                Intent i3 = new Intent();
                i3.setClass(context, value);
                i3.putExtra("tid", liveid);
                // cid must be an integer string, because parseInt throws NumberFormatException
                // here and it is not caught.
                i3.putExtra("vid", Integer.parseInt(channelid));
                context.startActivity(i3);
            }
            fallBackToAction = true;
        } else if ("vod".equals(path)) {
            String vid = params.get("vid");
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            // A non-Activity context cannot host the navigator, so the route is reported as
            // handled without doing anything.
            if (activity == null) {
                return true;
            }
            new ActivityNavigator(activity, vid, false).start();
        } else if ("zhuiju".equals(path)) {
            Intent i4 = new Intent(context, FavVideoActivity.class);
            i4.putExtra("favType", 2);
            context.startActivity(i4);
        } else if ("Android_RecommendAppStart".equals(path)) {
            startRecommendApp(context, params.get("appid"), params.get("packageName"));
        } else if ("themetype".equals(path)) {
            extras = new TypeDetailsExtras();
            extras.menuId = params.get("menuid");
            extras.themeTypeId = params.get("themetypeid");
            extras.clickUrl = tag instanceof AdInfo ? ((AdInfo) tag).getClickUrl() : "";
            // Unlike themecustom, which always passes (true, true), themetype uses the
            // three-argument start unless the fragment UI is on.
            if (MainApp.useFragmentUi) {
                TypeDetailsActivity.start(context, extras, true, true);
            } else {
                TypeDetailsActivity.start(context, extras, true);
            }
        } else if ("themecustom".equals(path)) {
            extras = new TypeDetailsExtras();
            extras.menuId = params.get("menuid");
            extras.themeTypeId = params.get("themetypeid");
            extras.clickUrl = tag instanceof AdInfo ? ((AdInfo) tag).getClickUrl() : "";
            TypeDetailsActivity.start(context, extras, true, true);
        } else if ("label".equals(path)) {

            LabelInfo label = buildLabel(params);
            // A missing or non-numeric labelid makes buildLabel return null, and this is the only
            // branch that then reports failure.
            if (label == null) {
                return false;
            }

            LabelVideoListActivity.start(context, label);

        } else if ("imgAd".equals(path)) {
            try {
                // The url parameter is URL-decoded as UTF-8. A missing url or bad encoding throws
                // inside the try, is only logged, and dispatch still returns true.
                ImageAdActivity.start(context, URLDecoder.decode(params.get("url"), "utf-8"));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else if ("label2".equals(path)) {
            LabelInfo label = buildLabel(params);
            LabelVideoListActivity.startWithFlag(context, label, true);
        } else if ("label3".equals(path)) {
            LabelInfo label = buildLabel(params);
            LabelListActivity.launch(context, label);
        } else if ("vodWidePoster".equals(path)) {
            // 宽版海报视频类型入口
            String vid =  params.get("vid");
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity == null) {
                return true;
            }
            // A vid that does not parse as an int is logged and the route is reported as handled.
            int vidValue;
            try {
                vidValue = Integer.parseInt(vid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return true;
            }
            VideoDetailsFragmentActivityWidePoster.startVideoDetails(activity, vidValue);
        } else if ("labelWidePoster".equals(path)) {
            // 宽版海报标签类型
            LabelInfo label = buildLabel(params);
            LabelWidePosterActivity.launch(context, label);
        } else if ("labelArr".equals(path)) {
            SubjectAlbumActivity.start10(context, params.get("labelarrid"), params.get("title"));
        } else if ("labelListBottomCircle".equals(path)) {
            String bgUrl = params.get(BACKGROUND_URL_KEY);
            // The query's backgroundUrl wins, and the ad's source is used only when that value is
            // empty and the tag is an AdInfo.
            if (getTag() instanceof AdInfo && TextUtils.isEmpty(bgUrl)) {
                bgUrl = ((AdInfo) getTag()).getSource();
            }
            InterviewListActivity.start(context, params.get("labelarrid"), params.get("title"), bgUrl);
        } else if ("recommend_app".equals(path)) {
            // No screen is started directly; "recommend_app" goes straight to the intent-action
            // fallback below.
            fallBackToAction = true;
        } else if ("Android_RecommendAppList".equals(path)) {
            Intent i6 = new Intent();
            i6.setClass(context, InstalledAppListActivity.class);
            context.startActivity(i6);
        } else if ("Android_RecommendAppInfo".equals(path)) {
            AppDetailsActivity.launchByPackageName(context, params.get("appid"));
        } else if ("liveReturnSee".equals(path)) {
            Intent i7 = new Intent();
            i7.setClass(context, EPGMainActivity.class);
            context.startActivity(i7);
        } else if ("personalCenter".equals(path)) {
            SettingFragmentActivity.startAtPage(context, 0);
        } else if ("openVip".equals(path)) {
            Intent intent = new Intent(context, PackagePurchaseActivity.class);
            context.startActivity(intent);
        } else if ("hotelSummaryPic".equals(path)) {
            ImageViewPagerActivity.startFromHotelConfig(context);
        } else if ("slideshow".equals(path)) {
            showSlideshow(context);
        } else if ("introduction".equals(path)) {
            CustomizedActivity.start(context, params.get("patternId"));
        } else if ("VideoWindow".equals(path)) {
            // The VOD id for the video window comes from the ad's remark, while the play position
            // comes from getParams() inside playVodRecord.
            String vodId = ((AdInfo) getTag()).getRemark();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity == null) {
                return true;
            }
            playVodRecord(vodId, activity);
        } else if ("customAppEntry".equals(path)) {
            handleCustomAppEntry(context, params);
        } else if ("dlca".equals(path)) {
            openDlca(context, routeUrl);
        } else if ("book".equals(path)) {
            Intent i8 = new Intent();
            i8.setClass(context, EbookGalleryActivity.class);
            context.startActivity(i8);
        } else if ("liuwei".equals(path)) {
            SeatReservationActivity.start(context);
        } else if ("android.settings.SETTINGS".equals(path)) {
            // The route path itself is passed on, so "android.settings.SETTINGS" becomes the
            // action used when no known settings package can be started.
            openSystemSettings(context, path);
        } else if ("companylist".equals(path)) {
            Intent i9 = new Intent(context, CompanyListActivity.class);
            context.startActivity(i9);
        } else if ("simpleVideoList".equals(path)) {
            TypeDetailsExtras extraVodList = new TypeDetailsExtras();
            extraVodList.menuId = params.get("menuid");
            extraVodList.subMenuId = params.get("submenuid");
            extraVodList.clickUrl = tag instanceof AdInfo ? ((AdInfo) tag).getClickUrl() : "";
            TypeDetailsActivity.startWithPasswordCheck(context, extraVodList, true, false, false);
        } else {
            fallBackToAction = true;
        }
        // Branches that did not ask for the fallback stop here as handled.
        if (!fallBackToAction) {
            return true;
        }
        Intent i10 = new Intent();
        i10.setAction(path);
        // The action is resolved before starting it, so an unknown path returns false instead of
        // throwing from startActivity.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(i10, 65536);
        if (resolveInfo == null) {
            return false;
        }
        context.startActivity(i10);
        return true;
    }

    @Override
    public String getPath() {
        return "";
    }

    /**
     * Builds the label from the query plus the AdInfo tag. The background comes from the ad source
     * and is overridden by a non-empty backgroundUrl. labelid "12" gives id 12 and returns the
     * label, while a missing or non-numeric labelid is caught and gives null.
     */
    public final LabelInfo buildLabel(HashMap<String, String> params) {
        LabelInfo label = new LabelInfo();
        label.title = params.get("title");
        if (getTag() instanceof AdInfo) {
            label.backgroundUrl = ((AdInfo) getTag()).getSource();
        }
        String bgUrl = params.get(BACKGROUND_URL_KEY);
        if (!TextUtils.isEmpty(bgUrl)) {
            label.backgroundUrl = params.get(BACKGROUND_URL_KEY);
        }
        try {
            label.id = Integer.parseInt(params.get("labelid"));
            return label;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

	public final void openDlca(Context context, String routeUrl) {
        try {
            int endIndex = routeUrl.indexOf("dlca://");

            if (endIndex < 0) {
                showDlcaInputDialog(context);
                return;
            }

            routeUrl = routeUrl.substring(endIndex);

            if (TextUtils.isEmpty(routeUrl)) {
                showDlcaInputDialog(context);
                return;
            }

            Uri uri = Uri.parse(routeUrl);
            String host = uri.getHost();
            int port = uri.getPort();
            String token = uri.getQueryParameter("token");
            if (TextUtils.isEmpty(host) || port <= 0) {
                showDlcaInputDialog(context);
                return;
            }
            Intent intent = new Intent();
            intent.setAction("cn.tordarel.dlca.game.START_INTERNAL_OTT");
            intent.putExtra("host", host);
            intent.putExtra("port", port);
            // An absent token is sent as an empty string, so the receiver always gets a non-null
            // String extra.
            intent.putExtra("token", token == null ? "" : token);
            // If no activity handles the action, the launch exception is caught and logged below
            // and no dialog is shown.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the ad's image URLs into an ArrayList for the pager activity. Nothing happens when
     * the tag is not an AdInfo or its image list is null or empty.
     */
    public final void showSlideshow(Context context) {
        AdInfo ad = null;
        if (getTag() instanceof AdInfo) {
            ad = (AdInfo) getTag();
        }
        if (!(ad == null || ad.getImageUrls() == null || ad.getImageUrls().size() <= 0)) {
            ArrayList<String> temp = new ArrayList<>();
            temp.addAll(ad.getImageUrls());
            ImageViewPagerActivity.start(context, temp);
        }
    }

    /**
     * Needs params, an Activity context, an AdInfo tag and a non-empty entryId. An entryId with no
     * stored entry opens the installed-app list for a result under the entry's key. A stored entry
     * with a package name is launched directly, or behind a password when app lock is on and that
     * package is locked.
     */
    public final void handleCustomAppEntry(Context context, HashMap<String, String> params) {
        if (params != null && (context instanceof Activity)) {
            AdInfo ad = null;
            if (getTag() instanceof AdInfo) {
                ad = (AdInfo) getTag();
            }
            String entryId = params.get("entryId");
            if (ad != null && !TextUtils.isEmpty(entryId)) {
                if (!AppEntryStore.hasEntry(entryId)) {
                    InstalledAppListActivity.startForResult((Activity) context, 1934, AppEntryStore.getEntryKey(entryId));
                    return;
                }
                AppEntryInfo entryInfo = AppEntryStore.getEntry(entryId);
                if (entryInfo != null && !TextUtils.isEmpty(entryInfo.getPackageName())) {
                    if (MainApp.appLockEnabled && MainApp.lockedPackages.contains(entryInfo.getPackageName())) {
                        showPasswordDialog(context, entryInfo);
                    } else {
                        AppListManager.launchApp(context, entryInfo.getPackageName());
                    }
                }
            }
        }
    }

    public final void showPasswordDialog(Context context, AppEntryInfo entryInfo) {
        // The dialog is cancelled before the check, so a wrong password closes it and shows a
        // toast rather than letting the user retry in place. Empty input does nothing at all.
        MessageDialog.ButtonCallback callback = (d, v) -> {
            d.cancel();
            String password = d.getInputView() != null ? d.getInputView().getText().toString() : "";
            if (d.getInputView() != null && !TextUtils.isEmpty(password)) {
                // The typed text is compared with the logged-in account's password, and the app
                // launches only on an exact match.
                if (MainApp.getInstance().getLoginInfo().getPassword().equals(password)) {
                    AppListManager.launchApp(context, entryInfo.getPackageName());
                } else {
                    ToastUtil.makeText(context, context.getString(R.string.loginValid_passwordError), 0).show();
                }
            }
        };

        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setTitleRes(R.string.user_accountPasswordHint)
                .setInputWithType(true, entryInfo, 129);
        builder.setNegativeTextRes(R.string.confirm_dialog_return)
                .setPositiveTextRes(R.string.confirm_dialog_ok);
        // The positive listener is set through the builder's params field rather than through a
        // builder method.
        builder.params.positiveListener = callback;
        builder.create()
                .show();
    }

    /**
     * 视频窗口
     */
    public final void playVodRecord(String vodId, Activity activity) {
        // Does nothing unless getParams() holds a VodRecode under "playRecord". The vodId argument
        // builds the direct-play info, while the record's own id and position are copied into a
        // fresh VodRecode that is passed as the navigator data.
        Object tag = getParams().get("playRecord");
        if(!(tag instanceof VodRecode)) {
            return;
        }
        VodRecode vodRecode = (VodRecode)tag;
        // 播放上次记录
        VideoDetailInfo info = VideoDetailInfo.createDirectPlayInfo(vodId, "1", "");
        VodRecode albumNavigatorInfo = new VodRecode();
        albumNavigatorInfo.setVodId(vodRecode.getVodId());
        albumNavigatorInfo.setPositon(vodRecode.getPositon());
        VideoDetailsFragmentActivity.start(activity, info, 0, albumNavigatorInfo);
    }

    /**
     * Tries settings apps in a fixed order, and the first installed one wins. The first three
     * packages are launched directly, and a failure there is only logged with no fallback. The
     * remaining packages are mapped to explicit components and go through startComponentOrAction.
     * If none is installed, path is tried as an intent action. A null path defaults to the Android
     * TV settings package name, which is then used as that action.
     */
    public static void openSystemSettings(Context context, String path) {
        if (path == null) {
            path = "com.android.tv.settings";
        }

        if (AppUtils.isInstalled("com.btf.settings")) {
            try {
                Intent intent = new Intent("com.btf.action.start.settings");
                intent.setPackage("com.btf.settings");
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppUtils.isInstalled("com.toumei.toumeisettings")) {
            try {
                AppUtils.startApp("com.toumei.toumeisettings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppUtils.isInstalled("com.eternal.phyltvsettings")) {
            try {
                AppUtils.startApp("com.eternal.phyltvsettings");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Each remaining package maps to one explicit activity, and the order of these checks
            // decides which component is chosen when several are installed.
            ComponentName componentName3;
            if (AppUtils.isInstalled("com.zhiying.settings")) {
                componentName3 = new ComponentName("com.zhiying.settings", "com.zhiying.settings.MainZYActivity");
            } else if (AppUtils.isInstalled("com.siviton.qlh2settings")) {
                componentName3 = new ComponentName("com.siviton.qlh2settings", "com.siviton.qlh2settings.MainZYActivity");
            } else if (AppUtils.isInstalled("com.zhiying.settings")) {
                componentName3 = new ComponentName("com.zhiying.settings", "com.zhiying.settings.MainZyOneActivity");
            } else if (AppUtils.isInstalled("com.eternal.phyltvsettings")) {
                componentName3 = new ComponentName("com.eternal.phyltvsettings", "com.eternal.phyltvsettings.MainActivity");
            } else if (AppUtils.isInstalled("com.bkdisplay.settings")) {
                componentName3 = new ComponentName("com.bkdisplay.settings", "com.bkdisplay.settings.MainActivity");
            } else if (AppUtils.isInstalled("com.android.tv.settings")) {
                componentName3 = new ComponentName("com.android.tv.settings", "com.android.tv.settings.MainSettings");
            } else {
                // No known settings app is installed, so the only option left is the action
                // fallback.
                startActionIfResolvable(context, path);
                return;
            }

            startComponentOrAction(context, path, componentName3);
        }
    }

    /**
     * Starts an explicit component and falls back to the path action when the component does not
     * resolve or the launch throws. Resolution uses AppContextHolder's package manager, while the
     * start uses the passed context.
     */
    public static void startComponentOrAction(Context context, String path, ComponentName componentName3) {
        Intent settingIntent = new Intent();
        // NEW_TASK lets this start succeed when the passed context is not an Activity.
        settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setComponent(componentName3);
        if (settingIntent.resolveActivity(AppContextHolder.context.getPackageManager()) == null) {
            startActionIfResolvable(context, path);
            return;
        }
        try {
            context.startActivity(settingIntent);
        } catch (Exception e) {
            e.printStackTrace();
            startActionIfResolvable(context, path);
        }
    }

    /**
     * Starts path as an intent action only if some activity resolves it. Otherwise it does
     * nothing, and any exception is logged.
     */
    public static void startActionIfResolvable(Context context, String path) {
        try {
            Intent in = new Intent();
            in.setAction(path);
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(in, 65536);
            if (resolveInfo != null) {
                context.startActivity(in);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Asks the user for a dlca link and feeds it back through launchDlca. Input without a valid
     * dlca link makes openDlca show this dialog again.
     */
    public final void showDlcaInputDialog(Context context) {
        new MessageDialog.Builder(context)
                .setTitleRes(R.string.title_input_dlca_url).setInputWithHint(true, null, 1
                , context.getString(R.string.hint_input_dlca_url))
                .setNegativeTextRes(R.string.confirm_dialog_return)
                .setPositiveTextRes(R.string.confirm_dialog_ok)
                .setPositiveListener(new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog dialog, View view) {
                        EditText view2 = dialog.getInputView();
                        String content = view2.getText().toString();
                        // Empty input returns without dismissing, so the dialog stays open for
                        // another try.
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        launchDlca(DeepLinkRouter.this, context, String.format(Locale.CHINA, "ott://dlca?%s", content));
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Does nothing unless recommended apps are enabled. An installed packageName is launched
     * directly; otherwise a non-empty id opens the details screen, with the id passed as a package
     * name. Exceptions are logged and swallowed.
     */
    public final void startRecommendApp(Context context, String id, String packageNameKey) {
        try {
            if (MainApp.recommendAppEnabled) {
                String packageName = packageNameKey;
                if (!TextUtils.isEmpty(packageName) && AppUtils.isInstalled(packageName)) {
                    AppUtils.startApp(packageName);
                } else if (!TextUtils.isEmpty(id)) {
                    AppDetailsActivity.launchByPackageName(context, id);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

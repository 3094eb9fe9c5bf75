/*
 * Opens the video named by the content URI in the launching intent. It reads the first row's
 * "video_id" and, if present, "suggest_is_live" columns, and forwards them as "id" and "isLive"
 * extras on a cn.tordarel.ott.VIEW_SEARCH_VIDEO_ITEM intent, but only when some activity resolves
 * that intent. The activity shows no layout: onCreate runs the lookup, and the finally block
 * finishes the activity and closes the cursor on every path, including early returns and caught
 * exceptions.
 */
package cn.tordarel.searchsupport.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class VideoDetailsActivity extends Activity {

    // 传入的视频对象的Key
    public static final String VIDEO_KEY = "Video";
    // 传入的hero的Key
    public static final String HERO_KEY = "hero";
    // 传入的NotificationId的Key
    public static final String NOTIFICATION_ID_KEY = "NotificationId";

    public final void openSearchVideo() {
        Intent srcIntent = getIntent();
        Uri uri = srcIntent.getData();
        // Without a data URI there is nothing to query, and the activity stays open because this
        // return comes before the try/finally.
        if (null == uri) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = getApplicationContext().getContentResolver().query(uri, null, null, null, null);

            // An empty result returns here, and the finally block still finishes the activity.
            if (!cursor.moveToFirst()) {
                return;
            }
            final int columnIndex = cursor.getColumnIndex("video_id");
            if (columnIndex < 0) {
                return;
            }
            final int isLiveIndex = cursor.getColumnIndex("suggest_is_live");
            String columnId = cursor.getString(columnIndex);
            // A null or empty id stops the launch, so the target never receives an intent without
            // an id.
            if (TextUtils.isEmpty(columnId)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("cn.tordarel.ott.VIEW_SEARCH_VIDEO_ITEM");
            intent.putExtra("id", columnId);
            // isLive stays 0 when the cursor has no "suggest_is_live" column, so the extra is
            // always present.
            int isLive = 0;
            if (isLiveIndex >= 0) {
                isLive = cursor.getInt(isLiveIndex);
            }
            intent.putExtra("isLive", isLive);
            PackageManager packageManager = getPackageManager();
            // Resolving first avoids the ActivityNotFoundException that startActivity would throw
            // when nothing handles the action.
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            if (null == resolveInfo) {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finish() sits in finally so the activity closes whether the launch succeeded,
            // returned early or threw.
            finish();
            if (null != cursor) {
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openSearchVideo();
    }
}

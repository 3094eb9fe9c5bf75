/*
 * Fetches a video's detail record from the server and delivers it to a callback after several UI
 * checks. load shows a LoadingDialog and runs fetchVideoInfo in the background. When the fetch
 * finishes, it dismisses the dialog and then does one of four things: shows a failure toast, shows
 * a VIP dialog, shows a no-source toast, or calls onLoaded. fetchVideoInfo builds the request URL
 * and sends the stored session id as a header. It turns a missing response, an error response or a
 * parse failure into a code in an ApiResult. On success it maps the JSON into a VideoDetailInfo
 * with albums, a single "MediaTV" source of episodes, and optional seasons.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.os.AsyncTask;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoInfoLoader {
    /**
     * Response keys. IsPositivePlay and VipType are read at the top level, in each VideoList entry
     * and in each season file.
     */
    public static final String IS_POSITIVE_PLAY_KEY = "IsPositivePlay";
    public static final String SUBSCRIBE_IMG_URL_KEY = "SubscribeImgUrl";
    public static final String UPDATE_INFO_KEY = "UpdateInfo";
    public static final String VIP_TYPE_KEY = "VipType";

    /**
     * onFailed runs only when no data arrived, and onLoaded only after the VIP and play-list
     * checks pass. A VIP refusal or a missing source calls neither method.
     */
    public interface VideoInfoCallback {
        void onFailed();

        void onLoaded(VideoDetailInfo videoDetailInfo);
    }

    public static void load(Context context, int videoId, VideoInfoCallback videoInfoCallback) {
        // Defaults isSearch to false, which sends IsSearch=0.
        load(context, videoId, false, videoInfoCallback);
    }

    /**
     * Work runs on MainApp.backgroundExecutor. onPreExecute and onPostExecute run on the main thread, so
     * callbacks do too.
     */
    public static void load(final Context context, final int videoId, final boolean isSearch, final VideoInfoCallback videoInfoCallback) {
        new AsyncTask<Void, Integer, VideoDetailInfo>() {
            public LoadingDialog loadingDialog;

            {
                // Created with the task so that onPreExecute can show it before the fetch starts.
                this.loadingDialog = new LoadingDialog(context);
            }

            @Override
            public VideoDetailInfo doInBackground(Void... voids) {
                // fetchVideoInfo fills data only on full success; its error paths set only the
                // code. So a null result here means failure.
                ApiResult<VideoDetailInfo> result = VideoInfoLoader.fetchVideoInfo(videoId, isSearch, context);
                if (result == null) {
                    return null;
                }
                return result.getData();
            }

            @Override
            public void onPostExecute(VideoDetailInfo videoDetailInfo) {
                // If the dialog was dismissed before the fetch finished, the result is dropped: no
                // toast and no callback.
                if (this.loadingDialog.isShowing()) {
                    this.loadingDialog.dismiss();
                    if (videoDetailInfo == null) {
                        ToastUtil toastUtil = new ToastUtil(context);
                        toastUtil.setIcon(R.drawable.toast_err);
                        toastUtil.setText(R.string.fail_load);
                        toastUtil.show();
                        videoInfoCallback.onFailed();
                    } else if (!VipVideoDialogs.isVipAllowed(videoDetailInfo)) {
                        VipVideoDialogs.showVipDialog(context, new VipVideoDialogs.VipDialogListener() {
                            @Override
                            public void onCancel(MessageDialog messageDialog) {
                                messageDialog.dismiss();
                            }

                            @Override
                            public void onConfirm(MessageDialog messageDialog) {
                                messageDialog.dismiss();
                                SettingFragmentActivity.launch(context);
                            }
                        });
                    } else if (!videoDetailInfo.hasValidPlayList()) {
                        ToastUtil toastUtil = new ToastUtil(context);
                        toastUtil.setIcon(R.drawable.toast_err);
                        toastUtil.setText(R.string.no_video_source);
                        toastUtil.show();
                    } else {
                        videoInfoCallback.onLoaded(videoDetailInfo);
                    }
                }
            }

            @Override
            public void onPreExecute() {
                this.loadingDialog.show();
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    public static ApiResult<VideoDetailInfo> fetchVideoInfo(int videoId, boolean isSearch, Context context) {
        ApiResult<VideoDetailInfo> apiResult = new ApiResult<>();
        try {
            // A fixed locale keeps %d output independent of the device locale. For example, id 42
            // with isSearch true and play counting off gives
            // "?movieid=42&IsSearch=1&IsPlayCount=".
            String url = String.format(Locale.CHINA, "%s?movieid=%d&IsSearch=%d&IsPlayCount=%s", ApiUrls.getVideoInfoUrl(), Integer.valueOf(videoId), Integer.valueOf(isSearch ? 1 : 0), MainApp.playCountEnabled ? "1" : "");
            String sessionId = PrefsStore.getString(context, "sessionId");
            ArrayList headers = new ArrayList();
            headers.add(new Pair("LoginSessionID", sessionId));
            HttpResponse response = HttpClient.get(url, headers);
            // A missing response gets -4001, the same code the catch block uses.
            if (response == null) {
                apiResult.code = -4001;
                return apiResult;
            } else if (response.getCode() == 1) {
                // A response code of 1 carries an error body parsed as ApiStatus. A nonzero status
                // code is stored; status 0 stores 1 instead. If parsing yields null, the code is
                // left as constructed.
                ApiStatus apiStatus = JSON.parseObject(response.getErrorContent(), ApiStatus.class);
                if (apiStatus != null) {
                    if (apiStatus.getCode() != 0) {
                        apiResult.code = apiStatus.getCode();
                    } else {
                        apiResult.code = response.getCode();
                    }
                }
                return apiResult;
            } else if (!response.isSuccessful()) {
                // Any other unsuccessful response passes its own code through.
                apiResult.code = response.getCode();
                return apiResult;
            } else {
                JSONObject json = new JSONObject(response.getContent());
                VideoDetailInfo videoDetailInfo = new VideoDetailInfo();
                videoDetailInfo.id = JsonUtil.getInt(json, "AblumID", 0);
                videoDetailInfo.title = JsonUtil.getString(json, "Title");
                videoDetailInfo.type = JsonUtil.getString(json, "Cate");
                videoDetailInfo.mainMenuType = JsonUtil.getString(json, "MainMenuTypeName");
                videoDetailInfo.setSubMenuType(JsonUtil.getString(json, "SubMenuTypeName"));
                videoDetailInfo.director = JsonUtil.getString(json, "Director");
                videoDetailInfo.actor = JsonUtil.getString(json, "Actor");
                videoDetailInfo.info = JsonUtil.getString(json, "Summary");
                videoDetailInfo.img = JsonUtil.getString(json, "ImageUrl");
                // Top-level defaults: a missing GoldNum becomes Integer.MAX_VALUE and a missing
                // IsPositivePlay becomes true.
                videoDetailInfo.goldNum = JsonUtil.getInt(json, "GoldNum", Integer.MAX_VALUE);
                videoDetailInfo.hasPositivePlay = JsonUtil.getBoolean(json, IS_POSITIVE_PLAY_KEY, true);
                videoDetailInfo.year = JsonUtil.getString(json, "Year");
                // UpdateInfo and SubscribeImgUrl fall back to "" through has(), not through
                // JsonUtil.
                videoDetailInfo.updateInfo = json.has(UPDATE_INFO_KEY) ? json.getString(UPDATE_INFO_KEY) : "";
                videoDetailInfo.mark = JsonUtil.getString(json, "Mark");
                videoDetailInfo.area = JsonUtil.getString(json, "Area");
                videoDetailInfo.subscribeImgUrl = json.has(SUBSCRIBE_IMG_URL_KEY) ? json.getString(SUBSCRIBE_IMG_URL_KEY) : "";
                videoDetailInfo.password = JsonUtil.getString(json, "Password");
                videoDetailInfo.playCount = JsonUtil.getInt(json, "PlayCount", 0);
                videoDetailInfo.starList = JSON.parseArray(JsonUtil.getString(json, "Stars"), Star.class);
                // When VipType is absent, videoType keeps whatever value it was constructed with.
                if (json.has(VIP_TYPE_KEY)) {
                    videoDetailInfo.videoType = json.getInt(VIP_TYPE_KEY);
                }
                videoDetailInfo.cateInfo = JSON.parseArray(JsonUtil.getString(json, "CateInfo"), VideoDetailInfo.CateItem.class);
                // org.json's get throws if the key is missing, so AlbumList must be present,
                // though it may be JSON null. A missing key ends in the catch block with -4001.
                Object albumListValue = json.get("AlbumList");
                if (!(albumListValue == null || "null".equals(albumListValue.toString()))) {
                    JSONArray albumArray = json.getJSONArray("AlbumList");
                    ArrayList<VideoDetailInfo.AlbumInfo> albumList = new ArrayList<>();
                    // tagInfoList is set only when albums are present; otherwise it keeps its
                    // constructed value.
                    videoDetailInfo.tagInfoList = albumList;
                    for (int index = 0; index < albumArray.length(); index++) {
                        JSONObject albumJson = albumArray.getJSONObject(index);
                        VideoDetailInfo.AlbumInfo albumInfo = new VideoDetailInfo.AlbumInfo();
                        albumInfo.albumId = JsonUtil.getInt(albumJson, "AlbumID", 0);
                        albumInfo.albumName = JsonUtil.getString(albumJson, "AlbumName");
                        albumInfo.albumImgUrl = JsonUtil.getString(albumJson, "AlbumImgUrl");
                        albumList.add(albumInfo);
                    }
                }
                VideoSource videoSource = new VideoSource();
                videoSource.setSite("MediaTV");
                videoSource.setSets(new ArrayList());
                ArrayList playlist = new ArrayList();
                // The play list always holds exactly one source, even when VideoList is null and
                // the source's sets stay empty.
                videoDetailInfo.playlist = playlist;
                playlist.add(videoSource);
                // Like AlbumList, the VideoList key must exist or the whole fetch fails.
                Object videoListValue = json.get("VideoList");
                if (!(videoListValue == null || "null".equals(videoListValue.toString()))) {
                    JSONArray videoArray = json.getJSONArray("VideoList");
                    for (int index = 0; index < videoArray.length(); index++) {
                        JSONObject videoJson = videoArray.getJSONObject(index);
                        VideoSet videoSet = new VideoSet();
                        videoSet.fileId = JsonUtil.getString(videoJson, "FileId");
                        videoSet.setName = JsonUtil.getString(videoJson, "Title");
                        // Per-episode defaults differ from the top level: a missing VipType gives
                        // 0 and a missing IsPositivePlay gives false.
                        videoSet.vipType = videoJson.has(VIP_TYPE_KEY) ? videoJson.getInt(VIP_TYPE_KEY) : 0;
                        videoSet.positivePlay = videoJson.has(IS_POSITIVE_PLAY_KEY) ? videoJson.getBoolean(IS_POSITIVE_PLAY_KEY) : false;
                        videoSet.money = JsonUtil.getInt(videoJson, "GoldNum", 0);
                        videoSet.vipTypeName = JsonUtil.getString(videoJson, "VipTypeName");
                        videoSet.fileSortId = JsonUtil.getInt(videoJson, "FileSortId", 0);
                        videoSource.getSets().add(videoSet);
                    }
                }
                // SeasonList is optional: has() is checked before get, so an absent key is simply
                // skipped.
                Object seasonListValue = json.has("SeasonList") ? json.get("SeasonList") : null;
                if (seasonListValue != null && !"null".equals(seasonListValue.toString())) {
                    JSONArray seasonArray = json.getJSONArray("SeasonList");
                    ArrayList seasonList = new ArrayList();
                    for (int index = 0; index < seasonArray.length(); index++) {
                        JSONObject seasonJson = seasonArray.getJSONObject(index);
                        SeasonInfo seasonInfo = new SeasonInfo();
                        seasonInfo.seasonSortId = JsonUtil.getInt(seasonJson, "SeasonSortId", 0);
                        seasonInfo.seasonName = JsonUtil.getString(seasonJson, "SeasonName");
                        // Every season must have a List array; getJSONArray throws otherwise,
                        // which fails the whole fetch.
                        JSONArray fileArray = seasonJson.getJSONArray("List");
                        ArrayList<SeasonInfo.SeasonFile> fileList = new ArrayList<>();
                        for (int fileIndex = 0; fileIndex < fileArray.length(); fileIndex++) {
                            JSONObject fileJson = fileArray.getJSONObject(fileIndex);
                            SeasonInfo.SeasonFile seasonFile = new SeasonInfo.SeasonFile();
                            seasonFile.fileId = JsonUtil.getInt(fileJson, "FileId", 0);
                            seasonFile.fileName = JsonUtil.getString(fileJson, "FileName");
                            seasonFile.name = JsonUtil.getInt(fileJson, "Name", 0);
                            seasonFile.showFlag = JsonUtil.getInt(fileJson, "IsShow", 0);
                            seasonFile.vipTypeName = JsonUtil.getString(fileJson, "VipTypeName");
                            seasonFile.vipType = JsonUtil.getInt(fileJson, VIP_TYPE_KEY, 0);
                            seasonFile.goldNum = JsonUtil.getInt(fileJson, "GoldNum", 0);
                            // For season files a missing IsPositivePlay gives true, unlike
                            // VideoList entries.
                            seasonFile.positivePlay = JsonUtil.getBoolean(fileJson, IS_POSITIVE_PLAY_KEY, true);
                            fileList.add(seasonFile);
                        }
                        seasonInfo.files = fileList;
                        seasonList.add(seasonInfo);
                    }
                    videoDetailInfo.seasonList = seasonList;
                    // The same list object is shared by the detail info and the source, so a
                    // change made through one is seen through the other.
                    videoSource.setSeasons(seasonList);
                }
                // data is assigned only here, so an exception midway discards the partly built
                // info.
                apiResult.data = videoDetailInfo;
                return apiResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
            apiResult.code = -4001;
            return apiResult;
        }
    }
}

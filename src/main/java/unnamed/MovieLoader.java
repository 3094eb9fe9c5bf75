/*
 * Network helpers for movie data: fetchMovieInfo and loadSubmenu post form parameters and map the
 * reply into an ApiResult, queryVideoList does a paged GET, and the loaders wrap fetchMovieInfo in
 * an AsyncTask that shows a LoadingDialog. Failures come back as codes instead of exceptions:
 * -1010 for no response, the HTTP layer's code when it reports failure, -1003 for a Gson syntax
 * error in the post helpers, -4001 for anything else, and server status codes read from the body.
 * loadPlayableMovie adds VIP and play list checks on top, and reports problems to the user with
 * toasts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * 电影加载器
 * 负责电影信息的加载和相关操作
 */
public class MovieLoader {

    /**
     * 加载子菜单
     *
     * @param submenuId 子菜单ID
     */
    public static ApiResult<SubmenuData> loadSubmenu(String submenuId) {
        ApiResult<SubmenuData> dataResult = new ApiResult<>();
        try {
            // 1. 请求Submenu数据
            List<Pair<String, String>> params = new ArrayList<>();
            // String.valueOf on a null id sends the text "null".
            params.add(new Pair<>("submenuid", String.valueOf(submenuId)));
            String url = ServerUrls.getCategoryPwdUrl();
            HttpResponse response = HttpClient.postWithParams(url, null, params);
            // A reply with code 1 is first read as an ApiStatus; if that parse succeeds, its code
            // is returned and no data is parsed. A status code of 0 falls back to the response
            // code, so the result then carries 1.
            if (response != null && response.getCode() == 1) {
                ApiStatus status = null;
                try {
                    status = JSON.parseObject(response.getBody(), ApiStatus.class);
                } catch (Exception ignored) {
                }
                if (status != null) {
                    dataResult.code = status.getCode() != 0 ? status.getCode() : response.getCode();
                    return dataResult;
                }
            }
            // Reached when there is no response, when a code-1 body did not parse as an ApiStatus,
            // or when the response has any other code.
            if (response == null) {
                dataResult.code = -1010;
                return dataResult;
            } else if (!response.isSuccess()) {
                dataResult.code = response.getCode();
                return dataResult;
            }
            // A JsonSyntaxException here becomes -1003; any other exception becomes -4001,
            // including one thrown by the request itself.
            dataResult.data = new Gson().fromJson(response.getContent(), SubmenuData.class);
        } catch (JsonSyntaxException je) {
            dataResult.code = -1003;
        } catch (Exception e) {
            dataResult.code = -4001;
        }
        return dataResult;
    }

    /**
     * 加载电影信息
     */
    public static void loadMovieWithDialog(Context context, final int mid, MovieCallback callback) {
        loadMovieWithDialogOnExecutor(context, mid, null, callback);
    }

    public static void loadMovieWithDialogOnExecutor(Context context, final int mid, Executor executor, MovieCallback callback) {
        AsyncTask<Void, Integer, VideoDetailInfo> task = new AsyncTask<Void, Integer, VideoDetailInfo>() {
            public LoadingDialog dialog;
            public int errorCode;

            {
                // The dialog is created in the initializer, on the thread that builds the task,
                // before onPreExecute shows it.
                dialog = new LoadingDialog(context);
            }

            @Override
            public VideoDetailInfo doInBackground(Void... voids) {
                ApiResult<VideoDetailInfo> result = fetchMovieInfo(context, mid);
                // errorCode is kept for onPostExecute, which uses it only when no detail info came
                // back.
                errorCode = result == null ? -1004 : result.getCode();
                return result.getData();
            }

            @Override
            public void onPostExecute(VideoDetailInfo detailInfo) {
                Activity activity = (context instanceof Activity) ? (Activity) context : null;
                // A non-Activity context skips the lifecycle check; for an Activity, nothing
                // happens once it is finishing or destroyed.
                if (activity == null || !activity.isFinishing() && !activity.isDestroyed()) {
                    // Neither callback runs if the dialog was dismissed before the result arrived.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                        if (detailInfo == null)
                            callback.onFailure(errorCode);
                        else callback.onSuccess(detailInfo);
                    }
                }
            }

            @Override
            public void onPreExecute() {
                dialog.show();
            }
        };
        Void[] voids = new Void[0];
        // With no executor, execute uses AsyncTask's default serial executor, so these loads queue
        // behind other tasks started the same way.
        if (executor != null) {
            task.executeOnExecutor(executor, voids);
        } else {
            task.execute(voids);
        }
    }

    /**
     * 分页查询视频列表
     *
     * @param kvParams 可以为空, 附加的查询参数
     * @param pageNo   页码
     * @param pageSize 分页大小
     */
    public static ApiResult<List<VideoItem>> queryVideoList(HashMap<String, String> kvParams, int pageNo, int pageSize) {
        ApiResult<List<VideoItem>> dataResult;
        try {
            // 1. 请求网络
            Uri.Builder uriBuilder = Uri.parse(ServerUrls.getMovieSearchUrl()).buildUpon();
            // Caller parameters come first, in HashMap iteration order, followed by paging and the
            // session id; for pageNo 2 and pageSize 20 the tail reads pageSize=20&currentPage=2
            // and then loginSessionId.
            if (kvParams != null) {
                for (String key : kvParams.keySet()) {
                    uriBuilder.appendQueryParameter(key, kvParams.get(key));
                }
            }
            uriBuilder.appendQueryParameter("pageSize", String.valueOf(pageSize));
            uriBuilder.appendQueryParameter("currentPage", String.valueOf(pageNo));
            uriBuilder.appendQueryParameter("loginSessionId", MainApp.getLoginSessionId());

            // 2. 解析结果
            HttpResponse resp = HttpClient.get(uriBuilder.toString());
            // A null response throws here and, like a missing videos key or bad JSON, ends in
            // -4001; a success carries code 0.
            if (!resp.isSuccess()) {
                dataResult = new ApiResult<>(resp.getCode(), null);
            } else {
                JSONObject jsonObject = new JSONObject(resp.getContent());
                String jsonStr = jsonObject.getString("videos"); // 提取固定 key 的数据
                Gson gson = new Gson();
                List<VideoItem> res = gson.fromJson(jsonStr, new TypeToken<List<VideoItem>>() {
                }.getType());
                dataResult = new ApiResult<>(0, res);
            }
        } catch (Exception ignore) {
            dataResult = new ApiResult<>(-4001, null);
        }
        return dataResult;
    }

    public interface MovieCallback {
        void onSuccess(VideoDetailInfo movie);

        void onFailure(int errorCode);
    }

    /**
     * 加载可播放的电影，会自动判断VIP权限
     *
     * @param context  上下文
     * @param callback 回调接口
     */
    public static void loadPlayableMovie(final Context context, final int mid, final MovieCallback callback) {
        loadMovieWithDialogOnExecutor(context, mid, null, new MovieCallback() {
            @Override
            public void onSuccess(VideoDetailInfo movie) {
                // With VIP support on, a disallowed movie opens the VIP dialog instead of calling
                // back; confirming dismisses that dialog and opens the VIP page.
                if (MainApp.supportVipVideo && !VipVideoDialogs.isVipAllowed(movie)) {
                    VipVideoDialogs.showVipDialog(context, new VipVideoDialogs.VipDialogListener() {

                        @Override
                        public void onCancel(MessageDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(MessageDialog dialog) {
                            dialog.dismiss();
                            SettingFragmentActivity.openVipPage(context);
                        }
                    });
                } else {
                    // The caller's callback only ever gets onSuccess, and only for an allowed
                    // movie with a valid play list; in every other case a toast tells the user.
                    if (movie.hasValidPlayList()) {

                        callback.onSuccess(movie);
                    } else {
                        ToastUtil toastUtil = new ToastUtil(context);
                        toastUtil.setIconRes(R.drawable.toast_err);
                        toastUtil.setText(R.string.no_video_source);
                        toastUtil.show();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode) {
                ToastUtil toastUtil = new ToastUtil(context);
                toastUtil.setIconRes(R.drawable.toast_err);
                // Example: error code -1010 shows the fail_load text followed by （-1010） in
                // full-width parentheses.
                toastUtil.setMessage(String.format("%s（%d）", context.getString(R.string.fail_load), errorCode));
                toastUtil.show();
            }
        });
    }

    /**
     * 执行电影信息请求
     */
    public static ApiResult<VideoDetailInfo> fetchMovieInfo(Context context, final int mid) {
        ApiResult<VideoDetailInfo> dataResult = new ApiResult<>();

        try {
            PrefsStore.checkKey(context, "sessionId");
            // 1. 请求电影信息
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("movieid", String.valueOf(mid)));
            // IsPlayCount is sent as 1 when play counting is enabled, and as an empty value
            // otherwise.
            params.add(new Pair<>("IsPlayCount", MainApp.playCountEnabled ? "1" : ""));
            String url = ServerUrls.getMobileUrl() + "get_movie_info";
            HttpResponse response = HttpClient.postWithParams(url, null, params);
            // Status handling is the same as in loadSubmenu: a parsed ApiStatus on code 1 ends the
            // call with its code, or with 1 when that code is 0.
            if (response != null && response.getCode() == 1) {
                ApiStatus status = null;
                try {
                    status = JSON.parseObject(response.getBody(), ApiStatus.class);
                } catch (Exception ignored) {
                }
                if (status != null) {
                    dataResult.code = status.getCode() != 0 ? status.getCode() : response.getCode();
                    return dataResult;
                }
            }
            // Unlike loadSubmenu, these branches fall through to a single return; data is set only
            // on the success branch.
            if (response == null) {
                dataResult.code = -1010;
            } else if (!response.isSuccess()) {
                dataResult.code = response.getCode();
            } else {
                String content = response.getContent();
                dataResult.data = new Gson().fromJson(content, VideoDetailInfo.class);
            }
        } catch (JsonSyntaxException je) {
            dataResult.code = -1003;
        } catch (Exception e) {
            dataResult.code = -4001;
        }
        return dataResult;
    }
}

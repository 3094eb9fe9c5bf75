/*
 * Downloads APK files into an app_upgrade folder under the external cache directory through a
 * shared download engine, keeping one process-wide instance built lazily. download checks the URL
 * and folder, deletes any stale file, and adds and starts an engine task. putTask then records the
 * task in two maps: idByKey goes from app id (or package name when the id is empty) to task id,
 * and tasksById goes from task id to the info. The engine reports back through DownloadCallback2:
 * complete, pause, cancel and throttled progress events are looked up in tasksById and posted to
 * every registered DownloadListener on the main thread. Complete and pause then call removeTask,
 * which undoes putTask and tells the engine to delete the task.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ApkDownloadManager implements DownloadCallback2 {
    /**
     * Maps the app id, or the package name when the id is empty, to its engine task id; hasTask
     * and isDownloadComplete look tasks up here.
     */
    public ConcurrentHashMap<String, Long> idByKey = new ConcurrentHashMap<>();
    /**
     * Maps engine task ids back to the registered info, so callbacks that carry only an id can
     * reach listeners.
     */
    public ConcurrentHashMap<Long, AppInfo> tasksById = new ConcurrentHashMap<>();
    public List<DownloadListener> listeners = Collections.synchronizedList(new ArrayList<>());
    public Context context;
    public DownloadEngine downloader;
    public static ApkDownloadManager instance;
    public Handler handler;
    /**
     * Wall-clock time of the last progress event that was forwarded; onProgress drops events
     * within 2000 ms of it.
     */
    public long lastProgressTime;

    /**
     * Error codes carried as exception messages: missing key from putTask, empty download URL from
     * download, failed folder creation, and failed task start.
     */
    public static final String ERR_MISSING_KEY = "-2001";
    public static final String ERR_EMPTY_NAME = "-2002";
    public static final String ERR_MKDIRS_FAILED = "-2003";
    public static final String ERR_DOWNLOAD_FAILED = "-2004";

    /**
     * Initialises the engine from MainApp with the download folder, the value 1 and this object as
     * callback, and binds a Handler to the main looper so listener calls run on the UI thread.
     */
    public ApkDownloadManager(Context context) {
        this.context = context;
        this.downloader = MainApp.getInstance().getDownloadEngine();
        this.downloader.init(getDownloadDir(), 1, this);
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * Delegates to initInstance; once the instance exists, the context passed on later calls is
     * ignored.
     */
    public static ApkDownloadManager getInstance(Context context) {
        return initInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized ApkDownloadManager initInstance(Context context) {
        if (instance == null) {
            instance = new ApkDownloadManager(context);
        }
        return instance;
    }

    @Override
    public void onComplete(long taskId) {
        if (!hasListeners()) {
            return;
        }

        // Only AppInfo2 entries are reported, since the APK path is built from the package name;
        // an id with no entry also fails this instanceof test and returns here.
        if (!(tasksById.get(taskId) instanceof AppInfo2)) {
            return;
        }

        AppInfo2 info = (AppInfo2) tasksById.get(taskId);
        if (info == null) {
            return;
        }

        // Example: a cache dir C and package com.a give C/app_upgrade/com.a.apk.
        final String apkPath = getDownloadDir()+getApkFileName(info);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onFinish(info, apkPath);
                }
            }
        });

        // Removal runs right after posting, so by the time listeners run, the task is already gone
        // from both maps and the info has loading set to false.
        removeTask(taskId, false);
    }

    @Override
    public void onPause(long taskId) {
        if (!hasListeners()) {
            return;
        }

        final AppInfo info = tasksById.get(taskId);
        if (info == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onStart2(info);
                }
            }
        });

        removeTask(taskId,true);
    }

    @Override
    public void onCancel(long taskId) {
        if (!hasListeners()) {
            return;
        }

        final AppInfo info = tasksById.get(taskId);
        if (info == null) {
            return;
        }

        // Unlike complete and pause, cancel leaves the task in both maps.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onCancel(info);
                }
            }
        });
    }

    @Override
    public void onProgress(long taskId, final double progress, final long total) {
        // progress updates are throttled to one every two seconds
        long now = System.currentTimeMillis();
        // Example: events 1000 ms and 2000 ms after the last forwarded one are dropped, and one at
        // 2001 ms passes. The timestamp is updated only when an event is actually posted, so
        // events with no listeners or unknown ids do not reset the window.
        if (now - lastProgressTime <= 2000) {
            return;
        }

        if (!hasListeners()) {
            return;
        }

        final AppInfo info = tasksById.get(taskId);
        if (info == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners) {
                    listener.onProgress(info, progress, total);
                }
            }
        });

        lastProgressTime = now;
    }

    /**
     * The engine's prepare, error, start and remove events are ignored.
     */
    @Override
    public void onPrepare(long taskId) {

    }

    @Override
    public void onError(long taskId) {

    }

    @Override
    public void onStart(long taskId) {

    }

    @Override
    public void onRemove(long taskId) {

    }

    public final boolean hasListeners() {
        return (listeners != null && listeners.size() > 0);
    }

    /**
     * Null listeners are ignored; the same listener added twice is notified twice, because the
     * list allows duplicates.
     */
    public void addListener(DownloadListener listener) {
        if (listener == null) {
            return;
        }

        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /**
     * Deletes the engine task, then drops the key using the same precedence putTask used: app id
     * if non-empty, else package name.
     */
    public void removeTask(long taskId, boolean isCompleted) {
        if (downloader == null) {
            return;
        }

        downloader.deleteTask((int) taskId, isCompleted);
        AppInfo appInfo = tasksById.get(taskId);
        if (appInfo != null) {
            String key;
            if (!TextUtils.isEmpty(appInfo.getAppId())) {
                key = appInfo.getAppId();
                idByKey.remove(key);
            } else if (!TextUtils.isEmpty(appInfo.getPackageName())){
                key = appInfo.getPackageName();
                idByKey.remove(key);
            }
        }
        tasksById.remove(taskId);
        // The loading flag is cleared last, after both maps no longer hold the task.
        if (appInfo != null) {
            appInfo.setLoading(false);
        }
    }

    /**
     * 添加下载任务
     */
    public void download(AppInfo2 info) throws Exception {
        // A null info returns silently rather than throwing.
        if (info == null) {
            return;
        }

        if (TextUtils.isEmpty(info.getDownloadUrl())) {
            throw new Exception(ERR_EMPTY_NAME);
        }

        File file = new File(getDownloadDir());
        // Creates the folder when it is missing or a plain file sits at that path; mkdirs
        // returning false raises ERR_MKDIRS_FAILED.
        if (!file.exists() || file.isFile()) {
            boolean result = file.mkdirs();
            if (!result) {
                throw new Exception(ERR_MKDIRS_FAILED);
            }
        }

        File oldFile = new File(getDownloadDir()+getApkFileName(info));
        if (oldFile.exists()) {
            oldFile.delete();
        }

        // The task is recorded in the maps only after startTask succeeds, so a failed start leaves
        // no entry in idByKey or tasksById.
        long taskId = downloader.addTask(info.getPackageName(),info.getDownloadUrl(),1,true,false);
        try {
            downloader.startTask((int) taskId);
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception(ERR_DOWNLOAD_FAILED);
        }

        // putTask can still throw ERR_MISSING_KEY when both app id and package name are empty,
        // after the engine task has been started.
        putTask(taskId,info);
    }

    /**
     * 判断该任务是否已经创建
     */
    public boolean hasTask(AppInfo2 info) {
        // Checks the app id key first and then the package name; a match on either counts, and
        // null rather than emptiness is tested here.
        if (info == null) {
            return false;
        }

        if (info.getAppId() != null && idByKey.get(info.getAppId()) != null) {
            return true;
        }

        return (info.getPackageName() != null && idByKey.get(info.getPackageName()) != null);
    }


    /**
     * 获取下载目录
     */
    public String getDownloadDir() {
        // The trailing separator lets callers append a file name directly.
        return context.getExternalCacheDir().getAbsolutePath() + File.separator + "app_upgrade" + File.separator;
    }

    /**
     * 获取apk文件名
     */
    public final String getApkFileName(AppInfo2 info) {
        return info.getPackageName()+".apk";
    }

    /**
     * 获取AppInfo唯一key
     */
    public final String getTaskKey(AppInfo2 info) {
        return info.getPackageName();
    }

    /**
     * 判断该任务是否下载完成
     */
    public boolean isDownloadComplete(AppInfo2 info) {
        if (info == null) {
            return false;
        }

        // Picks the same key that putTask stored: app id when non-empty, otherwise package name.
        String key = null;
        if (!TextUtils.isEmpty(info.getAppId())) {
            key = info.getAppId();
        } else  {
            key = info.getPackageName();
        }

        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // Once onComplete has run removeTask, the key is gone and this returns false, so a true
        // result appears only while the task is still tracked.
        Long taskId = idByKey.get(key);
        if (taskId == null) {
            return false;
        }

        DownloadItem item = downloader.getTask(taskId.intValue());
        if (item == null) {
            return false;
        }

        return (item.state == 2);
    }


    /**
     * 删除Apk
     * @param name apk文件名
     */
    public boolean deleteApk(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // The name is a base name; .apk is appended, which matches getApkFileName when given a
        // package name.
        File file = new File(getDownloadDir()+name+".apk");
        if (file.exists()) {
            return file.delete();
        }


        return false;
    }

    /**
     * 添加下载任务标志位
     */
    public void putTask(long taskId, AppInfo2 info) throws Exception {
        if (info == null) {
            return;
        }
        // Loading is set before the key checks and reset when both keys are empty, so a thrown
        // ERR_MISSING_KEY leaves the flag false and neither map changed.
        info.setLoading(true);
        String key = info.getAppId();
        if (!TextUtils.isEmpty(key)) {
            idByKey.put(key,taskId);
        } else if (!TextUtils.isEmpty(info.getPackageName())){
            idByKey.put(info.getPackageName(),taskId);
        } else {
            info.setLoading(false);
            throw new Exception(ERR_MISSING_KEY);
        }
        tasksById.put(taskId,info);
    }

    /**
     * Every method is called on the main thread via the handler; apkPath in onFinish is the full
     * path of the downloaded file.
     */
    public interface DownloadListener {
        void onStart2(AppInfo info);
        void onCancel(AppInfo info);
        void onProgress(AppInfo info, double progress, long size);
        void onFinish(AppInfo info,String apkPath);
    }
}

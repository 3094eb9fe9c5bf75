/*
 * Runs downloads through a DownloadEngine into a download folder under the app's external files
 * directory, and relays the engine's callbacks to registered listeners on the main thread.
 * startDownload checks the request, prepares the folder, deletes an old copy of the target file,
 * adds the task to the engine, registers it in two maps and only then starts it. registerTask and
 * removeTask keep nameToTaskId and taskIdToTask in step. Pause and completion callbacks unregister
 * a tracked task, so a request is tracked only while it is downloading.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager2 implements DownloadCallback2 {
    public final static String ERROR_CODE_NO_NAME = "-2001";
    public final static String ERROR_CODE_NO_URL = "-2002";
    public final static String ERROR_CODE_DIR = "-2003";
    public final static String ERROR_CODE_DOWNLOAD = "-2004";
    /**
     * Singleton slot filled by getInstance; the constructor is public, so other instances can
     * still be made, each with its own engine.
     */
    public static DownloadManager2 instance;
    /**
     * Time of the last posted progress update, shared by all tasks, so the throttle in onProgress
     * is global rather than per task.
     */
    public long lastUpdateTime;
    /**
     * Maps a request's key, or its name when the key is empty, to its engine task id; isDownloaded
     * looks tasks up here.
     */
    public ConcurrentHashMap<String, Long> nameToTaskId = new ConcurrentHashMap<>();
    /**
     * Maps engine task ids to requests so that callbacks, which carry only an id, can find the
     * request to hand to listeners.
     */
    public ConcurrentHashMap<Long, DownloadRequest> taskIdToTask = new ConcurrentHashMap<>();

    /**
     * Synchronized so listeners can be added and removed from any thread, while the callbacks walk
     * it on the main thread.
     */
    public List<DownloadListener> listeners = Collections.synchronizedList(new ArrayList<DownloadListener>());

    public Context context;
    public DownloadEngine downloadEngine;
    public Handler mainHandler;

    private boolean hasListeners() {
        return listeners != null && listeners.size() > 0;
    }

    /**
     * The engine reports back through this object's callback methods, and the handler on the main
     * looper runs every listener call on the UI thread.
     */
    public DownloadManager2(Context c) {
        this.context = c;
        downloadEngine = new DownloadEngine(c);
        downloadEngine.init(getDownloadDir(), 1, this);
        mainHandler = new Handler(context.getMainLooper());
    }

    public static DownloadManager2 obtain(Context c) {
        return getInstance(c);
    }

    /**
     * Synchronized lazy creation; only the first caller's Context is kept, and Contexts passed
     * later are ignored.
     */
    public static synchronized DownloadManager2 getInstance(Context c) {
        if (instance == null) {
            instance = new DownloadManager2(c);
        }
        return instance;
    }

    @Override
    public void onStart(long taskId) {
        // Nothing is looked up or posted when there are no listeners, and ids missing from
        // taskIdToTask are ignored.
        if (!hasListeners()) {return;}
        final DownloadRequest task = taskIdToTask.get(taskId);
        if (task == null) {return;}
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners) {
                    l.onStart(task);
                }
            }
        });
    }

    @Override
    public void onPrepare(long taskId) {
    }

    @Override
    public void onPause(long taskId) {
        // Even with no listeners, a paused task that is still tracked is removed from the engine
        // and unregistered.
        if (!hasListeners()) {
            if (taskIdToTask.containsKey(taskId)) {removeTask(taskId, true);}
            return;
        }
        final DownloadRequest task = taskIdToTask.get(taskId);
        if (task == null) {return;}
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners) {
                    l.onPause(task);
                }
            }
        });
        // Unregistering runs at once on the calling thread and does not wait for the posted
        // listener calls, which use the task captured above.
        removeTask(taskId, true);
    }

    @Override public void onCancel(long taskId) {
    }

    @Override public void onComplete(long taskId) {
        if (!hasListeners()) {
            if (taskIdToTask.containsKey(taskId)) {removeTask(taskId, false);}
            return;
        }
        // The instanceof test is false for a missing entry, so an untracked id is ignored here.
        if (taskIdToTask.get(taskId) instanceof DownloadRequest) {
            final DownloadRequest task = taskIdToTask.get(taskId);
            if (task == null) {return;}

            // The path uses the same file name that startDownload deleted before adding the task.
            final String path = getDownloadDir() + buildFileName(task);

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener l : listeners) {
                        l.onComplete(task, path);
                    }
                }
            });
            // Passes false for isNeedStop, unlike onPause, which stops the task as it removes it.
            removeTask(taskId, false);
        }
    }

    @Override public void onError(long taskId) {
    }

    @Override public void onProgress(long taskId, final double progress, final long downloadSpeed) {
        long currentTime = System.currentTimeMillis();
        //更新ui
        if (currentTime - lastUpdateTime <= 2000) {return;}
        if (!hasListeners()) {return;}

        final DownloadRequest task = taskIdToTask.get(taskId);
        if (task == null) {return;}
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener l : listeners) {
                    l.onProgress(task, progress, downloadSpeed);
                }
            }
        });

        // Updated only when a post is made, so dropped callbacks do not move the window forward.
        lastUpdateTime = currentTime;
    }

    @Override public void onRemove(long taskId) {
    }

    public interface DownloadListener {
        void onProgress(DownloadRequest task, double progress, long downloadSpeed);

        void onStart(DownloadRequest task);

        void onPause(DownloadRequest task);

        void onComplete(DownloadRequest task, String path);
    }

    public void addListener(DownloadListener l) {
        if (l == null) {return;}

        // A listener already in the list is ignored, so it is not called twice for one event.
        if (listeners.contains(l)) {return;}

        listeners.add(l);
    }

    public void removeListener(DownloadListener l) {
        listeners.remove(l);
    }

    public void removeTask(long taskId, boolean isNeedStop) {
        // Without an engine nothing is removed, not even the map entries.
        if (downloadEngine == null) {return;}
        // The engine takes int ids, so the long id is cast down.
        downloadEngine.deleteTask((int) taskId, isNeedStop);

        DownloadRequest task = taskIdToTask.get(taskId);
        if (task != null) {
            // Removes the same key that registerTask stored: the key when it is non-empty,
            // otherwise the name.
            if (!TextUtils.isEmpty(task.getKey())) {
                nameToTaskId.remove(task.getKey());
            }
            else if (!TextUtils.isEmpty(task.getName())) {
                nameToTaskId.remove(task.getName());
            }

        }
        taskIdToTask.remove(taskId);
        if (task != null) {
            // The request's downloading flag is cleared only after it has left both maps.
            task.setDownloading(false);
        }
    }

    /**
     * A null request returns silently; other failures are thrown as Exceptions whose message is
     * one of the ERROR_CODE constants.
     */
    public void startDownload(DownloadRequest task) throws Exception {
        if (task == null) {return;}

        if (TextUtils.isEmpty(task.getUrl())) {
            throw new Exception(ERROR_CODE_NO_URL);
        }

        File directory = new File(getDownloadDir());
        // When a regular file sits at the path, mkdirs returns false and ERROR_CODE_DIR is thrown;
        // an existing directory skips this step.
        if (!directory.exists() || directory.isFile()) {
            if (!directory.mkdirs()) {
                throw new Exception(ERROR_CODE_DIR);
            }
        }

        // remove an older copy of the target file
        File f = new File(getDownloadDir() + buildFileName(task));
        if (f.exists()) {f.delete();}

        long taskId = downloadEngine.addTask(
                task.getName(), task.getUrl(), 1, getDownloadDir(), true, false);

        // Registration happens before start, so early engine callbacks find the task.
        try {
            registerTask(taskId, task);
        } catch (Exception e) {
            // Registration fails with ERROR_CODE_NO_NAME when both key and name are empty; the
            // engine task just added is then deleted without stopping and the exception is passed
            // on.
            downloadEngine.deleteTask((int) taskId, false);
            throw e;
        }

        try {
            downloadEngine.startTask((int) taskId);
        } catch (Exception e) {
            e.printStackTrace();
            // A start failure stops and unregisters the task, then reports ERROR_CODE_DOWNLOAD;
            // the original exception is only printed.
            removeTask(taskId, true);
            throw new Exception(ERROR_CODE_DOWNLOAD);
        }
    }

    public String getLocalFilePath(DownloadRequest task) {
        if (task == null) {return null;}
        // Looks for the name plus .txt in the download folder rather than the buildFileName name,
        // and returns null when that file is absent.
        String localPath = getDownloadDir() + task.getName() + ".txt";
        if (!TextUtils.isEmpty(localPath) && (new File(localPath)).exists()) {
            return localPath;
        }
        return null;
    }

    public String getDownloadDir() {
        // Ends with a separator so file names can be appended directly, as the other methods do.
        return context.getExternalFilesDir(null).getAbsolutePath() +
                File.separator + "download" + File.separator;
    }

    public final String buildFileName(DownloadRequest task) {
        // The same name the engine saves the file under.
        return DownloadEngine.fileNameFor(task.getName(), task.getUrl());
    }

    public final String getTaskKey(DownloadRequest task) {
        // Returns the name only, while the maps use the key when one is set.
        return task.getName();
    }

    public boolean isDownloaded(DownloadRequest task) {
        if (task == null) {return false;}

        String key;
        if (!TextUtils.isEmpty(task.getKey())) {
            key = task.getKey();
        }
        else {
            key = task.getName();
        }

        if (TextUtils.isEmpty(key)) {return false;}

        Long id = nameToTaskId.get(key);
        // A finished task is unregistered (onComplete), and only a finished one leaves its file.
        if (id == null) {return new File(getDownloadDir() + buildFileName(task)).exists();}

        DownloadItem item = downloadEngine.getTask(id.intValue());
        // Only engine state 2 counts as downloaded; any other state, or a task the engine no
        // longer holds, gives false.
        if (item != null && item.state == 2) {
            return true;
        }
        return false;
    }

    public boolean deleteApk(String torrName) {
        if (TextUtils.isEmpty(torrName)) {return false;}
        // Returns false when the name is empty, when no such .apk is in the download folder, or
        // when deletion fails.
        File f = new File(getDownloadDir() + torrName + ".apk");
        if (f.exists()) {
            return f.delete();
        }
        return false;
    }

    public void registerTask(long taskId, DownloadRequest task) throws Exception {
        if (task == null) {return;}
        // The downloading flag is set first and cleared again only on the no-name failure below.
        task.setDownloading(true);

        String key;
        String tmpKey = task.getKey();
        if (!TextUtils.isEmpty(tmpKey)) {
            key = tmpKey;
            // A key already present is overwritten, so nameToTaskId points to the newest task for
            // that key while taskIdToTask still holds the older entry.
            nameToTaskId.put(key, taskId);
        }
        else {
            if (!TextUtils.isEmpty(task.getName())) {
                key = task.getName();
                nameToTaskId.put(key, taskId);
            }
            else {
                task.setDownloading(false);
                throw new Exception(ERROR_CODE_NO_NAME);
            }
        }

        taskIdToTask.put(taskId, task);
    }
}

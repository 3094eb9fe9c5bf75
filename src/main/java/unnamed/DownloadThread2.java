/*
 * Runs one download task on its own thread and picks the step from task.state. For a new task
 * (state 0), it reads the content length and file extension over HTTP, decides the chunk count,
 * has the chunk store register the chunks, and creates one empty file per chunk. It then sets
 * state 1, saves the task and continues straight into the state 1 and 3 path, which hands the task
 * to the moderator listener. State 4 runs a SegmentRunnable over the stored chunks on this thread.
 */
package unnamed;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadThread2 extends Thread {

    public final TaskDao dispatcher;
    public final ChunkDao store;
    public final DownloadListener moderator;
    public final DownloadListener2 listener;
    public final DownloadTask task;
    /**
     * One MiB per step, used by prepareChunks to decide how many chunks a file gets.
     */
    public final long chunkSize = 1024 * 1024;
    public HttpURLConnection connection = null;

    public DownloadThread2(TaskDao dispatcher, ChunkDao store,
                           DownloadListener moderator, DownloadListener2 listener, DownloadTask task) {
        this.dispatcher = dispatcher;
        this.store = store;
        this.moderator = moderator;
        this.listener = listener;
        this.task = task;
    }

    /**
     * Caps the count at the incoming chunkCount rounded down to even and picks the largest 2*i
     * such that the size exceeds i MiB. For example, chunkCount 4 with 1.5 MiB gives 2, and
     * anything up to 1 MiB gives 1. A size of 0 leaves the task unsplit with one chunk.
     */
    public final void prepareChunks(DownloadTask task){
        if (task.totalSize == 0){
            task.split = false;
            task.chunkCount = 1;
        } else {
            task.split = true;
            int divisor = task.chunkCount / 2;
            task.chunkCount = 1;
            for (int i = 1; i <= divisor; i++){
                if (task.totalSize > chunkSize*i){
                    task.chunkCount = 2*i;
                }
            }
        }

        // The int returned by insertChunks becomes the name of the first chunk file created next.
        int offset = store.insertChunks(task);
        deleteRange(offset, task);
        // State 1 lets run() fall straight into the download path.
        task.state = 1;
        dispatcher.update(task);
    }

    /**
     * Deletes each stored chunk's file, named by the chunk id, along with its record.
     */
    public final void removeStaleChunks(DownloadTask task){
        for (TaskPeriod chunk : store.queryChunks(task.id)){
            FileUtils2.deleteFile(task.dir, String.valueOf(chunk.id));
            store.deleteChunk(chunk.id);
        }
    }

    /**
     * Registers chunks for the task again and creates their empty files without recomputing
     * chunkCount.
     */
    public final void deleteChunks(DownloadTask task){
        int offset = store.insertChunks(task);
        deleteRange(offset, task);
    }

    public final boolean openConnection(DownloadTask task){
        try {
            URL url = new URL(task.url);
            connection = (HttpURLConnection) url.openConnection();
            if (connection == null) {
                Log.d("Exception", "openConnection");
                return false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.d("Exception", "urlInvalid");
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("Exception", "openConnection");
            return false;
        }
        if (connection != null){
            int length = connection.getContentLength();
            // A negative length means the server gave none; storing 0 makes prepareChunks use a
            // single unsplit chunk.
            task.totalSize = length < 0 ? 0 : length;
            task.extension = MimeTypeMap.getFileExtensionFromUrl(task.url);
            connection.disconnect();
            return true;
        } else {
            Log.d("Exception", "connectionError");
            return false;
        }
    }

    /**
     * Creates empty files named offset through offset+chunkCount-1 in task.dir; for example,
     * offset 5 with two chunks gives "5" and "6".
     */
    public final void deleteRange(int offset, DownloadTask task){
        int tmp = offset + task.chunkCount;
        for (int i = offset; i < tmp; i++){
            FileUtils2.createFile(task.dir, String.valueOf(i));
        }
    }

    @Override
    public void run(){
        switch (task.state){
            case 0:
                if (openConnection(task)) {
                    prepareChunks(task);
                } else {
                    return;
                }
                // falls through once the chunks are prepared
            case 1:
            case 3:
                // An unsplit task drops its stored chunks and files and gets a fresh set before
                // the download starts.
                if (!task.split){
                    removeStaleChunks(task);
                    deleteChunks(task);
                }
                Log.d("--------", "moderator start");

                moderator.startDownload(task, listener);
                break;
            default:
                break;
            case 4:
                // State 4 runs the segment work synchronously on this thread, using the chunks in
                // the store.
                SegmentRunnable runnable = new SegmentRunnable(task, store.queryChunks(task.id), moderator);
                runnable.run();
        }
    }
}

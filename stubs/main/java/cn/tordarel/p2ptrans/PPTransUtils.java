// Stands in for the native torrent streaming engine (libp2ptrans): no torrent can be fetched on the JVM, so every start reports the engine's error and no stream runs.
package cn.tordarel.p2ptrans;

import android.os.Environment;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public final class PPTransUtils {
    private PPTransUtils() {
    }

    public static String getDownloadDir() {
        return dir("download");
    }

    public static String getTorrentDir() {
        return dir("torrent");
    }

    private static String dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "p2ptrans" + File.separator + name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The engine is not there to take the torrent: the result carries its error and no stream.
     */
    public static StartStreamResult startStreamFromTorrentUrl(String torrent, String url, int prefetchSeconds,
                                                              boolean ignoreSize, String streamParam) {
        return new StartStreamResult("unknown error: no torrent engine", null);
    }

    public static StreamsResult getStreams() {
        return new StreamsResult(Collections.<String, StreamInfo>emptyMap());
    }

    public static void stopAll() {
    }

    /**
     * A finished download is played from its file.
     */
    public static String getTorrentPlayUrl(String torrentPath, boolean local, String host, int port) {
        return new File(torrentPath).toURI().toString();
    }

    public static final class StartStreamResult {
        private final String message;
        private final StreamInfo stream;

        public StartStreamResult(String message, StreamInfo stream) {
            this.message = message;
            this.stream = stream;
        }

        public String getMessage() {
            return message;
        }

        public StreamInfo getStream() {
            return stream;
        }
    }

    public static final class StreamsResult {
        private final Map<String, StreamInfo> streams;

        public StreamsResult(Map<String, StreamInfo> streams) {
            this.streams = streams;
        }

        public Map<String, StreamInfo> getStreamsMap() {
            return streams;
        }
    }

    public static final class StreamInfo {
        private final String id;
        private final int btStatus;
        private final long selectedFileSize;

        public StreamInfo(String id, int btStatus, long selectedFileSize) {
            this.id = id;
            this.btStatus = btStatus;
            this.selectedFileSize = selectedFileSize;
        }

        public String getId() {
            return id;
        }

        public int getBtStatus() {
            return btStatus;
        }

        public long getSelectedFileSize() {
            return selectedFileSize;
        }
    }
}

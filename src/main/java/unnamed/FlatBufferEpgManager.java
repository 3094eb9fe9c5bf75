package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The programme guide as a downloaded flat record file (StorageType.FLAT_BUFFER), read whole into
 * memory. The file is the magic "EPGF", a record count (int), then per record the id, channel id,
 * date (yyyy-MM-dd), time (HH:mm) and name as modified UTF-8 strings, ordered by date and time.
 */
public class FlatBufferEpgManager {

    public static final String TAG = "FlatBufferEpgManager";
    public static final String FILE_NAME = "epg.fbs.dat";
    public static final int MAGIC = 0x45504746;

    private static FlatBufferEpgManager instance;

    public List<EpgItemInfo> programs = Collections.emptyList();
    public boolean loaded;

    public static synchronized FlatBufferEpgManager getInstance() {
        if (instance == null) {
            instance = new FlatBufferEpgManager();
        }
        return instance;
    }

    public String getDataFilePath() {
        return new File(MainApp.getAppContext().getFilesDir(), FILE_NAME).getAbsolutePath();
    }

    public static List<EpgItemInfo> read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != MAGIC) {
                throw new IOException("not a guide file");
            }
            int count = in.readInt();
            List<EpgItemInfo> items = new ArrayList<>(Math.max(0, count));
            for (int i = 0; i < count; i++) {
                EpgItemInfo item = new EpgItemInfo();
                item.setInfoId(in.readUTF());
                item.setChannelId(in.readUTF());
                item.setPlayDate(in.readUTF());
                item.setPlayTime(in.readUTF());
                item.setProgramName(in.readUTF());
                items.add(item);
            }
            return items;
        }
    }

    private synchronized List<EpgItemInfo> ensureLoaded() {
        if (!loaded) {
            loaded = true;
            File file = new File(getDataFilePath());
            if (file.isFile()) {
                try {
                    programs = read(file);
                } catch (IOException e) {
                    Log.w(TAG, "cannot read " + file, e);
                }
            }
        }
        return programs;
    }

    /**
     * Checks and copies path over the guide file, then loads it. 0 on success, -1001 when path is
     * missing, -1032 when it is not a guide file, -1031 when it cannot be written.
     */
    public synchronized int importFile(String path) {
        File source = new File(path);
        if (!source.isFile()) {
            return -1001;
        }
        List<EpgItemInfo> items;
        try {
            items = read(source);
        } catch (IOException e) {
            return -1032;
        }
        File target = new File(getDataFilePath());
        File temp = new File(target.getPath() + ".tmp");
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            return -1031;
        }
        if (!temp.renameTo(target)) {
            temp.delete();
            return -1031;
        }
        programs = items;
        loaded = true;
        return 0;
    }

    public synchronized int getRecordCount() {
        return ensureLoaded().size();
    }

    public synchronized List<EpgItemInfo> getAllPrograms() {
        return new ArrayList<>(ensureLoaded());
    }

    /**
     * The channel's programmes of one day, or of every day when date is empty.
     */
    public synchronized List<EpgItemInfo> queryEpg(String channelId, String date) {
        List<EpgItemInfo> result = new ArrayList<>();
        for (EpgItemInfo item : ensureLoaded()) {
            if (TextUtils.equals(channelId, item.getChannelId())
                    && (TextUtils.isEmpty(date) || TextUtils.equals(date, item.getPlayDate()))) {
                result.add(item);
            }
        }
        return result;
    }
}

/*
 * log posts each message to a Handler, with the priority as the message's what field.
 * CsvLogHandler, when used as that Handler, appends the text on its Looper thread to logs_N.csv in
 * its directory. Writing stays in the highest-numbered existing file until that file reaches
 * maxFileSize bytes, then moves to the next number.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Objects;

public class HandlerLogger implements LogSink {

    public static class CsvLogHandler extends Handler {
        @NonNull
        public final String directory;
        public final int maxFileSize;

        public CsvLogHandler(@NonNull Looper looper, @NonNull String directory, int maxFileSize) {
            super(Objects.requireNonNull(looper));
            this.directory = Objects.requireNonNull(directory);
            this.maxFileSize = maxFileSize;
        }

        /**
         * Walks logName_0.csv, logName_1.csv and so on to the first missing index, while
         * availableFile remembers the last existing one. Example: with logs_0 and logs_1 present,
         * logs_1 is reused if it is under maxFileSize, else logs_2 is returned; with no files,
         * logs_0 is returned.
         */
        public final File findLogFile(@NonNull String baseDirectory, @NonNull String logName) {

            Objects.requireNonNull(baseDirectory);
            Objects.requireNonNull(logName);
            // 创建目录（如果不存在）
            File directory = new File(baseDirectory);
            if (!directory.exists()) {
                // A failed mkdirs shows up later as an IOException from FileWriter, which
                // handleMessage swallows.
                directory.mkdirs();
            }

            // 查找下一个可用的日志文件名
            int fileCount = 0;
            File logFile = new File(directory, String.format("%s_%s.csv", logName, fileCount));
            File availableFile = null;

            while (logFile.exists()) {
                fileCount++;
                // 在循环末尾重新构造文件对象
                availableFile = logFile;
                logFile = new File(directory, String.format("%s_%s.csv", logName, fileCount));
            }


            // 最后一个已有文件未达到 maxFileSize 时继续写入它, 否则使用新文件
            if (availableFile != null) {
                // Size is checked before writing, so a file can grow past maxFileSize by one
                // message.
                if (availableFile.length() < maxFileSize) {
                    logFile = availableFile;
                }
            }
            return logFile;
        }

        public final void writeText(@NonNull FileWriter writer, @NonNull String logMessage) throws IOException {
            Objects.requireNonNull(writer);
            Objects.requireNonNull(logMessage);
            writer.append(logMessage);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Expects obj to be a String, as log sends it; the what field is ignored.
            String logMessage = (String) msg.obj;
            File logFile = this.findLogFile(this.directory, "logs");
            FileWriter writer = null;

            try {
                writer = new FileWriter(logFile, true); // 追加模式写入
                this.writeText(writer, logMessage);
                writer.flush();
                writer.close();
            } catch (IOException ignored) {
                if (writer != null) {
                    try {
                        writer.flush();
                        writer.close();
                    } catch (IOException ignoredAgain) {
                    }
                }
            }
        }
    }

    @NonNull
    public final Handler handler;

    public HandlerLogger(@NonNull Handler handler) {
        this.handler = Objects.requireNonNull(handler);
    }

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {
        Objects.requireNonNull(message);
        // The tag is never passed on, so it does not reach the file.
        this.handler.sendMessage(this.handler.obtainMessage(priority, message));
    }
}

/*
 * Runs an external command as a child process and gathers its merged output and error text, line
 * by line, into a shared buffer. executeWithFilter does the blocking read. CommandRunner runs that
 * read on its own thread, so runCommand can wait a fixed time, take whatever has arrived through
 * getOutput, and then end the child through destroyProcess. Appends and reads both lock the
 * buffer, so the two threads can use it together.
 */
package unnamed;

import android.os.Environment;
import android.os.SystemClock;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class CommandExecutor {
    /**
     * The buffer is not cleared between calls, so a second execute on the same instance returns
     * the earlier output followed by the new output.
     */
    public StringBuilder output = new StringBuilder();
    public Process process;

    public interface LineFilter {
        boolean accept(String line);
    }

    public synchronized String execute(String[] commands, String workingDir) throws IOException {
        return executeWithFilter(commands, workingDir, null);
    }

    public synchronized String executeWithFilter(String[] commands, String workingDir, LineFilter filter) throws IOException {
        LineNumberReader lnr = null;
        InputStream is = null;
        String line;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(commands);
            if (workingDir != null) {
                processBuilder.directory(new File(workingDir));
            }
            // Error text goes into the same stream, so the one loop reads it and it also passes
            // through the filter.
            processBuilder.redirectErrorStream(true);
            // The process is kept so that destroyProcess, called from another thread, can end this
            // child.
            process = processBuilder.start();
            is = process.getInputStream();
            lnr = new LineNumberReader(new InputStreamReader(is));
            while ((line = lnr.readLine()) != null) {
                if (filter == null || filter.accept(line)) {
                    synchronized (output) {
                        output.append(line);
                        output.append("\n");
                    }
                }
            }
        } catch (Exception e) {
            // A failure to start or to read is only printed, and the text collected up to that
            // point is still returned.
            e.printStackTrace();
        } finally {
            closeQuietly(lnr);
            closeQuietly(is);
        }
        return output.toString();
    }

    public final String getOutput() {
        StringBuilder sb = output;
        if (sb == null) {
            return "";
        }
        synchronized (sb) {
            return sb.toString();
        }
    }

    /**
     * Returns only what arrived during the wait. For example, 2 waits 2000 ms, then the child is
     * destroyed and any later output is lost. A wait of 0 returns at once without starting
     * anything.
     */
    public static String runCommand(int waitTimeInSeconds, String[] commands, String workingDir, LineFilter filter) {
        if (waitTimeInSeconds == 0) {
            return "";
        }
        CommandRunner tmp = null;
        try {
            tmp = new CommandRunner(commands, workingDir, filter);
            tmp.start();
            // wait
            SystemClock.sleep(waitTimeInSeconds * 1000);
            // owner is assigned only once run begins, so a runner thread that has not started yet
            // gives an empty result.
            return tmp.getOutput();
        } catch (Throwable e) {
            // Any failure yields an empty result.
        } finally {
            if (tmp != null) {
                tmp.interrupt();
            }
        }
        return "";
    }

    public static final class CommandRunner extends Thread {
        /**
         * Written by the runner thread in run and read by the thread calling runCommand, hence
         * volatile.
         */
        public volatile CommandExecutor owner;
        public String workingDir;
        public String[] command;
        public LineFilter filter;
        public CommandRunner(String[] commands, String workingDir, LineFilter filter) {
            this.command = commands;
            this.workingDir = workingDir;
            this.filter = filter;
        }

        public String getOutput() {
            return owner == null ? "" : owner.getOutput() ;
        }

        /**
         * Destroys the child before interrupting, because a thread interrupt alone does not
         * unblock the stream read in executeWithFilter.
         */
        @Override
        public void interrupt() {
            if (owner != null) {
                owner.destroyProcess();
            }
            super.interrupt();
        }

        @Override
        public void run() {
            if (command == null) {
                return;
            }
            owner = new CommandExecutor();
            try {
                // A null working directory falls back to the external storage root. Exceptions are
                // ignored, and the output stays as collected.
                owner.executeWithFilter(command,
                        workingDir == null ? Environment.getExternalStorageDirectory().getAbsolutePath() : workingDir,
                        filter);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Null is skipped and close failures are only printed, so cleanup in a finally block cannot
     * throw from here.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the process of current command executor.
     *
     * @return the process, or null if none was started.
     */
    public Process getProcess() {
        return process;
    }

    public void setProcess(Process process) {
        this.process = process;
    }

    /**
     * Tries to destroy the current process, if any.
     */
    public final void destroyProcess() {
        // Does nothing before any process has started; otherwise it ends the most recently started
        // child.
        if (process == null) {
            return;
        }
        try {
            process.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}

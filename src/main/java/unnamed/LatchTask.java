package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a job in the background and then counts the latch down, so that whoever waits on the
 * latch goes on only once the job has run (also when it throws).
 */
public class LatchTask extends AsyncTask<Void, Void, Void> {
    public final CountDownLatch latch;
    public final Runnable job;

    public LatchTask(CountDownLatch latch, Runnable job) {
        this.latch = latch;
        this.job = job;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            if (job != null) {
                job.run();
            }
        } finally {
            latch.countDown();
        }
        return null;
    }
}

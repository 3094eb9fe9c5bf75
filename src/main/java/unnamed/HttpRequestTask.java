/*
 * Abstract base for one-shot HTTP calls; a subclass supplies onResult. Every entry point builds a
 * request with a connection: close header, creates a call on sharedClient (or a copy of it with a
 * timeout) and enqueues it with this instance as the callback. The exception, responseBody,
 * finished, dialog and call fields are shared between OkHttp's callback thread and the main
 * thread. finished limits delivery to one result per request. Methods that take or show a dialog,
 * and cancelRequest, first go through cancelPending, which cancels the held call and resets that
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.media.ViviTV.R;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP callback helper.
 *
 * Requests are enqueued asynchronously; the outcome is posted to the main thread via Handler
 * and delivered to onResult. An optional MaterialDialog is dismissed when the outcome arrives,
 * and cancelling the dialog cancels the request.
 * Responses are buffered into a `String`.
 */
public abstract class HttpRequestTask implements Callback, Runnable {
    /**
     * Built once in the static block; every request method except getWithTimeout creates its calls
     * here.
     */
    public static OkHttpClient sharedClient;
    /**
     * Set by onFailure and cleared by onResponse before the main-thread post, so run sees the
     * outcome of the latest callback.
     */
    public Exception exception;
    /**
     * Set true by run once onResult has been called, so a repeated post of this is ignored. Reset
     * to false by the plain request methods and by cancelPending.
     */
    public boolean finished = false;
    /**
     * Progress dialog for the current request. It is dismissed and nulled by run or cancelPending.
     */
    public MaterialDialog dialog;
    public String responseBody;
    public Context context;
    /**
     * The in-flight call. It is nulled by run on completion and by cancelPending, so cancelPending
     * only cancels a call that has not yet delivered.
     */
    public Call call;

    static {
        // The verifier and socket factory set here are inherited by the per-call copies built in
        // getWithTimeout.
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder()
                .hostnameVerifier(new TrustAllHostnames())
                .sslSocketFactory(SslUtils.getSslSocketFactory());

        sharedClient = builder2.build();
    }

    /**
     * Main-looper handler: run always executes on the UI thread, and cancelPending removes posts
     * of this that are still queued.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public HttpRequestTask() {
    }

    /**
     * Receives either the IOException with a null body, or a null exception with the full body
     * text. Any HTTP status, including 4xx and 5xx, arrives as a body.
     */
    public abstract void onResult(Exception e, String str);

    public static HostnameVerifier createTrustAllHostnames() {
        return new TrustAllHostnames();
    }

    /**
     * Does not call cancelPending, so any call already held is not cancelled and its dialog is not
     * dismissed. Only finished is reset and the call reference is replaced.
     */
    public void get(String endpoint, Context ctx) {
        this.finished = false;
        this.context = ctx;
        Request.Builder builder = new Request.Builder();
        // Asks the server to close the connection after this response, as HTTP/1.1 defines for
        // this header.
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .build();

        this.call = sharedClient.newCall(r);
        this.call.enqueue(this);
    }

    public void getWithTimeout(String endpoint, Context ctx, int ms) {
        this.finished = false;
        this.context = ctx;

        // newBuilder keeps sharedClient's settings and connection pool. callTimeout bounds the
        // whole call, and on expiry the failure reaches onFailure as an IOException. For example,
        // ms = 5000 gives up after five seconds.
        OkHttpClient.Builder clientWithTimeout = sharedClient.newBuilder().callTimeout(ms, TimeUnit.MILLISECONDS);

        OkHttpClient timedClient = clientWithTimeout.build();
        Request.Builder builder = new Request.Builder();
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .build();

        this.call = timedClient.newCall(r);
        this.call.enqueue(this);
    }

    /**
     * header and body are string resource ids. progress(true, 0) shows an indeterminate spinner,
     * and the dialog is visible before the request is enqueued.
     */
    public void showDialogWithColors(String endpoint, Context ctx, int header, int body) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .progress(true, 0);

        enqueueWithDialog(endpoint, ctx, builder.show());
    }

    /**
     * value sets whether the user can cancel the dialog; cancelling it runs the listener installed
     * in enqueueWithDialog, which aborts the request.
     */
    public void showDialogWithSwitch(String endpoint, Context ctx, int header, int body, boolean value) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .cancelable(value)
                .progress(true, 0);

        enqueueWithDialog(endpoint, ctx, builder.show());
    }

    public void enqueueWithDialog(String endpoint, Context ctx, MaterialDialog dialog) {
        // Cancels any earlier call, dismisses its dialog and resets finished, exception and
        // responseBody before the new request starts.
        cancelPending();
        this.context = ctx;
        this.dialog = dialog;

        Request.Builder builder = new Request.Builder();
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .build();

        this.call = sharedClient.newCall(r);
        this.call.enqueue(this);
        if (this.dialog != null) {
            // This listener keeps this.dialog set, so cancelPending also calls dismiss on the
            // dialog that was just cancelled.
            this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelPending();
                }
            });
        }
    }

    public void showDialogWithText(String endpoint, Context ctx, String header, String body) {
        MaterialDialog dialog = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .progress(true, 0)
                .show();

        enqueueWithDialog(endpoint, ctx, dialog);
    }

    public void showDialogWithTextSwitch(String endpoint, Context ctx, String header, String body, boolean value) {
        MaterialDialog dialog = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .cancelable(value)
                .progress(true, 0)
                .show();

        enqueueWithDialog(endpoint, ctx, dialog);
    }

    /**
     * Like get, this skips cancelPending, so an earlier call on this instance keeps running.
     */
    public void postMultipart(String endpoint, Context ctx, List<Pair<String, String>> fields, List<Pair<String, File>> files) {
        this.finished = false;
        this.context = ctx;
        Request.Builder builder = new Request.Builder();
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .post(buildMultipartBody(endpoint, fields, files))
                .build();
        this.call = sharedClient.newCall(r);
        this.call.enqueue(this);
    }

    public void postMultipartWithText(String endpoint, Context ctx, List<Pair<String, String>> fields, List<Pair<String, File>> files, String header, String body) {
        MaterialDialog dialog = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .progress(true, 0)
                .show();

        postMultipartWithDialog(endpoint, ctx, fields, files, dialog);
    }

    public void postMultipartWithTextSwitch(String endpoint, Context ctx, List<Pair<String, String>> fields, List<Pair<String, File>> files, String header, String body, boolean value) {
        MaterialDialog dialog = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .progress(true, 0)
                .cancelable(value)
                .show();

        postMultipartWithDialog(endpoint, ctx, fields, files, dialog);
    }

    /**
     * Same flow as enqueueWithDialog, except the cancel listener is installed before enqueue, so
     * it is in place before the call starts.
     */
    public void postMultipartWithDialog(String endpoint, Context ctx, List<Pair<String, String>> fields, List<Pair<String, File>> files, MaterialDialog dialog) {
        cancelPending();
        this.context = ctx;
        Request.Builder builder = new Request.Builder();
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .post(buildMultipartBody(endpoint, fields, files))
                .build();

        this.call = sharedClient.newCall(r);
        this.dialog = dialog;
        if (dialog != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Clearing the field first stops cancelPending from dismissing the dialog that
                    // is already being cancelled.
                    HttpRequestTask.this.dialog = null;
                    cancelPending();
                }
            });
        }

        this.call.enqueue(this);
    }

    public void postForm(String endpoint, Context ctx, List<Pair<String, String>> fields) {
        this.finished = false;
        this.context = ctx;
        Request.Builder builder = new Request.Builder();
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .post(buildFormBody(endpoint, fields))
                .build();

        this.call = sharedClient.newCall(r);
        this.call.enqueue(this);
    }

    /**
     * Defaults to a dialog that the user can cancel.
     */
    public void postFormWithText(String endpoint, Context ctx, List<Pair<String, String>> fields, String header, String body) {
        postFormWithTextSwitch(endpoint, ctx, fields, header, body, true);
    }

    public void postFormWithTextSwitch(String endpoint, Context ctx, List<Pair<String, String>> fields, String header, String body, boolean value) {
        MaterialDialog dialog = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .cancelable(value)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .progress(true, 0)
                .show();
        postFormWithDialog(endpoint, ctx, fields, dialog);
    }

    /**
     * Same as postFormWithTextSwitch, but the title and content are string resource ids.
     */
    public void postFormWithDialogSwitch(String endpoint, Context ctx, List<Pair<String, String>> fields, int header, int body, boolean value) {
        MaterialDialog dialog = new MaterialDialog.Builder(ctx)
                .titleColorRes(com.example.x5web.R.color.black)
                .cancelable(value)
                .contentColorRes(com.example.x5web.R.color.black)
                .positiveColorRes(R.color.blue)
                .title(header)
                .content(body)
                .progress(true, 0)
                .show();

        postFormWithDialog(endpoint, ctx, fields, dialog);
    }

    public void postFormWithDialog(String endpoint, Context ctx, List<Pair<String, String>> fields, MaterialDialog dialog) {
        // Resets shared state before the dialog and call are replaced, so results from an earlier
        // call cannot reach onResult.
        cancelPending();
        this.context = ctx;
        Request.Builder builder = new Request.Builder();
        builder.addHeader("connection", "close");
        Request r = builder
                .url(endpoint)
                .post(buildFormBody(endpoint, fields))
                .build();

        this.dialog = dialog;
        if (dialog != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    HttpRequestTask.this.dialog = null;
                    cancelPending();
                }
            });
        }
        this.call = sharedClient.newCall(r);
        this.call.enqueue(this);
    }

    /**
     * Static, null-tolerant entry point; a null task is ignored.
     */
    public static void cancelRequest(HttpRequestTask task) {
        if (task == null)
            return;
        task.cancelPending();
    }

    public void cancelPending() {
        // Drops a result already posted but not yet run, so onResult never fires after a cancel.
        handler.removeCallbacks(this);
        if (call != null) {
            // OkHttp then reports the call through onFailure with isCanceled() true, and onFailure
            // ignores it.
            call.cancel();
            call = null;
            // Runs only when a call was still held; after run has delivered, call is null and no
            // cancellation is reported.
            onCancelled();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        context = null;
        exception = null;
        responseBody = null;
        // Leaves the instance ready for the next request.
        finished = false;
    }

    // Called after a pending call is cancelled; no-op by default.
    public void onCancelled() {
    }

    /**
     * endpoint is not used. A null or empty list yields an empty form body, and pairs are added in
     * list order, duplicates included.
     */
    public static final FormBody buildFormBody(String endpoint, List<Pair<String, String>> pairs) {
        FormBody.Builder fb = new FormBody.Builder();
        if (pairs != null && pairs.size() > 0) {
            for (Pair<String, String> pair : pairs) {
                fb.add(pair.first, pair.second);
            }
        }
        return fb.build();
    }

    /**
     * endpoint is not used. String fields come first, then one part per file under the field name
     * files, with the pair's first element as the filename.
     */
    public static final MultipartBody buildMultipartBody(String endpoint, List<Pair<String, String>> strings, List<Pair<String, File>> files) {
        MultipartBody.Builder mb = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data.
        mb.setType(MultipartBody.FORM);

        if (strings != null && strings.size() > 0) {
            for (Pair<String, String> pair : strings) {
                mb.addFormDataPart(pair.first, pair.second);
            }
        }
        if (files != null && files.size() > 0) {
            for (Pair<String, File> tuple : files) {
                File f = tuple.second;
                // The File-backed body is read when the request is written, on OkHttp's thread,
                // not here.
                mb.addFormDataPart("files", tuple.first, RequestBody.create(MediaType.parse(""), f));
            }
        }

        return mb.build();
    }

    /**
     * Unless the call was cancelled, stores the failure, clears any body and posts run() to the
     * main thread.
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        // Runs on OkHttp's thread. A cancelled call is dropped, so cancelPending produces no
        // onResult.
        if (call.isCanceled()) {
            return;
        }
        exception = e;
        responseBody = null;
        handler.post(this);
    }

    /**
     * Runs on OkHttp's thread. The whole body is buffered into memory before the main-thread post.
     */
    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String body;
        try {
            body = response.body().string();
        } catch (IOException e) {
            // A read failure is reported like a network failure, with a null body.
            onFailure(call, e);
            return;
        }
        exception = null;
        responseBody = body;
        handler.post(this);
    }

    // Runs on the main thread: dismisses the dialog and delivers the result once.
    @Override
    public void run() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Clearing call means a later cancelPending neither cancels this finished call nor calls
        // onCancelled.
        call = null;
        // finished stays true until the next request or cancelPending resets it, so a second post
        // of this does nothing.
        if (!finished) {
            finished = true;
            onResult(exception, responseBody);
        }
    }
}

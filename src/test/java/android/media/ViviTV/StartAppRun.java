/*
 * Drives the whole app inside Robolectric for StartApp, standing in for the device around it. It
 * keeps its own activity stack and service table, follows every activity and service the app
 * starts, stops or finishes, calls SurfaceView callbacks, draws a frame each step and grants any
 * permission request. The run starts the launcher, may open a named activity on top, runs for the
 * set time, announces mounted folders and sends keys, then prints what the screen shows and saves
 * a screenshot, even when the run threw. stack and resumed stay index-aligned: resumed.get(i)
 * tells whether stack entry i is resumed.
 */
package android.media.ViviTV;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's run for {@link StartApp} (not a test: surefire does not pick it up). Runs the main
 * looper in small steps, following each activity the app starts and dropping each one that
 * finishes, so the top of {@link #stack} is the screen a user would see.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", application = StartAppRun.FlaggedApp.class)
public class StartAppRun {

    /** The app, with the `--flag` product flags set before its own start work runs. */
    public static class FlaggedApp extends MainApp {
        /**
         * The options are parsed again from the system property because Robolectric creates the
         * application before the test method runs, and the flags must be set before
         * MainApp.onCreate reads them.
         */
        @Override
        public void onCreate() {
            StartApp.Options options = StartApp.Options.parse(System.getProperty("startapp.args", "").split("\n"));
            for (Map.Entry<String, String> flag : options.flags.entrySet()) {
                try {
                    // getField finds only public fields, and a name with no such field ends the
                    // app's start with IllegalStateException.
                    java.lang.reflect.Field field = MainApp.class.getField(flag.getKey());
                    // An int field gets the value as an Integer and any other field gets it as a
                    // Boolean, so "true" sets a flag and any other text clears it.
                    field.set(null, field.getType() == int.class ? (Object) Integer.valueOf(flag.getValue())
                            : (Object) Boolean.valueOf(flag.getValue()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                System.out.println("--> flag: MainApp." + flag.getKey() + " = " + flag.getValue());
            }
            // The server address setting, as a device set up before has it stored when the app starts.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("SRV_URL", System.getProperty("startapp.baseUrl")).commit();
            super.onCreate();
        }
    }

    /**
     * One step: the main looper advances 100 ms of its clock, then the thread sleeps 100 ms of
     * real time.
     */
    private static final long STEP_MS = 100;
    /**
     * Drawing target reused by every step's frame; it is never saved, since report draws its own
     * bitmap.
     */
    private Canvas frame;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Parallel to stack: true while that activity is resumed, so pause and stop are never called
     * on it twice.
     */
    private final List<Boolean> resumed = new ArrayList<>();
    private Application app;
    /**
     * How many of the app's shown toasts have been printed already, so each toast is printed once.
     */
    private int toastsSeen;
    /**
     * SurfaceViews that have had surfaceCreated and not yet surfaceDestroyed.
     */
    private final List<SurfaceView> withSurface = new ArrayList<>();
    /** The app's running services, each with the last start id it was given. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * The start id each service got last, which stopServices compares with its stopSelf id.
     */
    private final Map<String, Integer> lastStartIds = new LinkedHashMap<>();
    /**
     * One counter for all services, so start ids rise across the whole run from 1.
     */
    private int startIds;

    @Test
    public void run() throws Exception {
        // The same arguments StartApp checked, read back from the property it set.
        StartApp.Options options = StartApp.Options.parse(System.getProperty("startapp.args", "").split("\n"));
        app = RuntimeEnvironment.getApplication();
        // An installed app has a signing certificate (the P2P SDK's tracker is sent its digest); Robolectric's has none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
        // Set before the launcher starts, so its first requests already go to the stub server.
        pointAtServer(System.getProperty("startapp.baseUrl"));
        // A TV has no touch screen: its windows start out of touch mode, so the focus shows.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        // ...and its UI mode says television, as the screen qualifier does.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        // A crash is held so that the report and screenshot still show the screen as it was; it is
        // then rethrown to fail the run.
        RuntimeException crash = null;
        try {
            start(launcherIntent());
            if (options.activity != null) {
                // the splash loads from the server first; once it has routed on, the named screen opens on top
                String launcher = top().get().getClass().getName();
                // Waits at most 600 steps of 0.1 s, about a minute of looper time, for the
                // launcher to leave the stack before the named activity opens.
                for (int t = 0; t < 600 && running(launcher); t++) {
                    runFor(0.1);
                }
                start(namedIntent(options));
            }
            runFor(options.seconds);
            // Each mount and each key gets its own keySeconds run, so the app's reaction is
            // followed before the next one.
            for (String dir : options.mounts) {
                // a USB stick plugged in while the screen shows: the system announces its folder
                app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(dir))));
                System.out.println("--> mounted: " + dir);
                runFor(options.keySeconds);
            }
            for (String key : options.keys) {
                sendKey(key);
                runFor(options.keySeconds);
            }
        } catch (RuntimeException e) {
            crash = e;
        }
        report(options.shot);
        if (crash != null) {
            throw crash;
        }
    }

    /** The SRV_URL preference, and ApiUrls.setBaseUrl once that class is in the build. */
    private void pointAtServer(String baseUrl) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("SRV_URL", baseUrl).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("FM_URL", baseUrl).commit(); // the FM list's streams
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> { // MediaPlayer (FM) plays; the run prints its address
            System.out.println("--> media player: " + org.robolectric.util.ReflectionHelpers.getField(source, "dataSource"));
            // Every media source reports 60,000 ms of length and no preparation delay, so
            // MediaPlayer prepares and plays at once.
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        // Looked up by name so the run works whether or not that class is built; without it only
        // the preferences point at the server.
        Class<?> apiUrls;
        try {
            apiUrls = Class.forName("unnamed.ApiUrls", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("(unnamed.ApiUrls is not in the build: SRV_URL only)");
            return;
        }
        apiUrls.getMethod("setBaseUrl", String.class).invoke(null, baseUrl);
    }

    /**
     * Tries the phone launcher category first, then the TV one, and takes the first matching
     * activity of this package; a manifest with neither throws.
     */
    private Intent launcherIntent() {
        for (String category : new String[]{Intent.CATEGORY_LAUNCHER, Intent.CATEGORY_LEANBACK_LAUNCHER}) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(query, 0);
            if (!found.isEmpty()) {
                return query.setClassName(app, found.get(0).activityInfo.name);
            }
        }
        throw new IllegalStateException("the manifest names no launcher activity");
    }

    /** The extras; a KEY written BUNDLE.KEY goes into the Bundle extra of that name. */
    private Intent namedIntent(StartApp.Options options) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, Object> e : options.extras.entrySet()) {
            String key = e.getKey();
            Bundle into = extras;
            // Only the first dot splits: "a.b.c" puts key "b.c" into Bundle extra "a", which is
            // made on first use and shared by later keys with the same prefix; a key starting with
            // a dot stays at top level whole.
            int dot = key.indexOf('.');
            if (dot > 0) {
                into = extras.getBundle(key.substring(0, dot));
                if (into == null) {
                    into = new Bundle();
                    extras.putBundle(key.substring(0, dot), into);
                }
                key = key.substring(dot + 1);
            }
            put(into, key, e.getValue());
        }
        return new Intent().setClassName(app, options.activity).putExtras(extras);
    }

    private void put(Bundle bundle, String key, Object v) {
        if (v instanceof Integer) {
            bundle.putInt(key, (Integer) v);
        } else if (v instanceof Long) {
            bundle.putLong(key, (Long) v);
        } else if (v instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) v);
        } else if (v instanceof String[]) {
            // The --ej pair of class name and JSON: Gson builds an object of that class, which is
            // stored as a Serializable and must therefore implement it.
            String[] classAndJson = (String[]) v;
            try {
                bundle.putSerializable(key, (java.io.Serializable) new com.google.gson.Gson().fromJson(
                        classAndJson[1], Class.forName(classAndJson[0], true, getClass().getClassLoader())));
            } catch (ClassNotFoundException ex) {
                throw new IllegalArgumentException("--ej: no class " + classAndJson[0]);
            }
        } else {
            // Everything else is the plain text given with --es.
            bundle.putString(key, (String) v);
        }
    }

    /**
     * Follows one started activity as a device would: the class comes from the named component, or
     * else from resolving the intent within this package. An intent no activity of the app answers
     * is printed and dropped, except a permission request, which is answered at once for the top
     * activity.
     */
    private void start(Intent intent) {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : resolve(intent);
        // A permission request names no activity of the app, so it arrives with name null; with an
        // empty stack there is nobody to answer it.
        if (name == null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && !stack.isEmpty()) {
            allowPermissions();
            return;
        }
        if (name == null) {
            System.out.println("--> started outside the app: " + intent + (intent.getData() == null ? "" : " " + intent.getData()));
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name, true, getClass().getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("--> cannot start " + name + ": the class is not in the build");
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // a device clears the task: its screens are destroyed as finishing (follow() does it), their finish() is not called
            for (ActivityController<? extends Activity> c : stack) {
                // Setting mFinished makes isFinishing true, so the next follow() destroys and
                // drops every older activity while the new one, added after, stays.
                ReflectionHelpers.setField(Activity.class, c.get(), "mFinished", true);
            }
        }
        // Only a resumed top is paused and stopped, so an activity already covered is not driven
        // through its lifecycle twice.
        if (!stack.isEmpty() && resumed.get(stack.size() - 1)) {
            top().pause().stop();
            resumed.set(stack.size() - 1, false);
        }
        System.out.println("==> activity: " + name + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        // The orientation is turned before the activity is built, so it is created with the
        // configuration it declares.
        turnScreen(name);
        // setup() runs create, start, post-create, resume and visible, so the new activity joins
        // the stack resumed.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        resumed.add(true);
    }

    /** As a device does, the screen turns to portrait for an activity the manifest declares portrait, else to the TV's landscape. */
    private void turnScreen(String name) {
        int declared;
        try {
            declared = app.getPackageManager().getActivityInfo(new ComponentName(app, name), 0).screenOrientation;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // Only the two portrait values count as portrait; any other declaration, unspecified
        // included, means landscape.
        boolean portrait = declared == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || declared == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (portrait != (app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
            // The leading "+" changes only the orientation in the current qualifiers; when it
            // already matches, nothing is changed.
            RuntimeEnvironment.setQualifiers(portrait ? "+port" : "+land");
            System.out.println("--> screen turned to " + (portrait ? "portrait" : "landscape"));
        }
    }

    /** The system's permission dialog, answered as a user who allows everything the top screen asked for. */
    private void allowPermissions() {
        Activity activity = top().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // No recorded request means there is nothing to answer.
        if (request == null) {
            return;
        }
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array holds zeros, which is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported granted; the shadow grant above makes later permission checks
        // agree.
        int[] results = new int[request.requestedPermissions.length];
        System.out.println("--> permissions allowed: " + String.join(", ", request.requestedPermissions));
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Matches by class name anywhere in the stack, not just on top, so the wait in run ends only
     * once the launcher has gone entirely.
     */
    private boolean running(String activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(activity)) {
                return true;
            }
        }
        return false;
    }

    /** One of the app's services (the manifest's), created on its first start and given each start, as Android runs it. */
    private void startService(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        // Only services this package declares are run; an intent that does not resolve, or
        // resolves to another package, is printed and skipped.
        if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
            System.out.println("--> service not in the manifest, not run: " + intent);
            return;
        }
        String name = info.serviceInfo.name;
        ServiceController<? extends Service> service = services.get(name);
        // The first start builds and creates the service; later starts reuse the controller, so
        // onCreate runs once per service.
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name, true, getClass().getClassLoader()).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                System.out.println("--> cannot start service " + name + ": the class is not in the build");
                return;
            }
            services.put(name, service);
        }
        System.out.println("--> service started: " + name + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        // Each start takes the next id of the shared counter: a first start gets 1, and the next
        // start of any service gets 2.
        lastStartIds.put(name, ++startIds);
        // Calls onStartCommand with this intent, flags 0 and the new id.
        service.withIntent(intent).startCommand(0, startIds);
    }

    /** A service stops when the app stops it, or when it stops itself with its last start id (or none). */
    private void stopServices() {
        Intent stopped;
        // First come the services the app stopped from outside, drained from Robolectric's queue
        // of stopped intents; intents for services not running are ignored.
        while ((stopped = shadowOf(app).getNextStoppedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(stopped, 0);
            if (info != null && services.containsKey(info.serviceInfo.name)) {
                stopService(info.serviceInfo.name);
            }
        }
        // Iterates over a copy because stopService removes entries from the map.
        for (String name : new ArrayList<>(services.keySet())) {
            org.robolectric.shadows.ShadowService shadow = shadowOf(services.get(name).get());
            // The larger of the two recorded stopSelf ids is used; 0 counts as a stop without an
            // id, otherwise the id must equal the last start id, so stopSelf(1) after a second
            // start with id 2 keeps the service running.
            int id = Math.max(shadow.getStopSelfId(), shadow.getStopSelfResultId());
            if (shadow.isStoppedBySelf() && (id == 0 || id == lastStartIds.get(name))) {
                stopService(name);
            }
        }
    }

    private void stopService(String name) {
        // The entry is removed from the map first, then the service is destroyed.
        services.remove(name).destroy();
        System.out.println("<-- service stopped: " + name);
    }

    /**
     * Gives the activity class name only when the resolved activity belongs to this package;
     * anything else is null, which start takes as leaving the app.
     */
    private String resolve(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null || !app.getPackageName().equals(info.activityInfo.packageName) ? null : info.activityInfo.name;
    }

    /**
     * Throws on an empty stack, so callers that can meet one check stack.isEmpty() first.
     */
    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Runs the main looper for that long, in steps that also give the app's threads real time. */
    private void runFor(double seconds) throws InterruptedException {
        // Counts in 100 ms steps, so a time that is not a multiple of the step is rounded up: 0.25
        // s runs three steps.
        for (long t = 0; t < seconds * 1000; t += STEP_MS) {
            // idleFor moves the looper's clock on and runs what falls due; the real sleep after it
            // lets background threads progress at the same pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            follow();
            surfaces();
            frame();
            Thread.sleep(STEP_MS);
        }
        // A final idle runs anything already due and follow picks up what it started, without
        // drawing another frame.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
        surfaces();
    }

    /**
     * A device draws the screen each frame, and drawing is what moves scroll animations on (a
     * pager's page change, a scroller's computeScroll); Robolectric never draws, so the run draws
     * the top activity once a step.
     */
    private void frame() {
        // Nothing is drawn before the top decor has been laid out with a width.
        View decor = stack.isEmpty() ? null : top().get().getWindow().getDecorView();
        if (decor != null && decor.getWidth() > 0) {
            // The bitmap is made once, at the size of the first decor that could be drawn.
            if (frame == null) {
                frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
            }
            drawingTime(decor);
            decor.draw(frame);
        }
    }

    /**
     * A device's window sets the time a frame is drawn at, which a view animation (a settings
     * row's focus scale) takes its progress from; drawing the decor directly leaves it unset.
     */
    private static void drawingTime(View decor) {
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        // A detached decor has no attach info, and then nothing is set.
        if (attachInfo != null) {
            // uptimeMillis follows Robolectric's looper clock, so animations progress with the
            // simulated steps.
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        }
    }

    /**
     * A device gives a SurfaceView its surface once it is laid out on screen and takes it back
     * when it leaves; Robolectric gives none, so the run calls the holder's callbacks itself, as
     * the play tests do (the surface stays null: players get no picture, only their clock).
     */
    private void surfaces() {
        List<SurfaceView> shown = new ArrayList<>();
        // Only a resumed top activity shows surfaces; once it is covered its surfaces count as
        // gone and get surfaceDestroyed.
        if (!stack.isEmpty() && resumed.get(stack.size() - 1)) {
            findSurfaces(top().get().getWindow().getDecorView(), shown);
        }
        // Copies are iterated because the list and a holder's callbacks can change while callbacks
        // run.
        for (SurfaceView v : new ArrayList<>(withSurface)) {
            if (!shown.contains(v)) {
                withSurface.remove(v);
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(v).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceDestroyed(holder);
                }
            }
        }
        for (SurfaceView v : shown) {
            if (!withSurface.contains(v)) {
                withSurface.add(v);
                ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(v).getFakeSurfaceHolder();
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    // All surfaceCreated calls on a holder come before its surfaceChanged calls,
                    // which give the view's own width and height.
                    callback.surfaceCreated(holder);
                }
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, v.getWidth(), v.getHeight());
                }
            }
        }
    }

    /**
     * A shown SurfaceView with a width is collected without searching inside it; a group that is
     * not VISIBLE is skipped with everything it holds.
     */
    private static void findSurfaces(View view, List<SurfaceView> out) {
        if (view instanceof SurfaceView && view.isShown() && view.getWidth() > 0) {
            out.add((SurfaceView) view);
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findSurfaces(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Brings the run up to date with what the app did in the last step: started activities and
     * services, stopped services, new toasts and finished activities.
     */
    private void follow() {
        Intent next;
        // An activity started from another's onCreate is queued again and picked up by the same
        // loop, so a chain of starts is followed in one call.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
        }
        stopServices();
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // toastsSeen carries over between calls, so only toasts shown since the last call are
        // printed.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast toast = toasts.get(toastsSeen);
            // A toast with a custom view prints the list of its texts; a plain one prints its
            // shadow's text field.
            Object text = toast.getView() != null ? texts(toast.getView())
                    : ReflectionHelpers.getField(Shadow.extract(toast), "text");
            System.out.println("--> toast: " + text);
        }
        boolean topGone = false;
        // Walking down from the top keeps the remaining indexes valid while entries are removed.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                continue;
            }
            // An activity that is finishing but not yet destroyed is taken through the rest of its
            // lifecycle here; one already destroyed is only dropped.
            if (!a.isDestroyed()) {
                if (resumed.get(i)) {
                    stack.get(i).pause().stop();
                }
                stack.get(i).destroy();
            }
            // Compared with the size before this removal, so topGone turns true only when the
            // current top entry goes.
            topGone |= i == stack.size() - 1;
            stack.remove(i);
            resumed.remove(i);
            System.out.println("<== finished: " + a.getClass().getName());
        }
        // The new top, stopped when it was covered, is restarted and resumed, as going back does
        // on a device.
        if (topGone && !stack.isEmpty()) {
            System.out.println("==> back to: " + top().get().getClass().getName());
            top().restart().resume();
            resumed.set(stack.size() - 1, true);
        }
    }

    /** To the dialog in front, else the top activity; an arrow nobody takes moves the focus. */
    private void sendKey(String name) {
        // The KEYCODE_ prefix is optional, so "DPAD_DOWN" and "KEYCODE_DPAD_DOWN" give the same
        // code; a name Android does not know throws.
        int code = KeyEvent.keyCodeFromString(name.startsWith("KEYCODE_") ? name : "KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            throw new IllegalArgumentException("unknown key " + name);
        }
        if (stack.isEmpty()) {
            System.out.println("key " + name + ": no activity");
            return;
        }
        Dialog dialog = frontDialog();
        // a focusable popup window in front (the VOD player's controls) takes the keys, as on a device
        View popup = dialog == null ? frontPopup() : null;
        // The root is where focus is looked up, and the dispatch target gets the events: a showing
        // dialog first, then a focusable popup, then the top activity.
        View root = dialog != null ? dialog.getWindow().getDecorView() : popup != null ? popup : top().get().getWindow().getDecorView();
        java.util.function.Predicate<KeyEvent> dispatch = dialog != null ? dialog::dispatchKeyEvent
                : popup != null ? popup::dispatchKeyEvent : top().get()::dispatchKeyEvent;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp and repeat count 0, making a single press.
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0);
        KeyEvent up = new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0);
        ListPopupWindow dropDown = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow();
        // A showing drop-down takes the key only when no dialog is in front; BACK dismisses it
        // instead of reaching the list.
        if (dialog == null && dropDown != null && dropDown.isShowing()) {
            // a drop-down list in front (a Spinner's) takes the keys, as its own window does
            if (code == KeyEvent.KEYCODE_BACK) {
                dropDown.dismiss();
            } else {
                dropDown.onKeyDown(code, down);
                dropDown.onKeyUp(code, up);
            }
            System.out.println("key " + name + " -> drop-down list, at row " + dropDown.getSelectedItemPosition()
                    + (dropDown.isShowing() ? "" : " (closed), focus: " + describe(root.findFocus())));
            return;
        }
        // Only the down event's result decides whether the key was taken.
        boolean handled = dispatch.test(down);
        dispatch.test(up);
        int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT
                : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        // For an arrow nobody took, focus moves with focusSearch; with nothing focused the root's
        // default focus is restored, and a focused view with no neighbour that way keeps it.
        if (!handled && direction != 0) {
            View focused = root.findFocus();
            View target = focused != null ? focused.focusSearch(direction) : null;
            if (target != null) {
                target.requestFocus(direction);
            } else if (focused == null) {
                root.restoreDefaultFocus();
            }
        }
        System.out.println("key " + name + " -> " + (dialog != null ? "dialog" : popup != null ? "popup window"
                : top().get().getClass().getSimpleName())
                + ", focus: " + describe(root.findFocus()));
    }

    /**
     * Searches the window manager's views from last to first, so the most recently added popup
     * decor wins; popups flagged not focusable are passed over.
     */
    private static View frontPopup() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            View w = views.get(i);
            if (w.getClass().getSimpleName().equals("PopupDecorView") && w.isShown()
                    && (((WindowManager.LayoutParams) w.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                return w;
            }
        }
        return null;
    }

    /**
     * The most recently shown dialog that is still showing counts as in front; dismissed ones
     * remain in Robolectric's list and are skipped.
     */
    private static Dialog frontDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private String describe(View v) {
        if (v == null) {
            return "none";
        }
        // an id the code set itself (no package bits) is no resource: its number
        String id = v.getId() == View.NO_ID ? "" : v.getId() >>> 24 == 0 ? "#" + v.getId()
                : "#" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getSimpleName() + id + text;
    }

    /** The top activity and its visible texts (and any dialog's or other window's), and the screenshot. */
    private void report(String shotPath) throws Exception {
        // With no activity left, nothing more is printed and no screenshot is saved.
        if (stack.isEmpty()) {
            System.out.println("no activity is open");
            return;
        }
        Activity activity = top().get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("top activity: " + activity.getClass().getName());
        for (String text : texts(decor)) {
            System.out.println("  " + text);
        }
        List<SurfaceView> surfaces = new ArrayList<>();
        findSurfaces(decor, surfaces);
        for (SurfaceView v : surfaces) {
            // The app's video view prints its address, state and position, the only sign of
            // playback, since its surface has no picture.
            if (v instanceof TordarelVideoView) {
                TordarelVideoView video = (TordarelVideoView) v;
                System.out.println("player: " + video.videoUri + ", state " + video.currentState + (video.isPlaying() ? " (playing)" : "")
                        + ", at " + video.getCurrentPosition() + " ms of " + video.getDuration() + " ms");
            }
        }
        // Robolectric's WebView shows no page: the page a shown one loaded (from the stand-in) is
        // printed as its text, and drawn so, black on white, in the screenshot.
        Map<WebView, List<String>> webPages = new LinkedHashMap<>();
        findWebViews(decor, webPages);
        for (Map.Entry<WebView, List<String>> page : webPages.entrySet()) {
            System.out.println("web page: " + shadowOf(page.getKey()).getLastLoadedUrl());
            for (String text : page.getValue()) {
                System.out.println("  " + text);
            }
        }
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                dialogs.add(d);
                System.out.println("dialog " + d.getClass().getSimpleName() + ":");
                for (String text : texts(d.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        }
        // other windows in front (popup windows, views the app adds to the window manager)
        List<View> windows = new ArrayList<>();
        // A window counts as other only when it is shown and is neither an activity decor in the
        // stack nor a showing dialog's decor.
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            boolean own = false;
            for (ActivityController<? extends Activity> c : stack) {
                own |= w == c.get().getWindow().getDecorView();
            }
            for (Dialog d : dialogs) {
                own |= w == d.getWindow().getDecorView();
            }
            if (!own && w.isShown()) {
                windows.add(w);
                System.out.println("window " + (w.getClass().getSimpleName().equals("PopupDecorView") ? "PopupWindow"
                        : w.getClass().getSimpleName()) + ":");
                for (String text : texts(w)) {
                    System.out.println("  " + text);
                }
            }
        }
        // Without --shot the file is named after the top activity's simple class name, under
        // target/screenshots.
        File file = new File(shotPath != null ? shotPath : "target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        file.getAbsoluteFile().getParentFile().mkdirs();
        int width = decor.getWidth() > 0 ? decor.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        // A decor never laid out is measured and laid out at the display size so that it can still
        // be drawn.
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // a state change's drawable transition (a radio button's check) ends at once, as a device's does in a moment
        decor.jumpDrawablesToCurrentState();
        drawingTime(decor);
        // Layers are drawn in order: the activity, then each WebView's page text, then dialogs
        // centred, then other windows at their gravity, each later layer over the earlier.
        decor.draw(canvas);
        for (Map.Entry<WebView, List<String>> page : webPages.entrySet()) {
            WebView web = page.getKey();
            int[] at = new int[2];
            web.getLocationInWindow(at);
            // Robolectric's WebView measures 0 x 0: the page gets the room its parent leaves it
            View parent = (View) web.getParent();
            // For a parent 960 wide with the WebView at left 60, the page gets 900; the height is
            // found the same way from the top.
            int w = web.getWidth() > 0 ? web.getWidth() : parent.getWidth() - web.getLeft();
            int h = web.getHeight() > 0 ? web.getHeight() : parent.getHeight() - web.getTop();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawRect(at[0], at[1], at[0] + w, at[1] + h, paint);
            paint.setColor(Color.BLACK);
            paint.setTextSize(16 * activity.getResources().getDisplayMetrics().density);
            float y = at[1];
            for (String text : page.getValue()) {
                y += paint.getFontSpacing();
                // Each line moves down by the font spacing and is indented by half the text size.
                canvas.drawText(text, at[0] + paint.getTextSize() / 2, y, paint);
            }
        }
        for (Dialog d : dialogs) {
            View v = d.getWindow().getDecorView();
            canvas.save();
            // Dialogs are centred by their decor's own size; their window's position is not used.
            canvas.translate((width - v.getWidth()) / 2f, (height - v.getHeight()) / 2f);
            v.draw(canvas);
            canvas.restore();
        }
        for (View v : windows) {
            // placed by its window's gravity and offsets
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
            Rect at = new Rect();
            Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, width, height), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            v.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality value does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /** Each shown WebView that loaded a page from this machine, with the page's text lines. */
    private static void findWebViews(View view, Map<WebView, List<String>> out) {
        // A matching WebView is not searched further, and a shown WebView whose page came from
        // elsewhere is neither listed nor searched.
        if (view instanceof WebView && view.isShown()) {
            String url = shadowOf((WebView) view).getLastLoadedUrl();
            if (url != null && url.startsWith("http://127.0.0.1")) {
                List<String> lines = new ArrayList<>();
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                    // Drops head, script and style blocks, breaks lines at br and at the end of p,
                    // headings, div, li and tr, strips other tags and decodes four entities:
                    // "<p>A&amp;B</p><p>C</p>" gives "A&B" and "C".
                    html = html.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", "")
                            .replaceAll("(?i)<br\\s*/?>|</(p|h\\d|div|li|tr)>", "\n").replaceAll("<[^>]*>", "")
                            .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
                    for (String line : html.split("\n")) {
                        if (!line.trim().isEmpty()) {
                            lines.add(line.trim());
                        }
                    }
                } catch (java.io.IOException e) {
                    // A page that cannot be read is still listed, with the error as its only line.
                    lines.add("(the page could not be loaded: " + e + ")");
                }
                out.put((WebView) view, lines);
            }
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWebViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Skips any view that is not VISIBLE together with everything inside it; a TextView with no
     * text but a hint gives the hint in brackets, such as "[Password]".
     */
    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            } else if (tv.getHint() != null && tv.getHint().length() > 0) {
                out.add("[" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

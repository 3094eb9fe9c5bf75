/*
 * Command-line entry that parses the run options, checks that PATH starts with the stubs bin
 * folder, starts the StubServer, and hands the server address and the arguments to StartAppRun
 * through system properties before running it with JUnitCore. The process exits with 2 for bad
 * options or a wrong PATH; otherwise it prints each failure's trace and exits with 0 when the run
 * passed and 1 when it failed. Options is parsed here to report errors early and again inside
 * Robolectric, where the app and the run read it.
 */
package android.media.ViviTV;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/**
 * The start command (README "Start the app"): starts the server stand-in, then runs the app under
 * Robolectric through {@link StartAppRun}, which points the app at the server, starts the
 * launcher activity (then the one named, on top), runs it, sends the keys and saves a screenshot.
 */
public final class StartApp {

    static final String USAGE = "options: [--seconds N] [--activity CLASS] [--es KEY=TEXT] [--ei KEY=INT]"
            + " [--el KEY=LONG] [--ez KEY=true|false] [--ej KEY=CLASS:JSON] [--keys KEY,KEY,...] [--key-seconds N]"
            + " [--shot FILE] [--flag NAME=VALUE] [--mount DIR] (an extra's KEY written BUNDLE.KEY goes into the Bundle extra BUNDLE)";

    /**
     * The product flags of MainApp that a build sets and `--flag` may set before the app starts.
     * None of them decides whether a licence, login, purchase or access check passes.
     */
    static final List<String> FLAGS = java.util.Arrays.asList("needHotelId", "landscapeLogin", "appMode",
            "loadContactWay", "startupReportEnabled", "p2pEnabled", "liveProxyEnabled", "usbPasswordEnabled");

    /** The command line, parsed the same way here and inside Robolectric. */
    static final class Options {
        /**
         * Defaults in seconds: the main run lasts 20, and each mount and each key is followed by 2
         * more.
         */
        double seconds = 20;
        double keySeconds = 2;
        String activity;
        /**
         * Extras keep their command-line order; each value is a String, Integer, Long or Boolean,
         * or for --ej a two-element array of class name and JSON.
         */
        final Map<String, Object> extras = new LinkedHashMap<>();
        final List<String> keys = new ArrayList<>();
        String shot;
        final Map<String, String> flags = new LinkedHashMap<>();
        final List<String> mounts = new ArrayList<>();

        static Options parse(String[] args) {
            Options o = new Options();
            for (int i = 0; i < args.length; i++) {
                String arg = args[i];
                // Empty arguments are skipped because StartApp joins the arguments with newlines
                // and StartAppRun splits them again, so no arguments at all arrive as one empty
                // string.
                if (arg.isEmpty()) {
                    continue;
                }
                // Every option takes exactly one value, so an option in last place is an error.
                if (i + 1 >= args.length) {
                    throw new IllegalArgumentException("missing value after " + arg);
                }
                String value = args[++i];
                switch (arg) {
                    case "--seconds": o.seconds = Double.parseDouble(value); break;
                    case "--key-seconds": o.keySeconds = Double.parseDouble(value); break;
                    // A leading dot is short for the app package, so ".Foo" becomes
                    // "android.media.ViviTV.Foo".
                    case "--activity": o.activity = value.startsWith(".") ? "android.media.ViviTV" + value : value; break;
                    case "--shot": o.shot = value; break;
                    case "--flag": {
                        int eq = value.indexOf('=');
                        String name = eq > 0 ? value.substring(0, eq) : value;
                        // A value without '=' or with '=' in first place (eq 0) is refused, as is
                        // any name outside FLAGS.
                        if (eq <= 0 || !FLAGS.contains(name)) {
                            throw new IllegalArgumentException("--flag " + value + ": only these MainApp flags may be set, as NAME=VALUE: "
                                    + FLAGS + " (the licence, login, purchase and access checks stay as they are)");
                        }
                        o.flags.put(name, value.substring(eq + 1));
                        break;
                    }
                    case "--mount":
                        if (!new File(value).isDirectory()) {
                            throw new IllegalArgumentException("--mount " + value + ": no such folder");
                        }
                        // Stored as an absolute path, since StartAppRun turns it into a file URI
                        // for the mount broadcast.
                        o.mounts.add(new File(value).getAbsolutePath());
                        break;
                    case "--keys":
                        for (String key : value.split(",")) {
                            if (!key.trim().isEmpty()) {
                                // Keys are trimmed and upper-cased, so " dpad_down" and
                                // "DPAD_DOWN" name the same key later.
                                o.keys.add(key.trim().toUpperCase());
                            }
                        }
                        break;
                    case "--es": case "--ei": case "--el": case "--ez": {
                        int eq = value.indexOf('=');
                        if (eq <= 0) {
                            throw new IllegalArgumentException(arg + " needs KEY=VALUE: " + value);
                        }
                        String key = value.substring(0, eq);
                        String v = value.substring(eq + 1);
                        // A bad number in --ei or --el throws NumberFormatException, which main
                        // reports with the usage text; --ez takes any text other than "true" (in
                        // any case) as false.
                        o.extras.put(key, arg.equals("--ei") ? (Object) Integer.valueOf(v)
                                : arg.equals("--el") ? (Object) Long.valueOf(v)
                                : arg.equals("--ez") ? (Object) Boolean.valueOf(v) : v);
                        break;
                    }
                    case "--ej": {
                        int eq = value.indexOf('=');
                        // The colon is searched only after the '=', so k=a.B:{"x":1} splits into
                        // key k, class a.B and JSON {"x":1}; an empty class name is refused.
                        int colon = value.indexOf(':', eq + 1);
                        if (eq <= 0 || colon <= eq + 1) {
                            throw new IllegalArgumentException(arg + " needs KEY=CLASS:JSON: " + value);
                        }
                        // A Serializable extra: the JSON read into that class by Gson.
                        o.extras.put(value.substring(0, eq),
                                new String[]{value.substring(eq + 1, colon), value.substring(colon + 1)});
                        break;
                    }
                    default: throw new IllegalArgumentException("unknown option " + arg);
                }
            }
            return o;
        }
    }

    public static void main(String[] args) throws Exception {
        try {
            // Parsed only to fail fast with the usage text; the options are parsed again inside
            // the run.
            Options.parse(args);
        } catch (RuntimeException e) {
            System.err.println(e.getMessage() + "\n" + USAGE);
            System.exit(2);
        }
        // BaseActivity.powerOff runs `reboot -p`: it must find only the stand-in in stubs/bin.
        File stubsBin = new File(System.getProperty("stubs.dir", "stubs"), "bin").getCanonicalFile();
        // String.valueOf turns an unset PATH into the text "null", which then fails the check.
        String path = String.valueOf(System.getenv("PATH"));
        String first = path.split(File.pathSeparator)[0];
        // Only the first PATH entry counts, compared in canonical form, so a relative or linked
        // path to the same folder also passes.
        if (!new File(first).getCanonicalFile().equals(stubsBin)) {
            System.err.println("PATH must start with " + stubsBin + " (run through Maven as the README says)");
            System.exit(2);
        }
        System.setProperty("stubs.server.log", "true");
        StubServer server = StubServer.start();
        System.out.println("server stand-in: " + server.baseUrl());
        // The address and the newline-joined arguments travel as system properties because
        // StartAppRun runs inside Robolectric's own class loader.
        System.setProperty("startapp.baseUrl", server.baseUrl());
        System.setProperty("startapp.args", String.join("\n", args));
        Result result = new JUnitCore().run(StartAppRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

/*
 * Finds every generated view-binding class by listing the compiled class files on disk. It calls
 * each class's static inflate through reflection under a themed activity and collects every
 * failure, so one broken layout does not hide the others. The test runs under a plain Application,
 * and the activity theme lets layouts resolve the theme attributes they use.
 */
package android.media.ViviTV.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Inflates every compiled binding class through its own inflate() on aapt's resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {

    /**
     * Reads the compiled output directory relative to the working directory; File.list returns
     * null when that directory is missing, and the assert then reports its path. Every file ending
     * in Binding.class is loaded by name, so FooBinding.class becomes
     * android.media.ViviTV.databinding.FooBinding.
     */
    private static List<Class<?>> bindingClasses() throws Exception {
        File classes = new File("target/classes/android/media/ViviTV/databinding");
        List<Class<?>> out = new ArrayList<>();
        String[] names = classes.list();
        assertNotNull("no compiled bindings under " + classes, names);
        for (String name : names) {
            if (name.endsWith("Binding.class")) {
                out.add(Class.forName("android.media.ViviTV.databinding." + name.replace(".class", "")));
            }
        }
        return out;
    }

    @Test
    public void everyBindingInflatesAndFindsItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(android.media.ViviTV.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        List<Class<?>> classes = bindingClasses();
        // Requiring more than 200 classes catches a scan that found far too few bindings, for
        // example in an incomplete build directory.
        assertTrue(classes.size() > 200);
        for (Class<?> c : classes) {
            FrameLayout parent = new FrameLayout(activity);
            try {
                Object binding;
                // Each class gets a fresh parent. The three inflate shapes are tried in turn: with
                // a parent and an attach flag of false, then with a parent only, as generated for
                // merge layouts, and then with the inflater only.
                try {
                    binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) {
                    try {
                        binding = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, parent);
                    } catch (NoSuchMethodException e2) {
                        binding = c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    }
                }
                assertNotNull(((ViewBinding) binding).getRoot());
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        // On failure the message lists each failing class with its cause, one per line.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}

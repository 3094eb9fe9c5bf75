// Stand-in for android.support.v4.app.FragmentActivity (support library, not on the class path): Glide 3's with()/get() overloads name it and test contexts against it; no activity of the app is one.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}

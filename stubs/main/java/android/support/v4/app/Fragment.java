// Stand-in for android.support.v4.app.Fragment (support library, not on the class path): Glide 3's with()/get() overloads name it, so compiling and running those calls needs the type to exist; nothing in the app is one.
package android.support.v4.app;

public class Fragment {
}

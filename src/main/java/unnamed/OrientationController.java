/*
 * Keeps the activity's screen orientation in step with how the device is physically turned while
 * the play fragment is shown, and lets the user flip it by hand. An OrientationEventListener,
 * created and enabled by the constructor, maps sensor degrees to three states and asks the
 * activity for the matching orientation. Each switch also updates the fragment's ad image view.
 * toggleOrientation and restorePortrait set manualRotate, and manualRotate, switchDone and
 * portraitPending then hold the sensor back until the device is turned to agree with the user's
 * choice.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.provider.Settings;
import android.view.OrientationEventListener;

public class OrientationController {

    public Activity activity;
    public VodPlayFragment fragment;
    /**
     * Mirrors the last orientation this class asked for; the reverse landscape branch also records
     * SCREEN_ORIENTATION_LANDSCAPE here.
     */
    public int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;  // 預定要切換的方式
    public int orientationState = 0; // 0 = 直立模式, 1 = 橫向, 2 = 反向橫向
    public boolean manualRotate = false;
    /**
     * Cleared by a manual switch to landscape and set once a landscape reading arrives. Until then
     * an upright reading does not undo the manual switch.
     */
    public boolean switchDone = false;
    /**
     * When true, a landscape reading during a manual rotation is accepted as finished even if the
     * state differs. Both manual portrait paths clear it.
     */
    public boolean portraitPending = false;
    public boolean autoRotate = true;
    public boolean sensorEnabled = true;
    public OrientationEventListener orientationListener;

    /**
     * fragment may be null; the listener then ignores every reading.
     */
    public OrientationController(Activity activity, VodPlayFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        initOrientationListener();
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
        // Relies on the listener the constructor always creates.
        if (autoRotate) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void setOrientationState(int i) {
        this.orientationState = i;

    }

    public void setSensorEnabled(boolean enabled) {
        this.sensorEnabled = enabled;
    }

    public void setRequestedOrientation(int requestedOrientation) {
        this.requestedOrientation = requestedOrientation;
    }

    /**
     * Acts only when not already portrait: it forces portrait, marks the change as manual and
     * returns 500, otherwise it returns 0. Because manualRotate is set and portraitPending
     * cleared, a landscape reading is ignored until one upright reading clears manualRotate.
     */
    public int restorePortrait() {
        if (orientationState > 0) {
            manualRotate = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (fragment != null && fragment.getAdImageView() != null) {
                fragment.getAdImageView().setImageResource(fragment.getAdCount());
            }
            orientationState = 0;
            portraitPending = false;
            return 500;
        }
        return 0;
    }

    public int getOrientationState() {
        return orientationState;
    }

    public int getRequestedOrientation() {
        return requestedOrientation;
    }

    public final void initOrientationListener() {
        orientationListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degree) {
                // With sensorEnabled true, readings are dropped while the system auto-rotate
                // setting is off; with sensorEnabled false they are handled regardless of that
                // setting.
                if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1 && sensorEnabled) {
                    return;
                }
                if (fragment == null) return;

                // Upright band is 0–30 and 330–359 degrees. A reading of -1 (device lying flat)
                // matches no band and reaches the final return.
                if ((degree >= 0 && degree <= 30) || (degree >= 330)) {
                    if (manualRotate) {
                        // After a manual switch to landscape the device may still be upright; this
                        // waits until switchDone shows it reached landscape before accepting
                        // portrait.
                        if (orientationState > 0 && !switchDone) return;
                        portraitPending = true;
                        manualRotate = false;

                        orientationState = 0;
                    } else {
                        if (orientationState > 0) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            if (fragment.getAdImageView() != null)
                                fragment.getAdImageView().setImageResource(fragment.isPrepared() ?
                                        fragment.getCurrentPosition3() : fragment.getAdCount());
                            orientationState = 0;
                        } else {
                            return;
                        }
                    }
                } else if (degree >= 230 && degree <= 310) {
                    // Landscape band 230–310. In manual mode nothing is requested from the
                    // activity; the state is only recorded as matching.
                    if (manualRotate) {
                        if (orientationState == 1 || portraitPending) {
                            switchDone = true;
                            manualRotate = false;
                            orientationState = 1;
                        } else {
                            return;
                        }
                    } else {
                        if (orientationState != 1) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            if (fragment.getAdImageView() != null)
                                fragment.getAdImageView().setImageResource(fragment.getCurrentPosition3());
                            orientationState = 1;
                        } else {
                            return;
                        }
                    }
                } else if (degree > 30 && degree < 95) {
                    // Band 31–94 maps to reverse landscape (state 2); readings from 95–229 and
                    // 311–329 are ignored.
                    if (manualRotate) {
                        if (orientationState == 2 || portraitPending) {
                            switchDone = true;
                            manualRotate = false;
                            orientationState = 2;
                        } else {
                            return;
                        }
                    } else {
                        if (orientationState != 2) {
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                            if (fragment.getAdImageView() != null)
                                fragment.getAdImageView().setImageResource(fragment.getCurrentPosition3());
                            orientationState = 2;
                        } else {
                            return;
                        }
                    }
                } else {
                    return;
                }
                manualRotate = false;
            }
        };
        orientationListener.enable();

    }

    public boolean isManualRotate() {
        return manualRotate;
    }

    public boolean isSwitchDone() {
        return switchDone;
    }

    public boolean isPortraitPending() {
        return portraitPending;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public boolean isSensorEnabled() {
        return sensorEnabled;
    }

    /**
     * Stops sensor callbacks until setAutoRotate(true) enables them again.
     */
    public void disableListener() {
        if (orientationListener != null) orientationListener.disable();
    }

    /**
     * Example: from portrait, the state becomes 1 with manualRotate true and switchDone false.
     * Readings of 10 degrees are then ignored, a reading of 270 sets switchDone and clears
     * manualRotate, and a later 10 returns to portrait through the sensor branch.
     */
    public void toggleOrientation() {
        manualRotate = true;
        if (orientationState == 0) {
            // 切換成橫式
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (fragment.getAdImageView() != null)
                fragment.getAdImageView().setImageResource(fragment.getCurrentPosition3());
            orientationState = 1;
            switchDone = false;
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (fragment.getAdImageView() != null)
                fragment.getAdImageView().setImageResource(fragment.isPrepared() ?
                        fragment.getCurrentPosition3() : fragment.getAdCount());
            orientationState = 0;
            portraitPending = false;
        }
    }

    public void keepManualRotate(boolean b) {
        manualRotate = b;
    }

    public void setSwitchDone(boolean b) {
        switchDone = b;
    }

    public void setPortraitPending(boolean b) {
        portraitPending = b;
    }
}

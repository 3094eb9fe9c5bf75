/*
 * Locks the screen behind a user-chosen PIN for a configured number of minutes. The first
 * confirmed PIN is stored and starts a countdown. From then on, Enter, D-pad centre or a touch on
 * the background switches from the countdown to the keypad, where only the same PIN closes the
 * screen early. Otherwise the activity finishes when the timer ends, and onDestroy cancels the
 * timer.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.databinding.ActivitySeatReservationBinding;
import android.media.ViviTV.view.NumLockPanel;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppConfigManager;
import unnamed.ImageBlurHelper;
import unnamed.TimeFormatter;

public class SeatReservationActivity extends Activity
    implements NumLockPanel.InputListener,
        NumLockPanel.CancelListener,
        NumLockPanel.ConfirmListener,
        View.OnTouchListener {

  public static final String RESERVATION_DURATION_KEY = "EXTRA_RESERVATION_DURATION";
  public ActivitySeatReservationBinding binding;
  public String confirmedInput;
  public int durationMinutes;
  public String input;
  public NumLockPanel numLockPanel;
  public CountDownTimer reservationTimer;

  /**
   * Does nothing when context is null or the value from getLiuweiTime() is zero or less; the value
   * is passed on as the duration in minutes that startCountdown uses.
   */
  public static final void start(Context context) {
    if (context == null) {
      return;
    }
    final int duration = AppConfigManager.getInstance().getActiveConfig().getLiuweiTime();
    if (duration <= 0) {
      return;
    }

    Intent starter = new Intent();
    starter.setClass(context, SeatReservationActivity.class);
    starter.putExtra(RESERVATION_DURATION_KEY, duration);
    context.startActivity(starter);
  }

  @Override
  public void onConfirm() {
    if (TextUtils.isEmpty(input)) {
      return;
    }
    if (TextUtils.isEmpty(confirmedInput)) {
      confirmedInput = input;
      // The PIN has to be typed again to unlock.
      input = null;
      // Swaps the keypad for the countdown view.
      binding.reserNumRl.setVisibility(View.INVISIBLE);
      binding.reserCountRl.setVisibility(View.VISIBLE);
      startCountdown();
      return;
    }
    // A match closes the screen before the timer runs out; a mismatch only plays the panel's error
    // animation.
    if (confirmedInput.equals(input)) {
      finish();
    } else {
      numLockPanel.playErrorAnimation();
    }
  }

  @Override
  public void onInput(String pin) {
    input = pin;
  }

  @Override
  public void onCancel() {
    if (TextUtils.isEmpty(confirmedInput)) {
      finish();
    } else {
      binding.reserNumRl.setVisibility(View.INVISIBLE);
      binding.reserCountRl.setVisibility(View.VISIBLE);
    }
  }

  public final void setupViews() {
    ImageBlurHelper.blurImageView(this, binding.reserBg, 15.0F);
    // The countdown view stays hidden until the first PIN is confirmed.
    binding.reserCountRl.setVisibility(View.INVISIBLE);
    // Touching the blurred background is one of the two ways back to the keypad once the countdown
    // shows.
    binding.reserBg.setOnTouchListener(this);
    numLockPanel = binding.numLockPanel;
    numLockPanel.setInputListener(this);
    numLockPanel.setCancelListener(this);
    numLockPanel.setConfirmListener(this);
    numLockPanel.requestFocus();
  }

  /**
   * The total is durationMinutes × 60 × 1000 ms, with about one tick per second; for example, 30
   * minutes gives 1,800,000 ms, and each tick redraws the remaining time.
   */
  public final void startCountdown() {
    reservationTimer =
        new CountDownTimer(durationMinutes * 60 * 1000, 1000) {
          @Override
          public void onTick(long l) {
            String time = TimeFormatter.format(l, false);
            binding.reserCountTimerTv.setText(time);
          }

          @Override
          public void onFinish() {
            finish();
          }
        };
    reservationTimer.start();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySeatReservationBinding.inflate(getLayoutInflater(), null, false);
    setContentView(binding.rootView);
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    setupViews();
    // A missing extra gives 0. The value is read after setupViews, but it is only needed once the
    // first PIN is confirmed, after onCreate has returned.
    durationMinutes = getIntent().getIntExtra(RESERVATION_DURATION_KEY, 0);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Without this, a running timer would keep ticking, writing to the views and calling finish
    // after the activity is destroyed.
    if (reservationTimer != null) {
      reservationTimer.cancel();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // While the countdown shows, Enter or D-pad centre switches to the keypad with the PIN
    // cleared, and the key still goes on to default handling.
    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      if (binding.reserCountRl.getVisibility() == View.VISIBLE) {
        binding.reserCountRl.setVisibility(View.INVISIBLE);
        binding.reserNumRl.setVisibility(View.VISIBLE);
        binding.numLockPanel.clearPin();
        return super.onKeyDown(keyCode, event);
      }
    }

    // Back is swallowed once the reservation has been confirmed
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!TextUtils.isEmpty(confirmedInput)) {
        return false;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Same switch as Enter, on touch-down; returning false leaves the event to other handling.
    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      if (binding.reserCountRl.getVisibility() == View.VISIBLE) {
        binding.reserCountRl.setVisibility(View.INVISIBLE);
        binding.reserNumRl.setVisibility(View.VISIBLE);
        binding.numLockPanel.clearPin();
      }
    }
    return false;
  }
}

/*
 * Hosts live playback in a portrait split layout, with the video above a channel list fragment
 * placed in channelWrapper. The fullscreen button or the back key switches to a landscape view
 * where the video fills the screen and the list is hidden. Channel clicks from the fragment reach
 * the player as handler messages, while category switches go through the parent player's
 * unlocked-category checks. The fullscreen flag decides how taps, gestures and back presses are
 * handled, and toggleFullscreen both rotates the screen and animates the video container to its
 * new size.
 */
package android.media.ViviTV.player;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.ChannelListFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import unnamed.ScreenUtils;

/**
 * dual pane live player
 * 
 */
public class LivePlayerVertical extends LivePlayer implements View.OnClickListener {

	public FrameLayout videoContainer;
	public ImageView fullscreenButton;
	public FrameLayout channelWrapper;
	public FrameLayout ratioLayout;

	public ChannelListFragment channelListFragment;

	// fullscreen related
	public boolean fullscreen = false;

	public static FrameLayout getVideoContainer(LivePlayerVertical vola) {
		return vola.videoContainer;
	}

	public final boolean isFullscreen() {
		return fullscreen;
	}

	/**
	 * Bridges the channel list to the player: a click is posted to the handler with the channel as
	 * the message object. A category can be switched into only once its id has been unlocked, and
	 * a null category or null id is refused.
	 */
	public ChannelListFragment.ChannelListener channelListener = new ChannelListFragment.ChannelListener() {
		@Override
		public void onChannelClicked(LiveChannelInfo channelInfo) {
			Message msg = getHandler().obtainMessage(0,
					3456, 0, channelInfo);
			getHandler().sendMessage(msg);
		}

		@Override
		public void onCategoryVerified(LiveTypeInfo category) {
			if (category != null && category.gettId() != null) {
				addUnlocked(category.gettId());
			}
		}

		@Override
		public boolean canSwitchCategory(LiveTypeInfo category) {
			if (category != null && category.gettId() != null) {
				return isUnlocked(category.gettId());
			}
			return false;
		}

		@Override
		public void onCategoryChanged(LiveTypeInfo category) {
			setReviewTypeFlag(category);
			setTypeSwitchFlag(true);
		}
	};

	@Override
	public boolean isGestureBlocked(DisplayMetrics dm) {
		// In fullscreen with the playlist open, a gesture only closes the overlays and is reported
		// as blocked.
		if (isPlaylistShown() && isFullscreen()) {
			dismissAll();
			return true;
		}
		return false;
	}

	@Override
	public boolean shouldBlockBack() {
		// Back is handled in steps: first close the fullscreen playlist, and while controls are
		// visible keep them up for another 3000 ms. Only when neither step applied does a
		// fullscreen back leave fullscreen. Otherwise a live player gets onBackPressedLive and
		// false is returned.
		boolean ret = false;
		if (isFullscreen() && isPlaylistShown()) {
			ret = true;
			dismissPlaylist();
		}

		if (isControlShown()) {
			ret = true;
			showControlFor(3000);
		}

		if (!ret && isFullscreen()) {
			toggleFullscreen();
			return true;
		}

		if (!ret && isAlive()) {
			onBackPressedLive();
		}
		return ret;
	}

	@Override
	public boolean onTapLeft() {
		// Toggles the playlist only in fullscreen, since in portrait the list is already on
		// screen; the tap is consumed either way.
		if (isFullscreen()) {
			 togglePlaylist();
		}
		return true;
	}

	@Override
	public boolean onTapRight() {
		if (isFullscreen()) {
			return super.onTapRight();
		}
		return true;
	}

	@Override
	public boolean onTapBottom() {
		hideControl();
		return true;
	}

	@Override
	public void onChannelSwitched(String json, int switchMode) {
		// Keeps the side list in step with a channel change made elsewhere, setting the pending
		// channel before loading and focusing. Nothing happens before setupChannelList has created
		// the fragment.
		if (channelListFragment != null) {
			channelListFragment.setPendingChannel(json, switchMode);
			channelListFragment.loadChannelsAndFocus(json, switchMode);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_live_player_vertical;
	}

	public final boolean isVideoFillingScreen() {
		// True only when both the measured width and the measured height of the video container
		// equal those of the main layout.
		return videoContainer.getMeasuredHeight() == getMainLayout()
				.getMeasuredHeight()
				&& videoContainer.getMeasuredWidth() == getMainLayout()
						.getMeasuredWidth();
	}

	@SuppressLint("SourceLockedOrientationActivity")
	public void toggleFullscreen() {
		// Portrait means entering fullscreen: the ratio wrapper is stretched to match its parent
		// both ways, and the channel list is removed from layout.
		if (!ScreenUtils.isLandscape(this)) {
			// switch to landscape mode
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			fullscreenButton.setImageResource(R.drawable.video_shrink);
			getControl().setWindowLayout(false);
			RelativeLayout.LayoutParams lp = null;
			if (ratioLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				lp = (RelativeLayout.LayoutParams) ratioLayout.getLayoutParams();
			}
			if (lp != null) {
				lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
				lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				ratioLayout.setLayoutParams(lp);
			}

			channelWrapper.setVisibility(View.GONE);
			fullscreen = true;
		} else {
			// switch to portrait mode
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Leaving fullscreen, the wrapper returns to wrap-content height, the list reappears
			// and any open playlist is closed.
			fullscreenButton.setImageResource(R.drawable.video_enlarge);
			getControl().setWindowLayout(true);
			RelativeLayout.LayoutParams lp = null;
			if (ratioLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
				lp = (RelativeLayout.LayoutParams) ratioLayout.getLayoutParams();
			}
			if (lp != null) {
				lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
				lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
				ratioLayout.setLayoutParams(lp);
			}

			channelWrapper.setVisibility(View.VISIBLE);
			if (isPlaylistShown()) {
				dismissPlaylist();
			}
			fullscreen = false;
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoContainer
				.getLayoutParams();
		// Without layout params the mode has already switched, but no resize animation runs.
		if (lp == null) {
			return;
		}

		AnimatorSet set = new AnimatorSet();
		ValueAnimator wAni = new ValueAnimator();
		ValueAnimator hAni = new ValueAnimator();
		ValueAnimator xAni = new ValueAnimator();
		ValueAnimator yAni = new ValueAnimator();

		wAni.setInterpolator(new AccelerateDecelerateInterpolator());
		wAni.setDuration(200L);
		// Only wAni has an update listener. All four animators share a duration and interpolator
		// and play together, so each frame it reads the other three values and applies them in one
		// setLayoutParams call. Frames with a negative width or height are skipped.
		wAni.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoContainer
						.getLayoutParams();
				lp.width = (Integer) wAni.getAnimatedValue();
				lp.height = (Integer) hAni.getAnimatedValue();
				if (lp.height < 0 || lp.width < 0) {
					return;
				}
				lp.leftMargin = (Integer) xAni.getAnimatedValue();
				lp.topMargin = (Integer) yAni.getAnimatedValue();
				videoContainer.setLayoutParams(lp);
			}
		});
		hAni.setInterpolator(new AccelerateDecelerateInterpolator());
		hAni.setDuration(200L);
		xAni.setInterpolator(new AccelerateDecelerateInterpolator());
		xAni.setDuration(200L);
		yAni.setInterpolator(new AccelerateDecelerateInterpolator());
		yAni.setDuration(200L);
		// Taken before the resize, so it records the old state. A video that did not fill the
		// screen (entering fullscreen) ends with focus on the video view; otherwise focus goes to
		// the container.
		final boolean focusVideo = !isVideoFillingScreen();

		// Width and height are swapped because the main layout is still measured in the
		// orientation before the requested rotation. For example, a 1080x1920 portrait layout
		// gives a 1920-wide by 1080-high target.
		final int width = getMainLayout().getMeasuredHeight();
		final int height = getMainLayout().getMeasuredWidth();

		wAni.setIntValues(videoContainer.getMeasuredWidth(),
				getMainLayout().getMeasuredHeight());
		hAni.setIntValues(videoContainer.getMeasuredHeight(), getMainLayout()
				.getMeasuredWidth());
		xAni.setIntValues(videoContainer.getLeft(), 0);
		yAni.setIntValues(videoContainer.getTop(), 0);
		set.playTogether(wAni, hAni, xAni, yAni);

		set.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				(focusVideo ? getVideoView() : videoContainer)
						.requestFocus();
				// Sets the end state exactly, with zero margins and the swapped size, then
				// reapplies the scale mode for the new dimensions.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoContainer
						.getLayoutParams();
				lp.leftMargin = 0;
				lp.topMargin = 0;
				lp.width = width;
				lp.height = height;
				videoContainer.setLayoutParams(lp);
				getVideoView().setScaleMode(getDisplayMode());
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});

		set.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_fullscreen) {
			showControlFor(0);
			toggleFullscreen();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The fullscreen window flag is set before super.onCreate, so it is in place before the
		// parent's setup runs.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// Views are looked up only after super.onCreate returns.
		fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
		fullscreenButton.setOnClickListener(this);
		videoContainer = (FrameLayout) findViewById(R.id.fl_vod_player_fragment_container_layout_activity_video_details);
		channelWrapper = (FrameLayout) findViewById(R.id.fl_channel_wrapper);
		ratioLayout = (FrameLayout) findViewById(R.id.fl_ratio_layout_wrapper);
		setupChannelList();

	}

	/**
	 * Adds a fresh ChannelListFragment to fl_channel_wrapper with channelListener attached.
	 * Exceptions from commit are caught and dropped, so onCreate still finishes.
	 */
	public final void setupChannelList() {
		channelListFragment = new ChannelListFragment();
		channelListFragment.setListener(channelListener);
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.add(R.id.fl_channel_wrapper, channelListFragment);
		try {
			ft.commit();
		} catch (Exception e) {
			// ignore
		}
	}
}

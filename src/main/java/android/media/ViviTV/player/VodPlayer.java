/*
 * Hosts on-demand playback in a single VodPlayFragment that fills the main frame, keeping the
 * screen on and hiding the navigation bar. Activity results are forwarded to that fragment, and
 * exit confirmation follows the global MainApp flag. As the fragment's condition checker, the
 * activity always answers no.
 */
package android.media.ViviTV.player;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

public class VodPlayer extends BaseActivity implements VodPlayFragment.ConditionChecker {
	public VodPlayFragment vodFragment;
	public FrameLayout container;
	@Override
	public boolean isExitConfirmEnabled() {
		// Confirmation stays on unless MainApp.exitConfirmDisabled is set.
		return !MainApp.exitConfirmDisabled;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relies on vodFragment having been set in onCreate.
		vodFragment.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean canProceed() {
		// Always false, so every check the fragment makes through this interface is refused.
		return false;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.layout_activity_vod_player_new);
		container = (FrameLayout) findViewById(R.id.fl_main_layout_activity_vod_player_new);
		container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		// A restored activity keeps its restored fragment instead of adding a second one.
		vodFragment = (VodPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fl_main_layout_activity_vod_player_new);
		// The transaction is committed even when a restored fragment was found and nothing was
		// added; commit exceptions are dropped.
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (vodFragment == null) {
			vodFragment = new VodPlayFragment();
			ft.add(R.id.fl_main_layout_activity_vod_player_new, vodFragment);
		}

		try {
			ft.commit();
		} catch (Exception e) {
			//ignore
		}
		setPageContext(this);
	}
}

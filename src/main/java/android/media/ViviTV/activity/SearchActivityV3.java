/*
 * Hosts a keyboard fragment, chosen by MainApp.keyboardStyle, above a SearchResultFragment. Each
 * keyword the keyboard reports is echoed into the input view and forwarded to the result fragment.
 * Right after setup, an empty keyword is sent once to reset the results.
 */
package android.media.ViviTV.activity;

import android.app.FragmentTransaction;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivitySearchV3Binding;
import android.os.Bundle;

import unnamed.KeyboardFragmentBase;
import unnamed.KeyboardFragmentDefault;
import unnamed.KeyboardFragmentV2;
import unnamed.SearchResultFragment;

public class SearchActivityV3 extends BaseActivity implements KeyboardFragmentBase.KeywordListener{
	public ActivitySearchV3Binding binding;
	public KeyboardFragmentBase keyboardFragment;
	public SearchResultFragment resultFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySearchV3Binding.inflate(getLayoutInflater(),null,false);
		setContentView(binding.getRoot());
		initFragments();
	}

	private void initFragments() {
		// A keyboardStyle of 1 picks KeyboardFragmentV2; any other value picks
		// KeyboardFragmentDefault.
		keyboardFragment = MainApp.keyboardStyle == 1?new KeyboardFragmentV2():new KeyboardFragmentDefault();
		resultFragment = new SearchResultFragment();
		FragmentTransaction tr = getFragmentManager().beginTransaction();
		tr.add(R.id.fl_keyboard_wrapper, keyboardFragment);
		tr.add(R.id.fl_result, resultFragment);

		// An exception from commit is swallowed, and the listener and reset below still run.
		try{
			tr.commit();
		}catch (Exception e){

		}

		keyboardFragment.setKeywordListener(this);
		// Posted so the reset runs on the main thread after the transaction that commit queued.
		binding.getRoot().post(()-> clearResults());
	}

	@Override
	public void onKeywordChanged(KeyboardFragmentBase keyboardFragment, String keyword) {
		// Null keywords are ignored and the input view is left unchanged.
		if(keyword!=null&&resultFragment!=null){
			binding.searchKeybordInput.setText(keyword);
			resultFragment.onKeyword(keyword);
		}
	}

	public interface SearchKeywordListener {
		void onKeyword(String keyword);
	}

	public final void clearResults() {
		resultFragment.onKeyword("");
	}
}

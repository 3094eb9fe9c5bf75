/*
 * Shows a favorites list screen. onCreate inflates the layout, reads the list kind from the
 * launching intent, builds the title bar with an edit button and a title chosen by that kind, and
 * then hosts a FavVideoFragment that gets the kind as its "fav_type" argument. Clicking the edit
 * button puts the fragment into edit mode, and the back key finishes the screen with a zoom
 * transition. The steps must run in that order, because both the title and the fragment read
 * favType after loadFavType sets it.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityFavVideoBinding;
import android.media.ViviTV.fragmens.FavVideoFragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import java.util.Observable;
import java.util.Observer;

/**
 * 收藏页
 */
public class FavVideoActivity extends BaseActivity implements Observer, View.OnClickListener {
    public static final String FAV_TYPE_EXTRA = "favType";

    public ActivityFavVideoBinding binding;
    public int favType = 0;

    public FavVideoFragment favFragment;

    /**
     * A non-zero favType is kept as it is. Otherwise the value comes from the intent extra,
     * falling back to -1 when the extra is absent, and -1 then matches no title case.
     */
    private void loadFavType() {
        if(favType != 0) {
            return;
        }

        favType = getIntent().getIntExtra(FAV_TYPE_EXTRA, -1);
    }

    public final void addFavFragment() {
        favFragment = new FavVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fav_type", favType);
        favFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try {
            // Any exception from add or commit is caught and ignored, so onCreate carries on even
            // when the fragment is not put on screen.
            transaction.add(binding.frameLayout.getId(), favFragment).show(favFragment).commit();
        }
        catch (Exception e){
        }
    }

    public final void initTitleBar() {
        View editBtn = getLayoutInflater().inflate(R.layout.layout_fav_edit_portrait, null);
        editBtn.setOnClickListener(this);
        addTitleBarView(editBtn);

        // Zero stands for "no title". Kinds 1, 2 and 3 each map to a string, while any other kind,
        // including the -1 default, leaves the title bar's title as it was.
        int titleResId = 0;
        switch (favType) {
            case 1:
            {
                titleResId = R.string.my_collection;
            }
            break;
            case 2:
            {
                titleResId = R.string.play_collect_tv_renewnum;
            }
            break;
            case 3:
            {
                titleResId = R.string.play_collect_played;
            }
            break;
            default:
                break;
        }

        if(titleResId != 0) {
            setTitleRes(titleResId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFavVideoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);

        loadFavType();
        initTitleBar();
        addFavFragment();
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
            {
                // Relies on addFavFragment having run in onCreate. The edit button then hides
                // itself, and nothing in this activity shows it again.
                favFragment.enterEditMode();
                v.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity with the zoom animation and still passes the key on to the
        // base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }

        return super.onKeyDown(keyCode, event);
    }
}

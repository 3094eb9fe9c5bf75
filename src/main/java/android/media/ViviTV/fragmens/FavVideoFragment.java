/*
 * Shows a grid of saved video records for one group (group 1 from newCollectionInstance, group 3
 * from newHistoryInstance) read from VodRecodeManager, with a multi-select mode for deleting
 * entries. onCreateView gets the repository, initViews looks up the views and wires listeners, and
 * updateView sets the labels and loads the records into the FavVideoAdapter. deleteSelected calls
 * updateView again to refresh. Edit mode is held by the adapter, and the long press, onClick and
 * enterEditMode switch the choose bar and multi-select button in step with it. A D-pad left press
 * in the first grid column is passed to leftKeyListener when leftKeyHandled is set.
 */
package android.media.ViviTV.fragmens;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AlbumType;
import unnamed.FavVideoAdapter;
import unnamed.ToastUtil;
import unnamed.VodRecodeManager;

public class FavVideoFragment extends BaseSlaveFragment implements View.OnClickListener {
    /**
     * Bundle key for the record group. updateView reads it once, and it defaults to group 1 when
     * absent.
     */
    public static final String ARG_FAV_TYPE = "fav_type";
    /**
     * Holds the same list handed to the adapter. Click positions index into it, so updateView
     * replaces the list and the adapter data together.
     */
    public List<VodRecode> records;
    public View rootView;
    public ImageView emptyImage;
    public TextView emptyText;
    public TextView typeText;
    public TextView titleText;
    public TextView countText;
    public GridView gridView;
    // 选中按钮
    public Button chooseAllButton;
    public Button backButton;
    // 多选
    public ImageButton chooseDelButton;
    public ImageButton chooseExitButton;
    public ImageButton chooseMultButton;
    public TextView chooseAllText;
    public TextView chooseDelText;
    public TextView chooseExitText;
    public View chooseBar;
    public FavVideoAdapter adapter;
    public VodRecodeManager favRepository;
    /**
     * 0 means the group has not been read yet. The first updateView fills it from the arguments
     * and later calls reuse it.
     */
    public int favType = 0;

    /**
     * When false, handleGridKey and bindChooseAllKey do nothing. initViews calls bindChooseAllKey
     * once, so this must be set before onCreateView.
     */
    public boolean leftKeyHandled = false;
    /**
     * Selects the onClick path that moves focus to the newly shown control first and changes
     * visibility on a later message.
     */
    public boolean useAnimation = false;
    /**
     * Read only in initViews, so setFocusGridOnStart has effect only before the view is created.
     */
    public boolean focusGridOnStart = true;

    /**
     * Only a left key-down is forwarded. The listener returns false in every case, so the grid
     * still gets the key even when handleGridKey gave it to the left menu.
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                handleGridKey(v, keyCode, event);
            }
            return false;
        }
    };

    public FavVideoFragment() {
    }

    public static FavVideoFragment newCollectionInstance() {
        return FavVideoFragment.newInstanceOfType(1);
    }

    @NonNull
    public static FavVideoFragment newInstanceOfType(int type) {
        FavVideoFragment fragment = new FavVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FAV_TYPE, type);

        fragment.setArguments(bundle);

        return fragment;
    }

    public static FavVideoFragment newHistoryInstance() {
        return FavVideoFragment.newInstanceOfType(3);
    }

    /**
     * Resolves a theme attribute to the drawable it points to. If the current theme lacks the
     * attribute, it returns an empty BitmapDrawable, so the image view gets an empty picture
     * rather than null.
     */
    private Drawable resolveDrawable(int id) {
        TypedValue themeTypedValue = new TypedValue();
        boolean ok = getActivity().getTheme().resolveAttribute(id, themeTypedValue, true); // 解析theme

        return ok ? getResources().getDrawable(themeTypedValue.resourceId) : new BitmapDrawable();
    }

    /**
     * Sets the labels for the group, reloads the records from the repository and pushes them to
     * the adapter. The grid, the empty placeholders and the count then reflect what is stored.
     */
    private void updateView() {
        if (favType == 0) {
            favType = getArguments().getInt(ARG_FAV_TYPE, 1);
        }

        switch (favType) {
            case 1:

                typeText.setText(R.string.my_collection);
                titleText.setText(getResources().getString(R.string.my_collection));
                emptyText.setText(R.string.my_collection_no);
                emptyImage.setImageDrawable(resolveDrawable(R.attr.drawableVideoFavEmpty));

                break;
            // Group 2 sets only the type and empty texts. The title and empty image keep whatever
            // the layout gives them.
            case 2:
                typeText.setText(R.string.play_collect_tv_renewnum);
                emptyText.setText(R.string.play_chase_no);
                break;
            case 3:
                typeText.setText(R.string.play_collect_played);
                titleText.setText(getResources().getString(R.string.play_collect_played));
                emptyText.setText(R.string.play_history_no);
                emptyImage.setImageDrawable(resolveDrawable(R.attr.drawablePlayHistoryEmpty));
                break;

            default:
                break;
        }

        // Queried on every call, so after deleteSelected the grid shows only what is still stored.
        records = favRepository.findRecordsByGroup(favType);
        if (adapter == null) {
            adapter = new FavVideoAdapter(getActivity(), records);
        } else {
            // The selection is cleared before the new data goes in, so old selected positions do
            // not point into the new list.
            adapter.setSelectedList(null);
            adapter.setData(records);
        }

        // Records that are null or empty hide both the grid and the multi-select button and show
        // the placeholder instead.
        if (records == null || records.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            chooseMultButton.setVisibility(View.GONE);
        } else {
            gridView.setAdapter(adapter);
        }
        if (adapter.getCount() > 0) {
            gridView.setSelection(0);
        }

        // A null result shows 0.
        countText.setText(String.valueOf(records == null ? 0 : records.size()));
    }

    // 绑定监听事件
    private void bindListeners() {
        // In edit mode a tap only toggles that cell's selection. Otherwise the record opens only
        // when the network is up, and a toast is shown when it is down.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 如果在选择状态，点击不进入下一界面，而改变选中状态
                if (adapter.isEditMode()) {
                    adapter.toggleSelection(position);
                    return;
                }

                if (MainApp.networkAvailable) {
                    MainApp.playSound("comfire");
                    MainApp.videoOpened = true;
                    ActivityNavigator navigator = null;
                    VodRecode record = records.get(position);
                    String vodId = String.valueOf(record.getVodId());
                    // Types 4 and 5 open as an album (flag true), and types 1 and 3 open the
                    // default details page (flag false). Any other type leaves navigator null, so
                    // nothing opens.
                    if (record.getType() == 4 || record.getType() == 5) {
                        navigator = new ActivityNavigator(getActivity(), vodId, true, AlbumType.ALBUM);
                    } else if (record.getType() == 1 || record.getType() == 3) {
                        navigator = new ActivityNavigator(getActivity(), vodId, false, AlbumType.DETAILS_DEFAULT);
                    }
                    if (navigator != null) {
                        navigator.navigate();
                    }
                } else {
                    ToastUtil toast = new ToastUtil(getActivity());
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setIcon(R.drawable.toast_err);
                    toast.setText(R.string.toast_net_disconnect_hint);
                    toast.show();
                }
            }
        });
        // A long press switches into edit mode and swaps the multi-select button for the choose
        // bar. Returning false reports the long press as not consumed.
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setEditMode(true);
                chooseMultButton.setVisibility(View.GONE);
                chooseBar.setVisibility(View.VISIBLE);

                return false;
            }
        });

        chooseAllButton.setOnClickListener(this);
        chooseDelButton.setOnClickListener(this);
        chooseExitButton.setOnClickListener(this);
        chooseMultButton.setOnClickListener(this);
        // 左侧导航播放收藏界面
        chooseAllText = (TextView) rootView.findViewById(R.id.tv_fav_choose_all);
        chooseDelText = (TextView) rootView.findViewById(R.id.tv_fav_choose_del);
        chooseExitText = (TextView) rootView.findViewById(R.id.tv_fav_choose_exit);

        //左侧导航播放界面 点击事件
        if (chooseAllText != null) {
            chooseAllText.setOnClickListener(this);
            chooseDelText.setOnClickListener(this);
            chooseExitText.setOnClickListener(this);
        }
    }

    private void initViews() {
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_video_list_empty);
        typeText = (TextView) rootView.findViewById(R.id.favorite_type);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        emptyText = (TextView) rootView.findViewById(R.id.fav_empty);
        countText = (TextView) rootView.findViewById(R.id.tv_count);
        chooseBar = rootView.findViewById(R.id.fav_choose);
        chooseAllButton = (Button) rootView.findViewById(R.id.fav_choose_all);
        chooseDelButton = (ImageButton) rootView.findViewById(R.id.fav_choose_del);
        chooseExitButton = (ImageButton) rootView.findViewById(R.id.fav_choose_exit);
        chooseMultButton = (ImageButton) rootView.findViewById(R.id.fav_choose_mult);
        gridView = (GridView) rootView.findViewById(R.id.favorite_grid);

        backButton = (Button) rootView.findViewById(R.id.btn_back_layout_title_bar_common);
        // The icon is sized to a fixed dimension because setCompoundDrawables draws with the
        // drawable's own bounds.
        Drawable backDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.ic_back));
        int sizeBackDrawable = getResources().getDimensionPixelOffset(R.dimen.dimen_18dp_sw_320_dp);
        backDrawable.setBounds(0, 0, sizeBackDrawable, sizeBackDrawable);
        if (backButton != null) {
            backButton.setCompoundDrawables(backDrawable, null, null, null);
            backButton.setOnClickListener(this);
        }

        // This picks a resource id, not a count; the integer is read only in the non-multi-select
        // branch.
        int nColCount = MainApp.isPortrait() ? R.integer.fav_col_count_portrait : R.integer.fav_col_count_land;
        // In always-multi-select mode the choose bar stays visible from the start, and the column
        // count keeps the layout's value.
        if (MainApp.alwaysMultiSelect) {    // 多选模式
            typeText.setVisibility(View.INVISIBLE);
            chooseMultButton.setVisibility(View.GONE);
            chooseBar.setVisibility(View.VISIBLE);
        } else {    // 其它
            gridView.setNumColumns(getResources().getInteger(nColCount));
        }

        // A transparent selector stops the grid from drawing its default highlight over the cells.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        if (focusGridOnStart) {
            gridView.requestFocus();
        }
        bindListeners();

        // 手动设置按键事件
        gridView.setOnKeyListener(keyListener);     // 手动处理Grid
        bindChooseAllKey();
    }

    /**
     * Only when leftKeyHandled is set does the choose-all button also get leftKeyListener.
     */
    public final void bindChooseAllKey() {
        if (!leftKeyHandled) {
            return;
        }

        chooseAllButton.setOnKeyListener(leftKeyListener);
    }

    /**
     * Forwards the key to leftKeyListener and returns true only when the selected cell is in the
     * first column. For example, with 4 columns, position 8 gives 8 % 4 = 0 and is forwarded,
     * while position 9 is not. With no selection (position -1), -1 % 4 = -1, so the key is not
     * forwarded.
     */
    public final boolean handleGridKey(View view, int keyCode, KeyEvent event) {
        if (!leftKeyHandled || gridView == null) {
            return false;
        }
        int nClomCount = gridView.getNumColumns();
        // A column count of 0 would make the modulo below divide by zero, so it returns false
        // instead.
        if (nClomCount == 0) {
            return false;
        }

        // 横向第一个
        boolean isFirstClomn = (gridView.getSelectedItemPosition() % nClomCount == 0);
        if (isFirstClomn) {
            final View.OnKeyListener listener = leftKeyListener;
            listener.onKey(view, keyCode, event);   // 给左侧子菜单处理，手动按键事件
            return true;
        }

        return false;
    }

    public final void hideChooseBar() {
        chooseBar.setVisibility(View.GONE);
    }

    // 更新 多选按钮
    public final void updateChooseMultVisibility() {
        // The multi-select button shows only in portrait. In landscape it is hidden even in edit
        // mode.
        int nVisibility = MainApp.isPortrait() ? View.VISIBLE : View.GONE;
        chooseMultButton.setVisibility(nVisibility);
    }

    /**
     * Each selected index deletes the record with that vod id and type from the repository, and
     * that index is then removed from the list the adapter returned. records is not changed inside
     * the loop, so the indices stay valid, and updateView then reloads and clears the selection.
     */
    public final void deleteSelected() {
        List<Integer> positions = adapter.getSelectedPositions();
        if (null == positions) {
            return;
        }

        for (int i = 0; i < records.size(); ++i) {
            if (positions.contains(i)) {
                VodRecode recode = records.get(i);
                favRepository.deleteByVodAndType(recode.getVodId(), recode.getType(), true);

                positions.remove((Integer) i);
            }
        }

        updateView();
    }

    /**
     * Does nothing before onCreateView has built the adapter and views. Otherwise it gives the
     * same result as a long press.
     */
    public void enterEditMode() {
        if (adapter == null || rootView == null) {
            return;
        }

        adapter.setEditMode(true);

        chooseMultButton.setVisibility(View.GONE);
        chooseBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each icon button and its text label share one case, so both trigger the same action.
        switch (v.getId()) {
            case R.id.fav_choose_all:
            case R.id.tv_fav_choose_all:
                adapter.selectAll();
                break;
            case R.id.fav_choose_del:
            case R.id.tv_fav_choose_del:
                deleteSelected();
                break;
            case R.id.fav_choose_exit:
            case R.id.tv_fav_choose_exit:
                adapter.setEditMode(false);   // 退出约定模式

                // In always-multi-select mode the bar stays visible even after edit mode ends.
                if (MainApp.alwaysMultiSelect) { // 多选模式
                    break;
                }
                if (!useAnimation) {
                    chooseMultButton.setVisibility(View.VISIBLE);
                    chooseBar.setVisibility(View.GONE);
                } else {
                    // Focus moves to the multi-select button before the bar is hidden, and the
                    // hide is posted to a later message. The bar is therefore gone only after the
                    // focus has left it.
                    chooseMultButton.setVisibility(View.VISIBLE);   // 用于动画处理焦点
                    chooseMultButton.requestFocus();

                    chooseMultButton.post(() -> {
                        hideChooseBar();
                    });
                }

                break;
            case R.id.fav_choose_mult:
                // The non-animated path shows the bar. The multi-select button stays visible only
                // in portrait.
                adapter.setEditMode(true);

                if (!useAnimation) {
                    chooseMultButton.setVisibility(MainApp.isPortrait() ? View.VISIBLE : View.GONE);
                    chooseBar.setVisibility(View.VISIBLE);
                } else {
                    // The bar is shown and the exit button takes focus first. The portrait check
                    // for the multi-select button is then posted to run afterwards.
                    chooseBar.setVisibility(View.VISIBLE);  // 用于动画处理焦点
                    chooseExitButton.requestFocus();


                    chooseExitButton.post(() -> {
                        updateChooseMultVisibility();
                    });
                }

                break;
            default:
                if (v.getId() == R.id.btn_back_layout_title_bar_common) {
                    getActivity().finish();
                }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent. The repository is set before initViews and
        // updateView because updateView queries it.
        rootView = inflater.inflate(R.layout.favorite_grid_layout, null);
        favRepository = VodRecodeManager.getInstance(getActivity());

        initViews();
        updateView();

        return rootView;
    }

    @Override
    public void loadContent() {
        if (gridView == null) {
            return;
        }

        gridView.requestFocus();
    }

    public boolean isUseAnimation() {
        return useAnimation;
    }

    public void setUseAnimation(boolean useAnimation) {
        this.useAnimation = useAnimation;
    }

    /**
     * 用于解决左侧焦点问题
     */
    public boolean isLeftKeyHandled() {
        return leftKeyHandled;
    }

    public void setLeftKeyHandled(boolean leftKeyHandled) {
        this.leftKeyHandled = leftKeyHandled;
    }

    public void setFocusGridOnStart(boolean focusGridOnStart) {
        this.focusGridOnStart = focusGridOnStart;
    }
}

/*
 * Shows a subject-album screen for one label. The label comes from the launching intent. The list
 * of related labels is fetched over HTTP in the background. Then a row of RadioButton tabs and one
 * list fragment per tab are built, with an "all" tab and fragment at index 0. Each button's tag is
 * an Integer equal to its index in fragments, and the check, focus and key listeners use that tag
 * to show the matching fragment, hide the rest, or move focus into it. A failed fetch shows a
 * reload button that runs the fetch again.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.BaseVideoListFragment;
import android.media.ViviTV.fragmens.SingleLabelSubjectAlbumFragment;
import android.media.ViviTV.model.LabelInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpClient;
import unnamed.KeyEventHelper;

/**
 * 专题专辑页面
 *
 */
public class SubjectAlbumActivity extends BaseActivity implements BaseVideoListFragment.PageListener, View.OnClickListener {
    public static final String TAG = "SubjectAlbumActivity";
    /**
     * fragment的容器
     */
    public FrameLayout containerLayout;
    /**
     * 列表fragment的集合
     */
    public List<Fragment> fragments;
    /**
     * 全部按钮
     */
    public RadioButton categoryAllButton;
    /**
     * 单个专题列表视图
     */
    public LinearLayout topicList;
    /**
     * 重新加载
     */
    public Button reloadButton;
    /**
     * 选中按钮
     */
    public RadioButton selectedButton;
    /**
     * 当前标签信息
     */
    public LabelInfo labelInfo;
    /**
     * 按钮选中状态监听器
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        // Exclusivity is kept by hand: whenever a button other than the recorded one changes
        // state, the recorded one is unchecked. Only a newly checked button is shown and becomes
        // the recorded selection.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (selectedButton != null && selectedButton != buttonView) {
                selectedButton.setChecked(false);
            }
            if (isChecked) {
                showTabFragment(buttonView);
                selectedButton = (RadioButton) buttonView;
            }
        }
    };
    /**
     * 焦点改变监听器
     */
    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {

        // Focusing a tab checks it, so moving D-pad focus across tabs switches the visible
        // fragment through checkedChangeListener.
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            RadioButton radioButton = null;
            if (v instanceof RadioButton) {
                radioButton = (RadioButton) v;
            }
            if (hasFocus && radioButton != null) {
                radioButton.setChecked(true);
            }
        }
    };
    /**
     * 按钮事件监听器
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener() {

        // On DPAD_RIGHT the tag index picks the tab's fragment. If it has visible items, focus
        // moves to its first item and the key is consumed. Otherwise focus stays on the tab and
        // the key is passed on. On an enter key the fragment loads its first page if it is empty.
        // In every other case false is returned, so default handling still runs.
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (fragments == null) {
                    return false;
                }
                int pos = Integer.parseInt(v.getTag().toString());
                if (pos >= 0 && pos < fragments.size()) {
                    BaseVideoListFragment fragment = (BaseVideoListFragment) fragments.get(pos);
                    if (fragment.hasVisibleItems()) {
                        fragment.focusFirstItem();
                        return true;
                    }
                    v.requestFocus();
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEventHelper.isEnterKey(event.getKeyCode())) {
                int pos = Integer.parseInt(v.getTag().toString());
                if (fragments != null && pos >= 0 && pos < fragments.size()) {
                    BaseVideoListFragment fragment = (BaseVideoListFragment) fragments.get(pos);
                    fragment.loadFirstPageIfEmpty();
                }
            }
            return false;
        }
    };

    /**
     * 获取当期专题信息
     */
    private final void readLabelInfo() {
        // The key "LABELTYPE" matches the extra written by start10. If it is absent, the activity
        // is finished.
        labelInfo = (LabelInfo) getIntent().getSerializableExtra("LABELTYPE");
        if (labelInfo == null) {
            finish();
        }
    }

    /**
     * 初始化页面视图
     */
    private void initViews() {
        // Tag 0 ties this button to fragment index 0. selectedButton is set before
        // setChecked(true), so the listener does not uncheck it. At this point fragments is still
        // null, so showTabFragment returns without showing anything.
        categoryAllButton = (RadioButton) findViewById(R.id.rb_category_all_layout_type_details);
        categoryAllButton.setOnCheckedChangeListener(checkedChangeListener);
        categoryAllButton.setOnFocusChangeListener(focusChangeListener);
        categoryAllButton.setTag(0);
        selectedButton = categoryAllButton;
        categoryAllButton.requestFocus();
        categoryAllButton.setChecked(true);
        categoryAllButton.setOnKeyListener(keyListener);
        topicList = (LinearLayout) findViewById(R.id.ll_topic_list_layout_subject_album);
        reloadButton = (Button) findViewById(R.id.btn_reload_layout_btn_reload);
        reloadButton.setVisibility(View.GONE);
        reloadButton.setOnClickListener(this);
        containerLayout = (FrameLayout) findViewById(R.id.fl_container_layout_subject_album);
    }

    /**
     * 开启当前页面
     *
     * @param context
     * @param labelId
     * @param title
     */
    public static void start10(Context context, String labelId, String title) {
        // Only an empty title blocks the launch; labelId is passed through unchecked.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, SubjectAlbumActivity.class);
        intent.putExtra("LABELTYPE", new LabelInfo(labelId, title));
        context.startActivity(intent);
    }

    @Override
    public void onFragmentAttached(Fragment fragment) {
    }

    @Override
    public void onPageChanged(int newPage, int oldPage) {
    }

    /**
     * Maps a detached fragment back to its tab through startPage. 0 gives the "all" button, and n
     * gives topicList child n-1. For example, startPage 3 focuses child 2. Indexes past the
     * children or missing views leave focus unchanged.
     */
    @Override
    public void onFragmentDetached(Fragment fragment) {
        if (!(fragment instanceof BaseVideoListFragment)) {
            return;
        }
        View view = null;
        BaseVideoListFragment vFragment = (BaseVideoListFragment) fragment;
        int startPage = vFragment.getStartPage();
        if (startPage == 0) {
            view = categoryAllButton;
        } else {
            startPage--;
            if (startPage >= topicList.getChildCount()) {
                return;
            }
            view = topicList.getChildAt(startPage);
            if (view == null) {
                return;
            }
        }
        view.requestFocus();
    }

    /**
     * 加载专题列表
     */
    public final void loadLabelData() {
        // The reload button is hidden and a dialog is shown while the request runs. An empty
        // response or a Gson parse failure yields null, which brings the reload button back with
        // focus instead of binding.
        new AsyncTask<Void, Void, LabelInfo.LabelList>() {

            @Override
            public void onPreExecute() {
                reloadButton.setVisibility(View.GONE);
                showKeyDialog();
            }

            @Override
            public LabelInfo.LabelList doInBackground(Void... params) {
                String url = InterviewListActivity.LABEL_LIST_URL;
                List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
                // The query sends the screen's label id under "labelarrid".
                list.add(new Pair<String, String>("labelarrid", labelInfo.getLabelId()));
                String json = HttpClient.get(url, null, list);
                LabelInfo.LabelList labelData = null;
                if (!TextUtils.isEmpty(json)) {
                    try {
                        labelData = new Gson().fromJson(json, LabelInfo.LabelList.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return labelData;
            }

            @Override
            public void onPostExecute(LabelInfo.LabelList result) {
                dismissShownDialog();
                if (result == null) {
                    reloadButton.setVisibility(View.VISIBLE);
                    reloadButton.requestFocus();
                    return;
                }
                bindLabelData(result);
            }

        }.execute();
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    public final void bindLabelData(LabelInfo.LabelList data) {
        // A new list replaces any earlier one. Index 0 always holds the "all" fragment, which
        // queries by "labelarrid" with the screen's label id. Each fetched label then gets index
        // 1, 2, ... with labelKey "label".
        fragments = new ArrayList<Fragment>();
        SingleLabelSubjectAlbumFragment familyAlbumFragment = new SingleLabelSubjectAlbumFragment();
        familyAlbumFragment.pageListener = this;
        familyAlbumFragment.categoryId = "0";
        familyAlbumFragment.startPage = 0;
        familyAlbumFragment.labelId = labelInfo.getLabelId();
        familyAlbumFragment.labelKey = "labelarrid";
        fragments.add(familyAlbumFragment);
        List<LabelInfo> list = data.getLabels();
        // Clearing old buttons keeps a reload from duplicating tabs.
        topicList.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        int checkedFagPos = -1;
        RadioButton seletctedBtn = null;
        int index = 1;
        // The loop variable shadows the field, so the screen's own label is read as
        // this.labelInfo. A fetched label whose id equals it, ignoring case, becomes the initial
        // tab. If several match, the last one wins. For example, with fetched labels [A, B, C] and
        // screen label B, checkedFagPos is 2.
        for (LabelInfo labelInfo : list) {
            RadioButton button = (RadioButton) inflater.inflate(R.layout.layout_type_details_category_item, null);
            button.setText(labelInfo.getTitle());
            button.setOnCheckedChangeListener(checkedChangeListener);
            button.setOnFocusChangeListener(focusChangeListener);
            button.setOnKeyListener(keyListener);
            button.setTag(index);
            topicList.addView(button);
            SingleLabelSubjectAlbumFragment fragment = new SingleLabelSubjectAlbumFragment();
            fragment.categoryId = String.valueOf(index);
            fragment.startPage = index;
            fragment.pageListener = this;
            fragment.labelId = labelInfo.getLabelId();
            fragment.labelKey = "label";
            fragments.add(fragment);
            if (this.labelInfo.getLabelId().equalsIgnoreCase(labelInfo.getLabelId())) {
                checkedFagPos = index;
                seletctedBtn = button;
            }
            index++;
        }
        // All fragments are added in one transaction. commitAllowingStateLoss lets the commit go
        // through even after the activity state is saved, and any exception from the commit is
        // dropped.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            ft.add(containerLayout.getId(), fragment);
        }
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        // The list always holds at least the "all" fragment here. A match gives a position from 1
        // to size-1. Checking the matched button fires the listener, which unchecks the "all"
        // button and shows the fragment, so the explicit showTabFragment repeats the same show.
        // With no match (-1), the still-checked "all" button's fragment is shown, since its
        // earlier show was skipped while fragments was null.
        if (fragments.size() > 0) {
            if (checkedFagPos >= 0 && checkedFagPos <= fragments.size()) {
                seletctedBtn.setChecked(true);
                seletctedBtn.requestFocus();
                showTabFragment(seletctedBtn);
            } else {
                showTabFragment(categoryAllButton);
            }
        }
    }

    /**
     * 显示当期选中的fragment，隐藏其它的fragment
     * @param v
     */
    public final void showTabFragment(View v) {
        // Views that are not RadioButtons, or that have no tag, are ignored. A null list or an
        // index outside 0 to size-1 also does nothing.
        Object tag = v.getTag();
        if (!(v instanceof RadioButton) || tag == null) {
            return;
        }
        int checkedFageIndex = Integer.parseInt(tag.toString());
        if (fragments == null) {
            return;
        }
        if (checkedFageIndex >= 0 && checkedFageIndex < fragments.size()) {
            // Hiding every fragment and showing one in the same transaction leaves exactly one
            // visible.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                ft.hide(fragment);
            }
            ft.show(fragments.get(checkedFageIndex));
            try {
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The reload button is the only view registered with this listener.
        int vId = v.getId();
        if (vId == R.id.btn_reload_layout_btn_reload) {
            loadLabelData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // readLabelInfo must run before loadLabelData and bindLabelData, because both read
        // labelInfo. initViews must run before loadLabelData, because the task uses reloadButton
        // and bindLabelData uses topicList and containerLayout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_album);
        setupBackButton();
        readLabelInfo();
        initViews();
        loadLabelData();
    }
}

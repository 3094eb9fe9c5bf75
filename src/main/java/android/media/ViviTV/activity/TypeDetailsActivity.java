/*
 * Shows a category's videos as a row of topic tabs beside a fragment container, with subclasses
 * supplying the layout and per-layout hooks. onCreate reads the launch extras, binds the views and
 * loads categories on a background executor. renderCategories then builds one list fragment per
 * filter item, plus an all-items fragment unless MainApp.useLandV2 is set, adds them all and shows
 * one. Tab tags double as fragment indices, so the focus, check, key and click listeners all route
 * through showFragmentForTab. That method keeps only the chosen fragment attached and records
 * currentIndex. Static launchers pick the concrete subclass and can first run a password check.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.biz.VideoCateBiz;
import android.media.ViviTV.fragmens.BaseVideoListFragment;
import android.media.ViviTV.fragmens.SingleCategoryVideoListFragment;
import android.media.ViviTV.fragmens.SingleTopicVideoListFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DelayedCheckRunnable;
import unnamed.FilterItem;
import unnamed.KeyEventHelper;
import unnamed.TypeDetailsExtras;

public abstract class TypeDetailsActivity extends BaseActivity implements android.media.ViviTV.fragmens.BaseVideoListFragment.PageListener, android.view.View.OnClickListener
{
    /**
     * Tag of allButton and startPage of the all-items fragment; onFragmentDetached maps startPage
     * 0 back to allButton.
     */
    public static final int DEFAULT_POSITION = 0;
    public static final String TAG = "TypeDetailsActivity";
    public TextView typeName;
    public RelativeLayout leftWrapper;
    public FrameLayout container;
    public RadioButton allButton;
    public LinearLayout topicLayout;
    public Button reloadButton;
    /**
     * Read from the "VIDEOTYPE" extra; the activity finishes without it, and its menu and submenu
     * ids drive category loading.
     */
    public TypeDetailsExtras videoType;
    public boolean needLeftColumn;
    public boolean needNoSubject;
    public boolean needFilter;
    public TextView rightCategory;
    /**
     * Null until renderCategories, which is why listeners bail out on null. Without useLandV2,
     * index 0 is the all-items fragment and topic p sits at index p; with it, topic fragments
     * start at index 0.
     */
    public List<Fragment> fragments;
    /**
     * Entries of the "item" or "themetype" filter list; checkedListener maps tab tag t to entry
     * t-1.
     */
    public List<FilterItem> filterList;
    /**
     * The currently checked tab, tracked by hand so checkedListener can uncheck the previous one;
     * starts as allButton.
     */
    public RadioButton selectedButton;
    public RadioButton searchButton;
    /**
     * Name from the last clicked category image, or from the first item's image after rendering;
     * null when that image carries no name tag.
     */
    public String categoryName;
    /**
     * Overwritten in readIntentExtras by the "password" extra, which reads as null when the
     * launcher did not put one, as the start overloads do not; it is handed to the all-items
     * fragment.
     */
    public String password = "";
    /**
     * Fragment index last passed to showFragmentForTab, -1 before any; searchKeyListener uses it
     * to find the fragment to enter.
     */
    public int currentIndex = -1;
    /**
     * Acts on a tab only once focus settles: each focus gain cancels the pending check and reposts
     * it 900 ms later on the container. Losing focus does nothing.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
    {
        // Created once and reused, because removeCallbacks can only cancel the very instance that
        // was posted.
        public DelayedCheckRunnable checkRunnable;

        public void onFocusChange(View param1View, boolean param1Boolean)
        {
            RadioButton button = param1View instanceof RadioButton ? (RadioButton) param1View : null;
            if (param1Boolean)
            {
                // restart the delayed selection each time a new tab gains focus
                if (checkRunnable == null)
                {
                    checkRunnable = new DelayedCheckRunnable();
                }
                else
                {
                    container.removeCallbacks(checkRunnable);
                }
                // Views that are not RadioButtons, such as category images, are passed as null.
                checkRunnable.setButton(button);
                container.postDelayed(checkRunnable, 900L);
            }
        }
    };
    /**
     * Keeps one tab checked and shows its fragment. Unchecking the previous button re-enters this
     * listener with that button, which still equals selectedButton and is now unchecked, so the
     * re-entry does nothing.
     */
    public CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener()
    {
        public void onCheckedChanged(CompoundButton param1CompoundButton, boolean param1Boolean)
        {
            if (TypeDetailsActivity.this.selectedButton != null && TypeDetailsActivity.this.selectedButton != param1CompoundButton)
            {
                TypeDetailsActivity.this.selectedButton.setChecked(false);
                int index = (Integer) param1CompoundButton.getTag();

                // Tag 0 is the all tab and has no filter entry; a tag t above 0 names filterList
                // entry t-1.
                if ((index != 0) && (index - 1 >= 0) && (index - 1 < TypeDetailsActivity.this.filterList.size()))
                {
                    if (TypeDetailsActivity.this.filterList != null)
                    {
                        FilterItem eo = TypeDetailsActivity.this.filterList.get(index - 1);
                        String title = eo.name;
                        // Keeps only the text before the first '>', so "Movies > Action" becomes
                        // "Movies" and then "Movies > Drama" for a tab named Drama; the label
                        // shows the latest topic only.
                        String categoryName = TypeDetailsActivity.this.rightCategory.getText().toString().split(">")[0].trim();
                        TypeDetailsActivity.this.rightCategory.setText(categoryName + " > " + title);
                    }
                }
            }


            if (param1Boolean)
            {
                TypeDetailsActivity.this.showFragmentForTab(param1CompoundButton);
                TypeDetailsActivity.this.selectedButton = (RadioButton)param1CompoundButton;
            }
        }
    };
    /**
     * On tabs, right moves focus into that tab's fragment, and enter asks the fragment to load its
     * first page while letting the key pass on. The tag is used directly as a fragment index.
     */
    public View.OnKeyListener keyListener = new View.OnKeyListener()
    {
        public boolean onKey(View param1View, int param1Int, KeyEvent param1KeyEvent)
        {
            if (param1KeyEvent.getAction() == KeyEvent.ACTION_DOWN && param1Int == KeyEvent.KEYCODE_DPAD_RIGHT)
            {


                if (fragments == null) return false;
                Object tag= param1View.getTag();
                if (tag==null) return false;

                int index = Integer.parseInt(tag.toString());
                if (index >= 0 && index < fragments.size())
                {
                    BaseVideoListFragment fragment = (BaseVideoListFragment) fragments.get(index);
                    // With nothing to focus, the tab takes focus back and the key is consumed, so
                    // focus does not leave the tab row.
                    if (fragment.hasVisibleItems())
                    {
                        fragment.focusFirstItem();
                        return true;
                    }
                    else
                    {
                        param1View.requestFocus();
                        return true;
                    }
                }

            }
            else if (param1KeyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && KeyEventHelper.isEnterKey(param1KeyEvent.getKeyCode()))
            {
                if (fragments == null) return false;
                int index = Integer.parseInt(param1View.getTag().toString());
                if (index >= 0 && index < fragments.size())
                {
                    BaseVideoListFragment fragment = (BaseVideoListFragment) fragments.get(index);
                    fragment.loadFirstPageIfEmpty();
                }
            }

            // Only the handled right-key cases consume the event; enter and every other key go on
            // to default handling.
            return false;
        }
    };
    /**
     * For category images: the name tag goes to the subclass through selectCategory, and the index
     * tag (position - 1) picks the fragment, matching the V2 list that has no all-items fragment.
     */
    public final View.OnClickListener categoryClickListener = new View.OnClickListener()
    {
        public void onClick(View param1View)
        {
            ImageView imageView = (ImageView) param1View;
            categoryName =  (String) imageView.getTag(R.id.id_category_name);
            selectCategory( categoryName);
            showFragmentForTab(param1View);
        }
    };
    /**
     * On the search button, right enters the current fragment when it has visible items. Down, on
     * a view tagged 999 with needNoSubject set, unchecks search and moves focus to the topic row.
     */
    public View.OnKeyListener searchKeyListener = new View.OnKeyListener()
    {
        public boolean onKey(View param1View, int param1Int, KeyEvent param1KeyEvent)
        {

            if (KeyEventHelper.isRightKey(param1Int, param1KeyEvent)) // 右键
            {
                // currentIndex is -1 until a fragment has been shown, and the list may be empty or
                // not yet built.
                if (fragments == null || fragments.size() == 0 || currentIndex < 0 || currentIndex >= fragments.size())
                {
                    return false;
                }
                Fragment fragment = fragments.get(currentIndex);
                BaseVideoListFragment videoFragment = null;
                if (fragment instanceof BaseVideoListFragment)
                {
                    videoFragment = (BaseVideoListFragment) fragment;
                }
                if (videoFragment != null && videoFragment.hasVisibleItems())
                {
                    videoFragment.focusFirstItem();
                    return true;
                }
            }
            else if (KeyEventHelper.isDownKey(param1Int, param1KeyEvent))
            {
                // The view's tag must be an Integer here, as it is unboxed without a check.
                int tag = (int) param1View.getTag();
                if (tag == 999) // 向下
                {
                    if (needNoSubject)
                    {
                        if (searchButton != null)
                        {
                            searchButton.setChecked(false);
                        }
                        topicLayout.requestFocus();
                        return true;
                    }
                }
            }

            return false;
        }
    };

    /**
     * Loads categories for the menu and submenu on MainApp.backgroundExecutor. The reload button
     * is hidden while loading, then shown and focused on a null result, and clicking it calls this
     * method again.
     */
    private final void loadCategories()
    {
        AsyncTask task = new AsyncTask<Void, Void, VideoCateBiz.LoadCategoryResult>()
        {
            protected void onPreExecute()
            {
                reloadButton.setVisibility(View.GONE);
                if (!MainApp.skipLoadingDialog)
                {
                    showKeyDialog();
                }
            }

            protected VideoCateBiz.LoadCategoryResult doInBackground(Void... params)
            {
                return VideoCateBiz.loadCategory(videoType.menuId, videoType.getSubMenuId(), false);
            }

            protected void onPostExecute(VideoCateBiz.LoadCategoryResult result)
            {
                // Dismissal runs on both outcomes, whether or not a dialog was shown in
                // onPreExecute.
                dismissShownDialog();
                if (result == null)
                {
                    reloadButton.setVisibility(View.VISIBLE);
                    reloadButton.requestFocus();
                }
                else
                {
                    renderCategories(result);
                }
            }
        };
        task.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * needFilter defaults to true and the other flags to false, so launches through start, which
     * omits needFilter, still show filters. finish only schedules closing, so onCreate checks
     * videoType again afterwards.
     */
    private final void readIntentExtras()
    {
        videoType = (TypeDetailsExtras) this.getIntent().getSerializableExtra("VIDEOTYPE");
        needLeftColumn = this.getIntent().getBooleanExtra("needLeftColumn", false);
        needNoSubject = this.getIntent().getBooleanExtra("needNoSubject", false);
        needFilter = this.getIntent().getBooleanExtra("needFilter", true);
        password = this.getIntent().getStringExtra("password");
        if (videoType == null)
        {
            this.finish();
        }
    }

    /**
     * selectedButton is set before allButton is checked, so checkedListener finds no other button
     * to uncheck. Any showFragmentForTab call it triggers returns at once because fragments is
     * still null.
     */
    private void initViews()
    {
        container = (FrameLayout)findViewById(R.id.fl_container_layout_type_details);
        allButton = (RadioButton)findViewById(R.id.rb_category_all_layout_type_details);
        allButton.setOnCheckedChangeListener(checkedListener);
        allButton.setOnFocusChangeListener(focusListener);
        allButton.setTag(DEFAULT_POSITION);
        selectedButton = allButton;
        selectedButton.requestFocus();
        allButton.setChecked(true);
        allButton.setOnKeyListener(keyListener);
        // With needNoSubject the all tab is hidden, though it stays the selected button.
        allButton.setVisibility(needNoSubject ? View.GONE : View.VISIBLE);
        topicLayout = (LinearLayout)findViewById(R.id.ll_topic_list_layout_type_details);
        typeName = (TextView)findViewById(R.id.tv_type_name_layout_type_details);
        typeName.setText(videoType.title);
        typeName.setVisibility(View.GONE);
        reloadButton = (Button)findViewById(R.id.btn_reload_layout_btn_reload);
        reloadButton.setVisibility(View.GONE);
        reloadButton.setOnClickListener(this);
        leftWrapper = (RelativeLayout)findViewById(R.id.rl_left_wrapper_layout_type_details);
        rightCategory = (TextView)findViewById(R.id.tv_right_category);
        // The left column is hidden only when neither the extra nor MainApp.showLeftColumn asks
        // for it.
        if (!needLeftColumn && !MainApp.showLeftColumn)
        {
            leftWrapper.setVisibility(View.GONE);
        }


        // findViewById returns null when the subclass layout has no such view, so layouts without
        // a search button still work.
        searchButton = (RadioButton)this.findViewById(R.id.ib_search_type_details);
        if (searchButton != null)
            searchButton.setOnKeyListener(searchKeyListener);


        // Subclass hooks run last, after every shared view is bound.
        setupBackButton();
        setupTopics();
    }

    /**
     * Reads the view's tag as a fragment index and, when it is in range, keeps only that fragment
     * in the container. All others are hidden and removed, and the chosen one is added if needed
     * and shown. It is then marked for refresh and set to compact mode when needNoSubject is set.
     * Example: tag 2 with four fragments leaves fragment 2 as the only one attached.
     */
    private final void showFragmentForTab(View param1View)
    {
        if (param1View == null) return;
        Object tag = param1View.getTag();
        if (tag == null) return;

        int index = Integer.parseInt(tag.toString());
        if (fragments == null) return;
        if (index >= 0 && index < fragments.size())
        {
            FragmentManager manager = getSupportFragmentManager();
            if (manager.isDestroyed()) return ;
            // The shown fragment is kept rather than removed and added again in one transaction:
            // its removal would clear the container it is added back to.
            manager.executePendingTransactions();
            // Pending work was applied just above, including the bulk add from renderCategories,
            // so isAdded below sees its result.
            FragmentTransaction fs = manager.beginTransaction();

            for (Object objFragment: this.fragments)
            {
                Fragment fragment = (Fragment) objFragment;
                if (fragment == fragments.get(index)) continue;
                fs.hide(fragment);
                fs.remove(fragment);
            }

            if (!fragments.get(index).isAdded()) fs.add(container.getId(), fragments.get(index));
            fs.show(fragments.get(index));
            Fragment fragmentBase= fragments.get(index);
            BaseVideoListFragment fragment = null;
            if (fragmentBase instanceof BaseVideoListFragment)
            {
                fragment = (BaseVideoListFragment) fragmentBase;
            }

            if (fragment != null)
            {
                fragment.setPendingRefresh(true);
                fragment.setCompactMode(needNoSubject);
            }
            // A commit that throws, such as IllegalStateException after state is saved, is ignored
            // and that switch does not happen.
            try
            {
                fs.commit();
            } catch (Exception exp)
            {
            }
        }
        currentIndex = index;

    }


    /**
     * Subclass hook run at the end of initViews.
     */
    public abstract void setupTopics();

    /**
     * Subclass hook given a chosen category image's name, or the first item's name after
     * rendering; it may receive null.
     */
    public abstract void selectCategory(String category);


    /**
     * Always picks the portrait or landscape subclass, ignoring useLandV2, and omits needNoSubject
     * and needFilter, which then read as false and true. A null context or null extras start
     * nothing.
     */
    public static void start(Context context, TypeDetailsExtras videoType, boolean needLeftColumn)
    {
        if (context != null && videoType != null)
        {
            Intent intent = new Intent(context, MainApp.isPortrait() ? TypeDetailsActivityPortrait.class : TypeDetailsActivityLand.class);
            intent.putExtra("needLeftColumn", needLeftColumn);
            intent.putExtra("VIDEOTYPE", videoType);
            context.startActivity(intent);
        }
    }

    /**
     * Like the three-argument start, but honours MainApp.useLandV2; needFilter is left at its
     * default of true.
     */
    public static void start(Context context, TypeDetailsExtras videoType, boolean needLeftColumn, boolean needNoSubject)
    {
        if (context != null && videoType != null)
        {
            Intent intent;

            if (MainApp.useLandV2)
            {
                intent = new Intent(context, TypeDetailsActivityLandV2.class);
            }
            else
            {
                intent = new Intent(context, MainApp.isPortrait() ? TypeDetailsActivityPortrait.class : TypeDetailsActivityLand.class);
            }

            intent.putExtra("needLeftColumn", needLeftColumn);
            intent.putExtra("needNoSubject", needNoSubject);
            intent.putExtra("VIDEOTYPE", videoType);
            context.startActivity(intent);
        }
    }

    /**
     * Puts every launch extra, including the password, and picks the subclass as the four-argument
     * start does. It performs no null check itself. The shown callers reach it only after
     * startWithPasswordCheck has checked context and extras.
     */
    public static void launchActivity(Context context, TypeDetailsExtras videoType, boolean needLeftColumn, boolean needNoSubject, boolean needFilter, String password)
    {

        Intent intent;
        if (MainApp.useLandV2)
        {
            intent = new Intent(context, TypeDetailsActivityLandV2.class);
        }
        else
        {
            intent = new Intent(context, MainApp.isPortrait() ? TypeDetailsActivityPortrait.class : TypeDetailsActivityLand.class);
        }

        intent.putExtra("needLeftColumn", needLeftColumn);
        intent.putExtra("needNoSubject", needNoSubject);
        intent.putExtra("needFilter", needFilter);
        intent.putExtra("password", password);
        intent.putExtra("VIDEOTYPE", videoType);
        context.startActivity(intent);
    }

    /**
     * Launches directly with an empty password when checking is off or the submenu id is "0".
     * Otherwise PasswordCheckTask fetches the submenu and decides whether to ask for a password
     * before launching.
     */
    public static void startWithPasswordCheck(Context context, TypeDetailsExtras videoType, boolean needLeftColumn, boolean needNoSubject, boolean needFilter)
    {
        if (context != null && videoType != null)
        {
            if (!MainApp.passwordCheckEnabled || "0".equals(videoType.getSubMenuId()))
            {
                launchActivity(context, videoType, needLeftColumn, needNoSubject, needFilter, "");
                return;
            }

            (new PasswordCheckTask(videoType, context, needLeftColumn, needNoSubject, needFilter)).execute();
        }

    }

    /**
     * Only the reload button is handled here; every other click goes to the subclass.
     */
    public final void onClick(View param1View)
    {
        if (param1View.getId() == R.id.btn_reload_layout_btn_reload)
        {
            loadCategories();
        }
        else
            onOtherClick(param1View);
    }

    public abstract int getLayoutId();

    public abstract void onOtherClick(View view);


    /**
     * Rebuilds everything from a fresh result: title and right label, one fragment per filter
     * item, the topic row, a single transaction adding all fragments, and then the initial
     * selection. It is called from onPostExecute, so it runs on the main thread.
     */
    public final void renderCategories(VideoCateBiz.LoadCategoryResult result)
    {

        fragments = new ArrayList();


        if (!TextUtils.isEmpty(result.getTitle()))
        {
            typeName.setText(result.getTitle());
            typeName.setSelected(true);

            if (MainApp.useLandV2)
            {
                typeName.setVisibility(View.INVISIBLE);
                typeName.setSelected(false);
            }
            rightCategory.setText(result.getTitle());
        }
        else
        {
            typeName.setVisibility(View.GONE);
        }

        // The right label can show only in landscape, without V2 and without the hide flag. Even
        // then it needs both needNoSubject and MainApp.showRightCategory.
        if (MainApp.useLandV2 || MainApp.hideRightCategory || MainApp.isPortrait())
        {
            rightCategory.setVisibility(View.GONE);
        }
        else
        {
            rightCategory.setVisibility(needNoSubject ? View.VISIBLE : View.GONE);
        }

        if (rightCategory.getVisibility() == View.VISIBLE)
        {
            boolean switchValue = MainApp.showRightCategory;
            // MainApp.showRightCategory == false
            if (!switchValue)
            {
                rightCategory.setVisibility(View.GONE);
            }
        }


        // The all-items fragment is built even in V2 mode, but it is added to the list only
        // outside it, so V2 never shows it.
        SingleCategoryVideoListFragment singleCategoryVideoListFragment = new SingleCategoryVideoListFragment();
        singleCategoryVideoListFragment.pageListener = this;
        singleCategoryVideoListFragment.categoryId = "0"; // all Menu
        singleCategoryVideoListFragment.startPage = 0;
        singleCategoryVideoListFragment.menuId = videoType.menuId;
        singleCategoryVideoListFragment.setSubMenuId(videoType.getSubMenuId());
        singleCategoryVideoListFragment.buildConditionList(result.getFilterMap());
        singleCategoryVideoListFragment.setFilterVisible(needFilter);
        singleCategoryVideoListFragment.password = password;


        if (!MainApp.useLandV2)
        {
            fragments.add(singleCategoryVideoListFragment);
        }
        // needNoSubject selects the "item" filters, otherwise "themetype"; the map must hold the
        // chosen key, since the loop below iterates the list.
        filterList = (List) result.getFilterMap().get(needNoSubject ? "item" : "themetype");

        topicLayout.removeAllViews();

        int foundLoadedCategoryPosition = -1;// 对应已加载的分类的位置
        RadioButton loadedRadioButton = null; // 已加载的分类的 RadionButton
        ImageView loadedCategoryImageView=null; // for video_kids
        LayoutInflater from = LayoutInflater.from(this);

        // position numbers the kept items from 1 and becomes the tab tag, the fragment's
        // categoryId and its startPage. Example without V2: the third item gets tag 3 and fragment
        // index 3, behind the all-items fragment at 0.
        int position = 1;
        for (Object obj : filterList)
        {
            FilterItem categoryData = (FilterItem) obj;

            RadioButton activityTypeDetails2TopicItem = (RadioButton) from.inflate(R.layout.layout_type_details_category_item, null);
            activityTypeDetails2TopicItem.setText(categoryData.name);
            activityTypeDetails2TopicItem.setOnCheckedChangeListener(this.checkedListener);
            activityTypeDetails2TopicItem.setOnFocusChangeListener(this.focusListener);
            activityTypeDetails2TopicItem.setOnKeyListener(this.keyListener);
            activityTypeDetails2TopicItem.setTag(position);

            // An image view is inflated for every item but added to the row only in V2 mode.
            ImageView categoryKids  = (ImageView) from.inflate(R.layout.layout_type_details_category_item_kids, null);

            if (!TextUtils.isEmpty(categoryData.imageUrl))
            {
                Picasso.with(this).load(categoryData.imageUrl).into(categoryKids);
                // The index tag is position - 1 because V2 has no all-items fragment: the second
                // kept item gets tag 1 and fragment index 1.
                categoryKids.setTag(  position - 1);

                categoryKids.setTag(R.id.id_category_name, categoryData.name);

            }
            else
            {
                if (MainApp.useLandV2 ) // 如果没有logo，分类中logo的方式不显示
                {
                    // continue also skips ++position, so skipped items leave no gap: for A without
                    // an image and B with one, B gets position 1.
                    continue;
                }

            }

            categoryKids.setOnFocusChangeListener(this.focusListener);
            categoryKids.setOnKeyListener(this.keyListener);
            categoryKids.setOnClickListener(this.categoryClickListener);

            if (MainApp.useLandV2)
                {
                    topicLayout.addView((View) categoryKids);
                    // The inflated view has no layout params until addView gives it some, so the
                    // margin is set after adding.
                    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) categoryKids.getLayoutParams();
                    mp.topMargin = (int) this.getResources().getDimension(R.dimen.dimen_3dp_sw_320_dp);
                    categoryKids.setLayoutParams(mp);
                }
            else
            {
                topicLayout.addView((View) activityTypeDetails2TopicItem);
            }

            SingleTopicVideoListFragment singleTopicVideoListFragment = new SingleTopicVideoListFragment();
            singleTopicVideoListFragment.categoryId =String.valueOf( position );
            singleTopicVideoListFragment.startPage = position;
            singleTopicVideoListFragment.pageListener = this;
            singleTopicVideoListFragment.categoryId2=videoType.menuId;
            singleTopicVideoListFragment.topicId = categoryData.id;
            singleTopicVideoListFragment.recycleViews = true;
            fragments.add(singleTopicVideoListFragment);

            // Remembers the tab whose key matches the extras' category key, ignoring case; with
            // duplicates, the last match wins.
            if (categoryData.getKey().equalsIgnoreCase(videoType.getCategoryKey()))
            {
                foundLoadedCategoryPosition = position;
                loadedRadioButton = activityTypeDetails2TopicItem;
            }

            // The first kept item's image and name become the default selection applied below.
            if (position == 1)
            {
                categoryName =  (String) categoryKids.getTag(  R.id.id_category_name);
                loadedCategoryImageView = categoryKids;
            }

            ++position;
        }

        // All fragments are added at once; showFragmentForTab then removes all but the chosen one.
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        if (!supportFragmentManager.isDestroyed())
        {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            Iterator it = this.fragments.iterator();

            while (it.hasNext())
            {
                Fragment fragment = (Fragment) it.next();
                fragmentTransaction.add(this.container.getId(), fragment);
            }

            try
            {
                fragmentTransaction.commit();
            } catch (Exception exp)
            {
            }
        }


        // Restoring needs the subclass to allow it and a matching item. Checking that tab fires
        // checkedListener, and the explicit call afterwards shows its fragment again.
        boolean restoreSelection = shouldRestoreSelection();
        if (this.fragments.size() > 0)
        {
            if (restoreSelection && foundLoadedCategoryPosition >= 0 && foundLoadedCategoryPosition <= this.fragments.size())
            {
                loadedRadioButton.setChecked(true);
                loadedRadioButton.requestFocus();
                this.showFragmentForTab(loadedRadioButton);
                return;
            }

            // In V2 both calls target index 0, the first topic. Without V2, index 0 is the
            // all-items fragment, and the image call returns early when the first item had no
            // image and so no index tag.
            this.showFragmentForTab(allButton);
            showFragmentForTab(loadedCategoryImageView);
            selectCategory(categoryName);
        }
    }



    public abstract boolean shouldRestoreSelection();

    /**
     * Returns before initViews when the extras lacked videoType, since initViews reads
     * videoType.title.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getLayoutId());
        this.readIntentExtras();
        if (videoType == null) return;
        this.initViews();
        this.loadCategories();
    }


    @Override
    public void onFragmentAttached(Fragment fragment)
    {
    }

    @Override
    public void onPageChanged(int currentPage, int totalPages)
    {
    }

    /**
     * Back closes with a zoom transition; false is returned for every key, so none is marked
     * handled here.
     */
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
    {
        if (paramInt == KeyEvent.KEYCODE_BACK)
        {
            this.finish();
            this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        }
        return false;
    }

    /**
     * Returns focus to a detached list fragment's tab: startPage 0 means allButton, and any other
     * startPage p means child p-1 of the topic row. For example, startPage 3 focuses the third
     * tab, and out-of-range pages do nothing.
     */
    @Override
    public void onFragmentDetached(Fragment fragment)
    {
        if (!(fragment instanceof BaseVideoListFragment)) return;
        int startPage = ((BaseVideoListFragment)fragment).getStartPage();
        View targetView = null;
        if (startPage == DEFAULT_POSITION)
        {
            targetView = allButton;
        }
        else
        {
            int index = startPage - 1;
            if (index >= topicLayout.getChildCount()) return;
            targetView = topicLayout.getChildAt(index);
            if (targetView == null) return;
        }

        targetView.requestFocus();
    }
}

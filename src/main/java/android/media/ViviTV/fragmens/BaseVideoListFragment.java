/*
 * Abstract video-grid fragment that loads a paged movie list over the network and shows it with
 * loading, reload and empty states. requestPage builds the request params (prepareParams plus the
 * subclass's fillParams) and either sends page 1 through SubmenuPasswordTask or calls fetchPage
 * directly. fetchPage runs an AsyncTask whose parsed MovieListResult goes to handlePageResult,
 * which replaces or appends adapter items. The shared loading flag blocks overlapping requests,
 * and view state changes go through handler messages. Further pages are requested when the grid
 * scrolls or is keyed to its bottom edge, and the page position is reported to a PageListener.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.biz.VideoCateBiz;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AdCertManager;
import unnamed.ActivityNavigator;
import unnamed.ApiResult;
import unnamed.ErrorCodeHandler;
import unnamed.FragmentAttachListener;
import unnamed.GridKeyListener;
import unnamed.GridViewUtil;
import unnamed.KeyEventHelper;
import unnamed.MovieListResult;
import unnamed.ResUtil;
import unnamed.VideoInfo;
import unnamed.VipVideoDialogs;

public abstract class BaseVideoListFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener
{
	/**
	 * Message codes for handler; for MSG_SHOW_RELOAD, arg1 carries the page to retry.
	 */
	public static final int MSG_IDLE         = 0;
	public static final int MSG_SHOW_LOADING = 1;
	public static final int MSG_HIDE_LOADING = 2;
	public static final int MSG_SHOW_RELOAD  = 3;

	public View          rootView;
	public GridView      gridView;
	public VideoListAdapter adapter;
	/**
	 * Request query parameters, rebuilt by prepareParams for each request and read by fetchPage on
	 * the background thread and by SubmenuPasswordTask.
	 */
	public HashMap<String, String> params = new HashMap<>();
	public Button        reloadButton;
	public View          loadingView;
	public ImageView     progressImage;
	public TextView      loadingTipView;
	public Animation     loadingAnimation;
	public TextView      reloadTipView;
	public LinearLayout  emptyView;
	/**
	 * Last page result received; null until the first successful load, and notifyPageChanged and
	 * updateScrollIndicator do nothing while it is null.
	 */
	public MovieListResult pageInfo;
	/**
	 * Last page loaded, set by handlePageResult; loadNextPage requests currentPage + 1 until it
	 * reaches pageCount.
	 */
	public int           currentPage = 1;
	/**
	 * True while a request is in flight; requestPage and loadNextPage return early while it is
	 * set, and fetchPage's onPostExecute clears it in a finally block.
	 */
	public boolean       loading     = false;
	public String        categoryId  = "NO_ID";
	public PageListener  pageListener;
	public RelativeLayout resourceCountWrapper;
	public TextView      countNumberView;
	public TextView      currentNumberView;
	public TextView      resourceCountText;
	public TextView      totalCountLabel;

	public int startPage = 0;

	/**
	 * One-shot flag: when the fragment is next shown, onHiddenChanged clears it and calls
	 * notifyPageChanged.
	 */
	public boolean pendingRefresh = false;

	public int pageCount;

	/**
	 * recycleViews is read in onDestroyView and compactMode in onCreateView, so each must be set
	 * before those run.
	 */
	public boolean recycleViews = false;
	public boolean compactMode = false;

	/**
	 * Last value passed to updateScrollIndicator, compared with the next one to skip recomputing
	 * the indicator; -1 before any scroll.
	 */
	public int lastScrollPosition = -1;

	public void setStartPage(int startPage){
		this.startPage = startPage;
	}

	public void setPageListener(PageListener l){
		pageListener = l;
	}

	public void setCompactMode(boolean compactMode){
		this.compactMode  = compactMode;
	}

	public void setPendingRefresh(boolean val){
		pendingRefresh = val;
	}

	public void setRecycleViews(boolean val){
		recycleViews = val;
	}

	public final void showLoading(){
		handler.sendEmptyMessage(MSG_SHOW_LOADING);
	}

	/**
	 * Acts only when MainApp.fixedGridHeight is set, and sizes the grid to two poster rows after
	 * the next layout pass. Example: width 1200, 6 columns and spacing 20 give (1200 - 100) / 6 ≈
	 * 183.3 per column. Each row is that width times a fixed ratio plus a dimen offset, and
	 * vertical spacing and padding are added.
	 */
	@Deprecated
	public final void adjustGridHeight(){
		if(!MainApp.fixedGridHeight){
			return;
		}

		gridView.getViewTreeObserver().addOnGlobalLayoutListener(
			new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Removes itself first so the height is applied once, not on every layout
					// pass.
					gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

					int numColumns = gridView.getNumColumns();

					// Before the first measure the column count or width can be zero, which would
					// make the column width division meaningless.
					if (numColumns == 0 || gridView.getMeasuredWidth() == 0)
						return;

					int gridWidth = gridView.getMeasuredWidth();
					int deviderWidth = (gridView.getNumColumns()-1)*gridView.getHorizontalSpacing() ;
					float colWidth = (gridWidth-deviderWidth)*1f/numColumns;

					int colHeight = (int)(colWidth*1.3513514F);

					int fixToGetSmallerThanTarget =
						getResources().getDimensionPixelOffset(R.dimen.dimen_18dp_sw_320_dp);

					int rowHeight = 2* (colHeight + fixToGetSmallerThanTarget) +
						gridView.getVerticalSpacing();

					rowHeight = rowHeight + gridView.getPaddingTop()
						+ gridView.getPaddingBottom();

					ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
					layoutParams.height = rowHeight;

					gridView.setLayoutParams(layoutParams);
				}
			});
	}

	/**
	 * Null items are ignored. With MainApp.vipCheckEnabled on, an item for which isVipItem returns
	 * false shows the VIP dialog instead of opening. Otherwise the detail screen opens with the
	 * item's wide image and id, using a zoom transition.
	 */
	public final void openVideo(final VideoInfo item){
		if(item == null){
			return;
		}

		MainApp.playSound("comfire");

		if(MainApp.vipCheckEnabled && !VipVideoDialogs.isVipItem(item) && !getActivity()
			.isFinishing()){
			VipVideoDialogs.showVipDialog(getActivity(), new VipVideoDialogs.DefaultVipDialogListener() {});
			return;
		}

		MainApp.videoOpened = true;
		ActivityNavigator.openVideoDetail(
			getActivity(),
			item.getWideImage(),
			item.getId());
		getActivity().overridePendingTransition(R.anim.zoout, R.anim.zoin);
	}

	public void setCategoryId(String categoryId){
		this.categoryId = categoryId;
	}

	public String getCategoryId(){
		return categoryId;
	}

	/**
	 * Handler() binds to the looper of the thread that constructs the fragment, so these view
	 * updates run there; each case skips work when its views are not yet inflated.
	 */
	public Handler handler = new Handler(){
		@Override
		public void handleMessage(Message message){
			switch(message.what){
				case MSG_SHOW_LOADING: {
					if(loadingView != null){
						if(emptyView != null){
							emptyView.setVisibility(View.GONE);
						}
						loadingView.setVisibility(View.VISIBLE);
						progressImage.startAnimation(loadingAnimation);
					}
					break;
				}

				case MSG_HIDE_LOADING: {
					if(loadingView != null){
						loadingView.setVisibility(View.GONE);
						loadingAnimation.cancel();
					}
					break;
				}

				case MSG_SHOW_RELOAD: {
					int pageToReload = message.arg1;

					// A non-positive page means there is nothing to retry, so the button stays
					// hidden.
					if(pageToReload <= 0){
						return;
					}

					if(reloadButton != null){
						reloadButton.setVisibility(View.VISIBLE);
						reloadButton.requestFocus();
						// The page is kept on the button so onClick can retry exactly the page
						// that failed.
						reloadButton.setTag(R.id.key_page_to_reload, pageToReload);
					}

					if(reloadTipView != null){
						reloadTipView.setVisibility(View.VISIBLE);
					}
					break;
				}
			}
		}
	};

	public final void hideLoading(){
		handler.sendEmptyMessage(MSG_HIDE_LOADING);
	}

	/**
	 * Creates a placeholder adapter when called before onCreateView (onAttach can do this), then
	 * requests page 1 only if nothing is loading and no items are shown.
	 */
	public final void loadFirstPageIfEmpty(){
		if(adapter == null) {
			adapter = new VideoListAdapter(getActivity(), null, false);
		}

		if(!loading && adapter.getCount() == 0){
			requestPage(1);
		}
	}

	public final void loadFirstPage(){
		loadFirstPageIfEmpty();
	}

	public final void hideView(View view){
		if(view != null){
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
		// The layout comes from getLayoutId, so a subclass layout must contain every id looked up
		// below.
		rootView = inflater.inflate(getLayoutId(), null);
		gridView = rootView.findViewById(R.id.main_grid_view_fragment_video_list);

		// 列表聚焦项的处理
		{
			gridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		}

		gridView.setNumColumns(getColumnCount());
		gridView.setOnScrollListener(this);

		GridViewUtil.setup(gridView, getActivity(), true);

		resourceCountText = rootView.findViewById(R.id.tv_resource_count_fragment_video_list);

		// A fresh adapter replaces any placeholder made by loadFirstPageIfEmpty during onAttach.
		adapter = new VideoListAdapter(getActivity(), null, false);
		gridView.setAdapter(adapter);

		//
		// 隐藏加载等待框
		//
		reloadButton = rootView.findViewById(R.id.btn_reload_layout_btn_reload);
		hideView(reloadButton);
		reloadTipView = rootView.findViewById(R.id
			.tv_reload_tip_layout_activity_fragment_base_video_list);
		reloadTipView.setOnClickListener(this);
		hideView(reloadTipView);

		loadingView = rootView.findViewById(R.id.rl_main_layout_loading_indicator);
		progressImage = rootView.findViewById(R.id.iv_progress_layout_loading_indicator);
		loadingTipView = rootView.findViewById(R.id.tv_loading_tip);
		// compactMode is read here, so it must be set before the view is created.
		loadingTipView.setVisibility(compactMode ? View.GONE : View.VISIBLE);
		hideView(loadingView);

		loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.loading_rotate);
		resourceCountWrapper = rootView.findViewById(R.id
			.rl_resource_count_wrapper_layout_fragment_base_video_list);
		countNumberView = rootView.findViewById(R.id.tv_count_number);
		currentNumberView = rootView.findViewById(R.id.tv_current_number);
		totalCountLabel = rootView.findViewById(R.id.tv_lbl_total_resource_count);

		if (MainApp.showResourceCount) {
			resourceCountWrapper.setVisibility(View.VISIBLE);
		}
		else{
			resourceCountWrapper.setVisibility(View.GONE);
		}

		// Compact mode forces the wrapper visible regardless of MainApp.showResourceCount and
		// shows only the count and position numbers.
		if(compactMode){
			resourceCountWrapper.setVisibility(View.VISIBLE);
			resourceCountText.setVisibility(View.GONE);
			totalCountLabel.setVisibility(View.GONE);
			countNumberView.setVisibility(View.VISIBLE);
			currentNumberView.setVisibility(View.VISIBLE);
		}

		if(MainApp.hideCountNumber) {
			countNumberView.setVisibility(View.INVISIBLE);
		}

		emptyView = rootView
			.findViewById(R.id.ll_base_no_video_list_empty);

		// Listeners need gridView, adapter and reloadButton to exist, so this runs after they are
		// assigned; bindViews then lets the subclass attach its own views.
		setupListeners();

		bindViews(rootView);

		return rootView;
	}

	public abstract void bindViews(View root);

	public int getColumnCount(){
		return 6;
	}

	public final void setupListeners(){
		// Bottom edge loads the next page, top edge returns isPagingEnabled, and left edge tells
		// pageListener through onFragmentDetached and consumes the key.
		gridView.setOnKeyListener(new GridKeyListener(gridView){
			@Override
			public void onBottomEdge(){
				requestNextPage(BaseVideoListFragment.this);
			}

			@Override
			public boolean onTopEdge(){
				return isPagingEnabled();
			}

			@Override
			public boolean onKeyEvent(View v, int keyCode, KeyEvent event){
				// 回车键直接响应
				if(KeyEventHelper.isEnterKey(event.getKeyCode()) && event.getAction() == KeyEvent.ACTION_DOWN){
					// Enter opens the selected item and always consumes the key, even when the
					// selection is not a VideoInfo.
					Object item = gridView.getItemAtPosition(gridView.getSelectedItemPosition());

					if(item instanceof VideoInfo) {
						openVideo((VideoInfo) item);
					}

					return true;
				}

				return false;
			}

			@Override
			public boolean onLeftEdge(){
				if(pageListener != null){
					pageListener.onFragmentDetached(BaseVideoListFragment.this);
				}

				return true;
			}
		});

		adapter.setItemClickListener(new VideoListAdapter.ItemClickListener(){
			@Override
			public void onItemClick(int position, VideoInfo item){
				openVideo(item);
			}
		});

		if(reloadButton != null){
			reloadButton.setOnClickListener(this);
		}
	}

	/**
	 * Always returns true. A null result hides loading and shows the reload button for this page.
	 * Page 1 replaces the items, updates the total-count texts, focuses the first cell and reports
	 * the page when visible; later pages are appended.
	 */
	public final boolean handlePageResult(MovieListResult pageInfo, int page){
		if(pageInfo == null){
			handler.sendEmptyMessage(MSG_HIDE_LOADING);

			Message msg = handler.obtainMessage(MSG_SHOW_RELOAD);
			msg.arg1 = page;
			handler.sendMessage(msg);

			return true;
		}

		this.pageInfo = pageInfo;

		if(page == 1){
			//添加分类总视频数量的显示
			resourceCountText.setText(String.valueOf(pageInfo.totalCount));
			// video_sum is formatted with the total count as its single string argument.
			String count = String.format(ResUtil.getString(this, R.string.video_sum), String.valueOf(pageInfo.totalCount));
			countNumberView.setText(count);
			adapter.replaceItems(pageInfo.items);

			if(gridView.getChildCount() > 0){
				View item = gridView.getChildAt(0);
				item.requestFocus();
			}

			if(!isHidden()){
				notifyPageChanged();
			}
		}
		else{
			adapter.addItems(pageInfo.items);
		}

		// Checked after both the replace and append paths, so an empty first page shows the empty
		// view.
		if(adapter.getCount() > 0){
			emptyView.setVisibility(View.GONE);
		}
		else{
			emptyView.setVisibility(View.VISIBLE);
		}

		// 记载当前页码
		pageCount = pageInfo.pageCount;
		// pageCount bounds loadNextPage: with pageCount 3 and page 3 stored here, no further
		// request is made.
		currentPage = page;

		return true;
	}

	public final void showReloadWithPage(final int page){
		Message msg = handler.obtainMessage(MSG_SHOW_RELOAD);
		msg.arg1 = page;
		handler.sendMessage(msg);
	}

	/**
	 * The subclass adds its keys to a map that already holds "page"; a "submenuid" it sets is what
	 * prepareParams and SubmenuPasswordTask read.
	 */
	public abstract void fillParams(HashMap<String, String> param);

	public abstract String getRequestUrl();

	public int getLayoutId(){
		return R.layout.layout_fragment_base_video_list;
	}

	public boolean shouldLoadOnAttach(){
		return true;
	}

	public boolean isPagingEnabled(){
		return true;
	}

	public int getStartPage(){
		return startPage;
	}

	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);

		if(shouldLoadOnAttach()){
			loadFirstPageIfEmpty();
		}

		notifyPageChanged();
	}

	@Override
	public void onResume(){
		super.onResume();
	}

	@Override
	public void onHiddenChanged(boolean hidden){
		super.onHiddenChanged(hidden);

		// Showing the fragment again retries the first page if it never loaded.
		if(!hidden){
			loadFirstPageIfEmpty();
		}

		if(!hidden && pendingRefresh){
			pendingRefresh = false;
			notifyPageChanged();
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	/**
	 * Only runs when recycleViews is set; clears the posters of the grid's current child views
	 * through the adapter.
	 */
	public final void recycleItemViews(){
		if(!recycleViews || gridView == null){
			return;
		}

		for(int i = 0; i < gridView.getChildCount(); i++){
			View itemView = gridView.getChildAt(i);

			if(itemView == null || adapter == null){
				continue;
			}

			adapter.clearPoster(itemView);
		}
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();

		recycleItemViews();
	}

	@Override
	public void onClick(View view){
		if(view.getId() == R.id.btn_reload_layout_btn_reload){
			// The tag holds the page stored by MSG_SHOW_RELOAD; a missing tag means no load has
			// failed yet.
			Object pageToLoad = view.getTag(R.id.key_page_to_reload);

			if(pageToLoad == null){
				return;
			}

			requestPage(Integer.parseInt(pageToLoad.toString()));

			return;
		}

		if(view.getId() == R.id.tv_reload_tip_layout_activity_fragment_base_video_list){
			// The tip reloads only when the grid is still empty and nothing is loading.
			loadFirstPageIfEmpty();
		}
	}

	/**
	 * Rebuilds params for a page and keeps an entered password only for the same submenu. Example:
	 * params hold submenuid 7 and password abc. If fillParams puts submenuid 7 again, abc is
	 * restored; if it puts 8, or no submenuid, the password is dropped.
	 */
	public void prepareParams(final int page){
		final String password;
		final String initialSubmenu;
		if(params.get("password") != null){
			password = params.get("password").toString();
		}
		else{
			password = "";
		}

		if(params.get("submenuid") != null){
			initialSubmenu = params.get("submenuid").toString();
		}
		else{
			initialSubmenu = "";
		}

		// Clearing drops keys from the previous request before fillParams refills them.
		params.clear();
		params.put("page", String.valueOf(page));
		this.fillParams(params);

		if(params.get("submenuid") != null &&
			params.get("submenuid").toString().equals(initialSubmenu) &&
			!password.isEmpty()){
			params.put("password", password);
		}
	}

	/**
	 * Set while a PasswordDialog is open, so SubmenuPasswordTask does not show a second one.
	 */
	public boolean passwordDialogShowing = false;

	/**
	 * Loads one page on MainApp.backgroundExecutor using the current params, parses it with Gson
	 * and hands it to handlePageResult on the main thread.
	 */
	private void fetchPage(final int page){
		new AsyncTask<Void, Void, MovieListResult>(){
			// Stays -1 unless the server returned a retryable code; onPostExecute then shows the
			// error instead of handling a page.
			private int errorCode = -1;

			@Override
			protected MovieListResult doInBackground(Void... voids){
				MovieListResult result = null;

				if(getActivity() == null || getActivity().isFinishing()){
					return result;
				}

				String url = BaseVideoListFragment.this.getRequestUrl();
				ApiResult<String> response = VideoCateBiz.loadVideoList(url, params,getActivity());

				if(response == null){
					return result;
				}

				final int code = response.getCode();
				// With MainApp.errorDialogDisabled set, retryable codes fall through and the data
				// is parsed as usual.
				if(AdCertManager.isRetryableCode(code) && !MainApp.errorDialogDisabled) {
					errorCode = code;

					return null;
				}

				if(response.getData() == null){
					return null;
				}

				// A parse failure leaves result null, which handlePageResult turns into the reload
				// button.
				try{
					Gson gson = new Gson();
					result = gson.fromJson(response.getData(), MovieListResult.class);
				}catch(Exception e){
					e.printStackTrace();
				}

				return result;
			}

			@Override
			protected void onPreExecute(){
				loading = true;
				handler.sendEmptyMessage(MSG_SHOW_LOADING);

				if(reloadButton != null){
					reloadButton.setVisibility(View.GONE);
				}

				if(reloadTipView != null){
					reloadTipView.setVisibility(View.GONE);
				}

				if(emptyView != null){
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			protected void onPostExecute(MovieListResult result){
				try {
					// If the activity is gone nothing is shown, but the finally block still clears
					// loading.
					if (getActivity() == null || getActivity().isFinishing()) {
						return;
					}

					if (errorCode != -1) {
						new ErrorCodeHandler(getActivity()).handle(errorCode, true);
						handler.sendEmptyMessage(MSG_HIDE_LOADING);

						return;
					}

					handlePageResult(result, page);

					handler.sendEmptyMessage(MSG_HIDE_LOADING);
				}finally{
					loading = false;
				}
			}
		}.executeOnExecutor(MainApp.backgroundExecutor);
	}

	/**
	 * These static helpers let PasswordDialogCallback and SubmenuPasswordTask read and change the
	 * fragment's state.
	 */
	public static void requestNextPage(final BaseVideoListFragment fragment){
		fragment.loadNextPage();
	}

	public static boolean isPasswordDialogShowing(final BaseVideoListFragment fragment){
		return fragment.passwordDialogShowing;
	}

	public static boolean setPasswordDialogShowing(final BaseVideoListFragment fragment, final boolean showing){
		fragment.passwordDialogShowing = showing;
		return showing;
	}

	/**
	 * Ignored while loading. With MainApp.submenuPasswordEnabled, page 1 or lower goes through
	 * SubmenuPasswordTask, which may ask for a password before fetching; loading is set first so
	 * no second request starts meanwhile.
	 */
	public final void requestPage(final int page){
		if(loading){
			return;
		}

		prepareParams(page);

		if(MainApp.submenuPasswordEnabled && page <= 1){
			loading = true;

			new SubmenuPasswordTask(this, page).execute();
		}
		else{
			fetchPage(page);
		}
	}

	/**
	 * Shows the screen page of the selected item. Example with 6 columns (12 items per page): pos
	 * 12 gives 13/12 = 1.083, formatted 1.1, ceil 2. A totalCount of 100 gives 8.33, formatted
	 * 8.3, ceil 9, so the text is 2/9.
	 */
	public final void updatePageIndicator(final int pos){
		final NumberFormat format = new DecimalFormat("###.0", DecimalFormatSymbols.getInstance(Locale.US));

		// Two grid rows count as one screen page here.
		final int itemsPerPage = gridView.getNumColumns()*2;

		int currentPageNumber;
		if(pos+1 <= itemsPerPage){
			// 第一页的值始终为1
			currentPageNumber = 1;
		}
		else{
			currentPageNumber =
				(int) Math.ceil(
					Double.parseDouble(
						format.format(
							(pos+1f)/(itemsPerPage)
						)
					)
				);
		}

		int totalPageNum = (int) Math.ceil(Double.parseDouble(
			format.format(
				(pageInfo.totalCount/(itemsPerPage*1f))
			)
		));

		currentNumberView.setText(String.format("%s/%s", currentPageNumber,totalPageNum));
	}

	/**
	 * Stops when the last loaded page is the last server page; before any load, currentPage 1
	 * against pageCount 0 also stops it.
	 */
	public final void loadNextPage(){
		if(currentPage >= pageCount) return;
		if(loading) return;

		int nextPage = currentPage + 1;

		requestPage(nextPage);

	}

	/**
	 * Like any requestPage call, this is ignored while a load is running.
	 */
	public final void refresh(){
		requestPage(1);
	}

	/**
	 * Gives PasswordDialogCallback and SubmenuPasswordTask access to the private fetchPage,
	 * without the loading check in requestPage.
	 */
	public static void fetchPageFor(final BaseVideoListFragment self, final int page){
		self.fetchPage(page);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState){
	}

	/**
	 * onScroll passes the first visible position here, so the value compared with
	 * lastScrollPosition is that position; a change, or -1, recomputes the indicator and reports
	 * the page.
	 */
	public final void updateScrollIndicator(int scrollState){
		if(pageInfo == null){

			return;
		}

		if(!MainApp.pageIndicatorEnabled) {
			return;
		}

		try{
			if(scrollState == -1 || lastScrollPosition != scrollState){
				int pos = gridView.getSelectedItemPosition();

				if(pos > -1){
					updatePageIndicator(pos);
				}

				notifyPageChanged();
			}
			else if(scrollState == lastScrollPosition){
				int pos = gridView.getSelectedItemPosition();

				// With the position unchanged, the indicator is only filled in if its text is
				// still empty.
				if(currentNumberView.getText().length() == 0 && pos >= -1){
					updatePageIndicator(pos);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			// Recorded in finally so the next call compares against this value even after an
			// exception.
			lastScrollPosition = scrollState;
		}
	}

	@Override
	public final void onScroll(AbsListView view,
		int firstVisibleItem,
		int visibleItemCount,
		int totalItemCount){
		// Triggers near the end of the list: 30 items, 12 visible and first 18 give 18 >= 18, so
		// the next page is asked for; loadNextPage decides whether one exists.
		if(firstVisibleItem >= totalItemCount - visibleItemCount){
			if(gridView.isFocusable()){
				requestNextPage(BaseVideoListFragment.this);
			}
		}

		updateScrollIndicator(firstVisibleItem);
	}

	/**
	 * Reports the current and total pages to pageListener. Example: pageSize 15 and first visible
	 * 30 give page 3; with pageCount 0 and totalCount 100, the total is 100/15 + 1 = 7. When the
	 * last item is visible, the total is reported as the current page.
	 */
	public final void notifyPageChanged(){
		if(this.pageInfo == null){
			return;
		}

		final int firstVisibleItemIndex = gridView.getFirstVisiblePosition();
		// A non-positive pageSize falls back to 15 so the divisions below never divide by zero.
		final int pageSize = 0 < pageInfo.pageSize ? pageInfo.pageSize : 15;
		final int currentPage =
			gridView.getCount() > 0 ? 1+(firstVisibleItemIndex/pageSize) : 0;

		if(this.pageListener == null) {
			return;
		}

		int totalPagesNum;
		if(pageInfo.pageCount > 0){
			totalPagesNum = pageInfo.pageCount;
		}
		else{
			totalPagesNum = pageInfo.totalCount/pageSize + ((pageInfo.totalCount%pageSize==0)?0:1);
		}

		// Uses the adapter count when the server reports no total.
		final int totalItems = pageInfo.totalCount > 0 ? pageInfo.totalCount : adapter.getCount();
		final boolean isLastPage =
			gridView.getCount() > 0
			&& gridView.getLastVisiblePosition() == totalItems-1;
		// 如果当前是最后一页
		this.pageListener.onPageChanged(isLastPage ?totalPagesNum :currentPage, totalPagesNum);
	}

	public boolean hasVisibleItems(){
		return gridView.getChildCount() != 0;
	}

	/**
	 * Does nothing before any cell is laid out; with fixedGridHeight off it also selects the first
	 * visible item.
	 */
	public void focusFirstItem(){
		if(gridView.getChildCount() == 0){
			return;
		}

		gridView.requestFocus();

		if(!MainApp.fixedGridHeight){
			gridView.setSelection(gridView.getFirstVisiblePosition());
		}
	}

	/**
	 * Unlike showLoading, this also hides the reload button and tip.
	 */
	public void showLoadingView(){
		showLoading();

		if(reloadButton != null){
			reloadButton.setVisibility(View.GONE);
		}

		if(reloadTipView != null){
			reloadTipView.setVisibility(View.GONE);
		}
	}

	/**
	 * Receives page position updates from notifyPageChanged; its inherited onFragmentDetached is
	 * called when focus leaves the grid's left edge.
	 */
	public interface PageListener extends FragmentAttachListener{
		void onPageChanged(int current, int total);
	}
}

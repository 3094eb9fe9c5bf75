/*
 * Base holder for a home-screen row showing a horizontally scrolling TwoWayView fed by a
 * RecyclerAdapterPTR that subclasses create. The constructor hooks focus and scroll listeners onto
 * the list. bind builds the adapter, attaches this holder's key, click, host and callback hooks,
 * and then calls loadData. D-pad key presses and scroll-idle events call requestData(false) on a
 * VideoListAdapterRV adapter once the item at the right edge is reached. Enter and click resolve
 * the item view to its adapter position and pass the data to onItemSelected.
 */
package android.media.ViviTV.viewholders;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.RecyclerAdapterPTR;
import android.media.ViviTV.adapters.VideoListAdapterRV;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.AdInfo;
import unnamed.TwoWayViewHelper;
import unnamed.KeyEventHelper;

public abstract class ViewHolderHorizontalLoad<VHH extends RecyclerView.ViewHolder, DataType> extends BaseHomeRecyclerViewHolder
		implements RecyclerAdapterPTR.HostCallback, View.OnFocusChangeListener, RecyclerAdapterPTR.HostListener {

	public TwoWayView list;
	public TextView emptyView;

	public RecyclerAdapterPTR<VHH, DataType> adapter;

	/**
	 * Only key-down events are handled, and returning true consumes the key. Right moves past the
	 * last visible item by scrolling one position on. Left stops at position 0 and scrolls back
	 * one item when the focused item is first visible. Right reads the TwoWayView from the item's
	 * parent, while left uses the list field.
	 */
	public RecyclerAdapterPTR.OnItemKeyListener keyListener = new RecyclerAdapterPTR.OnItemKeyListener() {
		@Override
		public boolean onItemKey(View v, int keyCode, KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) { // right
					TwoWayView twv;
					if (v.getParent() instanceof TwoWayView)
						twv = (TwoWayView) v.getParent();
					else
						twv = null;
					if (twv == null || twv.getAdapter() == null)
						return false;

					handleKeyScroll(v, keyCode, event);

					int selectedItemPos = twv.getChildAdapterPosition(v);
					if (selectedItemPos == twv.getLastVisiblePosition()) {
						// Example: if the last visible position is 7 and there are 20 items,
						// nextPos is 8. If the last visible position is 19, nextPos is 20, which
						// fails the bound check, but the key is still consumed.
						final int nextPos = twv.getLastVisiblePosition() + 1;
						if (nextPos >= 0 && nextPos < twv.getAdapter().getItemCount()) {
							twv.smoothScrollToPosition(nextPos);
							twv.post(new Runnable() {
								@Override
								public void run() {
									adapter.setSelectedPosition(nextPos);
								}
							});
						}
						return true;
					}
				} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { // left
					int position = list.getChildAdapterPosition(v);
					if (position == 0 && v == list.getFocusedChild()) {
						// no more scroll
						return true;
					} else if (position == list.getFirstVisiblePosition() && position > 0) {
						list.smoothScrollToPosition(position - 1);
						return true;
					}
				}

				// This is reached by any key-down not consumed above; KeyEventHelper decides which
				// codes count as enter.
				if (KeyEventHelper.isEnterKey(keyCode)) { // enter
					selectItem(v);
					return true;
				}
			}

			return false;
		}

		// Returns true once TwoWayViewHelper reports the view at the right edge, and calls
		// requestData(false) only for a VideoListAdapterRV. A null view, a parent that is not a
		// TwoWayView, or an item away from the edge gives false.
		public final boolean handleKeyScroll(View v, int keyCode, KeyEvent event) {
			if (v == null)
				return false;

			TwoWayView twv;
			if (v.getParent() instanceof TwoWayView)
				twv = (TwoWayView) v.getParent();
			else
				twv = null;
			if (twv == null)
				return false;

			if (!TwoWayViewHelper.isAtRightEdge(twv, v))
				return false;
			
			RecyclerAdapterPTR itemAdapter;
			if (twv.getAdapter() instanceof VideoListAdapterRV)
				itemAdapter = (VideoListAdapterRV) twv.getAdapter();
			else
				itemAdapter = null;
			if (itemAdapter != null)
				itemAdapter.requestData(false);

			return true;
		}

		public final boolean shouldConsumeKey(View v, int keyCode, KeyEvent event) {
			return false;
		}

	};
	
	public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		}
		
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			// The check runs only when scrolling settles to idle, not on every frame; onScrolled
			// does nothing.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				if (recyclerView.getChildCount() <= 0)
					return;
				TwoWayView twv;
				if (recyclerView instanceof TwoWayView)
					twv = (TwoWayView) recyclerView;
				else
					twv = null;
				if (twv == null)
					return;
				
				// Turns the last visible adapter position into a child index by subtracting the
				// first visible position. For example, positions 4 to 9 give index 5, the sixth
				// attached child. The bound check leaves v null when the index falls outside the
				// child count.
				int lastVisiblePos = twv.getLastVisiblePosition() - twv.getFirstVisiblePosition();
				View v = (lastVisiblePos >= 0 && lastVisiblePos < twv.getChildCount()) ? twv.getChildAt(lastVisiblePos) : null;
				if (v == null)
					return;
				if (!TwoWayViewHelper.isAtRightEdge(twv, v))
					return;
				
				RecyclerAdapterPTR itemAdapter;
				if (twv.getAdapter() instanceof VideoListAdapterRV)
					itemAdapter = (VideoListAdapterRV) twv.getAdapter();
				else
					itemAdapter = null;
				if (itemAdapter != null)
					itemAdapter.requestData(false);
			}
		}
	};

	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			selectItem(v);
		}
	};

	public ViewHolderHorizontalLoad(View itemView) {
		super(itemView);

		this.list = itemView.findViewById(R.id.twv_data_list);
		this.emptyView = itemView.findViewById(R.id.tv_no_data);

		list.setOnFocusChangeListener(this);
		list.addOnScrollListener(scrollListener);

		setupContainer(itemView);
	}

	@Override
	public final void bind(AdInfo adInfo) {
		// createAdapter is called again on each bind, and all hooks are set before the adapter is
		// attached to the list.
		adapter = createAdapter();
		adapter.setHostCallback(this);
		adapter.setOnItemKeyListener(keyListener);
		adapter.setOnItemClickListener(clickListener);
		adapter.setHostListener(this);
		list.setAdapter(adapter);

		// requestData(true) runs only when the new adapter starts empty; loadData runs in every
		// case.
		if (adapter.getItemCount() == 0) {
			adapter.requestData(true);
		}

		loadData();
	}

	public void stopLoading() {
		if (adapter == null)
			return;
		adapter.requestData(false);
	}

	/**
	 * Skips views whose parent is not a RecyclerView, negative positions such as
	 * RecyclerView.NO_POSITION, and null items, so onItemSelected gets a real position and data.
	 */
	public final void selectItem(View itemView) {
		if (adapter == null)
			return;
		if (itemView == null || !(itemView.getParent() instanceof RecyclerView))
			return;
		int adapterPos = ((RecyclerView) itemView.getParent()).getChildAdapterPosition(itemView);
		if (adapterPos < 0)
			return;
		DataType data = adapter.getItem(adapterPos);
		if (data == null)
			return;
		onItemSelected(adapterPos, data);
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// When the list itself gains focus, focus moves to child index 0, which after scrolling
		// need not be adapter position 0.
		if (view == list && hasFocus) {
			if (list.getChildCount() == 0) {
				return;
			}
			list.getChildAt(0).requestFocus();
		}
	}

	@Override
	public void onItemFocusChange(View view, boolean hasFocus) {
		if (adapter == null)
			return;

		if (hasFocus) {
			int itemPos = list.getChildAdapterPosition(view);
			if (itemPos == -1)
				return;
			adapter.setSelectedPosition(itemPos);
		}
	}

	@Override
	public void onLoadingChanged(boolean loading) {
	}

	@Override
	public void onRetry() {
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void updateEmptyView() {
		emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean shouldRequestFocus() {
		return true;
	}

	/**
	 * FOCUS_AFTER_DESCENDANTS gives the container focus only when no descendant takes it. A title
	 * id of 0 or below leaves the empty view's text unchanged.
	 */
	public final void setupContainer(View containerView) {
		if (containerView instanceof ViewGroup) {
			((ViewGroup) containerView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		}

		if (getTitleResId() > 0)
			emptyView.setText(getTitleResId());
	}
	
	public abstract RecyclerAdapterPTR<VHH, DataType> createAdapter();

	public abstract int getTitleResId();

	public abstract void loadData();

	public abstract void onItemSelected(int adapterPos, DataType itemData);

}

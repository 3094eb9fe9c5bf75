package android.media.ViviTV.view;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.HomeNetflixSectionAdapter;
import android.media.ViviTV.model.HomeNetflixCategory;
import android.media.ViviTV.model.HomeNetflixItem;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * Hosts the inflated layout, the section list and a fixed focus indicator, and forwards section
 * adapter events to the child listeners.
 */
public class HomeNetflixView extends FrameLayout {

    /**
     * Passed to the section adapter only. The item geometry below uses its own 10.6 divisor.
     */
    public static final int COLUMN_COUNT = 10;

    public HomeNetflixVerticalGridView verticalGrid; // Main vertical grid
    public HomeNetflixSectionAdapter sectionAdapter; // Adapter for sections

    public View focusView; // Focus indicator view
    public TextView titleView;

    public HomeNetflixSectionAdapter.OnItemSelectedListener childSelectedListener = null;
    public HomeNetflixSectionAdapter.OnItemClickListener childClickedListener = null;

    // Constructor

    public HomeNetflixView(Context context) {
        this(context, null);
    }

    public HomeNetflixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeNetflixView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    // Initialize views

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_netflix_style, this, true);

        verticalGrid = findViewById(R.id.rvSection); // Vertical grid view
        focusView = findViewById(R.id.vSelection); // Focus indicator view

        // Both setup methods use verticalGrid and focusView, so they must run after the lookups
        // above.
        setupAdapter(); // Set up adapter for sections
        setupFocusView(); // Set up focus view dimensions
        applyGridMargin(); // Adjust grid margins
    }

    // Apply margins for the grid

    public final void applyGridMargin() {
        // Calculate the margin based on screen width
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example on a 1920 px wide screen: itemWidth = 181 and marginOffset = 72, so the grid
        // starts 72 px left of its parent.
        int itemWidth = (int)(screenWidth / 10.6f);
        int marginOffset = (int) (itemWidth * 0.4f); // 40% of item width

        // Get current layout parameters
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) verticalGrid.getLayoutParams();

        // Apply the calculated margin to the left
        layoutParams.setMargins(
                -marginOffset,                    // Left margin
                layoutParams.topMargin,           // Top margin (unchanged)
                layoutParams.rightMargin,         // Right margin (unchanged)
                layoutParams.bottomMargin         // Bottom margin (unchanged)
        );

        // Set the updated layout params back to the grid
        verticalGrid.setLayoutParams(layoutParams);
    }

    // Request focus on the initial section

    public void requestInitialFocus(){
        // After 200 ms the first visible section must have a view holder, because getGridView is
        // called on it directly.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) verticalGrid.getLayoutManager();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                HomeNetflixSectionAdapter.SectionViewHolder viewHolder = (HomeNetflixSectionAdapter.SectionViewHolder)
                    verticalGrid.findViewHolderForAdapterPosition(firstVisibleItemPosition);
                View childV = viewHolder.getGridView();
                if(childV != null){
                    childV.requestFocus();
                }

            }
        }, 200);
    }

    // Set up the adapter for sections

    public final void setupAdapter() {
        // Starts with no categories. setItems supplies them later.
        sectionAdapter = new HomeNetflixSectionAdapter(getContext(), null, COLUMN_COUNT);
        sectionAdapter.setItemSelectedListener(new HomeNetflixSectionAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, HomeNetflixItem item) {
                // Child listeners are read when each event fires, so they can be set or replaced
                // at any time.
                if(childSelectedListener != null){
                    childSelectedListener.onItemSelected(position, item);
                }
            }

            @Override
            public void onSelectionCleared() {
                if(childSelectedListener != null){
                    childSelectedListener.onSelectionCleared();
                }
            }
        });
        sectionAdapter.setItemClickListener(new HomeNetflixSectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeNetflixItem item) {
                if(childClickedListener != null){
                    childClickedListener.onItemClick(position, item);
                }
            }
        });
        verticalGrid.setAdapter(sectionAdapter); // Attach adapter to the vertical grid
        // The cast holds because every HomeNetflixVerticalGridView constructor installs a
        // LinearLayoutManager.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) verticalGrid.getLayoutManager();
        linearLayoutManager.setInitialPrefetchItemCount(3);
    }

    // Set up the focus view's dimensions and margins

    public final void setupFocusView() {
        // Calculate item dimensions
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int itemWidth = (int)(screenWidth / 10.6f);
        // Integer math, for example 181 * 3 / 2 = 271.
        int itemHeight = itemWidth * 3 / 2; // Item height is 3/2 of its width

        // Calculate the starting position offset
        int startOffset = (int) (itemWidth * 0.6f);

        // Set focus view dimensions and margins
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) focusView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // Right and bottom margins are reset to 0, replacing any values from the layout.
        layoutParams.setMargins(startOffset, layoutParams.topMargin, 0, 0);
        focusView.setLayoutParams(layoutParams);
    }

    // Sets the visibility of the focus view.

    public void setFocusViewVisible(boolean visible){
        focusView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    // Updates the content of the view with a list of categories.
    public void setItems(List<HomeNetflixCategory> categories) {
        sectionAdapter.setCategories(categories);
    }

    // Sets a listener for child item selection events.

    public void setOnChildSelectedListener(HomeNetflixSectionAdapter.OnItemSelectedListener listener) {
        childSelectedListener = listener;

    }

    // Sets a listener for child item click events.

    public void setOnChildClickedListener(HomeNetflixSectionAdapter.OnItemClickListener listener) {
        childClickedListener = listener;
    }
}

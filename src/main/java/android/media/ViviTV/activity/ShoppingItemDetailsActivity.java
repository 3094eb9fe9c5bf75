/*
 * Shows one shopping item as a paged image gallery, a scrollable description and a QR code image,
 * with left and right arrow views that page the gallery and are shown or hidden by position. The
 * item reaches onCreate through the shared Prefs singleton under EXTRA_INFO, not through the
 * Intent, so launch must store it before the activity starts. onCreate binds the views and
 * listeners, then populateViews fills them and sets the first focus. Afterwards onPageSelected
 * keeps the arrows in step with the page, onKey moves D-pad focus between the arrows, and onClick
 * pages through showPrevious and showNext.
 */
package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.ShoppingImageListAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.ShareContent;
import unnamed.Prefs;

public class ShoppingItemDetailsActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, View.OnKeyListener {
    public static final String EXTRA_INFO = "info";
    public ViewPager viewPager;
    public TextView descriptionView;
    public ImageView qrCodeView;
    public ImageView leftArrow, rightArrow;

    /**
     * Set only in onCreate from Prefs; when it is null, populateViews returns at once and every
     * view keeps its layout content.
     */
    public ShareContent item;

    private void populateViews() {
        if (item == null) return;

        descriptionView.setText(item.getDescription());
        if (!TextUtils.isEmpty(item.getQrCodeUrl())) {
            Picasso.with(this).load(item.getQrCodeUrl()).into(qrCodeView);
        }

        List<String> imageList = item.getImageList();
        if (imageList != null) {
            viewPager.setAdapter(new ShoppingImageListAdapter(item.getImageList()));
        }

        // With no images or only one there is nothing to page to, so both arrows are hidden.
        if (imageList == null || imageList.size() == 0 || imageList.size() == 1) {
            rightArrow.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(View.INVISIBLE);
        }

        // The gallery opens on page 0, so the left arrow is hidden whatever the list size; with
        // two or more images the right arrow keeps its layout visibility.
        leftArrow.setVisibility(View.INVISIBLE);

        // Initial focus goes to the right arrow when it is shown, otherwise to the focusable
        // description so the D-pad can still reach the scrolling text.
        View current = rightArrow.getVisibility() == View.VISIBLE ? rightArrow : descriptionView;
        current.requestFocus();
    }

    public static void launch(Context context, ShareContent info) {
        if (context == null || info == null) return;

        Prefs.getInstance().put(EXTRA_INFO, info);
        Intent intent = new Intent();
        intent.setClass(context, ShoppingItemDetailsActivity.class);
        context.startActivity(intent);
    }

    public final void showPrevious() {
        if (viewPager.getAdapter() == null) return;
        int index = viewPager.getCurrentItem();
        index -= 1;
        // On page 0 the index becomes -1 and fails this check, so the call does nothing at the
        // first page.
        if (index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    public final void showNext() {
        if (viewPager.getAdapter() == null) return;
        int index = viewPager.getCurrentItem();
        index += 1;
        // On the last page, for example page 2 of 3, the index becomes 3, equals the count and the
        // call does nothing.
        if (index >= 0 && index < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_to_left_layout_activity_shopping_item_details) {
            showPrevious();
        } else if (id == R.id.iv_to_right_layout_activity_shopping_item_details) {
            showNext();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_shopping_item_details);

        viewPager = findViewById(R.id.vp_main_layout_activity_shopping_item_details);
        descriptionView = findViewById(R.id.tv_description_layout_activity_shopping_item_details);
        qrCodeView = findViewById(R.id.iv_qr_code_layout_activity_shopping_item_details);

        descriptionView.setMovementMethod(new ScrollingMovementMethod());
        descriptionView.setFocusable(true);

        leftArrow = findViewById(R.id.iv_to_left_layout_activity_shopping_item_details);
        rightArrow = findViewById(R.id.iv_to_right_layout_activity_shopping_item_details);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);

        leftArrow.setOnKeyListener(this);
        rightArrow.setOnKeyListener(this);

        // Runs after the views are bound, because populateViews writes into them.
        item = (ShareContent) Prefs.getInstance().get(EXTRA_INFO);
        populateViews();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        View current = null;
        if (v == leftArrow) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                // A hidden right arrow is skipped by sending focus to the description instead.
                current = rightArrow.getVisibility() == View.VISIBLE ? rightArrow : descriptionView;
            } else {
                return false;
            }
        } else if (v == rightArrow) {
            // Moving left is handled only while the left arrow is visible; otherwise false leaves
            // the key to default handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN
                && leftArrow.getVisibility() == View.VISIBLE) {
                current = leftArrow;
            } else {
                return false;
            }
        }

        if (current != null) {
            current.requestFocus();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //nothing
    }

    @Override
    public void onPageSelected(int position) {
        if (viewPager.getAdapter() == null) return;

        // With three images, position 2 hides the right arrow and shows the left, position 1 shows
        // both, and position 0 hides the left.
        if (position == viewPager.getAdapter().getCount() - 1) {
            rightArrow.setVisibility(View.INVISIBLE);
        } else {
            rightArrow.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            leftArrow.setVisibility(View.INVISIBLE);
        } else {
            leftArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //nothing
    }
}

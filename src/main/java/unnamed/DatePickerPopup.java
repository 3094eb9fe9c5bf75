/*
 * Builds 2*DAYS_AROUND+1 date strings centred on today, once, in the constructor, and shows them
 * in a RecyclerView inside a focusable popup at the end edge of the screen. Each row's click hands
 * its string to pick, which tells the listener and then dismisses the popup. The list is fixed
 * when the popup is built, so a popup kept past midnight still centres on the day it was made.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.databinding.DialogDateSelectBinding;
import android.media.ViviTV.databinding.ItemDateSelectBinding;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A popup list of the dates from DAYS_AROUND days back to DAYS_AROUND days ahead ("dd/MM/yyyy");
 * picking one tells the listener and closes the popup.
 */
public class DatePickerPopup extends PopupWindow {
    public static final int DAYS_AROUND = 15;

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public final List<String> dates = new ArrayList<>();
    public final OnDatePickedListener listener;

    public DatePickerPopup(Context context, OnDatePickedListener listener) {
        super(context);
        this.listener = listener;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Starting DAYS_AROUND days back lets the loop step forward a day at a time; with 15 it
        // adds 31 strings and today lands at index 15.
        calendar.add(Calendar.DAY_OF_YEAR, -DAYS_AROUND);
        // The counter only counts iterations; each date comes from the calendar, which is advanced
        // after its string is added.
        for (int i = -DAYS_AROUND; i <= DAYS_AROUND; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        DialogDateSelectBinding binding = DialogDateSelectBinding.inflate(LayoutInflater.from(context));
        binding.rvDateList.setLayoutManager(new LinearLayoutManager(context));
        binding.rvDateList.setAdapter(new DateAdapter());
        // Position DAYS_AROUND holds today, so the list opens on the current date rather than the
        // oldest one.
        binding.rvDateList.scrollToPosition(DAYS_AROUND);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full height with content width makes the popup a side panel; focusable lets the D-pad
        // reach the rows, and outside-touchable lets a touch elsewhere close it.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.END, 0, 0);
    }

    /**
     * The listener may be null; the popup is dismissed either way.
     */
    public final void pick(String date) {
        if (listener != null) {
            listener.onDatePicked(date);
        }
        dismiss();
    }

    public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemDateSelectBinding item = ItemDateSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Rows are made focusable so a remote's D-pad can move between dates and click them.
            item.getRoot().setFocusable(true);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final String date = dates.get(position);
            // The item layout's root is the text view itself, so its text is set on the root
            // directly.
            ItemDateSelectBinding.bind(holder.itemView).getRoot().setText(date);
            // A fresh click listener is set on every bind, so a recycled row reports the date it
            // now shows, not the one it first held.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pick(date);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }
}

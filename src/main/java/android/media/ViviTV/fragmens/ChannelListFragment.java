/*
 * Shows live-TV categories in one list and the channels of the chosen category in another, with a
 * header naming the current category. onViewCreated finds the views, loads categories from
 * LiveDataHelper and wires the click handlers. If setPendingChannel stored a target earlier, it
 * then loads that category and scrolls to the stored channel. A category click goes through
 * showCategoryWithPassword, which either switches at once or first asks for the category password;
 * a switch calls loadChannels and reports to the ChannelListener. categories,
 * selectedCategoryIndex and the pending fields are state shared by these methods.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CategoryListAdapter;
import unnamed.ChannelListAdapter;
import unnamed.LiveDataHelper;
import unnamed.MessageDialog;
import unnamed.SelectableAdapter;
import unnamed.ToastUtil;

public class ChannelListFragment extends Fragment {
    public View rootView;
    public ListView categoryListView, channelListView;
    public TextView currentCategoryText;
    public LiveDataHelper channelRepository;
    public List<LiveTypeInfo> categories;
    public List<LiveChannelInfo> channels;
    /**
     * Maps each category id to its position in categories. buildCategoryIndex fills it and nothing
     * clears it, so entries from an earlier load stay unless the same id is put again.
     */
    public HashMap<String, Integer> categoryIndexMap = new HashMap<>();
    /**
     * showCategoryWithPassword compares the clicked category against the one at this index to
     * decide whether a password prompt is needed.
     */
    public int selectedCategoryIndex = 0; // 默认选中第一个分类
    public MessageDialog passwordDialog;
    public int pendingOffset;
    public ChannelListener listener;
    /**
     * Together with pendingOffset, names the channel to jump to. loadChannels scrolls to and
     * selects pendingOffset only when its tid equals this id. The value is kept after use, so
     * later loads of the same category jump again.
     */
    public String pendingTid;
    /**
     * Shared empty list given to the channel adapter when the repository returns null, so the
     * adapter never receives null.
     */
    public List<LiveChannelInfo> emptyChannels = new ArrayList<>(0);

    /**
     * Walks the list by index, skipping null entries and null ids; if two categories share an id,
     * the later position wins. The list must be non-null.
     */
    private void buildCategoryIndex(List<LiveTypeInfo> categories) {
        for (int i = 0; i < categories.size(); i++) {
            LiveTypeInfo category = categories.get(i);
            if (category == null || category.gettId() == null) {
                continue;
            }
            categoryIndexMap.put(category.gettId(), i);
        }
    }

    /**
     * Updates the header and loads the category's channels without focusing the list. A position
     * is restored only if the id matches pendingTid.
     */
    private final void applyCategory(LiveTypeInfo category) {
        currentCategoryText.setText(category.getTname());
        loadChannels(category.gettId(), 0, false, false);
    }

    private void setupListeners() {
        // Rows whose item is not a LiveTypeInfo are ignored; every real category goes through the
        // password check.
        final AdapterView.OnItemClickListener categoryClick = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                LiveTypeInfo category = item instanceof LiveTypeInfo ? (LiveTypeInfo) item : null;
                if (category == null) {
                    return;
                }
                showCategoryWithPassword(category);
            }
        };
        categoryListView.setOnItemClickListener(categoryClick);

        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChannelListAdapter adapter = null;
                if (parent.getAdapter() instanceof ChannelListAdapter) {
                    adapter = (ChannelListAdapter) parent.getAdapter();
                }

                // Nothing happens without a listener, or when the list holds some other adapter
                // type.
                if (listener == null || adapter == null) {
                    return;
                }

                Object item = adapter.getItem(position);
                LiveChannelInfo channel = item instanceof LiveChannelInfo ? (LiveChannelInfo) item : null;
                if (channel == null) {
                    return;
                }

                listener.onChannelClicked(channel);
            }

        });
    }

    /**
     * Marks a row through SelectableAdapter; lists with any other adapter are left unchanged.
     */
    private void selectItemInList(ListView listView, int position) {
        SelectableAdapter adapter = null;
        if (listView.getAdapter() instanceof SelectableAdapter) {
            adapter = (SelectableAdapter) listView.getAdapter();
        }

        if (adapter == null) {
            return;
        }
        adapter.selectPosition(position);
    }

    public final void showCategoryWithPassword(LiveTypeInfo category) {
        if (category == null) {
            return;
        }

        // The dialog is built once and reused. Its callback reads the category from the input
        // field's tag, which is reset before every prompt, so one dialog serves all categories.
        if (passwordDialog == null) {
            passwordDialog = LivePlayer.createPasswordDialog(getActivity(), category,
                    new MessageDialog.ButtonCallback() {
                        @Override
                        public void onClick2(MessageDialog dialog, View view) {
                            EditText edit = dialog.getInputView();
                            if (edit == null || !(edit.getTag() instanceof LiveTypeInfo)) {
                                return;
                            }
                            LiveTypeInfo live = (LiveTypeInfo) edit.getTag();

                            String passWord = live.getPassword();
                            // Input is trimmed before comparing, so " 1234 " matches a stored
                            // "1234". A match reports verification, closes the dialog, switches
                            // and reports the change; a mismatch closes the dialog and shows a
                            // toast.
                            String password = edit.getText().toString().trim();
                            if (password.equals(passWord)) {
                                if (listener != null) {
                                    listener.onCategoryVerified(live);
                                }
                                dialog.cancel();
                                applyCategory(live);
                                if (listener != null) {
                                    listener.onCategoryChanged(live);
                                }
                            } else {
                                dialog.cancel();
                                ToastUtil toast = new ToastUtil(getActivity());
                                toast.setIcon(R.drawable.toast_smile);
                                toast.setText(R.string.loginValid_passwordError);
                                toast.show();
                            }
                        }
                    });
        }

        // A prompt is considered only when the clicked category differs from the one at
        // selectedCategoryIndex and has a non-empty password; this needs categories to be
        // non-empty. Example: with current id "1", clicking id "5" with password "1234" takes this
        // branch. Clicking "1" again, or any category without a password, switches directly.
        if (!categories.get(selectedCategoryIndex).gettId().equals(category.gettId())
                && !TextUtils.isEmpty(category.getPassword())) {
            EditText edit = passwordDialog.getInputView();
            if (edit == null) {
                // The dialog builds its views when first created.
                passwordDialog.create();
                edit = passwordDialog.getInputView();
            }
            edit.setTag(category);
            edit.setText("");

            // A missing listener, or one whose canSwitchCategory returns true, lets the switch
            // happen without the dialog; otherwise the dialog decides.
            if (listener == null || listener.canSwitchCategory(category)) {
                applyCategory(category);
                if (listener != null) {
                    listener.onCategoryChanged(category);
                }
            } else {
                passwordDialog.show();
            }
        } else {
            applyCategory(category);
            if (listener != null) {
                listener.onCategoryChanged(category);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository is fetched here so it is ready before onViewCreated loads categories.
        channelRepository = LiveDataHelper.getInstance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_fragment_channel_list, null);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        categoryListView = (ListView) rootView.findViewById(R.id.lv_channel_category_list);
        channelListView = (ListView) rootView.findViewById(R.id.lv_channel_list);
        currentCategoryText = (TextView) rootView.findViewById(R.id.tv_current_channel_category);

        RelativeLayout emptyContentRL = (RelativeLayout) rootView.findViewById(R.id.rl_no_collection);
        // The no-collection layout stands in for the channel list whenever its adapter is empty.
        channelListView.setEmptyView(emptyContentRL);
        // Categories must load after the views above are found and before the listeners and the
        // pending load, since those read categories and the header view.
        loadCategories();

        setupListeners();

        // A target stored through setPendingChannel before the view existed is applied here, with
        // focus moved to the channel list.
        if (!TextUtils.isEmpty(pendingTid) && pendingOffset >= 0) {
            loadChannelsAndFocus(pendingTid, pendingOffset);
        }
    }

    /** The stored categories; empty before the live data is imported (the player imports it). */
    public final void loadCategories() {
        // buildCategoryIndex runs before the null check below, so the repository is expected to
        // return a list, possibly empty.
        categories = channelRepository.getLiveTypes(getActivity());
        buildCategoryIndex(categories);
        if (categories != null && !categories.isEmpty()) {
            currentCategoryText.setText(categories.get(selectedCategoryIndex).getTname());
        }
        // The category adapter is replaced on every call, which drops any row marking made
        // earlier.
        CategoryListAdapter categoryAdapter = new CategoryListAdapter(getActivity(), categories);
        categoryListView.setAdapter(categoryAdapter);
    }

    public void loadChannelsAndFocus(String tid, int offset) {
        loadChannels(tid, offset, true, true);
    }

    /**
     * Does nothing until onViewCreated has found the list, and tid must be non-null. Positioning
     * uses pendingOffset rather than the offset argument, and happens only for the pending
     * category.
     */
    public void loadChannels(String tid, int offset, boolean hasData, boolean focus) {
        if (channelListView == null) {
            return;
        }
        // Categories are reloaded when none are held yet, so a call made after the live data is
        // imported sees the new list.
        if (categories == null || categories.isEmpty()) {
            loadCategories();
        }
        boolean pending = tid.equals(pendingTid);
        selectCategoryById(tid);
        if (pending) {
            // In the pending case the category row is also marked through CategoryListAdapter, on
            // top of the marking done in selectCategoryById.
            selectItemInCategoryList(categoryListView, selectedCategoryIndex);
        }

        channels = channelRepository.loadChannels(tid);
        if (channels == null) {
            channels = emptyChannels;
        }
        // A fresh adapter is built for every load.
        ChannelListAdapter channelListAdapter = new ChannelListAdapter(getActivity(), channels, -1);
        channelListView.setAdapter(channelListAdapter);

        if (pending) {
            // setSelection scrolls the row into view, requestFocus moves key focus into the
            // channel list, and selectItemInList marks the row.
            channelListView.setSelection(pendingOffset);
            if (focus) {
                channelListView.requestFocus();
            }
            selectItemInList(channelListView, pendingOffset);
        }
    }

    /**
     * Only stores the target; it takes effect in onViewCreated or in the next loadChannels for
     * that tid.
     */
    public void setPendingChannel(String tid, int subCateOffset) {
        pendingTid = tid;
        pendingOffset = subCateOffset;
    }

    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    public final void selectItemInCategoryList(ListView listView, int position) {
        CategoryListAdapter adapter = null;
        if (listView.getAdapter() instanceof CategoryListAdapter) {
            adapter = (CategoryListAdapter) listView.getAdapter();
        }

        if (adapter == null) {
            return;
        }
        adapter.selectPosition(position);
    }

    /**
     * Linear search in which the first category whose id matches wins. With no match, the index,
     * header and list marking stay unchanged.
     */
    public final void selectCategoryById(String tid) {
        for (int i = 0; i < categories.size(); i++) {
            LiveTypeInfo category = categories.get(i);
            if (!category.isTidEqualsWith(tid)) {
                continue;
            }
            selectedCategoryIndex = i;
            currentCategoryText.setText(category.getTname());
            selectItemInList(categoryListView, i);
            break;
        }
    }

    /**
     * Callbacks from the fragment to its host. canSwitchCategory returning true lets a
     * password-protected category open without the prompt.
     */
    public interface ChannelListener {
        void onChannelClicked(LiveChannelInfo channel);

        void onCategoryVerified(LiveTypeInfo category);

        boolean canSwitchCategory(LiveTypeInfo category);

        void onCategoryChanged(LiveTypeInfo category);
    }
}

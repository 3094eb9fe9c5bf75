/*
 * Abstract list browser for FileItem trees, shown in a vertical RecyclerView. Subclasses supply
 * loadChildren, navigateUp and openItem. A tap on a directory loads its children and stores it as
 * currentItem, and a tap on a file goes to openItem. onBackKey goes up through navigateUp unless
 * isAtRoot says otherwise. The base isAtRoot always returns true, so moving up depends on a
 * subclass overriding it. setRoot must come before onCreateView, because initAdapter asks
 * loadChildren(null) for the top level.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.adapters.BaseRecyclerViewAdapter;
import android.media.ViviTV.adapters.FileListAdapterRv;
import android.media.ViviTV.databinding.FragmentFileBrowseBinding;
import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BrowseRoot;
import unnamed.FileItem;

public abstract class FileBrowseFragment extends Fragment implements BaseRecyclerViewAdapter.OnItemClickListener<FileItem> {
    /**
     * One static list shared by every instance, returned when nothing could be loaded. Callers
     * must not add to it.
     */
    public static final List<FileItem> EMPTY_LIST = new ArrayList<>();
    public FragmentFileBrowseBinding binding;

    public FileListAdapterRv fileAdapter;
    public BrowseRoot root;
    /**
     * Null while the top-level listing is shown. It is set when a directory is entered.
     */
    public FileItem currentItem;


    private void initAdapter() {
        fileAdapter = new FileListAdapterRv(getActivity(), new ArrayList<FileItem>());
        fileAdapter.setOnItemClickListener(this);

        // A null parent asks the subclass for the top-level listing. A null result is shown as the
        // shared empty list.
        List<FileItem> child = loadChildren(null);
        if (child == null) {
            child = EMPTY_LIST;
        }

        fileAdapter.setData(child);
    }

    /**
     * Handles only back key-down. It returns true only when it moved up a level, and false lets
     * the back press go on to the caller.
     */
    public boolean onBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        if (isAtRoot()) {
            return false;
        }
        // navigateUp returns the new current item together with its listing. A null result means
        // there is no way up, so the back press is not consumed.
        Pair<FileItem, List<FileItem>> retItems = navigateUp(currentItem);
        if (retItems == null) {
            return false;
        }

        currentItem = retItems.first;
        // currentItem is updated even when there is no adapter yet. The braceless if covers only
        // setData.
        if (fileAdapter != null)

            fileAdapter.setData(retItems.second);

        return true;
    }

    public boolean isAtRoot() {
        return true;
    }

    public abstract List<FileItem> loadChildren(FileItem parent);

    public abstract Pair<FileItem, List<FileItem>> navigateUp(FileItem curItem);

    public abstract void openItem(FileItem curItem);

    @Override
    public boolean onItemClick(int position, FileItem curItem) {
        // Entering a directory replaces the whole list and stores the directory as currentItem, so
        // later back presses start from it.
        if (curItem.isDirectory()) {
            List<FileItem> child = loadChildren(curItem);
            if (fileAdapter != null) {
                fileAdapter.setData(child);
            }

            currentItem = curItem;
        } else {
            openItem(curItem);
        }

        return true;
    }

    public void setRoot(BrowseRoot root) {
        this.root = root;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFileBrowseBinding.inflate(inflater, null, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMain.setLayoutManager(layoutManager);

        initAdapter();
        binding.rvMain.setAdapter(fileAdapter);

        return binding.getRoot();
    }
}

/*
 * Browses the local filesystem. The top level lists root's source File, entering a directory lists
 * it with File.listFiles, and back goes to the parent directory. isAtRoot compares the absolute
 * path of the current item's file with root.getRootFile(), so back stops once that directory is
 * reached. Opening a file does something only for .apk files, which are passed to
 * AppListManager.installApk.
 */
package android.media.ViviTV.fragmens;

import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppListManager;
import unnamed.FileItem;

public class FileBrowseFragmentNormal extends FileBrowseFragment {

    public FileBrowseFragmentNormal() {

    }

    /**
     * Returns true when there is no current item, no root or either file is missing. In that case
     * back does nothing until a directory has been entered.
     */
    @Override
    public boolean isAtRoot() {
        FileItem item = currentItem;
        if (item != null && root != null) {
            File curFile = item.getFile();
            File rootFile = (File) root.getRootFile();
            if (curFile != null && rootFile != null) {
                return curFile.getAbsolutePath().equals(rootFile.getAbsolutePath());
            }
        }

        return true;
    }

    @Override
    public List<FileItem> loadChildren(FileItem parent) {
        File rootFile = null;
        if (root.getSource() instanceof File) {
            rootFile = (File) root.getSource();
        }

        if (rootFile == null) {
            return null;
        }

        File curFile = null;
        if (parent != null && parent.getData() instanceof File) {
            curFile = (File) parent.getData();
        }
        return listFiles((parent == null ? rootFile : curFile));
    }

    @Override
    public Pair<FileItem, List<FileItem>> navigateUp(FileItem curItem) {
        if (curItem == null || curItem.getData() == null) {
            return null;
        }

        File parentFile = curItem.getFile();
        File grandFile = parentFile.getParentFile();
        if (grandFile == null) {
            grandFile = parentFile;
        }
        FileItem grandItem = new FileItem();
        grandItem.name = grandFile.getName();
        grandItem.directory = true;
        grandItem.data = grandFile;

        return new Pair<FileItem, List<FileItem>>(grandItem, listFiles(grandFile));
    }

    /**
     * A null directory gives the shared EMPTY_LIST. An unreadable one gives a fresh empty list.
     * Entries keep the order File.listFiles returns, which that API does not sort.
     */
    public final List<FileItem> listFiles(File file) {
        if (file == null) {
            return EMPTY_LIST;
        }

        List<FileItem> fileList = new ArrayList<>();
        File[] subFiles = file.listFiles();
        // 无法读取的目录
        if (subFiles == null) {
            return fileList;
        }

        for (int i = 0; i < subFiles.length; ++i) {
            File subFile = subFiles[i];

            FileItem item = new FileItem();

            item.name = subFile.getName();
            item.data = subFile;
            item.directory = subFile.isDirectory();

            fileList.add(item);
        }

        return fileList;
    }

    @Override
    public void openItem(FileItem curItem) {
        File curFile = curItem.getFile();
        if (curFile == null) {
            return;
        }

        String fileName = curFile.getName();
        String lowCaseName = fileName.toLowerCase(Locale.CHINA);
        if (lowCaseName.endsWith(".apk")) {
            AppListManager.installApk(getActivity(), curFile.getAbsolutePath());
        }
    }

}

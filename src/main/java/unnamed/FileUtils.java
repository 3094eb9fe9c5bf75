package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * File helpers for absolute paths.
 */
public final class FileUtils {

    /** Deletes the folder and everything in it; a missing folder is nothing to do. */
    public static boolean deleteDir(String path) {
        return deleteTree(new File(path));
    }

    public static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /** The paths of the files under the folder, sub-folders included, in name order. */
    public static ArrayList<String> listFiles(String path) {
        ArrayList<String> files = new ArrayList<>();
        collect(new File(path), files);
        return files;
    }

    public static void collect(File dir, ArrayList<String> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        java.util.Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, files);
            } else {
                files.add(child.getPath());
            }
        }
    }
}

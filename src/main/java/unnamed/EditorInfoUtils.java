/*
 * Stores the given MIME type array into the EditorInfo's contentMimeTypes field.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoUtils {
   public static void setContentMimeTypes(EditorInfo info, String[] mimeType) {
      info.contentMimeTypes = mimeType;
   }
}

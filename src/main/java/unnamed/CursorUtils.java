/*
 * Position checks and moves for an ExoPlayer DownloadCursor, computed only from getCount,
 * getPosition and moveToPosition. The checks treat an empty cursor as both before the first row
 * and after the last row, but never as being on the first or last row.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

public final class CursorUtils {
  public static boolean isFirst(DownloadCursor cursor) {
    int cursorCount = cursor.getCount();
    return cursor.getPosition() == 0  && cursorCount != 0;
  }

  public static boolean isLast(DownloadCursor cursor) {
    int cursorCount = cursor.getCount();
    return cursor.getPosition() == cursorCount - 1  && cursorCount != 0;
  }

  public static boolean isBeforeFirst(DownloadCursor cursor) {
    if (cursor.getCount() == 0) return true;
    return cursor.getPosition() == -1;
  }

  public static boolean isAfterLast(DownloadCursor cursor) {
    if (cursor.getCount() == 0) return true;
    return cursor.getPosition() == cursor.getCount();
  }

  public static boolean moveToFirst(DownloadCursor cursor) {
    return cursor.moveToPosition(0);
  }

  /**
   * On an empty cursor this asks for position -1, so the result is whatever moveToPosition returns
   * for that position.
   */
  public static boolean moveToLast(DownloadCursor cursor) {
    return cursor.moveToPosition(cursor.getCount() - 1);
  }

  public static boolean moveToNext(DownloadCursor cursor) {
    return cursor.moveToPosition(cursor.getPosition() + 1);
  }

  public static boolean moveToPrevious(DownloadCursor cursor) {
    return cursor.moveToPosition(cursor.getPosition() - 1);
  }
}

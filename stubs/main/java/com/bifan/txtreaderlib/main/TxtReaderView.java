// Stand-in for com.bifan.txtreaderlib.main.TxtReaderView (TxtReaderLib, not served): shows a text file page by page.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The text is broken into lines that fit the view's width and the lines into pages that fit its
 * height; pages are drawn on a light background. The page breaks are made again when the size or
 * the text changes.
 */
public class TxtReaderView extends View {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float defaultTextSize;
    private final int padding;
    private String text = "";
    private final List<String> lines = new ArrayList<>();
    private int linesPerPage = 1;
    private int page = 0;

    public TxtReaderView(Context context) {
        this(context, null);
    }

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultTextSize = 18 * density;
        padding = Math.round(16 * density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(defaultTextSize);
        setFocusable(true);
    }

    /** Reads the file as UTF-8 and shows its first page. */
    public void loadTxtFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        setText(new String(data, StandardCharsets.UTF_8));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text.replace("\r\n", "\n");
        page = 0;
        paginate();
        invalidate();
    }

    public int getPageCount() {
        return Math.max(1, (lines.size() + linesPerPage - 1) / linesPerPage);
    }

    public int getCurrentPage() {
        return page;
    }

    /** Turns to the next page; false on the last page. */
    public boolean nextPage() {
        if (page + 1 >= getPageCount()) return false;
        page++;
        invalidate();
        return true;
    }

    /** Turns to the previous page; false on the first page. */
    public boolean prevPage() {
        if (page == 0) return false;
        page--;
        invalidate();
        return true;
    }

    /** The current page as a bitmap of the view's size. */
    public Bitmap getCurrentPageBitmap() {
        return drawPage(page);
    }

    /** The next page, the one a page turn uncovers; the current one on the last page. */
    public Bitmap getNextPageBitmap() {
        return drawPage(Math.min(page + 1, getPageCount() - 1));
    }

    /** The text size against the default size. */
    public float getTextScale() {
        return textPaint.getTextSize() / defaultTextSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int first = page * linesPerPage;
        paginate();
        page = Math.min(first / linesPerPage, getPageCount() - 1);
    }

    private void paginate() {
        lines.clear();
        int width = getWidth() - 2 * padding;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        linesPerPage = Math.max(1, (int) ((getHeight() - 2 * padding) / lineHeight));
        if (width <= 0) {
            return;
        }
        // A trailing newline ends the last paragraph; it starts no empty line (nor a blank last page).
        for (String paragraph : text.split("\n")) {
            if (paragraph.isEmpty()) {
                lines.add("");
                continue;
            }
            int start = 0;
            while (start < paragraph.length()) {
                int count = textPaint.breakText(paragraph, start, paragraph.length(), true, width, null);
                if (count <= 0) count = 1;
                lines.add(paragraph.substring(start, start + count));
                start += count;
            }
        }
    }

    private Bitmap drawPage(int index) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        renderPage(new Canvas(bitmap), index);
        return bitmap;
    }

    private void renderPage(Canvas canvas, int index) {
        canvas.drawColor(Color.parseColor("#f5f0e1"));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = padding - fm.ascent;
        int first = index * linesPerPage;
        for (int i = first; i < Math.min(lines.size(), first + linesPerPage); i++) {
            canvas.drawText(lines.get(i), padding, y, textPaint);
            y += lineHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderPage(canvas, page);
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class BitmapRenderer {

    /**
     * Tính toán tọa độ x của cột đầu tiên khi vẽ theo chiều từ phải qua trái.
     * @return tọa độ x ban đầu
     */
    public static float computeStartX(ScrollParams scrollParams, RenderOptions renderOptions, TableModel tableModel) {
        int lineCount = tableModel.getLineCount();
        int scrollX = scrollParams.scrollX;
        int paddingChars = renderOptions.textSize * lineCount;
        int charWidths = (lineCount - 1) * scrollParams.thumbRadius;
        int totalWidth = scrollX - paddingChars - charWidths;
        return scrollX - totalWidth / 2 - renderOptions.textSize;
    }

    /**
     * Tạo một Bitmap có kích thước width x height, toàn bộ pixel được tô màu fillColor
     */
    public static Bitmap createFilledBitmap(int fillColor, int width, int height) {
        // RGB_565 has no alpha channel, so any alpha in fillColor is dropped.
        int[] pixels = createPixelArray(fillColor, width, height);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
    }

    /**
     * Vẽ một TableModel (bảng chữ/ô) theo trục ngang từ trái qua phải.
     *
     * @param backgroundBitmap bitmap nền (sẽ được copy, không sửa gốc)
     * @param paintContainer   đối tượng chứa Paint dùng để vẽ text
     * @param scrollParams     các tham số kích thước và khoảng cách
     * @param renderOptions    cỡ chữ, màu mặc định, cờ đổi màu theo từng ô
     * @param tableModel       dữ liệu bảng: các dòng/ô cần vẽ
     * @return Bitmap mới đã vẽ đè text lên nền
     */
    public static final Bitmap drawLeftAligned(Bitmap backgroundBitmap, PaintContainer paintContainer, ScrollParams scrollParams, RenderOptions renderOptions, TableModel tableModel) {
        // Returns null, not an empty bitmap, for a null or empty table or a null or recycled
        // background. Callers must check the result.
        if (tableModel == null || !tableModel.hasContent() || backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            return null;
        }

        // Draws on a mutable RGB_565 copy, so the background itself is never drawn on. Any alpha
        // in the background is lost.
        Bitmap renderedBitmap = backgroundBitmap.copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas(renderedBitmap);

        List<Row> rows = tableModel.getLines();

        // ====== Cấu hình kích thước, padding, khoảng cách ======
        final int charPaddingX = renderOptions.textSize;
        // Vertical step from one visible row's baseline to the next.
        final int lineStoke = scrollParams.thumbRadius + charPaddingX;          // khoảng cách giữa các dòng
        final float baseFriction = scrollParams.padTop;
        final float letterSpace = scrollParams.friction;      // khoảng cách thêm giữa các ô
        final float paddingFactor = scrollParams.padBottom + charPaddingX;

        // ====== Tính toán độ lệch theo văn bản ======
        float textOffsetY = baseFriction + letterSpace;
        // The left margin is truncated to int before the 3 px is added. For example, padTop 4.5
        // plus friction 2 is 6.5, giving 6 + 3 = 9.
        int offsetX = (int) textOffsetY + 3;  // dịch sang phải thêm 3 px

        // Baseline of the first visible row.
        float textY = paddingFactor;

        PaintContainer localPaintContainer = paintContainer;
        // This Paint is shared with the caller, so its color stays changed after drawing.
        Paint paint = localPaintContainer.paint;
        int defaultColor = renderOptions.textColor;

        // ====== Nếu không cho phép đổi màu per char, đặt luôn màu default ======
        if (!renderOptions.multiColor) {
            paint.setColor(defaultColor);
        }

        for (Row row : rows) {
            // Invisible rows are skipped entirely and take up no vertical space.
            int y = row.isVisible() ? 1 : 0;

            if (y == 1) {
                List<TxtChar> txtChars = row.getCells();
                // mỗi dòng bắt đầu lại từ lề trái
                float textX = offsetX;

                for (TxtChar txtChar : txtChars) {

                    if (renderOptions.multiColor) {
                        boolean isColoredChar = (txtChar instanceof LinkCell) || (txtChar instanceof BadgeCell);
                        if (isColoredChar) {
                            int txtColor = txtChar.getColor();
                            paint.setColor(txtColor);
                        } else {
                            paint.setColor(defaultColor);
                        }
                    }

                    canvas.drawText(txtChar.getText(), textX, textY, paint);
                    // Writes hit bounds back into the model cells, which mutates the table. Bottom
                    // sits 5 px below the baseline and top sits textSize above bottom.
                    txtChar.left = (int) textX;
                    txtChar.right = (int) (textX + txtChar.charWidth);
                    txtChar.bottom = (int) textY + 5;
                    txtChar.top = txtChar.bottom - charPaddingX;
                    // The next cell starts from the truncated right edge, so fractions of
                    // charWidth are lost per cell. For example, x 9 and width 12.6 give right 21,
                    // then next x = 21 + friction.
                    textX = txtChar.right + letterSpace;
                }

                // hasGapAfter adds marginY on top of the normal row step.
                textY += lineStoke;
                 boolean bl = row.hasGapAfter();
                if (bl) {
                   textY += scrollParams.marginY;
                }
            }
        }

        return renderedBitmap;
    }

    /**
     * Vẽ một TableModel (bảng chữ/ô) theo từng cột dọc, các cột xếp từ phải qua trái.
     *
     * @param backgroundBitmap bitmap nền (sẽ được copy, không sửa gốc)
     * @param paintContainer   đối tượng chứa Paint dùng để vẽ text
     * @param scrollParams     các tham số kích thước và khoảng cách
     * @param renderOptions    cỡ chữ, màu mặc định, cờ đổi màu theo từng ô
     * @param tableModel       dữ liệu bảng: các dòng/ô cần vẽ
     * @return Bitmap mới đã vẽ đè text lên nền
     */
    public static final Bitmap drawRightAligned(Bitmap backgroundBitmap, PaintContainer paintContainer, ScrollParams scrollParams, RenderOptions renderOptions, TableModel tableModel) {
        // Same null contract as drawLeftAligned.
        if (tableModel == null || !tableModel.hasContent() || backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            return null;
        }

        Bitmap renderedBitmap = backgroundBitmap.copy(Bitmap.Config.RGB_565, true);
        Canvas canvas = new Canvas(renderedBitmap);

        List<Row> rows = tableModel.getLines();

        // ====== Cấu hình kích thước, padding, khoảng cách ======
        final int charPaddingX = renderOptions.textSize;
        // Column step is velocityX truncated to int. A zero or negative value makes columns
        // overlap or move rightwards.
        final int lineStoke = (int) scrollParams.velocityX;
        final int paddingFactor = scrollParams.padBottom + charPaddingX;
        final float baseFriction = scrollParams.friction;

        // ====== Tính X bắt đầu (cột đầu tiên nằm bên phải) ======
        float textX = computeStartX(scrollParams, renderOptions, tableModel);

        // Shared Paint; its color is left changed after drawing, as in drawLeftAligned.
        PaintContainer localPaintContainer = paintContainer;
        Paint paint = localPaintContainer.paint;
        int defaultColor = renderOptions.textColor;

        // ====== Nếu không cho phép đổi màu per char, đặt luôn màu default ======
        if (!renderOptions.multiColor) {
            paint.setColor(defaultColor);
        }

        for (Row row : rows) {
            // Invisible rows neither draw nor shift the column position.
            int p = row.isVisible() ? 1 : 0;

            if (p == 1) {
                List<TxtChar> txtChars = row.getCells();
                // mỗi cột bắt đầu lại từ trên xuống
                float textY = paddingFactor;

                for (TxtChar txtChar : txtChars) {

                    if (renderOptions.multiColor) {
                        boolean isColoredChar = (txtChar instanceof LinkCell) || (txtChar instanceof BadgeCell);
                        if (isColoredChar) {
                            int txtColor = txtChar.getColor();
                            paint.setColor(txtColor);
                        } else {
                            paint.setColor(defaultColor);
                        }
                    }

                    float xDraw = textX;

                    canvas.drawText(txtChar.getText(), xDraw, textY, paint);

                    // Axes are swapped compared with horizontal layout. Width is fixed at textSize
                    // + 5, and charWidth sets the vertical extent above bottom.
                    txtChar.left = (int) xDraw;
                    txtChar.right = (int) (xDraw + charPaddingX + 5.0f);
                    txtChar.bottom = (int) (textY + 5.0f);
                    txtChar.top = (int) (txtChar.bottom - txtChar.charWidth);

                    // Cells go downward by friction + textSize, regardless of each cell's
                    // charWidth.
                    textY = textY + baseFriction + charPaddingX;
                }

                // Each visible row is one column, placed further left than the previous one.
                textX = textX - lineStoke;
            }
        }

        return renderedBitmap;
    }

    /**
     * Tạo mảng pixel (ARGB) cho 1 bitmap width×height, với toàn bộ pixel
     * được fill bằng giá trị fillColor.
     */
    public static int[] createPixelArray(int fillColor, int width, int height) {
        // width * height is an int product. Very large sizes overflow, and a negative result
        // throws NegativeArraySizeException.
        int[] pixelData = new int[width * height];

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Column-major index. It is harmless only because every entry holds the same
                // color; a non-uniform fill would need y * width + x, the row order createBitmap
                // reads.
                int index = x * height + y;
                pixelData[index] = fillColor;
            }
        }
        return pixelData;
    }
}

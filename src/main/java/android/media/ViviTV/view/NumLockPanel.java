/*
 * Builds a PIN entry panel in code: a centred text line showing what has been typed, a thin
 * divider, a four-column grid of twelve keys (ten digits, clear, delete), and a two-column row
 * with Cancel and OK. Each key's click handler edits the shared pinBuffer and mirrors it into
 * inputText. The input listener receives the PIN once three digits are in, and an empty string
 * when the entry is cleared or emptied. The clear key, Cancel and OK call their listeners
 * unconditionally, so the setters must run before the panel takes those clicks. playErrorAnimation
 * shakes the text and then wipes the entry.
 */
package android.media.ViviTV.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

public class NumLockPanel extends LinearLayout {

    public TextView inputText;
    /**
     * The order fixes each key's role: indices 0 to 9 are digits, 10 is clear and 11 is delete.
     * The click handler and the icon choice test these indices, so reordering the array changes
     * what the keys do. Twelve keys in a four-column grid fill three rows.
     */
    public String[] keys = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", getResources().getString(R.string.clear), getResources().getString(R.string.fav_choose_del)};
    public InputListener inputListener;
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    /**
     * Holds, in order, the twelve key cells, then the Cancel cell, then the OK cell: fourteen in
     * all.
     */
    public List<RelativeLayout> keyCells = new ArrayList<>();
    /**
     * Field initializers like this one run after the LinearLayout super constructor returns and
     * before buildLayout is called, so getResources() works here and every size is ready when the
     * views are built.
     */
    public int horizontalPadding = (int) getResources().getDimension(R.dimen.dimen_3dp_sw_320_dp);
    public int verticalPadding = (int) getResources().getDimension(R.dimen.dimen_3dp_sw_320_dp);
    public int textColor = Color.WHITE;
    public int spacing = (int) getResources().getDimension(R.dimen.dimen_20dp_sw_320_dp);
    public int keySize = (int) getResources().getDimension(R.dimen.dimen_25dp_sw_320_dp);
    public int strokeWidth = (int) getResources().getDimension(R.dimen.dimen_1dp_sw_320_dp);
    public ArrayList<CircleImageView> circleViews = new ArrayList<>();
    /**
     * Digits typed so far. The key handler caps it at three characters, and clearPin relies on
     * that cap to empty it.
     */
    public StringBuilder pinBuffer = new StringBuilder();
    public LinearLayout container;

    /**
     * Called with the full PIN when the third digit is typed, and with an empty string after the
     * clear key or after delete empties the buffer.
     */
    public interface InputListener {
        void onInput(String pin);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumLockPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        buildLayout(context);
    }

    /**
     * Image view that paints a circle behind its image, either as an outline or as a filled disc.
     * As an inner class it takes the panel's textColor and strokeWidth, so it can only be created
     * through a panel instance.
     */
    public class CircleImageView extends AppCompatImageView {

        public Paint paint;
        public int viewWidth;
        public int viewHeight;

        public CircleImageView(Context context) {
            this(context, null, 0);
        }

        public CircleImageView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            initPaint(context);
        }

        public void initPaint(Context context) {
            paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(textColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
        }

        @Override
        public void draw(Canvas canvas) {
            // The circle is centred using the size saved by onSizeChanged, with a radius of half
            // the width less 6 px; a 50 px wide view gets radius 19. It is drawn before super.draw
            // so the image lies on top of it.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - 6, paint);
            super.draw(canvas);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            viewWidth = w;
            viewHeight = h;
        }

        /**
         * Switching the paint style turns the outline into a filled disc, or back again;
         * invalidate makes the change appear on the next draw.
         */
        public void setFillCircle() {
            paint.setStyle(Paint.Style.FILL);
            invalidate();
        }

        public void setStrokeCircle() {
            paint.setStyle(Paint.Style.STROKE);
            invalidate();
        }
    }

    public void buildLayout(final Context context) {

        inputText = new TextView(context);
        LayoutParams inputTextLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputText.setLayoutParams(inputTextLp);
        inputText.setTextColor(Color.WHITE);
        inputText.setHint(R.string.resver_pwd_hit);
        inputText.setTextSize(18);
        inputText.setSingleLine();
        inputText.setGravity(Gravity.CENTER);
        addView(inputText);

        ImageView lineView = new ImageView(context);
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dimen_1dp_sw_320_dp));
        lineViewParams.setMargins(
                (int) getResources().getDimension(R.dimen.dimen_5dp_sw_320_dp),
                (int) getResources().getDimension(R.dimen.dimen_5dp_sw_320_dp),
                (int) getResources().getDimension(R.dimen.dimen_5dp_sw_320_dp),
                (int) getResources().getDimension(R.dimen.dimen_5dp_sw_320_dp));
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(getResources().getColor(R.color.white_translucent));
        addView(lineView);

        GridLayout keyBoardGridLayout = new GridLayout(context);
        keyBoardGridLayout.setColumnCount(4);

        // Each key gets its own padded RelativeLayout cell. Inside it sits a centred TextView that
        // carries the background, focus and click handling, so keyboard or remote focus moves
        // between these TextViews.
        for (int i = 0; i < keys.length; i++) {

            RelativeLayout cell = new RelativeLayout(context);
            cell.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(keySize, keySize);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);

            CircleImageView circleImageView = new CircleImageView(context);
            final TextView keyText = new TextView(context);

            // The delete key shows the num_pad_del icon instead of text. The icon is added to the
            // cell before the TextView, so the empty TextView lies over it and still takes the
            // focus and clicks.
            if (i == 11) {
                ImageView im = new ImageView(context);
                im.setImageResource(R.drawable.num_pad_del);
                im.setLayoutParams(layoutParam);
                keyText.setBackground(getResources().getDrawable(R.drawable.dialog_num_panel_btn_bg));
                cell.addView(im);
            } else {
                keyText.setText(keys[i]);
                keyText.setBackground(getResources().getDrawable(R.drawable.dialog_btn_bg));
            }

            keyText.setTextColor(textColor);
            keyText.setTextSize(20);
            keyText.setGravity(Gravity.CENTER);
            // The icon shares one params object, keySize square and centred; the key's text is
            // keySize high and at least keySize wide, wider for a word such as "Clear".
            RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, keySize);
            textParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            keyText.setMinWidth(keySize);
            keyText.setLayoutParams(textParam);
            keyText.setFocusable(true);
            circleImageView.setLayoutParams(layoutParam);

            // Copy of the loop index so the anonymous listener can tell which key it belongs to.
            final int index = i;
            keyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear empties the buffer and the shown text, then reports an empty PIN.
                    if (index == 10) {
                        resetInput();
                        inputListener.onInput("");
                    } else if (index == 11) {
                        deleteLastDigit();
                        if (pinBuffer.length() == 0) {
                            inputListener.onInput("");
                        }
                    } else if (NumLockPanel.this.pinBuffer.length() < 3) {
                        NumLockPanel.this.pinBuffer.append(keyText.getText());
                        NumLockPanel.this.inputText.setText(pinBuffer.toString());
                        if (inputListener != null && pinBuffer.length() == 3) {
                            inputListener.onInput(pinBuffer.toString());
                        }
                    }
                }
            });
            cell.addView(keyText);
            keyBoardGridLayout.addView(cell);
            keyCells.add(cell);
        }

        // Cancel lands in column 0 and OK in column 1, following the order of the addView calls.
        GridLayout okCancleGridLayout = new GridLayout(context);
        okCancleGridLayout.setColumnCount(2);
        okCancleGridLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // Cancel and ok get the same height and placement, each at least 55dp wide and as wide as
        // its word.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.dimen_25dp_sw_320_dp));
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParam.addRule(RelativeLayout.ALIGN_TOP);


        RelativeLayout cancleCell = new RelativeLayout(context);
        cancleCell.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding);

        TextView cancleView = new TextView(context);
        cancleView.setText(getResources().getString(R.string.cancel));
        cancleView.setTextColor(textColor);
        cancleView.setTextSize(20);
        cancleView.setMinWidth((int) getResources().getDimension(R.dimen.dimen_55dp_sw_320_dp));
        cancleView.setLayoutParams(layoutParam);
        cancleView.setGravity(Gravity.CENTER);
        cancleView.setFocusable(true);
        cancleView.setBackground(getResources().getDrawable(R.drawable.dialog_btn_bg));

        cancleCell.addView(cancleView);
        // Added after the twelve key cells, so Cancel sits at index 12 of keyCells and OK at index
        // 13.
        keyCells.add(cancleCell);
        okCancleGridLayout.addView(cancleCell);
        cancleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel();
            }
        });
        RelativeLayout okCell = new RelativeLayout(context);
        okCell.setPadding(horizontalPadding, 0, horizontalPadding, verticalPadding);

        TextView okView = new TextView(context);
        okView.setText(getResources().getString(R.string.confirm_dialog_ok));
        okView.setTextColor(textColor);
        okView.setTextSize(20);
        okView.setMinWidth((int) getResources().getDimension(R.dimen.dimen_55dp_sw_320_dp));
        // a copy: a RelativeLayout keeps each child's measured bounds in its params, so one shared
        // object would give Cancel the width of OK
        okView.setLayoutParams(new RelativeLayout.LayoutParams(layoutParam));
        okView.setGravity(Gravity.CENTER);
        okView.setFocusable(true);
        okView.setBackground(getResources().getDrawable(R.drawable.dialog_btn_bg));
        okCell.addView(okView);
        keyCells.add(okCell);
        okCancleGridLayout.addView(okCell);
        okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onConfirm();
            }
        });
        // One params object centres both grids horizontally in the vertical panel, below the text
        // line and divider.
        LayoutParams keyBoardLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        keyBoardLP.gravity = Gravity.CENTER_HORIZONTAL;
        keyBoardGridLayout.setLayoutParams(keyBoardLP);
        okCancleGridLayout.setLayoutParams(keyBoardLP);
        addView(keyBoardGridLayout);
        addView(okCancleGridLayout);
    }

    /**
     * Scales dp by the display density and rounds to the nearest pixel by adding 0.5 before
     * truncating; for example, 25 dp at density 1.5 gives 37.5 + 0.5, which becomes 38 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    /**
     * Does nothing on an empty buffer; otherwise drops the last digit and refreshes the shown
     * text. It does not notify the listener; the delete key's handler does that when the buffer
     * ends up empty.
     */
    public void deleteLastDigit() {
        if (pinBuffer.length() != 0) {
            pinBuffer.deleteCharAt(pinBuffer.length() - 1);
            inputText.setText(pinBuffer.toString());
        }
    }

    public void resetInput() {
        clearPin();
    }

    /**
     * StringBuilder.delete clamps its end index to the buffer's length, so delete(0, 4) empties
     * any buffer of up to four characters, which under the three-digit cap is the whole PIN. The
     * input listener is not called.
     */
    public void clearPin() {
        pinBuffer.delete(0, 4);
        inputText.setText("");
    }

    /**
     * Shakes inputText sideways through translationX -10, 10, -10 and back to 0 px over 400 ms,
     * with the text red for the whole shake. When the shake ends, the colour returns to white and
     * the PIN is cleared, so digits typed during the shake are discarded too.
     */
    public void playErrorAnimation() {
        List<Animator> animators = new ArrayList<>();
        ObjectAnimator anim = ObjectAnimator
                .ofFloat(inputText, "translationX", -10, 10, -10, 0)
                .setDuration(400);
        animators.add(anim);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                inputText.setTextColor(Color.RED);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                inputText.setTextColor(getResources().getColor(R.color.white));
                clearPin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }
}

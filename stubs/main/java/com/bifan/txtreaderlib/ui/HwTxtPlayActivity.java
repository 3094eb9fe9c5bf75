// Stand-in for com.bifan.txtreaderlib.ui.HwTxtPlayActivity (TxtReaderLib, not served): a screen that reads one text file.
package com.bifan.txtreaderlib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bifan.txtreaderlib.main.TxtReaderView;

import java.io.IOException;

/**
 * Shows the file's name over its pages. Right, down and page-down keys turn on, left, up and
 * page-up turn back. With touch turning, a tap on the right half turns on, on the left half back.
 * A file that cannot be read shows its name and no pages.
 */
public class HwTxtPlayActivity extends Activity {

    public static final String EXTRA_PATH = "FilePath";
    public static final String EXTRA_NAME = "FileName";
    public static final String EXTRA_TOUCH = "TouchTurn";

    private TxtReaderView readerView;
    private TextView pageText;

    /** Opens the reader on path, titled name; touchTurn lets taps turn pages. */
    public static void loadTxtFile(Context context, String path, String name, boolean touchTurn) {
        Intent intent = new Intent(context, HwTxtPlayActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_TOUCH, touchTurn);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_NAME));
        root.addView(title);
        readerView = new TxtReaderView(this);
        root.addView(readerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        pageText = new TextView(this);
        root.addView(pageText);
        setContentView(root);

        if (getIntent().getBooleanExtra(EXTRA_TOUCH, false)) {
            readerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        turn(event.getX() >= v.getWidth() / 2f);
                    }
                    return true;
                }
            });
        }
        String path = getIntent().getStringExtra(EXTRA_PATH);
        try {
            if (path != null) {
                readerView.loadTxtFile(path);
            }
        } catch (IOException e) {
            readerView.setText("");
        }
        readerView.post(new Runnable() {
            @Override
            public void run() {
                showPageNumber();
            }
        });
    }

    private void turn(boolean forward) {
        if (forward) {
            readerView.nextPage();
        } else {
            readerView.prevPage();
        }
        showPageNumber();
    }

    private void showPageNumber() {
        pageText.setText((readerView.getCurrentPage() + 1) + "/" + readerView.getPageCount());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
                turn(true);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
                turn(false);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}

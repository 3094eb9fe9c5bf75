/*
 * Lets the user pick an app language from a string-array resource and applies it after a
 * confirmation dialog. initLanguageList maps each array entry to a language code and fills the
 * list adapter, which reports choices back through setSelectedItem. The submit button opens the
 * dialog with the stored choice. Confirming saves the language tag, stops following the system
 * language, updates the locale, finishes this screen and broadcasts an app restart. onResume moves
 * focus to the list after a one-second delay.
 */
package android.media.ViviTV.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppContextHolder;
import unnamed.LanguageCodes;
import unnamed.LanguageItem;
import unnamed.LanguageListAdapter;

public class LanguageSelectActivity extends BaseActivity implements LanguageListAdapter.SelectListener, View.OnClickListener {

    public ListView languageList;

    public Button submitButton;

    /**
     * Holds the last item the adapter reported and stays null until the user makes a choice.
     */
    public LanguageItem selectedItem;

    private void initLanguageList() {

        languageList = (ListView) findViewById(R.id.lv_language);
        submitButton = (Button) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);

        String languageArray[] = getResources().getStringArray(R.array.language_array);

        ArrayList<String> languages = new ArrayList<>(Arrays.asList(languageArray));

        ArrayList<LanguageItem> items = new ArrayList<>();

        // Each array entry is compared with the localized display strings. An entry that matches
        // none of them is still added, as null, so the adapter gets one item per array entry in
        // the same order.
        for (int i = 0; i < languages.size(); i++) {
            String language = languages.get(i);
            LanguageItem item = null;
            if (language.equals(getResources().getString(R.string.language_chs))) {
                item = new LanguageItem(language, LanguageCodes.Language.CHS);
            } else if (language.equals(getResources().getString(R.string.language_cht))) {
                item = new LanguageItem(language, LanguageCodes.Language.CH_TW);
            } else if (language.equals(getResources().getString(R.string.language_english))) {
                item = new LanguageItem(language, LanguageCodes.Language.EN);
            } else if (language.equals(getResources().getString(R.string.language_khmer))) {
                item = new LanguageItem(language, LanguageCodes.Language.CAMBODIA);
            } else if (language.equals(getResources().getString(R.string.language_vietnamese))) {
                item = new LanguageItem(language, LanguageCodes.Language.EN);
            } else if (language.equals(getResources().getString(R.string.language_brazil))) {
                item = new LanguageItem(language, LanguageCodes.Language.BRAZIL);
            } else if (language.equals(getResources().getString(R.string.language_korean))) {
                item = new LanguageItem(language, LanguageCodes.Language.KOREAN);
            } else if (language.equals(getResources().getString(R.string.language_spanish))) {
                item = new LanguageItem(language, LanguageCodes.Language.SPANISH);
            }
            items.add(item);
        }


        LanguageListAdapter languageListAdapter = new LanguageListAdapter(this, items);
        languageList.setAdapter(languageListAdapter);
        // Once this listener is set, selections in the adapter reach setSelectedItem and replace
        // selectedItem.
        languageListAdapter.selectListener = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        setTitleAndBackButton(getResources().getString(R.string.switch_language));

        initLanguageList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (languageList != null) {
            // Focus is requested one second after resuming instead of at once. The null check
            // skips this when the list view was not found.
            languageList.postDelayed(() -> requestListFocus(), 1000);
        }
    }

    @Override
    public void setSelectedItem(LanguageItem item) {
        selectedItem = item;
    }

    public final void requestListFocus() {
        languageList.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            // Passes whatever was selected last, which is null if the user made no choice.
            this.confirmLanguageSwitch(selectedItem);
        }
    }

    public final void applyLanguage(LanguageItem item, MaterialDialog dialog, DialogAction which) {
        // The dialog is closed first. The tag is then saved and system-language following is
        // turned off, and both happen before the locale is updated.
        dialog.cancel();
        MainApp.saveLanguage(item.getLanguage().getTagId());
        MainApp.setFollowSystemLanguage(false);

        MainApp.updateLocale(getApplicationContext());
        finish();
        // The restart request goes out as a local broadcast through the context from
        // AppContextHolder. It is sent after finish() has been called on this activity.
        Intent it = new Intent("cn.tordarel.ott.RESTART_APP");
        LocalBroadcastManager.getInstance(AppContextHolder.context).sendBroadcast(it);
    }

    public static void cancelDialog(DialogInterface d) {
        d.cancel();
    }

    public final void confirmLanguageSwitch(final LanguageItem item) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        // The title and its colour are written straight into builder fields before the chained
        // calls. titleColorSet marks the colour as set explicitly.
        builder.title = getResources().getString(R.string.tip_switch_language);
        builder.titleColor = getResources().getColor(R.color.white);
        builder.titleColorSet = true;
        builder.content(getResources().getString(R.string.tip_switch_language_condition))
                .contentColor(getResources().getColor(R.color.white))
                .positiveText(R.string.ok)
                .positiveColor(getResources().getColor(R.color.white))
                .positiveFocus(true)
                .negativeText(R.string.details_cancle)
                .negativeColor(getResources().getColor(R.color.white))
                .backgroundColor(getResources().getColor(R.color.def_port_them_color))
                .onPositive((d, w) -> applyLanguage(item, d, w))
                .cancelListener(d -> cancelDialog(d))
                .cancelable(true)
                .build().show();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Each request first forces landscape and then applies the requested value, so the
        // requested orientation is the one that remains set.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.setRequestedOrientation(requestedOrientation);
    }
}

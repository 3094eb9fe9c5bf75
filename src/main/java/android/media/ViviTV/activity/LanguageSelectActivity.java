package android.media.ViviTV.activity;

public class LanguageSelectActivity extends BaseActivity {
}

package android.media.ViviTV.activity;

public class LoginActivity extends BaseActivity {
}

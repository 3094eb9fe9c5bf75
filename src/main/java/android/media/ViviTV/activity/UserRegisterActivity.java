package android.media.ViviTV.activity;

public class UserRegisterActivity extends BaseActivity {
}

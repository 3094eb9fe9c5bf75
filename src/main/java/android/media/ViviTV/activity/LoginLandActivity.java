package android.media.ViviTV.activity;

public class LoginLandActivity extends BaseActivity {
}

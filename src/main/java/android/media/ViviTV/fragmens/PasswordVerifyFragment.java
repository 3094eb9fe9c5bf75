package android.media.ViviTV.fragmens;

public class PasswordVerifyFragment {
}

package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the server to send a verification code by SMS (POST SendSms: mobile, type). type says what
 * the code is for: "reg" registration, "reset_pass" a password reset. On success the callback
 * hears it on the main thread; a refusal shows the server's message.
 */
public final class SmsCodeHelper {

    public interface Callback {
        void onCodeSent();
    }

    private SmsCodeHelper() {
    }

    public static void sendCode(final Context context, final String mobile, final String type, final Callback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(new Pair<>("mobile", mobile));
                params.add(new Pair<>("type", type));
                final HttpResponse response = HttpClient.post(ApiUrls.getSendSmsUrl(), params);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccess()) {
                            ToastUtil.makeText(context, R.string.sms_code_sent, Toast.LENGTH_SHORT).show();
                            if (callback != null) {
                                callback.onCodeSent();
                            }
                        } else {
                            String message = response.getMessage();
                            CustomToast.showErrorText(context, TextUtils.isEmpty(message)
                                    ? context.getString(R.string.sms_code_send_failed) : message);
                        }
                    }
                });
            }
        });
    }
}

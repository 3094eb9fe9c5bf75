/*
 * Runs manual self-tests of the channel probe and of API error codes, logging each outcome under
 * TAG. Every probe goes through requestAndLog, which calls ChannelProbe.fetchAndValidate and logs
 * the HTTP code, the error code and the URL. runAllTests chains the cache, error-code and
 * limit-read tests with &&, so the first failing test skips the rest. runApiTests runs on its own
 * and changes ColorPresets global state. All tests block the calling thread, one of them with a 4
 * second sleep.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class PlayerSelfTest {
    public static final String TAG = "C40";
    /**
     * testCases copies hlsUrl and mp4Url when the class initializes, so reassigning them later
     * leaves the table as it was, while the mp4Url comparison in runErrorCodeCheck sees the new
     * value.
     */
    public static String hlsUrl = "http://10.0.0.20/test_hls/normal.m3u8";

    public static String mp4Url = "http://10.0.0.20/v/1080p.mp4";

    public static final String EXIT_FAIL_MESSAGE = "test exit, there is case not succeed";

    /**
     * URL cases set url, and their expectedStatus is compared to the probe's HTTP code. Mode cases
     * set mode, leave url null and expectedErrorCode 0, and runApiTests compares their
     * expectedStatus to AdCertManager.lastErrorCode.
     */
    public static final class TestCase extends Object {
        public String url;
        public int expectedStatus;
        //非0表示预期失败
        public int expectedErrorCode;
        public String mode;

        public TestCase(int status, int errorCode, String url) {
            this.expectedStatus = status;
            this.expectedErrorCode = errorCode;
            this.url = url;
        }

        public TestCase(String mode, int status) {
            this.mode = mode;
            this.expectedStatus = status;
        }

    }

    /**
     * Each entry must match both codes exactly, and the check stops at the first mismatch, so
     * later entries run only when all earlier ones pass.
     */
    public static TestCase[] testCases = {
            new TestCase(-4008, 0, "http://10.0.0.20:8085/test_hls/s.m3u8"),
            new TestCase(-4010, 0, "http://unknow_host.host/test_hls/s.m3u8"),
            new TestCase(-2404, 0, "http://10.0.0.20/test_hls/404.m3u8"),
            new TestCase(0, 0, hlsUrl),
            new TestCase(0, -8001, "http://10.0.0.20/test_hls/s_8001_1.m3u8"),
            new TestCase(0, -8001, "http://10.0.0.20/test_hls/s_8001_2.m3u8"),
            new TestCase(0, -8004, "http://10.0.0.20/test_hls/s_8004.m3u8"),
            new TestCase(0, 0, "http://10.0.0.20/test_hls/s_8004_not_checked.m3u8"),
            new TestCase(-2500, 0, "http://10.0.0.20/test_hls/s_500_need_more_config.m3u8"),
            new TestCase(-4009, 0, "https://www.google.com/s.m3u8"),
            new TestCase(0, 0, mp4Url),
            new TestCase(0, 0, "http://10.0.0.20/test_hls/1.ts"),
            new TestCase(-2404, 0, "http://10.0.0.20/test_hls/404.ts"),
            new TestCase(-4011, 0, "rtmp://10.0.0.20/test/"),
            new TestCase(-4011, 0, "udp://10.0.0.20:98756"),

    };

    /**
     * Logs "NULL" and returns null when the probe gives no result; in the log the codes are
     * right-aligned to width 5.
     */
    public static ChannelProbe.ProbeResult requestAndLog(String url, ChannelProbe.ProbeOptions options) {
        ChannelProbe.ProbeResult result = ChannelProbe.fetchAndValidate(url, options);
        if (result == null) {
            Log.e(TAG, "NULL ," + url);
            return null;
        }
        Log.e(TAG, String.format(Locale.CHINA, "%5d, %5d, %s", result.getHttpCode(), result.getErrorCode(), url));

        return result;
    }


    /**
     * 测试缓存机制
     */
    public static boolean runCacheTest() {
        // The first call fills the cache and is only logged; the second must come from the cache.
        // After a 4000 ms sleep and setCacheSize(3000), a third call must not. Only this last
        // check sets the return value, so a failed first check is logged but not returned.
        ChannelProbe.ProbeOptions options = new ChannelProbe.ProbeOptions(true);
        requestAndLog(hlsUrl, options);
        ChannelProbe.ProbeResult result = requestAndLog(hlsUrl, options);
        boolean pass = result != null && result.isFromCache();
        Log.e(TAG, String.format(Locale.CHINA,"Pass: %s, using cache.", pass));

        SystemClock.sleep(4000);
        ChannelProbe.setCacheSize(3000);
        result = requestAndLog(hlsUrl, options);
        pass = result != null && !result.isFromCache();
        Log.e(TAG, String.format(Locale.CHINA,"Pass: %s, not from cache case.", pass));
        return pass;
    }

    /**
     * 测试限制文件拉取长度
     */
    public static boolean runLimitReadTest() {
        ChannelProbe.ProbeOptions options = new ChannelProbe.ProbeOptions(true);
        // A buffer size of 8 is expected to make the probe report error -8001.
        options.bufferSize = 8;
        ChannelProbe.ProbeResult result = requestAndLog(hlsUrl, options);

        boolean pass = result != null && result.getErrorCode() == -8001;
        Log.e(TAG, String.format(Locale.CHINA,"test limit read:PASS: %s, ret:%s,Content:%s ",
                pass, result!=null?"OK":"FAIL", result != null ? result.getBody() : null));
        return pass;
    }

    /**
     * 测试错误代码机制，自动测试一批url
     * @return bool，是否测试通过
     */
    public static boolean runErrorCodeCheck() {
        ChannelProbe.ProbeOptions options = new ChannelProbe.ProbeOptions(true);

        String error = null;
        for (int i = 0;i < testCases.length; ++i) {
            String url = testCases[i].url;
            ChannelProbe.ProbeResult probeResult = requestAndLog(url , options);

            boolean pass = probeResult != null
                    && probeResult.getHttpCode() == testCases[i].expectedStatus
                    && probeResult.getErrorCode() == testCases[i].expectedErrorCode;

            Log.e(TAG, String.format(Locale.CHINA, "PASS: %s", pass));
            if (!pass) {
                error = "has not passed case in difference error code check, please check";
                break;
            } else if (mp4Url.equals(url)) {
                int limit = 1024*4;
                if (probeResult.getBodyLength() > limit) {
                    error = String.format(Locale.CHINA, "exceed max request http size: %d", limit);
                    break;
                } else {
                    Log.d(TAG, String.format(Locale.CHINA, "http response size: %d, %s", limit, url));
                }
            }
        }

        if (error != null) {
            Log.e(TAG, error);
            return false;
        }

        return true;
    }

    /**
     * 根据唯一码可以判断是否为unknownhost
     * @return 是否测试通过
     */
    public static boolean runUnknownHostTest() {
        // String.replace swaps every occurrence of the host text for ott.unknown_host.cn. The test
        // passes only if certify leaves lastErrorCode at -4010.
        Uri uri = Uri.parse(ApiUrls.getMobileUrl());
        String apiUrl = ApiUrls.getMobileUrl().replace(uri.getHost(), "ott.unknown_host.cn");
        AdCertManager.certify(MainApp.getInstance(), apiUrl, false);
        if (AdCertManager.lastErrorCode == -4010) {
            Log.d(TAG, "got unknown host");
            return true;
        } else {
            Log.e(TAG, "expect got unknown host error");
            return false;
        }
    }

    /**
     * 测试错误码相关的api的接口, 执行该测试用例，会修改 ColorPresets.testMode
     */
    public static void runApiTests() {
        Log.d(TAG, "test api start");

        // Nothing here restores these, so after return test mode stays on and testMode keeps the
        // last mode.
        ColorPresets.setTestEnabled(true);
        TestCase[] loginTests = new TestCase[]{
                new TestCase("404", -2404),
                new TestCase("500", -2500),
                new TestCase("empty_http_resp", -1002),
                new TestCase("empty_data", -1004),
                new TestCase("timeout", -4009),
                new TestCase("json_invalid", -1003),
        };

        for (int i = 0; i < loginTests.length; ++i) {
            String mode =  loginTests[i].mode;
            if (TextUtils.isEmpty(mode)) continue;

            ColorPresets.testMode = mode;
            AdCertManager.certify(MainApp.getInstance(), ApiUrls.getMobileUrl(), false);
            int lastError =  AdCertManager.lastErrorCode;
            int expectError = loginTests[i].expectedStatus;
            String msg = String.format(Locale.CHINA, "mode: %s, error: %d, got: %d",mode, expectError, lastError);
            // A mismatch is only logged at error level; the loop goes on and no result is
            // returned.
            if (lastError ==  expectError) {
                Log.d(TAG, msg);
            }else {
                Log.e(TAG, msg);
            }
        }

        // A failed unknown-host test returns before the finished log.
        if (!runUnknownHostTest()) return;

        Log.d(TAG, "test api finished");

    }


    public static void runAllTests() {
        Log.e(TAG, runCacheTest() && runErrorCodeCheck() && runLimitReadTest() ?
                "------------------------Finished------------------------" : EXIT_FAIL_MESSAGE);
    }
}

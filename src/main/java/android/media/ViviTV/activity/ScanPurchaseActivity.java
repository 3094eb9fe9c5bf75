/*
 * Fetches a payment order and its scannable code in the background, then polls that order until
 * the server reports it paid. A change in the radio group calls requestPaymentCode, which drops
 * any current order and, on success, stores orderNo and schedules queryTask on tvRefresh.
 * queryOrder runs from that timer or from the refresh click, and it reschedules itself while the
 * order is unpaid. orderNo is the shared state: while it is null nothing polls, and onPause and
 * onResume remove and re-post the timer around it. Both requests run on
 * MainApp.backgroundExecutor, and only their onPostExecute touches views or fields.
 */
package android.media.ViviTV.activity;

import android.graphics.Bitmap;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityScanPurchaseBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.ToastUtil;

/**
 * Pays for a package by scanning a code: the chosen payment service (WeChat or Alipay) is asked
 * for an order and its payment address (pay/weixin|alipay/GetQRcode.aspx: purchaseID, payType,
 * moviePrice, userid, loginsessionid, langid; answer {code, OrderNo, QRCode}), which is shown as a
 * QR code. The order is then asked after every few seconds, and on "check the payment"
 * (pay/BuyGoldOrderQuery.aspx: OrderNo; answer {code, Paid}); once it is paid the screen closes
 * with RESULT_OK. Extras: purchaseID, moviePrice, payType.
 */
public class ScanPurchaseActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * Each new query is posted this long after the previous answer arrives, not at a fixed rate,
     * so a slow server stretches the gap beyond 5 s.
     */
    public static final long QUERY_INTERVAL_MS = 5000;

    public ActivityScanPurchaseBinding binding;
    public String purchaseId;
    public String price;
    public String payType;
    /**
     * Order of the code on screen; null until a code arrives and again while a new one is
     * requested, which keeps queryOrder and onResume from polling.
     */
    public String orderNo;
    /**
     * Every removeCallbacks call passes this same instance, so only a pending query is cancelled.
     */
    public final Runnable queryTask = new Runnable() {
        @Override
        public void run() {
            queryOrder();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScanPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitleAndBackButton(getString(R.string.scan_purchase_title));

        purchaseId = getIntent().getStringExtra("purchaseID");
        price = getIntent().getStringExtra("moviePrice");
        payType = getIntent().getStringExtra("payType");
        binding.tvPrice.setText(getString(R.string.scan_purchase_price, price));
        binding.rgPayType.setOnCheckedChangeListener(this);
        binding.tvRefresh.setOnClickListener(this);
        // Checking the first button fires onCheckedChanged, so this is what requests the first
        // code; it must come after the listener is attached.
        binding.rbWxScan.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the second button requests from the first service; each change
        // of choice replaces the current order.
        requestPaymentCode(checkedId == R.id.rb_ali_scan);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvRefresh) {
            // A manual query runs at once; queryOrder first cancels the pending timer so two polls
            // are never scheduled.
            queryOrder();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while hidden but keeps orderNo so onResume can restart it.
        binding.tvRefresh.removeCallbacks(queryTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before an order exists the pending code request posts the timer itself when it succeeds,
        // so nothing is posted here.
        if (orderNo != null) {
            binding.tvRefresh.postDelayed(queryTask, QUERY_INTERVAL_MS);
        }
    }

    public final void requestPaymentCode(final boolean alipay) {
        // The old order's timer is cancelled and orderNo cleared, so a late query answer for the
        // old order fails queryOrder's orderNo check and is dropped.
        binding.tvRefresh.removeCallbacks(queryTask);
        orderNo = null;
        binding.ivQrCode.setImageBitmap(null);
        // One pixel size for both width and height, read on the main thread before the background
        // work.
        final int size = getResources().getDimensionPixelSize(R.dimen.dimen_92dp_sw_320_dp);
        new AsyncTask<Void, Integer, Bitmap>() {
            // Order number read in the background; it reaches orderNo only if a bitmap was made.
            String order;

            @Override
            public Bitmap doInBackground(Void... voids) {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(new Pair<>("purchaseID", purchaseId));
                params.add(new Pair<>("payType", payType));
                params.add(new Pair<>("moviePrice", price));
                params.add(new Pair<>("userid", PrefsStore.getString(ScanPurchaseActivity.this, "userId")));
                params.add(new Pair<>("loginsessionid", PrefsStore.getString(ScanPurchaseActivity.this, "sessionId")));
                params.add(new Pair<>("langid", String.valueOf(MainApp.getLanguageId())));
                HttpResponse response = HttpClient.post(alipay ? ApiUrls.getAlipayQrCodeUrl() : ApiUrls.getWeixinQrCodeUrl(), params);
                try {
                    if (response.isSuccess()) {
                        JSONObject json = new JSONObject(response.getBody());
                        // Accepted only with code 0 and a non-empty QRCode; a missing OrderNo then
                        // throws JSONException, caught below, and the result is null.
                        if (json.optInt("code", -1) == 0 && !TextUtils.isEmpty(json.optString("QRCode"))) {
                            order = json.getString("OrderNo");
                            return AppUtils.createQrBitmap(json.getString("QRCode"), size, size);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // HTTP failure, a non-zero code, an empty QRCode or any exception all end here and
                // show as the failure toast.
                return null;
            }

            @Override
            public void onPostExecute(Bitmap code) {
                // A result that arrives after the screen began finishing is handled like a failed
                // one and never sets orderNo.
                if (code == null || isFinishing()) {
                    ToastUtil.makeText(ScanPurchaseActivity.this, R.string.pay_qr_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                orderNo = order;
                binding.ivQrCode.setImageBitmap(code);
                binding.tvPayType.setText(getString(R.string.pay_scan_hint,
                        getString(alipay ? R.string.pay_type_alipay : R.string.pay_type_weixin), orderNo));
                // The first query waits a full interval after the code is shown.
                binding.tvRefresh.postDelayed(queryTask, QUERY_INTERVAL_MS);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /** Asks whether the order is paid; not paid yet, it asks again later. */
    public final void queryOrder() {
        // Cancelling first means a manual call and the timer never leave two queries queued.
        binding.tvRefresh.removeCallbacks(queryTask);
        // Copy of the order this query is for, used by the request and by the staleness check
        // after it.
        final String order = orderNo;
        if (order == null) {
            return;
        }
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... voids) {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(new Pair<>("OrderNo", order));
                HttpResponse response = HttpClient.post(ApiUrls.getBuyGoldOrderQueryUrl(), params);
                try {
                    if (response.isSuccess()) {
                        JSONObject json = new JSONObject(response.getBody());
                        // Paid only with code 0 and a true Paid field; failures and exceptions
                        // count as not paid, so polling goes on.
                        return json.optInt("code", -1) == 0 && json.optBoolean("Paid");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public void onPostExecute(Boolean paid) {
                // Drops the answer when the screen is closing or another order has replaced this
                // one, so an old order neither closes the screen nor restarts polling.
                if (isFinishing() || !order.equals(orderNo)) {
                    return;
                }
                if (paid) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                binding.tvPayType.setText(getString(R.string.pay_not_paid));
                // Repeats until the order is paid, the screen pauses or a new order is requested.
                binding.tvRefresh.postDelayed(queryTask, QUERY_INTERVAL_MS);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }
}

/*
 * Sends one asynchronous GET for a segment and returns the OkHttp Call. The passed client, or else
 * the shared HttpClientHolder client, is copied with an optional read timeout. The request carries
 * a no-store cache directive, no User-Agent, and the caller's headers. One Ref holder is given to
 * both the SegmentLoadListener and the SegmentCallback, so they work on the same loading state.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.p2p.LoaderCallback;
import com.alravo.core.utils.HttpClientHolder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Ref;
import unnamed.StringBuilders;
import okhttp3.CacheControl;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;

public abstract class HttpSegmentLoader {

   public static final Call load(SegmentBase segment, Map headers, LoaderCallback callback, Call.Factory httpClient, boolean enableBigLoader, Long timeoutMillis){
      Intrinsics.checkNotNullParameter(segment, "segment");
      Intrinsics.checkNotNullParameter(callback, "callback");
      String urlString = segment.getUrlString();
      long sn = segment.getSN();
      int level = segment.getLevel();
      String segId = segment.getSegId();
      String log = "httploader load segment url: " + urlString;
      if (headers != null && headers.containsKey("Range")) {
         log = StringBuilders.append(log, " range ").append((String)headers.get("Range")).toString();
      }

      if (LoggerConfig.isDebug()) {
         Logger.debug(log);
      }

      long start = System.currentTimeMillis();
      Ref.ObjectRef holder = new Ref.ObjectRef<>();
      SegmentLoadListener listener = new SegmentLoadListener(holder, callback, start, segment);
      // A Call.Factory that is not an OkHttpClient makes this cast throw ClassCastException.
      OkHttpClient client = (OkHttpClient)httpClient;
      if (client == null) {
         HttpClientHolder clientHolder = HttpClientHolder.instance;
         if (clientHolder == null) {
            // A null shared instance throws here, so the assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            clientHolder = null;
         }
         client = clientHolder.client;
      }

      // newBuilder shares the pool and dispatcher, so the timeout below changes only the client
      // used for this call.
      OkHttpClient.Builder clientBuilder = client.newBuilder();
      if (timeoutMillis != null) {
         clientBuilder.readTimeout(timeoutMillis.longValue(), TimeUnit.MILLISECONDS);
      }

      OkHttpClient httpClient2 = clientBuilder.build();
      Request.Builder requestBuilder = new Request.Builder().url(urlString).removeHeader("User-Agent");
      CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
      // no-store keeps the response out of OkHttp's HTTP cache.
      cacheControlBuilder.noStore();
      requestBuilder = requestBuilder.cacheControl(cacheControlBuilder.build()).method("GET", null);
      if (headers != null) {
         for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            // addHeader appends rather than replaces, so a name given twice is sent twice.
            requestBuilder = requestBuilder.addHeader((String)entry.getKey(), (String)entry.getValue());
         }
      }

      Request request = requestBuilder.build();
      Call call = httpClient2.newCall(request);
      // enqueue returns at once and the response arrives later on a dispatcher thread.
      call.enqueue(new SegmentCallback(callback, segment, enableBigLoader, holder, sn, level, segId, listener, start));
      return call;
   }
}

package com.alravo.core.segment;

import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerSettings;
import com.alravo.core.p2p.LoaderCallback;
import com.alravo.core.utils.HttpClientHolder;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.Fa;
import unnamed.KL;
import unnamed.NR;
import unnamed.StringBuilders;
import unnamed.StringConcat;
import unnamed.va;
import unnamed.vw;
import unnamed.xS;
import unnamed.zR;

public abstract class HttpSegmentLoader {

   /**
    * Header keys and values are cast to String, so any other type throws ClassCastException.
    */
   public static final Fa load(SegmentBase segment, Map headers, LoaderCallback callback, Fa.a httpClient, boolean enableBigLoader, Long timeoutMillis){
      vw.p(segment, "segment");
      vw.p(callback, "callback");
      String urlString = segment.getUrlString();
      long sn = segment.getSN();
      int level = segment.getLevel();
      String segId = segment.getSegId();
      String log = StringConcat.concat("httploader load segment url: ", urlString);
      if (headers != null && headers.containsKey("Range")) {
         log = StringBuilders.append(log, " range ").append((String)headers.get("Range")).toString();
      }

      if (LoggerSettings.isDebugEnabled()) {
         Logger.debug(log);
      }

      // Taken before the client and request are built, so the reported load time includes that
      // setup.
      long start = System.currentTimeMillis();
      NR.h holder = new NR.h<>();
      SegmentLoadListener listener = new SegmentLoadListener(holder, callback, start, segment);
      KL client = (KL)httpClient;
      // With no client passed, the shared HttpClientHolder client is used.
      if (client == null) {
         HttpClientHolder clientHolder = HttpClientHolder.instance;
         if (clientHolder == null) {
            vw.S("instance");
            clientHolder = null;
         }
         client = clientHolder.client;
      }

      // The timeout goes on a builder derived from the client, and a new client is built from it.
      // A null timeoutMillis keeps the client's own setting.
      KL.b clientBuilder = client.w();
      if (timeoutMillis != null) {
         clientBuilder.C(timeoutMillis.longValue(), TimeUnit.MILLISECONDS);
      }

      KL httpClient2 = new KL(clientBuilder);
      xS.a requestBuilder = new xS.a().r(urlString).n("User-Agent");
      va.a cacheControlBuilder = new va.a();
      cacheControlBuilder.b = true;
      requestBuilder = requestBuilder.c(new va(cacheControlBuilder)).j("GET", null);
      // Caller headers are added after the defaults. A Range header is also only logged above.
      if (headers != null) {
         for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            requestBuilder = requestBuilder.a((String)entry.getKey(), (String)entry.getValue());
         }
      }

      xS request = requestBuilder.b();
      zR call = zR.e(httpClient2, request, false);
      // The listener and the callback share one holder, so both see the same chunk buffer.
      call.X1(new SegmentCallback(callback, segment, enableBigLoader, holder, sn, level, segId, listener, start));
      return call;
   }
}

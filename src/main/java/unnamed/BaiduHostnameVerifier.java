/*
 * Checks HTTPS hostnames by handing each check to the platform's default HostnameVerifier; the
 * stored HostConfig plays no part in verify.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class BaiduHostnameVerifier implements HostnameVerifier {
   public final HostConfig owner;

   public BaiduHostnameVerifier(HostConfig host) {
      this.owner = host;
   }

   @Override
   public boolean verify(String hostname, SSLSession session) {
      HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
      return hv.verify(hostname, session);
   }
}

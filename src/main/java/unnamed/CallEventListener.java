/*
 * Base class for observing each stage of an HTTP Call: start, DNS, connect, TLS, request and
 * response headers and bodies, connection acquire and release, end, failure and cancel. Every hook
 * is an empty method, so a subclass overrides only the events it cares about. NONE ignores all
 * events. factoryOf wraps a single listener in a ListenerFactory that returns that same instance
 * for every Call. A listener shared that way therefore receives the events of many calls.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import javax.annotation.Nullable;

public abstract class CallEventListener {
  /**
   * Makes one listener per Call; create is given the Call that the returned listener will observe.
   */
  public interface ListenerFactory {
    CallEventListener create(Call call);
  }

  /**
   * Shared listener that does nothing. The anonymous subclass is needed because the class is
   * abstract, even though it declares no abstract methods.
   */
  public static final CallEventListener NONE = new CallEventListener() {
  };

  public static ListenerFactory factoryOf(final CallEventListener listener) {
    return new SingleListenerFactory(listener);
  }

  public void onCallStart(Call call) {
  }

  public void onCallFailed(Call call, IOException ioe) {
  }

  public void onCallEnd(Call call) {
  }

  public void onConnectStart(Call call, InetSocketAddress inetSocketAddress,
      Proxy proxy, @Nullable Protocol dQ) {
  }

  public void onConnectFailed(Call call, InetSocketAddress inetSocketAddress,
      Proxy proxy, @Nullable Protocol dQ, IOException ioe) {
  }

  public void onConnectEnd(
      Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
  }

  public void onConnectionAcquired(Call call, Connection connection) {
  }

  public void onConnectionReleased(Call call, Connection connection) {
  }

  public void onDnsStart(Call call, String domainName, List<InetAddress> inetAddressList) {
  }

  public void onDnsEnd(Call call, String domainName) {
  }

  public void onRequestBodyStart(Call call, long byteCount) {
  }

  public void onRequestHeadersStart(Call call) {
  }

  public void onRequestHeadersEnd(Call call, Request request) {
  }

  public void onResponseHeadersStart(Call call) {
  }

  public void onResponseHeadersEnd(Call call, long byteCount) {
  }

  public void onResponseBodyStart(Call call) {
  }

  public void onResponseBodyEnd(Call call, Response response) {
  }

  public void onSecureConnectStart(Call call) {
  }

  public void onSecureConnectEnd(Call call, @Nullable Handshake handshake) {
  }

  public void onCanceled(Call call) {
  }
}

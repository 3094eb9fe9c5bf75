/*
 * Abstract set of hooks onto OkHttp internals: connection pool lookup, storage and deduplication,
 * lenient header adding, cache setup, TLS spec application, call creation and timeout handling.
 * Callers reach the hooks through the static instance, which a concrete subclass has to supply;
 * nothing in this class assigns it.
 */
package unnamed;

import okhttp3.Address;
import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.cache.InternalCache;
import okhttp3.internal.connection.RealConnection;
import okhttp3.internal.connection.RouteDatabase;
import okhttp3.internal.connection.StreamAllocation;
import java.io.IOException;
import java.net.Socket;

import javax.annotation.Nullable;
import javax.net.ssl.SSLSocket;

public abstract class InternalBridge {
  public static void init() {
    // Instantiating the client forces its class to initialize.
    new OkHttpClient();
  }

  /**
   * Starts as null; every hook call goes through this field, so it has to be set before the first
   * hook is used.
   */
  public static InternalBridge instance;

  public abstract void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket,
                             boolean isFallback);

  public abstract void addLenient(Headers.Builder builder, String line);

  public abstract void addLenient(Headers.Builder builder, String name, String value);

  public abstract void setCache(OkHttpClient.Builder clientBuilder, InternalCache cache);

  public abstract RouteDatabase routeDatabase(ConnectionPool connectionPool);

  public abstract boolean equalsNonHost(Address a, Address b);

  public abstract RealConnection get(ConnectionPool pool, Address address,
                                     StreamAllocation streamAllocation, Route route);

  public abstract void put(ConnectionPool pool, RealConnection connection);

  public abstract Socket deduplicate(ConnectionPool pool, Address address,
                                     StreamAllocation streamAllocation);

  public abstract boolean connectionBecameIdle(ConnectionPool pool, RealConnection connection);

  public abstract Call newCall(OkHttpClient client, Request request);

  public abstract int code(Response.Builder responseBuilder);

  /**
   * The exception passed in may be null, and the result may also be null.
   */
  @Nullable
  public abstract IOException timeoutExit(Call call, @Nullable IOException e);

  public abstract boolean isRecoverable(IllegalArgumentException e);

  public abstract StreamAllocation streamAllocation(Call call);
}

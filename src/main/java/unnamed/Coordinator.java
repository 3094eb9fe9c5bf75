package unnamed;

/**
 * Coordinates a pair of requests: which one may set its result, which one reports status, and
 * whether either has completed.
 */
public interface Coordinator {
    boolean canSetFirst(Request3 requester);

    boolean canNotifySecond(Request3 requester);

    boolean isAnyComplete();

    void onRequestStatusChanged(Request3 request);
}

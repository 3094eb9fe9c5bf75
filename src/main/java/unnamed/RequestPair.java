/*
 * Treats two child requests as one request. Lifecycle calls go to both children, most status
 * queries read only the first, and completion counts if either child completes. It is also the
 * coordinator for its children, checks with an optional parent before a child may act, and
 * forwards status changes upward. Both fields must be set, for example through setRequests, before
 * any lifecycle or status call, since those use both children.
 */
package unnamed;

/**
 * Coordinates two requests that run together; the first request decides the state
 * reported for the pair.
 */
public class RequestPair implements Coordinator, Request3 {
    public Request3 first;
    public Request3 second;
    public Coordinator parent;

    public RequestPair() {
        this(null);
    }

    public RequestPair(Coordinator parent) {
        this.parent = parent;
    }

    @Override
    public boolean canSetFirst(Request3 requester) {
        // A child may set its result only if it is the first request, the parent agrees, and
        // neither this pair nor any ancestor has completed.
        return parentAllowsFirst() && requester.equals(first) && !isAnyComplete();
    }

    @Override
    public boolean canNotifySecond(Request3 requester) {
        // Either child may notify while the first is incomplete; once the first completes, only
        // the first may.
        return parentAllowsSecond() && (requester.equals(first) || !first.isComplete());
    }

    public final boolean parentAllowsFirst() {
        return parent == null || parent.canSetFirst(this);
    }

    public final boolean parentAllowsSecond() {
        return parent == null || parent.canNotifySecond(this);
    }

    public final boolean parentIsComplete() {
        return parent != null && parent.isAnyComplete();
    }

    @Override
    public boolean isAnyComplete() {
        return parentIsComplete() || isComplete();
    }

    @Override
    public void onRequestStatusChanged(Request3 request) {
        // Changes from the second request stop here and never reach the parent.
        if (request.equals(second)) {
            return;
        }
        if (parent != null) {
            parent.onRequestStatusChanged(this);
        }
        // For any other request, normally the first, the second is cleared unless it has already
        // ended.
        if (!second.isAnyEnded()) {
            second.clear();
        }
    }

    public void setRequests(Request3 first, Request3 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void begin() {
        // The second starts before the first, and neither is restarted if it is already running.
        if (!second.isRunning()) {
            second.begin();
        }
        if (!first.isRunning()) {
            first.begin();
        }
    }

    @Override
    public void pause() {
        first.pause();
        second.pause();
    }

    @Override
    public void clear() {
        second.clear();
        first.clear();
    }

    @Override
    public void recycle() {
        first.recycle();
        second.recycle();
    }

    @Override
    public boolean isRunning() {
        return first.isRunning();
    }

    @Override
    public boolean isComplete() {
        return first.isComplete() || second.isComplete();
    }

    @Override
    public boolean isCancelled() {
        return first.isCancelled();
    }

    @Override
    public boolean isFailed() {
        return first.isFailed();
    }

    @Override
    public boolean isAnyEnded() {
        return first.isAnyEnded() || second.isAnyEnded();
    }

    @Override
    public boolean isPending() {
        return first.isPending();
    }
}

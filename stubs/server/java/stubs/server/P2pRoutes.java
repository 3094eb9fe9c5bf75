// Part of the server stand-in: the P2P streaming endpoints.
package stubs.server;

/** P2P streaming (JOBS.md Z1-Z3): trackers and stream sources. */
final class P2pRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

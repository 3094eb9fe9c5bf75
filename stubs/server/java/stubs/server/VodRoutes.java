// Part of the server stand-in: the VOD endpoints.
package stubs.server;

/** VOD (JOBS.md V1-V7): categories, filters, labels, details, albums, favourites, search. */
final class VodRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

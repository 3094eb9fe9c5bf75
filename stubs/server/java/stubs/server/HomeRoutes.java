// Part of the server stand-in: the home screen's endpoints.
package stubs.server;

/** Home (JOBS.md H1-H5): tiles, header, hotel pages, user centre. */
final class HomeRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

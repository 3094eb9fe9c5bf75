// Part of the server stand-in: the custom pages' endpoints.
package stubs.server;

/** Pages (JOBS.md F1, W1-W4, M1, X1-X4): apps, customized pages, e-books, company directory, matches, shopping. */
final class PagesRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

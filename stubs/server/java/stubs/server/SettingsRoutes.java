// Part of the server stand-in: the settings and purchase endpoints.
package stubs.server;

/** Settings (JOBS.md A1-A4, P1-P3, U1): settings pages, VIP packages and orders (always unpaid), update. */
final class SettingsRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

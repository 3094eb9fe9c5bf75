// Part of the server stand-in: the account endpoints.
package stubs.server;

/** Accounts (JOBS.md S2-S6): log in, register, change password, user registration; data in stubs/data/account.json. */
final class AccountRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

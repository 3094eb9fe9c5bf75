// Part of the server stand-in: the live TV and EPG endpoints.
package stubs.server;

/** Live (JOBS.md L1-L5): live types and channels, EPG, catch-up, channel search. */
final class LiveRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

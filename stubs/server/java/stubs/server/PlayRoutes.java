// Part of the server stand-in: the playback endpoints.
package stubs.server;

/** Playback (JOBS.md V5, D1, U2): play addresses, subtitles, play statistics, ads. */
final class PlayRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
    }
}

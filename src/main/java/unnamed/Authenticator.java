/*
 * Defines a callback that takes an optional route and a response and returns a follow-up request
 * or null; NONE is an instance that always returns null.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import java.io.IOException;

import javax.annotation.Nullable;

public interface Authenticator {
    Authenticator NONE = new Authenticator() {
        @Override
        public Request authenticate(@Nullable Route route, Response response) {
            return null;
        }
    };

    @Nullable
    Request authenticate(@Nullable Route route, Response response) throws IOException;
}

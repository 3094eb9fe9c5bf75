package unnamed;

import java.io.IOException;

import javax.annotation.Nullable;

public interface Authenticator {
    /**
     * Always returns null and never throws.
     */
    Authenticator NONE = new Authenticator() {
        @Override
        public Request2 authenticate(@Nullable Route route, Response response) {
            return null;
        }
    };

    @Nullable
    Request2 authenticate(@Nullable Route route, Response response) throws IOException;
}

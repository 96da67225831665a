/*
 * IOException carrying an HTTP status code; isUnauthorized checks for status 401.
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public int statusCode;

    public HttpStatusException(String str) {
        super(str);
    }

    public final boolean isUnauthorized() {
        return this.statusCode == 401;
    }
}

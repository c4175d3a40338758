/*
 * An IOException that wraps a cause and carries an integer error code that callers can read.
 */
package app.media2;

import java.io.IOException;

public final class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}

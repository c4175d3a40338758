/*
 * An Exception that carries a failure's reason plus optional HTTP status, request id, gRPC status
 * and a body chunk. The constructor first clears selected arguments by bit flags, then stores
 * them. equals, hashCode and toString all work over the same six values. The cause goes to the
 * superclass but takes no part in equality or hashing, so two errors that differ only in cause
 * compare equal.
 */
package appmodel;

import com.belvonor.model.GRPCStatus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Common application specific error type.
 */
public final class AppError extends Exception {
    /**
     * Zero flag bits keep every argument exactly as passed.
     */
    public static final int FLAGS_NONE = 0;

    public final String reason;
    public final Integer httpStatusCode;
    public final String requestId;
    public final GRPCStatus grpcStatus;
    public final String bodyChunk;

    /**
     * Bits of {@code flags} mark arguments that are replaced with {@code null}:
     * 2 = cause, 4 = message, 8 = httpStatusCode, 16 = requestId, 32 = grpcStatus, 64 = bodyChunk.
     */
    public AppError(String reason,
                        Throwable cause,
                        String message,
                        Integer httpStatusCode,
                        String requestId,
                        GRPCStatus grpcStatus,
                        String bodyChunk,
                        int flags) {

        // Message and cause reach Exception through super, so they are masked inline here; flags 6
        // (2 | 4) passes null for both, and getMessage then returns null.
        super((flags & 4) != 0 ? null : message,
                (flags & 2) != 0 ? null : cause);

        // These reassign the parameters, not the fields, so the field assignments below store the
        // masked values; 0x40 is the same bit as 64.
        httpStatusCode = (flags & 8) != 0 ? null : httpStatusCode;
        requestId = (flags & 16) != 0 ? null : requestId;
        grpcStatus = (flags & 32) != 0 ? null : grpcStatus;
        bodyChunk = (flags & 0x40) != 0 ? null : bodyChunk;

        this.reason = reason;
        this.httpStatusCode = httpStatusCode;
        this.requestId = requestId;
        this.grpcStatus = grpcStatus;
        this.bodyChunk = bodyChunk;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AppError)) {
            return false;
        }

        AppError other = (AppError) o;

        // Compares reason, message and the four context values null-safely; the cause is
        // deliberately left out.
        return Intrinsics.areEqual(this.reason, other.reason)
                && Intrinsics.areEqual(this.getMessage(), other.getMessage())
                && Intrinsics.areEqual(this.httpStatusCode, other.httpStatusCode)
                && Intrinsics.areEqual(this.requestId, other.requestId)
                && Intrinsics.areEqual(this.grpcStatus, other.grpcStatus)
                && Intrinsics.areEqual(this.bodyChunk, other.bodyChunk);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // Folds the same six values equals compares with the usual 31 multiplier, a null
        // contributing 0, so equal errors hash alike.
        int result = reason.hashCode();
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (httpStatusCode != null ? httpStatusCode.hashCode() : 0);
        result = 31 * result + (requestId != null ? requestId.hashCode() : 0);
        result = 31 * result + (grpcStatus != null ? grpcStatus.hashCode() : 0);
        result = 31 * result + (bodyChunk != null ? bodyChunk.hashCode() : 0);
        return result;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Null context values are appended as the text null.
        String message = getMessage();
        return new StringBuilder("AppError(reason='").append(reason)
                .append("', message='").append(message)
                .append("', httpStatusCode=").append(httpStatusCode)
                .append(", requestId='").append(requestId)
                .append("', grpcStatus=").append(grpcStatus)
                .append(", bodyChunk=").append(bodyChunk).append(", )").toString();
    }
}

/*
 * Builds a PlayerEventRequestError from an endpoint, an optional URL, cause and reason, and caller
 * meta. Extra meta is gathered in three layers merged in order: the caller's map, details read off
 * the cause when it is an AppError, and a fixed tag plus the cause's stack trace. Later layers
 * overwrite earlier keys. The shorter entry point createRequestErrorDefault calls
 * createRequestError with an empty caller map.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import app.types.ApiEndpoint;

import kotlin.ExceptionsKt;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import com.belvonor.model.GRPCStatus;
import com.belvonor.openapi.model.PlayerEventRequestError;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PlayerErrorFactory {

    @NotNull
    public static PlayerEventRequestError createRequestError(@NotNull ApiEndpoint resourceType, @Nullable String url, @Nullable Throwable error, @Nullable String reason, @NotNull Map meta) {
        AppError appError;
        String bodyChunk;
        Intrinsics.checkNotNull(resourceType, "resourceType");
        // Any other Throwable type contributes no error details, only its stack trace further
        // down.
        if (error instanceof AppError) {
            appError = (AppError) error;
        } else {
            appError = null;
        }
        Map errorMeta = MapsKt.emptyMap();
        if (appError != null) {
            Pair[] pairArr = new Pair[5];
            Integer httpStatusCode = appError.httpStatusCode;
            // Missing values become empty strings, so the filter below drops them instead of
            // storing blanks.
            pairArr[0] = new Pair("http_code", httpStatusCode != null ? httpStatusCode.toString() : "");
            GRPCStatus gRPCStatus = appError.grpcStatus;
            Integer grpcCode = gRPCStatus != null ? gRPCStatus.code : null;
            pairArr[1] = new Pair("grpc_code", grpcCode != null ? grpcCode.toString() : "");
            String requestId = appError.requestId;
            pairArr[2] = new Pair("request_id", requestId != null ? requestId : "");
            pairArr[3] = new Pair("reason", appError.reason);
            String body = appError.bodyChunk;
            if (body == null) {
                bodyChunk = "";
            } else {
                bodyChunk = body;
            }
            pairArr[4] = new Pair("body", bodyChunk);
            Map errorPairs = MapsKt.mapOf(pairArr);
            LinkedHashMap destination = new LinkedHashMap();
            // keep only entries with a non-empty value
            for (Map.Entry element : (Set<Map.Entry>) errorPairs.entrySet()) {
                if (((CharSequence) element.getValue()).length() > 0) {
                    destination.put(element.getKey(), element.getValue());
                }
            }
            errorMeta = destination;
        }
        // MapsKt.plus lets the right-hand map win, so an AppError detail such as http_code
        // replaces a caller entry with the same key.
        Map withErrorMeta = MapsKt.plus(meta, errorMeta);
        // When error is null, the ternary yields a null String, and String.valueOf turns it into
        // the four-letter text null. That text is non-empty, so it survives the filter.
        Map traceMeta = MapsKt.mapOf(new Pair("tag", "PlayerManagerImpl"), new Pair("stack_trace", String.valueOf(error != null ? ExceptionsKt.stackTraceToString(error) : null)));
        LinkedHashMap filteredTraceMeta = new LinkedHashMap();
        for (Map.Entry element : (Set<Map.Entry>) traceMeta.entrySet()) {
            if (((CharSequence) element.getValue()).length() > 0) {
                filteredTraceMeta.put(element.getKey(), element.getValue());
            }
        }
        // The constructor takes reason before url, the reverse of this method's parameter order.
        return new PlayerEventRequestError(resourceType, reason, url, MapsKt.plus(withErrorMeta, filteredTraceMeta));
    }

    public static PlayerEventRequestError createRequestErrorDefault(ApiEndpoint version, String url, Throwable error, String reason, int defaultsMask) {
        // Bit 16 of defaultsMask discards the given reason; other bits are ignored.
        if ((defaultsMask & 16) != 0) {
            reason = null;
        }
        return createRequestError(version, url, error, reason, MapsKt.emptyMap());
    }

    /**
     * A request error without extra meta: the endpoint, the message, the cause and the URL.
     */
    public static PlayerEventRequestError buildError(ApiEndpoint endpoint, String message, Throwable error, String url) {
        return createRequestError(endpoint, message, error, url, MapsKt.emptyMap());
    }
}

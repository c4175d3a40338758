/*
 * Wraps a possibly-null web view settings DTO, turning its second-based timeouts into milliseconds
 * and filling a default for each missing value. The getters at the end return the same fields
 * under other names. Equality and hashing rest on the DTO alone.
 */
package appmodel;

import com.belvonor.openapi.model.PlayerSettingsAppSettingsWebView;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettingsWebView {

    public final PlayerSettingsAppSettingsWebView dto;

    public final long connectTimeoutMillis;

    public final long readTimeoutMillis;

    public final boolean javaScriptEnabled;

    public final boolean domStorageEnabled;

    public final boolean allowFileAccess;

    public final int cacheSizeBytes;

    public final int maxCacheEntries;


    // region Constructors

    public AppSettingsWebView(PlayerSettingsAppSettingsWebView dto) {
        this.dto = dto;

        // Seconds become milliseconds in long arithmetic, so large values do not overflow int; a
        // missing value gives 3 s, or 3000 ms, and the read timeout below defaults to 15000 ms.
        connectTimeoutMillis = 1000L * (dto != null && dto.aliveTimeoutSec != null
                ? Long.valueOf(dto.aliveTimeoutSec)
                : 3L);

        readTimeoutMillis = 1000L * (dto != null && dto.preparationTimeoutSec != null
                ? Long.valueOf(dto.preparationTimeoutSec)
                : 15L);

        // Missing booleans here default to true, unlike in AppSettings; each field takes the DTO
        // property named on its right.
        javaScriptEnabled = dto != null && dto.webStorageOn != null
                ? dto.webStorageOn
                : true;

        domStorageEnabled = dto != null && dto.nativeHttpCallsOn != null
                ? dto.nativeHttpCallsOn
                : true;

        allowFileAccess = dto != null && dto.nativeCacheOn != null
                ? dto.nativeCacheOn
                : true;

        // The KB value is stored unscaled; the default 1024 * 1024 is 1048576.
        cacheSizeBytes = dto != null && dto.nativeCacheMaxSizeKb != null
                ? dto.nativeCacheMaxSizeKb
                : 1024 * 1024;

        // Falls back to 500 when the DTO or the count is missing.
        maxCacheEntries = dto != null && dto.nativeCacheMaxFilesCount != null
                ? dto.nativeCacheMaxFilesCount
                : 500;
    }

    // endregion Constructors

    // region Methods

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AppSettingsWebView)) {
            return false;
        }

        AppSettingsWebView that = (AppSettingsWebView) o;

        return Intrinsics.areEqual(this.dto, that.dto);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return dto == null ? 0 : dto.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "AppSettingsWebView("
                + "dto=" + dto
                + ")";
    }

    // endregion Methods

    // The names the HTML creative reads.

    /** The alive watchdog's timeout (aliveTimeoutSec). */
    public long getAliveTimeoutMillis() {
        // These getters return fields fixed in the constructor, so they never read the DTO again.
        return connectTimeoutMillis;
    }

    /** The ready watchdog's timeout (preparationTimeoutSec). */
    public long getReadyTimeoutMillis() {
        return readTimeoutMillis;
    }

    /** nativeHttpCallsOn */
    public boolean getNativeHttpEnabled() {
        return domStorageEnabled;
    }

    /** nativeCacheOn */
    public boolean getCacheEnabled() {
        return allowFileAccess;
    }
}

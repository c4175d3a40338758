/*
 * Holds the download states IN_QUEUE, DOWNLOADING, DOWNLOADED and DOWNLOAD_FAILED, with
 * UNSPECIFIED first. Moshi reads and writes each one under its own name.
 */
package app.types;

public enum DownloadState{
    @com.squareup.moshi.Json(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @com.squareup.moshi.Json(name = "IN_QUEUE") IN_QUEUE("IN_QUEUE"),
    @com.squareup.moshi.Json(name = "DOWNLOADING") DOWNLOADING("DOWNLOADING"),
    @com.squareup.moshi.Json(name = "DOWNLOADED") DOWNLOADED("DOWNLOADED"),
    @com.squareup.moshi.Json(name = "DOWNLOAD_FAILED") DOWNLOAD_FAILED("DOWNLOAD_FAILED"),
    ;

    private static final enumlist.EnumEntries entries = new enumlist.EnumEntriesList(values());

    public static final DownloadStateCompanion Companion = new DownloadStateCompanion();
    private final String value;

    DownloadState(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}

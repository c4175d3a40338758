package app.types;

/**
 * States are declared as IN_QUEUE, DOWNLOADING, DOWNLOADED, DOWNLOAD_FAILED after UNSPECIFIED, so
 * ordinals run 0 through 4.
 */
public enum DownloadState{
    @m3.o_2(name = "UNSPECIFIED") UNSPECIFIED("UNSPECIFIED"),
    @m3.o_2(name = "IN_QUEUE") IN_QUEUE("IN_QUEUE"),
    @m3.o_2(name = "DOWNLOADING") DOWNLOADING("DOWNLOADING"),
    @m3.o_2(name = "DOWNLOADED") DOWNLOADED("DOWNLOADED"),
    @m3.o_2(name = "DOWNLOAD_FAILED") DOWNLOAD_FAILED("DOWNLOAD_FAILED"),
    ;

    private static final c4.a_2 entries = new c4.b_2(values());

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

package app.common;

import app.cache.model.DownloadStatus;

/**
 * The database's type converter: a DownloadStatus is stored as its value. The generated DAO code
 * holds one and writes its two conversions out inline.
 */
public final class Converter {
    /** The number the DAO builds it with (11); the conversions do not depend on it. */
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }

    public final int fromDownloadStatus(DownloadStatus status) {
        return status.value;
    }

    /** Unknown stored values read as UNSPECIFIED. */
    public final DownloadStatus toDownloadStatus(int value) {
        DownloadStatus status = DownloadStatus.byValue.get(value);
        return status == null ? DownloadStatus.UNSPECIFIED : status;
    }
}

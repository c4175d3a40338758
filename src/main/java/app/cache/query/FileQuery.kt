package app.cache.query

import app.cache.model.DownloadStatus

/**
 * A filter over the file records: [statuses] are left out; [login] true keeps only the login
 * (never expiring) records, false only the others.
 */
data class FileQuery(
    val statuses: List<DownloadStatus>? = null,
    val login: Boolean? = null,
) {
    /** The persistent (login) records only, or only the others. */
    constructor(persistent: Boolean) : this(login = persistent)
}

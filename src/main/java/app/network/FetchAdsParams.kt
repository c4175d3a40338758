package app.network

/**
 * Parameters of the QR-code info call; sent as its query value.
 */
data class FetchAdsParams(@JvmField val version: Int) {
    override fun toString(): String = version.toString()
}

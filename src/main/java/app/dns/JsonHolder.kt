package app.dns

import app.network.DefaultsProvider
import com.squareup.moshi.Moshi

/**
 * The app's Moshi: the builder with the API's adapters (DefaultsProvider case 8) and the Moshi
 * built from it once (case 9). [format] is the one accessor for the built Moshi; Java calls it
 * `JsonHolder.getSerializer()`.
 */
object JsonHolder {
    @JvmField
    val defaultsLazy: Lazy<Moshi.Builder> = lazy { DefaultsProvider(8).invoke() as Moshi.Builder }

    @JvmStatic
    @get:JvmName("getSerializer")
    val format: Moshi by lazy { DefaultsProvider(9).invoke() as Moshi }
}

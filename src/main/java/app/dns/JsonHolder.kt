package app.dns

import app.network.DefaultsProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The app's Moshi: the builder with the API's adapters (DefaultsProvider case 8), and last Moshi's
 * reflective Kotlin factory for the models whose recovered adapters stay out of the build (the HTML
 * bridge's cacheFile ones), and the Moshi built from it once (case 9). [format] is the one accessor for the built Moshi; Java calls it
 * `JsonHolder.getSerializer()`.
 */
object JsonHolder {
    @JvmField
    val defaultsLazy: Lazy<Moshi.Builder> = lazy { (DefaultsProvider(8).invoke() as Moshi.Builder).addLast(KotlinJsonAdapterFactory()) }

    @JvmStatic
    @get:JvmName("getSerializer")
    val format: Moshi by lazy { DefaultsProvider(9).invoke() as Moshi }
}

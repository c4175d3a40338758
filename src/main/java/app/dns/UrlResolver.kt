package app.dns

import java.net.URLEncoder

/**
 * Fills the macros of a tracking URL: each `[KEY]` of the values given (TIMESTAMP, START,
 * DURATION …) becomes the value, URL-encoded. Macros without a value stay as they are.
 */
object UrlResolver {
    @JvmStatic
    fun resolve(url: String, values: Map<String, String>): String =
        values.entries.fold(url) { acc, (key, value) ->
            acc.replace("[$key]", URLEncoder.encode(value, "UTF-8"))
        }
}

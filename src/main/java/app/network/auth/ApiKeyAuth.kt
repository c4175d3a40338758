package app.network.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds an API key as a request header. PlayerRepository adds one only for a non-empty token.
 */
class ApiKeyAuth(
    private val paramName: String,
    private val apiKey: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header(paramName, apiKey).build()
        return chain.proceed(request)
    }
}

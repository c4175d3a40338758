/*
 * Every client starts from one lazily built base client, and each call gets a fresh builder from
 * it, so a client's options never leak into another. The caller receives the builder, not a
 * client, and can add its own settings before calling build(). Options that are null keep the base
 * client's defaults. Only the API type with a parseable override URI gets a request interceptor.
 */
package app.dns

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import resolver.DnsResolver
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds the app's OkHttp clients. They share one connection pool and one DNS cache
 * ([DnsResolver]); each gets its options.
 */
object HttpClientFactory {
    @JvmField
    val dnsResolver = DnsResolver()

    /**
     * Built on first use only; newBuilder copies its settings, so the derived clients reuse its
     * pool and threads instead of opening their own.
     */
    private val base: OkHttpClient by lazy { OkHttpClient.Builder().dns(dnsResolver).build() }

    /** Accepts any certificate, for clients that don't validate TLS. */
    private val trustAll = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
        override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
    }

    private val trustAllFactory: SSLSocketFactory by lazy {
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustAll), SecureRandom()) }.socketFactory
    }

    @JvmStatic
    fun createClient(type: ClientType, options: RequestOptions): OkHttpClient.Builder {
        val builder = base.newBuilder()
        // The timeout covers the whole call, from the request to the end of reading the response
        // body.
        options.timeoutMs?.let { builder.callTimeout(it, TimeUnit.MILLISECONDS) }
        options.followRedirects?.let { builder.followRedirects(it).followSslRedirects(it) }
        if (!options.validateSsl) {
            builder.sslSocketFactory(trustAllFactory, trustAll).hostnameVerifier { _, _ -> true }
        }
        // An override that isn't a valid http or https URL parses to null, and the API client then
        // keeps the URLs it was given.
        val override = options.apiOverrideBaseUri?.toHttpUrlOrNull()
        if (type == ClientType.API && override != null) {
            // Only scheme, host and port are swapped, so a request for /v1/sync keeps its path and
            // query but goes to the override's host; an override without a port gets its scheme's
            // default port.
            builder.addInterceptor { chain ->
                val url = chain.request().url.newBuilder()
                    .scheme(override.scheme).host(override.host).port(override.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder
    }
}

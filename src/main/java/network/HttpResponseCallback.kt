/*
 * OkHttp callback that completes a suspended HTML creative HTTP call: failures and unreadable
 * bodies resume it with the exception, a redirect enqueues a fresh call with this same callback,
 * and the final response resumes it. Request, call and redirect count sit in shared refs, so each
 * hop updates what the creator holds.
 */
package network

import app.player.HtmlHttpCallResponse
import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallHeader
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

/**
 * The answer to an HTML creative's HTTP call: a redirect is followed (the same callback, a new call)
 * while fewer than maxRedirectCount were; else the code, headers and body resume the caller.
 */
class HttpResponseCallback(
    private val continuation: CancellableContinuation<HtmlHttpCallResponse>,
    private val redirects: Ref.IntRef,
    private val maxRedirectCount: Int,
    private val request: Ref.ObjectRef<Request>,
    private val call: Ref.ObjectRef<Call>,
    private val httpClient: OkHttpClient,
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // The isActive check skips resuming once the continuation was cancelled or already
        // resumed.
        if (continuation.isActive) continuation.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val location = it.header("Location")
            // Location may be relative, so it is resolved against the current URL; an unparseable
            // one yields null and ends the redirects.
            val next = location?.let { l -> request.element.url.resolve(l) }
            if (it.isRedirect && next != null && redirects.element < maxRedirectCount) {
                redirects.element++
                request.element = request.element.newBuilder().url(next).build()
                this.call.element = httpClient.newCall(request.element).also { c -> c.enqueue(this) }
                // Returning lets use close this redirect response; the continuation waits for the
                // next hop's callback.
                return
            }
            val headers = it.headers.map { h -> HTMLCreativeViewJSIHttpCallHeader(h.first, h.second) }
            val body = try {
                it.body.string()
            } catch (e: IOException) {
                if (continuation.isActive) continuation.resumeWithException(e)
                return
            }
            val result = HtmlHttpCallResponse(it.code, headers, body, null)
            if (continuation.isActive) continuation.resume(result)
        }
    }
}

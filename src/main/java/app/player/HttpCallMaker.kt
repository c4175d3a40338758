/*
 * Performs one HTTP call for the HTML creative and always leaves an entry in the responses map
 * under the request id, real or synthetic, then removes that id from the value held in
 * mutableFlow, even on cancellation.
 */
package app.player

import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.cancellation.CancellationException
import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallMakeOpts
import com.belvonor.ui.component.HTMLCreativeViewModel
import timber.log.Timber

internal class HttpCallMaker(
    private val view: HTMLCreativeViewModel,
    private val opts: HTMLCreativeViewJSIHttpCallMakeOpts,
    private val stateFlow: Request,
    private val responseFlow: OkHttpClient,
) {

    suspend operator fun invoke() {
        val requestId = opts.reqId
        val responses = view.responses
        val mutableFlow = view.mutableFlow
        try {
            suspendCoroutineUninterceptedOrReturn<HtmlHttpCallResponse> { HTMLCreativeViewModel.awaitHttpResponse(view, stateFlow, responseFlow, opts.maxRedirectCount, it) }
                .let { responses.put(requestId, it) }
            Timber.d("httpCallMake() success with code ${view.responses[requestId]?.code}")
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            // Any other failure becomes a code 0 response with empty headers and body, carrying
            // the exception message as its error.
            responses[requestId] =
                HtmlHttpCallResponse(code = 0, headers = emptyList(), body = "", error = t.message)
            Timber.e(t, "httpCallMake() failed for reqId=$requestId")
        } finally {
            mutableFlow.value = mutableFlow.value - requestId
        }
    }
}

package app.player

import E4.C_2
import E4.z_2
import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallMakeOpts
import com.belvonor.ui.component.HTMLCreativeViewModel
import d5.b_2

internal class HttpCallMaker(
    private val view: HTMLCreativeViewModel,
    private val opts: HTMLCreativeViewJSIHttpCallMakeOpts,
    private val stateFlow: C_2,
    private val responseFlow: z_2,
) {

    suspend operator fun invoke() {
        val requestId = opts.reqId
        val responses = view.responses
        val mutableFlow = view.mutableFlow
        try {
            view.awaitHttpResponse(stateFlow, responseFlow, opts.maxRedirectCount)
                .let { responses.put(requestId, it) }
            b_2.a.a("httpCallMake() success with code ${view.responses[requestId]?.code}")
        } catch (t: Throwable) {
            // A failure still stores an entry for requestId, with code 0, no headers, an empty
            // body and the exception message.
            responses[requestId] =
                HtmlHttpCallResponse(code = 0, headers = emptyList(), body = "", error = t.message)
            b_2.a.c(t, "httpCallMake() failed for reqId=$requestId")
        } finally {
            // Removing requestId from the pending set runs on success, failure and cancellation
            // alike.
            mutableFlow.value = mutableFlow.value - requestId
        }
    }
}

package app.player

import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallHeader

/** The answer to one httpCallMake of an HTML creative, kept by its reqId until the page reads it. */
class HtmlHttpCallResponse(
    @JvmField val code: Int,
    @JvmField val headers: List<HTMLCreativeViewJSIHttpCallHeader>,
    @JvmField val body: String?,
    error: String?,
) {
    @JvmField
    val errorMessage: String? = error
}

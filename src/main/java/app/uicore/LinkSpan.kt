package app.uicore

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * [ClickableSpan] that calls [onClickListener] on click and draws its text underlined
 */
class LinkSpan(
    private val onClickListener: () -> Unit
) : ClickableSpan() {
    private val underlined: Boolean = true


    override fun onClick(widget: View) {
        onClickListener()
    }

    /**
     * super applies the link colour; the underline then follows underlined, which is always true.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
    }
}

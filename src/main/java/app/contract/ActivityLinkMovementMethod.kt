/*
 * Routes taps on links in a TextView to the hosting BaseActivity's navigator and otherwise keeps
 * LinkMovementMethod's default behaviour. On a finger lift it converts the touch point into a text
 * offset, takes the first URLSpan there, parses its URL and lets the navigator handle it. Any
 * missing input, missing span or unhandled URI goes to the superclass.
 */
package app.contract

import android.app.Activity
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.util.parseUri
import com.welteza.app.uiCore.BaseActivity

class ActivityLinkMovementMethod(val activity: BaseActivity<*>?) : LinkMovementMethod() {

    /**
     * Any Activity that is not a BaseActivity becomes null, so every touch then goes straight to
     * the superclass.
     */
    constructor(activity: Activity?) : this(activity as? BaseActivity<*>)

    override fun onTouchEvent(
        widget: TextView?,
        spannable: Spannable?,
        event: MotionEvent?
    ): Boolean {
        val act = activity ?: return super.onTouchEvent(widget, spannable, event)
        val spannableNotNull = spannable ?: return super.onTouchEvent(widget, spannable, event)
        val widgetNotNull = widget ?: return super.onTouchEvent(widget, spannable, event)
        val eventNotNull = event ?: return super.onTouchEvent(widget, spannable, event)
        return when (eventNotNull.action) {
            MotionEvent.ACTION_UP -> {
                val x = eventNotNull.x.toInt()
                val y = eventNotNull.y.toInt()

                // Touch coordinates are turned into text-layout coordinates by removing padding
                // and adding scroll, e.g. x 120, totalPaddingLeft 20, scrollX 0 gives 100.
                val left = x - widgetNotNull.totalPaddingLeft
                val top = y - widgetNotNull.totalPaddingTop
                val scrollX = left + widgetNotNull.scrollX
                val scrollY = top + widgetNotNull.scrollY
                val layout = widgetNotNull.layout
                val line = layout.getLineForVertical(scrollY)
                val off = layout.getOffsetForHorizontal(line, scrollX.toFloat())
                // Only the first URLSpan covering the offset is used; with no span the event goes
                // to the superclass.
                val urlSpan = spannableNotNull.getSpans(off, off, URLSpan::class.java).getOrNull(0) ?: return super.onTouchEvent(widget, spannable, event)

                val uri = parseUri(urlSpan.url)
                val handled = act.navigatorLazy.value.handle(uri)
                if (handled) {
                    true
                } else {
                    super.onTouchEvent(widget, spannable, event)
                }
            }
            else -> super.onTouchEvent(widget, spannable, event)
        }
    }
}

package com.welteza.app.uiCore.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.welteza.app.bet.R
import app.navigation.actions.StyleableIds
import app.util.setTextIfChanged

/**
 * ViewSwitcher over two TextViewWrapper children. Each new text goes into the hidden child, which
 * is then shown.
 */
class CustomTextSwitcher : ViewSwitcher {

    /**
     * The two children are created only when attrs is non-null. Without them there is no current
     * view and setText fails on the cast.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, StyleableIds.attrIds4)
            // Both children inflate the same layout, taken from index 0 of StyleableIds.attrIds4
            // or widget_edit_text_wrapper by default, so they look identical.
            val layoutId =
                styledAttributes.getResourceId(0, R.layout.widget_edit_text_wrapper)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            addView(TextViewWrapper(context, attrs, layoutId), 0, params)
            addView(TextViewWrapper(context, attrs, layoutId), 1, params)
            styledAttributes.recycle()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Every child, including one declared in XML, must be a TextViewWrapper. setText and
        // getCurrentPaint cast to it.
        if (child !is TextViewWrapper) {
            throw IllegalArgumentException(
                CustomTextSwitcher::class.java.getName()
                        + " children must be instances of "
                        + TextViewWrapper::class.java.getName()
            )
        }
        super.addView(child, index, params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return CustomTextSwitcher::class.java.getName()
    }

    fun getCurrentPaint(): Paint? {
        return (currentView as? TextViewWrapper)?.textView?.paint
    }

    /**
     * Set the text to display. If the text is being changed, the animation will
     * be run.
     */
    fun setText(text: CharSequence?) {
        // Get the TextViewWrapper that is currently visible.
        val current: TextViewWrapper = currentView as TextViewWrapper
        // Equal text returns early, so no switch or animation runs.
        if (current.textView.getText() == text) {
            return
        }
        val next = nextView as TextViewWrapper
        next.textView.setTextIfChanged(text)
        // Shows the child that now holds the new text, making it the current view for the next
        // call.
        showNext()
    }

    /** A TextViewWrapper is a wrapper for TextView instances.  */
    class TextViewWrapper : FrameLayout {

        /**
         * Sole constructor for the TextViewWrapper which inflates and saves off the TextView
         * object for use later.
         * @param context The Context within which the view is running.
         * @param attrs The attributes of the XML tag that is inflating the view.
         * @param layoutId The layout ID to inflate for this TextView
         */
        constructor(context: Context, attrs: AttributeSet?, layoutId: Int)
                : super(context,attrs) {
            View.inflate(context, layoutId, this)
            // The inflated layout's first child must be a TextView, otherwise this cast throws.
            textView = getChildAt(0) as TextView
        }

        /** [TextView] instance the wrapper is holding inflated from the passed in layout.  */
        val textView: TextView
    }
}

/*
 * A ViewSwitcher with two TimerPart children, each holding one text view, that changes its text by
 * writing into the hidden child and then flipping to it. Any in and out animations set on the
 * switcher therefore run on every change. The constructor adds both children itself. addView
 * admits only TimerPart instances and centres them when their params are FrameLayout params.
 */
package com.welteza.app.uiCore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.SimpleTextBinding
import com.welteza.app.bet.R
import app.util.setTextIfChanged

class TimerPartSwitcher : ViewSwitcher {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // note: count of children MUST BE equal 2

        addView(TimerPart(this.context))
        addView(TimerPart(this.context))
    }

    /**
     * Every addView overload ends in this one, so the check covers the constructor's calls and
     * inflation alike.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child !is TimerPart) {
            throw IllegalArgumentException("TimerPartSwitcher children must be instances of TimerPart")
        }

        (params as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        super.addView(child, index, params)
    }

    override fun getAccessibilityClassName(): CharSequence {
        return TimerPartSwitcher::class.java.name
    }

    fun setText(text: CharSequence?) {
        (nextView as TimerPart).setText(text)
        showNext()
    }

    @SuppressLint("ViewConstructor")
    class TimerPart : FrameLayout {

        val binding: SimpleTextBinding

        constructor(context: Context) : this(context, null, 0)

        constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            View.inflate(context, R.layout.widget_timer_part, this)
            val textView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.text_view)
            if (textView == null) {
                val resourceName = resources.getResourceName(R.id.text_view)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            binding = SimpleTextBinding(this, textView)
        }

        fun getText(): String {
            // A null text gives an empty string, so callers can compare against "" for a blank
            // part.
            return binding.textView.text?.toString() ?: ""
        }

        fun setText(text: CharSequence?) {
            binding.textView.setTextIfChanged(text)
        }
    }
}

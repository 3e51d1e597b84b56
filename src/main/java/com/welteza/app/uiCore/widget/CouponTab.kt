/*
 * Shows a coupon tab title that swaps between two overlaid text views depending on selection. Both
 * views are given the same string resource by setTitleText. updateSelection makes exactly one of
 * them visible, and INVISIBLE (rather than GONE) keeps both views' space reserved so the tab's
 * size does not change on selection. The tab also stores a number.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.welteza.app.bet.R
import app.ui.binding.ViewTextPairBinding2
import app.util.setVisibilityIfChanged

class CouponTab : ConstraintLayout {

    private val binding: ViewTextPairBinding2
    private var number: Int = 0

    /**
     * Creates the tab from code with no XML attributes and a zero default style.
     */
    constructor(activity: FragmentActivity) : this(activity, null, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) : super(context, attributeSet, defStyleInt) {
        View.inflate(context, R.layout.widget_coupon_tab, this)
        val selectedText = findViewById<AppCompatTextView>(R.id.selected_title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.selected_title_text_view))
        val title = findViewById<AppCompatTextView>(R.id.title_text_view)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title_text_view))

        binding = ViewTextPairBinding2(
            this,
            title,
            selectedText
        )

        setNumber(number)
    }

    /**
     * When selected, the selected-text view becomes VISIBLE and the title becomes INVISIBLE; when
     * not selected, the reverse. Each change applies only if the visibility differs.
     */
    fun updateSelection(selected: Boolean) {
        selectable_update(selected)
        selectedText_update(selected)
    }

    private fun selectedText_update(selected: Boolean) {
        val v = if (selected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        setVisibilityIfChanged(v, binding.subtitleText)
    }

    private fun selectable_update(selected: Boolean) {
        val v = if (selected) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }

        setVisibilityIfChanged(v, binding.titleText)
    }

    fun setMaxNumber(maxNumber: Int) {
        val n = number
        number = 0
        setNumber(n)
    }

    fun setNumber(number: Int) {
        if (this.number == number) return
        this.number = number
    }

    /**
     * Sets the same string on both views, so switching selection changes which view shows the
     * text, not the text itself.
     */
    fun setTitleText(resId: Int) {
        binding.titleText.setText(resId)
        binding.subtitleText.setText(resId)
    }

}

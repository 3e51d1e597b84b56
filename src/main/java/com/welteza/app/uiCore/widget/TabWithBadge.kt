/*
 * A tab header with a numeric badge and a title drawn by two overlapping text views, one for the
 * selected state and one for the unselected state. The binding maps firstText to the badge,
 * secondText to the unselected title and thirdText to the selected title. Selection, in the
 * constructor and in setSelected, passes VISIBLE to one title view and INVISIBLE to the other.
 * badgeNumber and maxValue together decide the badge text.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ViewTextsBinding
import com.welteza.app.bet.R
import app.util.setVisibilityIfChanged

class TabWithBadge : ConstraintLayout {

    /**
     * Null clears the badge to an empty string, and a value above maxValue is capped: with
     * maxValue 99, a value of 150 shows "99+" while 99 shows "99".
     */
    var badgeNumber: Int? = null
        set(value) {
            field = value
            binding.firstText.text = if (value == null) {
                ""
            } else if (value > maxValue) {
                "${maxValue}+"
            } else {
                value.toString()
            }
        }

    /**
     * This defaults to Int.MAX_VALUE, so no Int can exceed it and the "+" form appears only after
     * the cap is lowered.
     */
    var maxValue: Int = Int.MAX_VALUE
        set(value) {
            field = value
            // Reassigning the badge runs its setter again, so the current number is reformatted
            // against the new cap; for example, 150 turns from "150" into "99+" when the cap
            // becomes 99.
            badgeNumber = badgeNumber
        }

    val binding: ViewTextsBinding

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleInt: Int) :
        super(context, attributeSet, defStyleInt) {
        View.inflate(context, R.layout.widget_tab_with_badge, this)
        // Tracks the id of the child being looked up, so a missing one is named in the exception
        var missingId = R.id.badge_text_view
        val badgeTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.badge_text_view)
        if (badgeTextView != null) {
            missingId = R.id.title_container
            if (ViewBindings.findChildViewById(this, R.id.title_container) as FrameLayout? != null) {
                missingId = R.id.title_not_selected_text_view
                val notSelectedTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.title_not_selected_text_view)
                if (notSelectedTextView != null) {
                    missingId = R.id.title_selected_text_view
                    val selectedTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.title_selected_text_view)
                    if (selectedTextView != null) {
                        binding = ViewTextsBinding(this, badgeTextView, notSelectedTextView, selectedTextView)
                        // Running the badge setter here starts the badge out empty.
                        badgeNumber = null

                        // This applies the view's initial selection state, so the right title is
                        // showing from the start.
                        val isTabSelected = isSelected
                        setVisibilityIfChanged(if (isTabSelected) View.VISIBLE else View.INVISIBLE, selectedTextView)
                        setVisibilityIfChanged(if (!isTabSelected) View.VISIBLE else View.INVISIBLE, notSelectedTextView)
                        return
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both title views get the same text, so a change of selection changes only which view is
     * visible and not the wording; isUpper upper-cases the resolved string.
     */
    fun setTitleRes(@StringRes titleRes: Int, isUpper: Boolean) {
        val text = if (isUpper) {
            resources.getString(titleRes).uppercase()
        } else {
            resources.getString(titleRes)
        }
        binding.thirdText.text = text
        binding.secondText.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selected and unselected titles are separate views; the hidden one keeps its space
        setVisibilityIfChanged(if (selected) View.VISIBLE else View.INVISIBLE, binding.thirdText)
        setVisibilityIfChanged(if (!selected) View.VISIBLE else View.INVISIBLE, binding.secondText)
    }

    /**
     * Hiding uses GONE, unlike the INVISIBLE used for the titles, so a hidden badge gives up its
     * space in the layout.
     */
    fun setVisibleBadge(flag: Boolean) {
        if (flag) {
            binding.firstText.visibility = View.VISIBLE
        } else {
            binding.firstText.visibility = View.GONE
        }
    }
}

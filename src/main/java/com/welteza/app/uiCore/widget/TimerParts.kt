/*
 * A two-digit timer readout built from two TimerPartSwitcher views, one for each character.
 * setText splits its string by position and hands each character to its switcher only when it
 * differs from what that switcher currently shows. An unchanged digit therefore stays still while
 * a changed one flips.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.TimerBinding
import com.welteza.app.bet.R

class TimerParts : ConstraintLayout {
    private val binding: TimerBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_timer_parts, this)
        // Tracks the id of the child being looked up, so a missing one is named in the exception
        var missingId = R.id.timer_part_switcher_1
        val firstSwitcher = ViewBindings.findChildViewById<TimerPartSwitcher>(this, R.id.timer_part_switcher_1)
        if (firstSwitcher != null) {
            missingId = R.id.timer_part_switcher_2
            val secondSwitcher = ViewBindings.findChildViewById<TimerPartSwitcher>(this, R.id.timer_part_switcher_2)
            if (secondSwitcher != null) {
                binding = TimerBinding(this, firstSwitcher, secondSwitcher)
                return
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setText(text: String) {
        // Only the first two characters are used, and a missing one becomes "": "07" gives "0" and
        // "7", "5" gives "5" and "", and "123" gives "1" and "2".
        val firstText = text.getOrNull(0)?.toString() ?: ""
        val secondText = text.getOrNull(1)?.toString() ?: ""

        binding.firstTimerPart.also { switcher ->
            if ((switcher.currentView as TimerPartSwitcher.TimerPart).getText() != firstText) {
                switcher.setText(firstText)
            }
        }

        binding.secondTimerPart.also { switcher ->
            if ((switcher.currentView as TimerPartSwitcher.TimerPart).getText() != secondText) {
                switcher.setText(secondText)
            }
        }
    }
}

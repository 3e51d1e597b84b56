/*
 * A toolbar button that shows a balance string next to an action icon and uses its own background
 * drawable. The constructor throws, naming the missing id, if the icon or the balance text view is
 * absent. Afterwards, setBalance writes the text through the binding.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.TitleBinding
import com.welteza.app.bet.R
import app.util.setTextIfChanged

class ToolbarBalanceButton : ConstraintLayout {

    private val binding: TitleBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.widget_toolbar_balance_button, this)
        // Tracks the id of the child being looked up, so a missing one is named in the exception
        var missingId = R.id.action_button
        // The action icon is only checked for presence; the binding keeps just the balance text.
        if (ViewBindings.findChildViewById(this, R.id.action_button) as AppCompatImageView? != null) {
            missingId = R.id.balance_text_view
            val balanceTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.balance_text_view)
            if (balanceTextView != null) {
                binding = TitleBinding(this, balanceTextView)
                // The background is set in code after binding, so it replaces any background
                // applied from the attributes passed to super.
                setBackgroundResource(R.drawable.background_toolbar_balance_button)
                return
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setBalance(value: String) {
        binding.textView.setTextIfChanged(value)
    }
}

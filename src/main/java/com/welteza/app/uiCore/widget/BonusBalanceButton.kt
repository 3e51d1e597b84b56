/*
 * Shows a bonus balance value next to a remove icon and turns clicks on the whole widget and on
 * that icon into the two callbacks of BonusBalanceButtonListener. The constructor inflates the
 * layout, resolves the children into an ImageTextBinding3, wires the clicks and binds a starting
 * state. After that, bindViewState drives the enabled state and the text from each new
 * BonusBalanceButtonViewState.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import app.ui.binding.ImageTextBinding3
import app.popup.BonusBalanceButtonViewState
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged

class BonusBalanceButton : ConstraintLayout {

    private val binding: ImageTextBinding3
    private var viewState: BonusBalanceButtonViewState? = null
    private var listener: BonusBalanceButtonListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_bonus_balance_button, this)
        // Look up the child views; the first one missing is reported by its resource name
        binding = run {
            // The label text view is only checked for presence; the binding receives just the
            // root, the remove button and the value text view.
            var missingId = R.id.label_text_view
            if ((ViewBindings.findChildViewById(this, R.id.label_text_view) as AppCompatTextView?) != null) {
                missingId = R.id.remove_button
                val removeButton = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.remove_button)
                if (removeButton != null) {
                    missingId = R.id.value_text_view
                    val valueTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.value_text_view)
                    if (valueTextView != null) {
                        return@run ImageTextBinding3(this, removeButton, valueTextView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // Both lambdas read listener when the click happens, so setListener may be called after
        // construction; until then clicks do nothing.
        this.setOnClickAction { listener?.onClick() }
        binding.icon.setOnClickAction { listener?.onRemoveClick() }

        // Layout previews get an enabled sample value, while at runtime the widget starts disabled
        // with empty text until the first real state is bound.
        if (isInEditMode) {
            bindViewState(BonusBalanceButtonViewState(true, "1 000 $"))
        } else {
            bindViewState(BonusBalanceButtonViewState(false, ""))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun bindViewState(viewState: BonusBalanceButtonViewState) {
        // An equal state returns at once, so binding the same state again touches no view.
        if (viewState == this.viewState) {
            return
        }
        this.viewState = viewState
        // isEnabled drives both enabled and clickable on the root and on the icon, so a disabled
        // state leaves neither of them clickable.
        binding.rootView.setEnabledIfChanged(viewState.isEnabled)
        binding.rootView.setClickableIfChanged(viewState.isEnabled)

        binding.icon.setEnabledIfChanged(viewState.isEnabled)
        binding.icon.setClickableIfChanged(viewState.isEnabled)

        binding.title.setTextIfChanged(viewState.valueText)
    }

    /**
     * Only one listener is held; a new call replaces the previous one.
     */
    fun setListener(listener: BonusBalanceButtonListener) {
        this.listener = listener
    }

    interface BonusBalanceButtonListener {
        fun onClick()
        fun onRemoveClick()
    }
}

/*
 * Amount input widget with minus and plus controls, min and max labels and a hint label, driven by
 * ViewState objects and reporting through Listener. setViewState writes the amount text and
 * reapplies the rest only when the state differs from the last one. It always moves the cursor to
 * the end. Typing clears selectedState and hintText and forwards the text to the listener;
 * updateSelectedState then pushes the selected flag onto the child views. Focus, confirm and
 * cancel handling go to helper listener and runnable objects that receive this view.
 */
package com.welteza.app.uiCore.widget

import androidx.viewbinding.ViewBindings
import app.popup.AmountViewCancelClickListener
import app.popup.AmountViewConfirmClickListener
import app.popup.AmountViewFocusListener
import app.popup.AmountViewFocusRunnable
import app.analytics.AnalyticsListener
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.InputFormBinding2
import com.welteza.app.bet.R
import com.welteza.app.model.AmountViewFrom
import app.navigation.actions.StyleableIds
import app.util.AndroidUtils
import app.util.addFocusChangeListener
import app.util.setClickableIfChanged
import app.util.setCursorPosition
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import java.io.Serializable

class AmountView : ConstraintLayout {

    companion object {
        const val ZERO = 0
    }

    val binding: InputFormBinding2

    var listener: Listener? = null

    /**
     * Cleared on every text change; the views only reflect it after updateSelectedState runs.
     */
    var selectedState = false

    /**
     * Compared with equals in setViewState, so an equal state skips reapplying buttons and labels.
     */
    private var lastViewState: ViewState? = null

    var hintText = ""
    var showHints = true
    var canClearOnFocus = true
    /**
     * Comes from attribute index 0 and stays true when no attributes are given.
     */
    private var isEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        inflate(context, R.layout.widget_amount_view, this)
        val amountEditText = ViewBindings.findChildViewById<AppCompatEditText>(this, R.id.amount_edit_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.amount_edit_text)
            )
        val errorTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.error_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.error_text_view)
            )
        val leftLineView: View = ViewBindings.findChildViewById<View>(this, R.id.left_line_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.left_line_view)
            )
        val maxTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.max_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.max_text_view)
            )
        val minTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.min_text_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.min_text_view)
            )
        val minusButton = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.minus_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.minus_button)
            )
        val plusButton = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.plus_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.plus_button)
            )
        val rightLineView: View = ViewBindings.findChildViewById<View>(this, R.id.right_line_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.right_line_view)
            )
        binding = InputFormBinding2(
            this,
            amountEditText,
            errorTextView,
            leftLineView,
            maxTextView,
            minTextView,
            minusButton,
            plusButton,
            rightLineView
        )

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableIds.amountView)
            isEnabled = a.getBoolean(0, true)
            a.recycle()
        }

        // This fires for programmatic text too, so setViewState's setText reaches onAmountChanged;
        // the text comparison there keeps an unchanged amount from echoing back.
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    selectedState = false
                    hintText = ""
                    listener?.onAmountChanged(it.toString())
                }
            }
        })

        binding.inputField.addFocusChangeListener(AmountViewFocusListener(this))
        binding.inputField.setImeActionCallback {
            // Without a listener the keyboard is always hidden
            if (listener?.isInputBlocked() != true) {
                // When isInputBlocked returns true the field keeps focus and no hide request is
                // made.
                binding.inputField.clearFocus()
                AndroidUtils.hideViewKeyboard(binding.inputField)
            }
        }
        // setViewState enables textFour from isPlusButtonEnabled and textThree from
        // isMinusButtonEnabled.
        binding.textFour.setOnClickListener(AmountViewConfirmClickListener(this))
        binding.textThree.setOnClickListener(AmountViewCancelClickListener(this))
    }

    /**
     * Order matters: if amountText is "150" while the field shows "15", setText fires
     * afterTextChanged first, which clears selectedState and hintText and calls
     * onAmountChanged("150"); any updateSelectedState below then shows the unselected look.
     */
    fun setViewState(newViewState: ViewState) {
        // A null Editable counts as empty text, so an empty amountText does not reset an empty
        // field.
        if ((binding.inputField.text?.toString() ?: "") != newViewState.amountText) {
            binding.inputField.setText(newViewState.amountText)
        }

        if (newViewState != lastViewState) {
            lastViewState = newViewState

            binding.textFour.setEnabledIfChanged(newViewState.isPlusButtonEnabled)
            binding.textFour.setClickableIfChanged(newViewState.isPlusButtonEnabled)

            binding.textThree.setEnabledIfChanged(newViewState.isMinusButtonEnabled)
            binding.textThree.setClickableIfChanged(newViewState.isMinusButtonEnabled)

            binding.textTwo.setTextIfChanged(newViewState.minText)
            binding.textOne.setTextIfChanged(newViewState.maxText)
            binding.inputField.setEnabledIfChanged(newViewState.isAmountEnabled)

            updateSelectedState()
        }

        // Runs even when nothing changed; for "150" the cursor goes to position 3.
        binding.inputField.setCursorPosition((binding.inputField.text?.toString() ?: "").length)
    }

    /**
     * The label shows hintText only while selected, and the min and max texts turn INVISIBLE
     * rather than GONE, so their space is kept.
     */
    fun updateSelectedState() {
        binding.textFour.isSelected = selectedState
        binding.textThree.isSelected = selectedState
        binding.divider.isSelected = selectedState
        binding.bottomDivider.isSelected = selectedState
        binding.inputField.isSelected = selectedState

        binding.labelText.setTextIfChanged(hintText)
        binding.labelText.setVisibleOrGone(selectedState)

        binding.textTwo.setVisibilityIfChanged(if (selectedState) INVISIBLE else VISIBLE)
        binding.textOne.setVisibilityIfChanged(if (!selectedState) VISIBLE else INVISIBLE)
    }

    /**
     * A delay of zero or less focuses and opens the keyboard at once; otherwise the focusing
     * runnable is posted on this view after the delay.
     */
    fun focusAfterDelay(delay: Long) {
        if (delay <= 0L) {
            binding.inputField.requestFocus()
            AndroidUtils.showKeyboard(binding.inputField)
        } else {
            this.postDelayed(AmountViewFocusRunnable(this), delay)
        }
    }

    /**
     * Data class equality over all seven fields decides whether setViewState reapplies, so a
     * change to sourceAmountText alone also triggers it.
     */
    data class ViewState(
        val minText: String,
        val maxText: String,
        val amountText: String,
        val isAmountEnabled: Boolean,
        val sourceAmountText: String,
        val isPlusButtonEnabled: Boolean,
        val isMinusButtonEnabled: Boolean
    ) : Serializable {

    }

    /**
     * Within this class only onAmountChanged and isInputBlocked are called; the listener may be
     * null, in which case text changes are not reported.
     */
    interface Listener {
        fun getLimits(): AnalyticsListener
        fun getAmountFrom(): AmountViewFrom
        fun onPlusClick()
        fun onMinusClick()
        fun onAmountChanged(amount: String)
        fun isInputBlocked(): Boolean
    }
}

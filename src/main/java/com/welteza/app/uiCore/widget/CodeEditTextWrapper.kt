/*
 * Wraps an SMS code entry view and an error text view as an InputWidget for form validation.
 * getText and setText go straight to the entered code of the code view. validate shows or hides
 * the error text and recolors the code symbols and lines, and focus applies one FocusAction before
 * showing or hiding the keyboard. setCodeLength changes the number of code cells through the style
 * of the code view, and text changes reach callers through a CodeChangeListener.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import codeinput.CodeChangeListener
import com.bellato.smsconfirmationview.SmsConfirmationView
import com.bellato.smsconfirmationview.SymbolView
import com.welteza.app.bet.R
import com.welteza.app.model.KoinHelper
import app.ui.binding.SmsCodeLayoutBinding
import app.form.validation.FocusAction
import app.form.validation.InputWidget
import app.contract.AppLogger
import app.util.AndroidUtils
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setSelectedIfChanged
import app.util.setVisibleOrGone

class CodeEditTextWrapper : ConstraintLayout, InputWidget {

    val binding: SmsCodeLayoutBinding
    private val logger: AppLogger = KoinHelper.logger
    /**
     * The error color applies to both symbols and lines; without an error the symbols use the
     * theme hint color and the lines use the normal color.
     */
    private val errorColor = ContextCompat.getColor(context, R.color.accent_red_2_light)
    private val normalColor = ContextCompat.getColor(context, R.color.baseYellow)
    private val hintColor = AndroidUtils.resolveThemeAttribute(R.attr.grayC8, context)
    /**
     * Written only through setIsCompleteAction; the default does nothing.
     */
    var onCompleteAction: () -> Unit = {}
        private set

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_code_edit_text_wrapper, this)
        // Look up the child views; the first one missing is reported by its resource name
        binding = run {
            var missingId = R.id.code_view
            val codeView = ViewBindings.findChildViewById<SmsConfirmationView>(this, R.id.code_view)
            if (codeView != null) {
                missingId = R.id.error_text_view
                val errorTextView = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.error_text_view)
                if (errorTextView != null) {
                    return@run SmsCodeLayoutBinding(this, codeView, errorTextView)
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun getText(): String {
        return binding.codeView.enteredCode
    }

    override fun setText(text: String) {
        // Setting the same code is ignored; any other value first clears the error, so new input
        // never shows a stale message.
        if (text == binding.codeView.enteredCode) {
            return
        }
        validate(null)

        binding.codeView.enteredCode = text
    }

    override fun getError(): String? {
        // After validate(null) the TextView holds an empty string, so this returns "" rather than
        // null.
        return binding.hintText.text?.toString()
    }

    override fun setEnabled(enabled: Boolean) {
        // The enabled and clickable flags of the code view follow this wrapper, so disabling the
        // wrapper also disables the code view and makes it not clickable.
        super.setEnabled(enabled)

        binding.codeView.setEnabledIfChanged(enabled)
        binding.codeView.setClickableIfChanged(enabled)
    }

    override fun validate(errorMessage: String?): Boolean {
        // A null, empty or whitespace-only message counts as no error, and the message is still
        // written to the text view.
        val isError = !errorMessage.isNullOrBlank()

        binding.hintText.text = errorMessage
        // The returned flag is the result of setVisibleOrGone for the error text, not isError
        // itself.
        val isErrorTextVisible = binding.hintText.setVisibleOrGone(isError)
        binding.hintText.setSelectedIfChanged(isError)

        val codeView = binding.codeView

        // The style is copied only when the symbol color differs
        val color = if (isError) errorColor else hintColor
        if (color != codeView.`getStyle$library_release`().d.e) {
            val symbolStyle = SymbolView.Style.a(codeView.`getStyle$library_release`().d, color, 0, 2031)
            codeView.`setStyle$library_release`(
                SmsConfirmationView.Style.a(codeView.`getStyle$library_release`(), 0, symbolStyle, 23)
            )
        }

        val lineColor = if (isError) errorColor else normalColor
        // The style is read again here, so this change starts from any style written just above.
        if (lineColor != codeView.`getStyle$library_release`().d.f) {
            val symbolStyle = SymbolView.Style.a(codeView.`getStyle$library_release`().d, 0, lineColor, 2015)
            codeView.`setStyle$library_release`(
                SmsConfirmationView.Style.a(codeView.`getStyle$library_release`(), 0, symbolStyle, 23)
            )
        }
        return isErrorTextVisible
    }

    override fun focus(showKeyboard: Boolean, scrollContainer: NestedScrollView?, focusStrategy: FocusAction) {
        val codeView = binding.codeView
        // Only CheckIsFocused can block the keyboard, by requiring that the code view already has
        // focus.
        var canShowKeyboard = true

        when (focusStrategy) {
            FocusAction.UseWidgetLogic -> codeView.requestFocus()
            FocusAction.CheckIsFocused -> canShowKeyboard = codeView.isFocused
            // Returns early because clearFocus already hides the keyboard, so the keyboard branch
            // below is skipped.
            FocusAction.MoveAwayFrom -> {
                clearFocus()
                return
            }
            FocusAction.SmoothScrollToAndFocus -> {
                if (scrollContainer != null) {
                    // Scrolls by the gap between the current scroll position and the target of x 0
                    // and y equal to this view's top; for example, scrollY 300 and top 800 scroll
                    // down by 500.
                    scrollContainer.smoothScrollBy(
                        0 - scrollContainer.scrollX,
                        this.top - scrollContainer.scrollY
                    )
                }
                codeView.requestFocus()
            }
        }

        if (canShowKeyboard && showKeyboard) {
            AndroidUtils.showKeyboard(codeView)
        } else {
            AndroidUtils.hideViewKeyboard(codeView)
        }
    }

    override fun clearFocus() {
        binding.codeView.clearFocus()
        AndroidUtils.hideViewKeyboard(binding.codeView)
    }

    override fun addTextListener(listener: (String) -> Unit) {
        // Assigning replaces any earlier listener, so only the last one added receives changes.
        binding.codeView.onChangeListener = CodeChangeListener(listener, this)
    }

    fun setCodeLength(codeLength: Int) {
        val codeView = binding.codeView
        // Zero passes the check, while a negative length throws IllegalArgumentException before
        // the style is touched.
        require(codeLength >= 0) { "invalid code length - $codeLength" }
        codeView.`setStyle$library_release`(
            SmsConfirmationView.Style.a(codeView.`getStyle$library_release`(), codeLength, null, 30)
        )
    }

    fun setIsCompleteAction(action: () -> Unit) {
        onCompleteAction = action
    }
}

/*
 * Builds a phone-number field with a country-code button, a flag view and a clear button. The
 * constructor reads the attributes, inflates the layout and sets the hint. It also routes clicks
 * on the country button to the replaceable selectCountryAction callback. Clear-button visibility
 * is decided only in updateClearButton, which the text watcher, the focus listener and
 * setIsClearAvailable all call. The InputWidget methods let form code read and write the text,
 * attach text listeners and show validation errors. They also move focus according to a
 * FocusAction, which further decides whether the keyboard shows and puts the cursor at the end.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import app.util.hideKeyboard
import app.util.setOnClickAction
import app.util.addFocusChangeListener
import extensions.setActivatedIfNotAlready
import extensions.setClickableIfNotAlready
import app.util.setCursorPosition
import extensions.setEnabledIfNotAlready
import extensions.setTextIfNotAlready
import extensions.setVisibleIfNotAlready
import app.util.showKeyboard
import app.form.validation.FocusAction
import app.form.validation.InputWidget
import styleables.Styleables

/**
 * Phone input with a country-code selector, a flag view and a clear button, exposed through
 * InputWidget.
 */
class PhoneEditTextWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), InputWidget {

    private val hintMode: HintMode

    private val hintTextView: TextView

    val editText: EditText

    private val errorTextView: TextView

    val dropDownImageView: View

    val selectCountryCodeButton: View

    val flagEmojiTextView: TextView

    /**
     * Typed nullable, so a layout without this id leaves it null.
     */
    private val clearButtonImageView: View?

    private var isClearAvailable = true

    /**
     * Read at click time, so assigning a new lambda after construction takes effect without
     * rewiring the button; it does nothing by default.
     */
    var selectCountryAction: () -> Unit = { }

    init {
        var hint: String? = null
        var layoutId = R.layout.widget_phone_edit_text_wrapper
        var hintModeValue = -1

        hintMode = if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleables.phoneEditTextWrapper).apply {
                hint = getString(1)
                // Any replacement layout must contain every id looked up after inflation.
                layoutId = getResourceId(0, R.layout.widget_phone_edit_text_wrapper)
                hintModeValue = getInt(2, -1)
            }.recycle()

            // Only the value 1 shows the hint in a separate text view
            when (hintModeValue) {
                0 -> HintMode.EditTextHint
                1 -> HintMode.HintTextView
                else -> HintMode.EditTextHint
            }
        } else {
            HintMode.EditTextHint
        }

        inflate(context, layoutId, this)

        editText = findViewById(R.id.edit_text)
        hintTextView = findViewById(R.id.hint_text_view)
        errorTextView = findViewById(R.id.error_text_view)
        dropDownImageView = findViewById(R.id.drop_down_image_view)
        flagEmojiTextView = findViewById(R.id.flag_emoji_text_view)
        clearButtonImageView = findViewById(R.id.clear_button_image_view)
        selectCountryCodeButton = findViewById(R.id.select_country_code_button)

        // setAutofillHints exists only from API 26 (O), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setAutofillHints("phoneNumber")
        }

        when (hintMode) {
            HintMode.EditTextHint -> {
                hintTextView.isVisible = false
                editText.hint = hint
            }

            HintMode.HintTextView -> {
                hintTextView.isVisible = !hint.isNullOrBlank()
                hintTextView.text = hint
            }
        }

        selectCountryCodeButton.setOnClickAction { selectCountryAction() }

        // Refreshes the clear button after every change to the text, including setText calls made
        // from code.
        editText.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    val text = s?.toString().orEmpty()

                    updateClearButton(text)
                }
            }
        )

        // A focus change alone can flip visibility, because the button shows only while the field
        // is focused.
        editText.addFocusChangeListener { _, _ ->
            updateClearButton(editText.text)
        }

        // After the field is emptied, the text watcher sees empty text and hides this button.
        // Setting the cursor to 0, refocusing and showing the keyboard let typing resume at once.
        clearButtonImageView.setOnClickAction {
            editText.setText("")
            editText.setCursorPosition(0)
            editText.requestFocus()

            editText.showKeyboard()
        }
    }

    /**
     * For example, text "555" with focus shows the button, while the same text without focus, or
     * empty text, hides it. When clearing is switched off the button is hidden whatever the text
     * and focus are.
     */
    fun updateClearButton(text: CharSequence?) {
        if (!isClearAvailable) {
            clearButtonImageView.setVisibleIfNotAlready(false)

            return
        }

        val hasFocus = editText.isFocused
        val textLength = text?.toString().orEmpty().length

        clearButtonImageView.setVisibleIfNotAlready(textLength > 0 && hasFocus)
    }

    /**
     * Re-evaluates at once, so the change shows without waiting for the next edit or focus change.
     */
    fun setIsClearAvailable(value: Boolean) {
        isClearAvailable = value

        updateClearButton(editText.text)
    }

    /**
     * Each call adds another watcher, and nothing here removes them. Every listener receives the
     * full text after each change.
     */
    override fun addTextListener(listener: (String) -> Unit) {
        editText.addTextChangedListener(TextChangeListener(listener))
    }

    /**
     * A null or blank error hides the label; the activated state is set on the error label, not on
     * the edit text. Returns whatever setVisibleIfNotAlready reports for the label.
     */
    override fun validate(error: String?): Boolean {
        val isError = !error.isNullOrBlank()

        errorTextView.text = error

        val isErrorTextViewBecameVisible = errorTextView.setVisibleIfNotAlready(isError)

        errorTextView.setActivatedIfNotAlready(isError)

        return isErrorTextViewBecameVisible
    }

    /**
     * Also hides the keyboard, which EditTextWrapper.clearFocus does not do.
     */
    override fun clearFocus() {
        super.clearFocus()

        editText.clearFocus()

        editText.hideKeyboard()
    }

    /**
     * Returns an empty result rather than null when the edit text has no text.
     */
    override fun getText(): String = editText.text?.toString().orEmpty()

    override fun setText(value: String) {
            editText.setTextIfNotAlready(value)
        }

    /**
     * The keyboard is shown only when wasFocused and withKeyboard are both true; in every other
     * case it is hidden.
     */
    override fun focus(withKeyboard: Boolean, nsv: NestedScrollView?, focusStrategy: FocusAction) {
        val wasFocused: Boolean

        // UseWidgetLogic focuses, CheckIsFocused keeps the current focus, MoveAwayFrom clears focus
        // and returns before the cursor step, and SmoothScrollToAndFocus also handles the scroll view.
        when (focusStrategy) {
            FocusAction.UseWidgetLogic -> {
                editText.requestFocus()

                wasFocused = true
            }

            // Focus is not requested here, so the keyboard can open only if the edit text already
            // holds focus.
            FocusAction.CheckIsFocused -> {
                wasFocused = editText.isFocused
            }

            FocusAction.MoveAwayFrom -> {
                // clearFocus already hides the keyboard, and returning here skips the keyboard and
                // cursor steps.
                clearFocus()
                return
            }

            FocusAction.SmoothScrollToAndFocus -> {
                if (nsv != null) {
                    val currentTop = top

                    // Scrolls horizontally back to 0 and vertically to this view's top coordinate;
                    // with top 400 and scrollY 150 it scrolls down by 250.
                    nsv.smoothScrollBy(0 - nsv.scrollX, currentTop - nsv.scrollY)
                }

                editText.requestFocus()

                wasFocused = true
            }

            else -> throw NoWhenBranchMatchedException()
        }

        if (wasFocused && withKeyboard) {
            editText.showKeyboard()
        } else {
            editText.hideKeyboard()
        }

        // Keep the cursor at the end of the entered text
        val currentText = editText.text?.toString()
        // With text "5551234" and the cursor at 3, the cursor moves to 7; a cursor already at the
        // end is left alone.
        if (currentText != null && editText.selectionEnd != currentText.length) {
            editText.setCursorPosition(currentText.length)
        }
    }

    /**
     * The country-code button and the clear button only change clickability, and the drop-down
     * image and flag view are not touched.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        editText.setEnabledIfNotAlready(enabled)
        clearButtonImageView.setClickableIfNotAlready(enabled)
        selectCountryCodeButton.setClickableIfNotAlready(enabled)
    }

    fun setHint(@StringRes resId: Int) {
        setHint(resources.getString(resId))
    }

    /**
     * Follows the hint mode fixed in init; in HintTextView mode a null or blank hint hides the
     * label.
     */
    fun setHint(hint: String?) {
        when (hintMode) {
            HintMode.EditTextHint -> {
                hintTextView.isVisible = false

                editText.hint = hint
            }

            HintMode.HintTextView -> {
                hintTextView.isVisible = !hint.isNullOrBlank()

                hintTextView.text = hint
            }
        }
    }

    override fun getError(): String? =
        errorTextView.text?.toString()

    /**
     * Adapts a String callback to TextWatcher by passing the whole text after each change, with a
     * null Editable passed on as empty text.
     */
    private class TextChangeListener(
        private val listener: (String) -> Unit
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            listener(s?.toString().orEmpty())
        }
    }
}

/*
 * Wraps an EditText with a hint label and an error label inside a layout that is inflated once and
 * configured from XML attributes. The constructor reads the attributes into locals, inflates the
 * chosen layout into itself and looks up the child views by id. It then applies the hint, the
 * input options, the initial text and the error. Hint mode is fixed at construction, so later
 * setHint calls follow the same branch. setErrorText drives both the error label and the activated
 * state of the edit text, and setEnabled passes the enabled state on to the inner views.
 */
package com.welteza.app.uiCore.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.welteza.app.bet.R
import extensions.setActivatedIfNotAlready
import extensions.setClickableIfNotAlready
import extensions.setEnabledIfNotAlready
import extensions.setTextIfNotAlready
import extensions.setVisibleIfNotAlready
import styleables.Styleables

class EditTextWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init; setHint uses it to choose between the edit text's own hint and the
     * separate hint label.
     */
    private val hintMode: HintMode

    private val hintTextView: TextView

    private val editText: EditText

    private val errorTextView: TextView

    /**
     * Typed nullable, so a layout without this id leaves it null.
     */
    val rightImageView: ImageView?

    val clearButtonImageView: ImageView?

    init {
        // These are collected before inflation because the layout id must be known first, and the
        // views they configure only exist afterwards.
        var hint: String? = null
        var error: String? = null
        var initialText: String? = null
        var keyListener: String? = null
        var maxLength: Int? = null
        var maxLines: Int? = null
        var inputType: Int? = null
        var imeOptions: Int? = null
        var layoutId = R.layout.widget_edit_text_wrapper
        var hintModeValue = -1

        hintMode = if (attrs != null) {
            context.obtainStyledAttributes(attrs, Styleables.editTextWrapper).apply {
                error = getString(2)
                hint = getString(3)
                keyListener = getString(1)
                initialText = getString(9)
                // An absent attribute reads as -1 and becomes null, so the edit text keeps
                // whatever value the layout gave it.
                maxLines = getInt(8, -1).takeIf { it != -1 }
                maxLength = getInt(7, -1).takeIf { it != -1 }
                // Maps the attribute's enum index onto Android input-type flags, for example 3
                // gives TYPE_CLASS_TEXT combined with the email-address variation; any other value
                // leaves inputType untouched.
                inputType = when (getInt(6, -1)) {
                    0 -> InputType.TYPE_CLASS_TEXT
                    1 -> InputType.TYPE_CLASS_NUMBER
                    2 -> InputType.TYPE_CLASS_PHONE
                    3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    4 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    else -> null
                }
                imeOptions = when (getInt(5, -1)) {
                    0 -> EditorInfo.IME_ACTION_NEXT
                    1 -> EditorInfo.IME_ACTION_DONE
                    else -> null
                }
                // Any replacement layout must contain the ids looked up after inflation.
                layoutId = getResourceId(0, R.layout.widget_edit_text_wrapper)
                hintModeValue = getInt(4, -1)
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

        // Inflates with this view as the parent, so the children are attached here and the
        // findViewById calls below can reach them.
        inflate(context, layoutId, this)

        editText = findViewById(R.id.edit_text)
        hintTextView = findViewById(R.id.hint_text_view)
        errorTextView = findViewById(R.id.error_text_view)
        rightImageView = findViewById(R.id.right_image_view)
        clearButtonImageView = findViewById(R.id.clear_button_image_view)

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

        imeOptions?.let {
            editText.imeOptions = it
        }

        inputType?.let {
            editText.inputType = it
        }

        // Runs after inputType, and TextView takes its input type from the key listener, so this
        // can override the type set above; only the characters in the given string can be typed.
        keyListener?.let {
            editText.keyListener = DigitsKeyListener.getInstance(it)
        }

        maxLength?.takeIf { it != -1 }?.let {
            // Assigning replaces the whole filters array, so any filters from the layout are
            // dropped; a value of 10 caps input at 10 characters.
            editText.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        maxLines?.let {
            editText.maxLines = it
        }

        // A null initial error leaves the error label hidden and the edit text not activated.
        setText(initialText)
        setErrorText(error)
    }

    val internalEditText: EditText get() = editText

    val error: String? get() = errorTextView.text?.toString()

    /**
     * A null or blank error clears the label, hides it and deactivates the edit text, so the
     * activated state of the edit text always matches whether an error is shown. Returns whatever
     * setVisibleIfNotAlready reports for the label.
     */
    fun setErrorText(error: String?): Boolean {
        val isError = !error.isNullOrBlank()

        errorTextView.text = error

        val isErrorTextViewBecameVisible = errorTextView.setVisibleIfNotAlready(isError)

        editText.setActivatedIfNotAlready(isError)

        return isErrorTextViewBecameVisible
    }

    /**
     * Also clears focus from the inner edit text, which may hold focus even when the wrapper
     * itself does not.
     */
    override fun clearFocus() {
        super.clearFocus()

        editText.clearFocus()
    }

    fun getText(): String? = editText.text?.toString()

    fun setText(text: CharSequence?) {
        editText.setTextIfNotAlready(text)
    }

    /**
     * Only the right image loses its enabled state; the clear button just becomes non-clickable
     * and keeps its enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        editText.setEnabledIfNotAlready(enabled)
        rightImageView.setEnabledIfNotAlready(enabled)
        rightImageView.setClickableIfNotAlready(enabled)
        clearButtonImageView.setClickableIfNotAlready(enabled)
    }

    fun setHint(@StringRes resId: Int) {
        setHint(resources.getString(resId))
    }

    /**
     * Assigns only when the value differs from the current one.
     */
    fun setImeOptions(imeOptions: Int) {
        val currentImeOptions = editText.imeOptions
        if (imeOptions != currentImeOptions) {
            editText.imeOptions = imeOptions
        }
    }

    /**
     * In HintTextView mode a null or blank hint hides the label. In EditTextHint mode the label
     * stays hidden and the hint goes to the edit text.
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
}

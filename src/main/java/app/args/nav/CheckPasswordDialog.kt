/*
 * Shows a dialog that lets the flow go on only when the trimmed entry matches one of the strings
 * passed in the "passwords" argument. The layout is inflated and bound by hand. One validated
 * field is built with a required rule and a membership rule. Confirming is handed to
 * CheckPasswordViewModel, which Koin creates with the field ids and the navigation target read
 * from the arguments. The next button and the keyboard action both confirm, and the close icon
 * dismisses without navigating.
 */
package app.args.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.passwordRequired
import app.ui.binding.ConstraintEditTextBinding
import app.ui.dialogs.PasswordFieldController
import app.uicore.BaseInputFragment
import app.uicore.BaseInputViewModel
import app.util.setImeActionCallback
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.CheckPasswordTo
import com.welteza.app.model.CheckPasswordToDefault
import com.welteza.app.uiCore.widget.EditTextWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CheckPasswordDialog : BaseInputFragment<ConstraintEditTextBinding, BaseCheckPasswordViewState>() {

    /**
     * Without a "passwords" argument the array is empty, so the membership rule rejects every
     * entry.
     */
    private val passwordsArg by lazy {
        arguments?.getStringArray("passwords")
            ?: arrayOf<String>()
    }

    private val checkPasswordToArg: CheckPasswordTo by lazy {
        // Falls back to CheckPasswordToDefault when the argument is missing or is not a
        // CheckPasswordTo.
        arguments?.getSerializable("checkPasswordTo") as? CheckPasswordTo
            ?: CheckPasswordToDefault
    }

    /**
     * Resolved lazily, so the fragment arguments must be set before the view model is first
     * touched.
     */
    private val viewModel: CheckPasswordViewModel by viewModel {
        parametersOf(fieldIds, checkPasswordToArg)
    }


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ConstraintEditTextBinding {
        val rootView: View = inflater.inflate(
            R.layout.dialog_check_password, container, false)

        // Required child views are looked up in turn; the first missing one is reported
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.next_button
            val nextButton = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.next_button)
            if (nextButton != null) {
                missingId = R.id.password_edit_text
                val passwordEditText = ViewBindings.findChildViewById<EditTextWrapper>(rootView, R.id.password_edit_text)
                if (passwordEditText != null) {
                    val layout = rootView as ConstraintLayout
                    // The title view is only checked for presence and is not stored in the
                    // binding.
                    if ((ViewBindings.findChildViewById(rootView, R.id.title_text_view) as AppCompatTextView?) != null) {
                        return ConstraintEditTextBinding(
                            layout,
                            closeButton,
                            nextButton,
                            passwordEditText,
                        )
                    }
                    missingId = R.id.title_text_view
                }
            }
        }
        // The reported id is the last one assigned; for example, if next_button is absent,
        // missingId still holds R.id.next_button and the message names it.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingCreated(binding: ConstraintEditTextBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the close icon is the only way
        // out short of a valid password.
        isCancelable = false

        binding.textView.setOnClickAction {
            viewModel.confirm()
        }

        binding.iconView.setOnClickAction {
            dismissAllowingStateLoss()
        }

        // The keyboard action runs the same validation as the next button.
        binding.editText.internalEditText.setImeActionCallback {
            viewModel.confirm()
        }
    }

    override fun onBindingReady(binding: ConstraintEditTextBinding) {
        // Built for its effect on the password field; the instance is not kept.
        PasswordFieldController(binding.editText, false)
    }

    override fun onFieldsChanged(
        binding: ConstraintEditTextBinding,
        viewState: BaseCheckPasswordViewState,
        changedFieldIndex: Int,
    ) {
    }

    override fun createFieldStates(binding: ConstraintEditTextBinding): List<ValidatedInput> {
        // The required rule comes first, then membership. With passwords ["abc"], the entry " abc
        // " passes after trimming, but "ABC" fails because contains compares exactly.
        val rules = listOf(
            passwordRequired(),
            ValidationRule(
                { passwordsArg.contains(it.trim()) },
                getStringRes(R.string.validation_password_is_not_correct),
            ),
        )
        val passwordEditText = binding.editText

        return listOf(
            ValidatedInput(
                EditTextInputWidget(passwordEditText),
                rules,
                true,
            )
        )
    }

    /**
     * Returns no scroll view, so the base class has nothing to scroll.
     */
    override fun getScrollView(): NestedScrollView? = null

    /**
     * Returns the same Koin-created instance that the click handlers call.
     */
    override fun createViewModel(): BaseInputViewModel<BaseCheckPasswordViewState> = viewModel
}

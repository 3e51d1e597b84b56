/*
 * Shows a dialog form with link and name fields and a save button, backed by a link edit view
 * model created with the field ids and an optional link id from the arguments. The binding is
 * built by hand from the layout. The two fields get not-blank validation rules and clear
 * controllers. Both the save button and the keyboard action of the first input call submit on the
 * view model, which validates and saves.
 */
package app.link

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.ui.binding.FormScreenBinding2
import app.ui.dialogs.ClearableEditTextController
import app.uicore.BaseInputFragment
import app.uicore.BaseInputViewModel
import app.util.setImeActionCallback
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LinkEditFragment : BaseInputFragment<FormScreenBinding2, LinkEditViewState>() {

    companion object {
        val TAG: String? = LinkEditFragment::class.simpleName
    }

    private val viewModel: LinkEditViewModel by viewModel {
        // The link id is null when the fragment has no arguments or no link_model_id entry.
        parametersOf(fieldIds, arguments?.getString("link_model_id"))
    }

    // Binds the views of dialog_link_edit and fails on the first required view that is missing.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenBinding2 {
        val view = inflater.inflate(R.layout.dialog_link_edit, container, false)
        // missingId always holds the id of the view being looked up next, so the exception below
        // names the first one not found; for example, with the content view and link wrapper
        // present but no name wrapper, it reports name_edit_text_wrapper.
        var missingId = com.appsflyer.R.id.content
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content) != null) {
            missingId = R.id.link_edit_text_wrapper
            val linkWrapper: EditTextWrapper? = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.link_edit_text_wrapper)
            if (linkWrapper != null) {
                missingId = R.id.name_edit_text_wrapper
                val nameWrapper: EditTextWrapper? = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.name_edit_text_wrapper)
                if (nameWrapper != null) {
                    // The root is cast without a check and passed in two argument positions of the
                    // binding.
                    val scrollView = view as NestedScrollView
                    missingId = R.id.save_button
                    val saveButton: LoadingButton? = ViewBindings.findChildViewById<LoadingButton>(view, R.id.save_button)
                    if (saveButton != null) {
                        return FormScreenBinding2(scrollView, linkWrapper, nameWrapper, scrollView, saveButton)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createFieldStates(binding: FormScreenBinding2): List<ValidatedInput> {
        // The name input is listed before the link input, and each has one rule that fails on
        // blank text.
        return listOfNotNull(
            ValidatedInput(
                EditTextInputWidget(binding.secondInput),
                listOf(
                    ValidationRule(
                        predicate = NameNotBlankValidator,
                        errorText = getStringRes(R.string.error_message_name_is_empty)
                    )
                ),
                true
            ),
            ValidatedInput(
                EditTextInputWidget(binding.firstInput),
                listOf(
                    ValidationRule(
                        predicate = LinkNotBlankValidator,
                        errorText = getStringRes(R.string.error_message_link_is_empty)
                    )
                ),
                true
            )
        )
    }

    override fun onBindingReady(binding: FormScreenBinding2) {
        ClearableEditTextController(binding.secondInput)
        ClearableEditTextController(binding.firstInput)
    }

    /**
     * Field changes need no extra handling on this screen.
     */
    override fun onFieldsChanged(binding: FormScreenBinding2, state: LinkEditViewState, fieldIds: Int) = Unit

    override fun getScrollView(): NestedScrollView? = binding?.contentScrollView

    override fun onBindingCreated(binding: FormScreenBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Both the button and the keyboard action go through submit, so validation and saving
        // behave the same either way.
        binding.submitButton.setOnClickAction {
            viewModel.submit()
        }
        binding.firstInput.internalEditText.setImeActionCallback {
            viewModel.submit()
        }
    }

    override fun createViewModel(): BaseInputViewModel<LinkEditViewState> = viewModel
}

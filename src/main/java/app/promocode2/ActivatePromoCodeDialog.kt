/*
 * Dialog for entering and activating a promo code. createBinding inflates the layout and builds
 * the binding by hand, failing on the first missing view. onBindingCreated then wires up the
 * activate button, the paste button and the text watcher, each of which calls back into this
 * dialog and its PromoCodeViewModel. State posted by the view model reaches onFieldsChanged, which
 * locks the fields and cancelability while loading and updates the button and the paste
 * visibility. The single field is validated as required.
 */
package app.promocode2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import app.ui.binding.DialogActivatePromoCodeBinding
import app.ui.dialogs.ClearableEditTextController
import app.uicore.BaseInputFragment
import app.uicore.BaseInputViewModel
import app.util.getClipboardText
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ActivatePromoCodeDialog : BaseInputFragment<DialogActivatePromoCodeBinding, BasePromoCodeInput>() {

    companion object {
        const val sentinel = 0
    }

    /**
     * Built by Koin with fieldIds as its parameter; the same instance serves as the base input
     * view model and is reached by the click handlers and the text watcher.
     */
    val promoCodeViewModel: PromoCodeViewModel by viewModel { parametersOf(fieldIds) }

    override fun createViewModel(): BaseInputViewModel<BasePromoCodeInput> = promoCodeViewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogActivatePromoCodeBinding {
        // Passing false keeps the view unattached to container, since the fragment framework adds
        // a fragment's view itself.
        val fragmentBinding = inflater.inflate(R.layout.dialog_activate_promo_code, container, false)

        // each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.activate_promo_code_button
        // missingId is advanced before each lookup, so a failure names the view that was actually
        // missing.
        val activateButton = ViewBindings.findChildViewById<LoadingButton>(fragmentBinding, R.id.activate_promo_code_button)
        if (activateButton != null) {
            missingId = R.id.paste_button
            val pasteButton = ViewBindings.findChildViewById<AppCompatTextView>(fragmentBinding, R.id.paste_button)
            if (pasteButton != null) {
                missingId = R.id.promo_code_edit_text
                val promoCodeEditText = ViewBindings.findChildViewById<EditTextWrapper>(fragmentBinding, R.id.promo_code_edit_text)
                if (promoCodeEditText != null) {
                    val root = fragmentBinding as ConstraintLayout
                    // The title view is only checked for presence; the binding does not keep it.
                    if (ViewBindings.findChildViewById(fragmentBinding, com.appsflyer.R.id.title) as AppCompatTextView? != null) {
                        return DialogActivatePromoCodeBinding(pasteButton, root, promoCodeEditText, activateButton)
                    }
                    missingId = com.appsflyer.R.id.title
                }
            }
        }
        // For example, if paste_button is absent, missingId still holds R.id.paste_button, and its
        // resource name goes into the exception.
        val resourceName = fragmentBinding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindingCreated(binding: DialogActivatePromoCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.activateButton.setOnClickAction(ActivateClickHandler(this))

        // Starts as submittable only when the clipboard holds non-blank text.
        promoCodeViewModel.promoCodeInput.isSubmittable = getClipboardText(context).isNullOrBlank().not()

        binding.promoCodeEditText.internalEditText.addTextChangedListener(PromoCodeTextWatcher(this))

        binding.pasteButton.setOnClickAction(PasteClickHandler(this))
    }

    override fun onBindingReady(binding: DialogActivatePromoCodeBinding) {
        ClearableEditTextController(binding.promoCodeEditText)
    }

    override fun getScrollView(): NestedScrollView? = null

    override fun onFieldsChanged(binding: DialogActivatePromoCodeBinding, viewState: BasePromoCodeInput, anim: Int) {
        // While loading, the fields are disabled and the dialog cannot be cancelled, so it cannot
        // be dismissed mid-request; otherwise both are restored.
        val cancelable = when {
            viewState.isLoading -> {
                disableFields()
                false
            }
            else -> {
                enableFields()
                true
            }
        }

        isCancelable = cancelable

        binding.activateButton.applyModel(viewState.buttonModel)

        binding.pasteButton.setVisibleOrGone(viewState.isSubmitEnabled)
    }

    /**
     * One required field; empty input yields validation_promo_code_is_empty.
     */
    override fun createFieldStates(binding: DialogActivatePromoCodeBinding): List<ValidatedInput> = listOf(
        ValidatedInput(
            EditTextInputWidget(binding.promoCodeEditText), rules = listOf(
                requiredRule(R.string.validation_promo_code_is_empty, this)
            ),
            required = true
        ),
    )
}

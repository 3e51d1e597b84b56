/*
 * Dialog for entering a proxy URL, backed by a ProxyUrlDialogViewModel that Koin builds from the
 * fragment's arguments. Once the binding exists, the OK button and the keyboard action both call
 * the view model's submit, and the close button dismisses the dialog. The single URL field has two
 * rules: it must not be empty, and ProxyUrlValidator must accept it. A clearable-text controller
 * is attached when the binding is ready. Field changes trigger no extra UI work, and the form has
 * no scroll view.
 */
package app.nav.settingsproxy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.requiredRule
import app.ui.binding.ConstraintInputBinding
import app.ui.dialogs.ClearableEditTextController
import app.uicore.BaseInputFragment
import app.uicore.BaseInputViewModel
import app.util.setImeActionCallback
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProxyUrlDialogFragment : BaseInputFragment<ConstraintInputBinding, ProxyUrlViewState>() {


    /**
     * The view model is created lazily by the Koin delegate, so the first access here builds it
     * from the arguments.
     */
    override fun createViewModel(): BaseInputViewModel<ProxyUrlViewState> {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintInputBinding {
        return ConstraintInputBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: ConstraintInputBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.okButton.setOnClickAction(ProxyUrlSubmitClickListener(this))
        // The keyboard action submits exactly as the OK button does.
        binding.urlEditText.internalEditText.setImeActionCallback(ProxyUrlImeSubmitAction(this))
        binding.closeButton.setOnClickAction(DismissDialogClickListener(this))
    }

    override fun onBindingReady(binding: ConstraintInputBinding) {
        // The controller is created for its effect on the field and is not kept.
        ClearableEditTextController(binding.urlEditText)
    }

    override fun createFieldStates(binding: ConstraintInputBinding): List<ValidatedInput> {
        // <ProxyUrl Validators>
        val proxyUrlRules = listOf(
            requiredRule(R.string.validation_proxy_address_is_empty, this),
            ValidationRule(ProxyUrlValidator(this), getString(R.string.validation_proxy_address_invalid))
        )
        // </ProxyUrl Validators>

        val proxyUrlValidatedField = ValidatedInput(
            EditTextInputWidget(binding.urlEditText),
            proxyUrlRules,
            true
        )

        val validatedInputs = listOf<ValidatedInput>(
            proxyUrlValidatedField
        )

        return validatedInputs
    }

    override fun onFieldsChanged(binding: ConstraintInputBinding, state: ProxyUrlViewState, payloads: Int) = Unit

    override fun getScrollView(): NestedScrollView? = null

    // Parameters in the order the view model constructor expects them
    val viewModel: ProxyUrlDialogViewModel by viewModel {
        // requireArguments throws when the fragment has no arguments, and the cast fails unless
        // fromScreen holds a Screen.
        val args = requireArguments()
        parametersOf(
            args.getBoolean("andEnable"),
            args.getSerializable("fromScreen") as Screen,
            args.getString("initialUrl"),
            fieldIds
        )
    }
}

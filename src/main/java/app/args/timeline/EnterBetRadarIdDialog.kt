/*
 * Shows a dialog where the user types a bet radar id and submits it. It builds one required-field
 * validator over the edit text and gets its view model from Koin, passing fieldIds. The go button
 * and the keyboard action both call viewModel.submit(), so they validate and navigate the same
 * way.
 */
package app.args.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import app.ui.dialogs.ClearableEditTextController
import app.uicore.BaseInputFragment
import app.util.setImeActionCallback
import app.util.setOnClickAction
import com.welteza.app.bet.R
import com.welteza.app.bet.databinding.DialogEnterBetRadarIdBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EnterBetRadarIdDialog : BaseInputFragment<DialogEnterBetRadarIdBinding, EnterBetRadarIdViewState>() {

    /**
     * Koin creates this lazily on first access, so fieldIds must be ready before anything reads
     * viewModel.
     */
    private val viewModel: EnterBetRadarIdViewModel by viewModel {
        parametersOf(fieldIds)
    }

    override fun createViewModel() = viewModel

    override fun createFieldStates(binding: DialogEnterBetRadarIdBinding): List<ValidatedInput> {
        // The only rule rejects empty text; non-numeric text passes here and is rejected later by
        // submit.
        val ruleModels = listOf(
            requiredRule(R.string.dialog_enter_bet_radar_id_empty_validation, this)
        )
        val fieldInputModel = EditTextInputWidget(binding.betRadarIdEditText)
        return listOf(
            ValidatedInput(
                fieldInputModel,
                ruleModels,
                true
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEnterBetRadarIdBinding {
        return DialogEnterBetRadarIdBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(
        binding: DialogEnterBetRadarIdBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.goButton.setOnClickAction {
            viewModel.submit()
        }

        binding.closeButton.setOnClickAction {
            // dismissAllowingStateLoss lets close work even after the state has been saved, where
            // dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.betRadarIdEditText.internalEditText.setImeActionCallback {
            viewModel.submit()
        }
    }

    /**
     * Empty, so field changes update no other view in this dialog.
     */
    override fun onFieldsChanged(
        binding: DialogEnterBetRadarIdBinding,
        viewState: EnterBetRadarIdViewState,
        placeholderIndex: Int
    ) {

    }

    override fun onBindingReady(binding: DialogEnterBetRadarIdBinding) {
        // The controller is created for its effect on the edit text, and no reference to it is
        // kept.
        ClearableEditTextController(binding.betRadarIdEditText)
    }

    /**
     * Null tells the base class this dialog has no scroll view.
     */
    override fun getScrollView(): NestedScrollView? = null
}

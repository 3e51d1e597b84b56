/*
 * Bottom-sheet dialog that collects INN and SNILS for identification. It builds two validated
 * inputs whose rules read each other's field, so either value may be the do-not-know text as long
 * as the other is filled and of the right length. It wires the close and continue buttons to their
 * listeners. The view model comes from Koin with fieldIds as a parameter and also serves as the
 * base input view model. Each field change locks or unlocks the inputs and refreshes the continue
 * button from the view state.
 */
package app.passport

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.bet.databinding.DialogInnAndSnilsBinding
import app.ui.dialogs.DoNotKnowInputBinder
import app.uicore.BaseInputFragment
import app.uicore.BaseInputViewModel
import com.welteza.app.uiCore.widget.LoadingButton
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.util.setOnClickAction

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class InnAndSnilsDialog : BaseInputFragment<DialogInnAndSnilsBinding, BaseIdentInputsViewModel>() {

    /**
     * All four checks compare against this text case-insensitively to detect a field marked
     * unknown; lazy, so it is resolved on first use rather than at construction.
     */
    val doNotKnowText: String by lazy { getStringRes(R.string.identification_do_not_know) }

    /**
     * fieldIds are passed to the view model through Koin parameters.
     */
    val viewModel: PassportIdentViewModel by viewModel { parametersOf(fieldIds) }

    override fun getScrollView(): NestedScrollView? = null

    override fun createViewModel(): BaseInputViewModel<BaseIdentInputsViewModel> = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogInnAndSnilsBinding {
        return DialogInnAndSnilsBinding.inflate(inflater, container, false)
    }

    /**
     * Shows the sheet fully expanded on a transparent background, with peekHeight taken from the
     * view's height at this moment.
     */
    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }

    override fun onBindingCreated(binding: DialogInnAndSnilsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Both listeners hold a reference to this fragment and read its view model only when
        // clicked.
        binding.closeButton.setOnClickAction(DismissClickListener(this))

        binding.continueButton.setOnClickAction(ContinueClickListener(this))
    }

    /**
     * Each rule reads the other field's current text from binding, so editing one field can change
     * whether the other passes. For example, an 11-character SNILS lets any INN pass the format
     * rule, while an unknown SNILS makes the INN required and 12 characters long.
     */
    override fun createFieldStates(binding: DialogInnAndSnilsBinding): List<ValidatedInput> {
        return listOf(

            ValidatedInput(
                widget = EditTextInputWidget(binding.innEditText),
                rules = listOf(
                    // ИНН обязателен, если СНИЛС неизвестен
                    ValidationRule(
                        predicate = InnRequiredCheck(binding, this),
                        errorText = getStringRes(R.string.validation_inn_is_empty)
                    ),
                    // длина ИНН с учётом значения СНИЛС
                    ValidationRule(
                        predicate = InnFormatCheck(binding, this),
                        errorText = getStringRes(R.string.validation_inn_is_not_correct)
                    ),
                ),
                required = true
            ),

            ValidatedInput(
                widget = EditTextInputWidget(binding.snilsEditText),
                rules = listOf(

                    // СНИЛС обязателен, если ИНН неизвестен
                    ValidationRule(
                        predicate = SnilsRequiredCheck(binding, this),
                        errorText = getStringRes(R.string.validation_snils_is_empty)
                    ),

                    // длина СНИЛС с учётом значения ИНН
                    ValidationRule(
                        predicate = SnilsFormatCheck(binding, this),
                        errorText = getStringRes(R.string.validation_snils_is_not_correct)
                    )
                ),
                required = true
            )
        )
    }

    override fun onFieldsChanged(
        binding: DialogInnAndSnilsBinding,
        viewState: BaseIdentInputsViewModel,
        touchedFieldIndex: Int
    ) {
        // When viewState.isComplete() is true, the inputs are locked, otherwise unlocked; this
        // runs on every change, whichever field was touched.
        if (viewState.isComplete()) {
            disableFields()
        } else {
            enableFields()
        }

        with(binding) {
            // The continue button's look is always refreshed from the same view state.
            LoadingButton.applyModel(continueButton, viewState.getContinueButtonState())
        }
    }

    override fun onBindingReady(binding: DialogInnAndSnilsBinding) {
        // A DoNotKnowInputBinder is created for each edit text; the fragment does not store the
        // instances.
        DoNotKnowInputBinder(binding.innEditText)
        DoNotKnowInputBinder(binding.snilsEditText)
    }
}

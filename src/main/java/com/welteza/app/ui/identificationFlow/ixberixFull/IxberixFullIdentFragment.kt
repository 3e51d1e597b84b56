/*
 * Shows an identification form with surname, given name and patronymic, a read-only document type
 * field, and either passport series and number or SNILS fields. The fragment wires the views and
 * declares the per-field validation in createFieldStates, while DocumentIdentViewModel holds the
 * shared DocumentIdentFormState. Each state change comes back through onFieldsChanged, which
 * enables or disables the fields, updates the continue button and shows the inputs that match the
 * chosen document type. The document type is only set through deliverResult, which writes it into
 * the view model's form state and field value, moves focus and then posts the state.
 */
package com.welteza.app.ui.identificationFlow.ixberixFull

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentGosuslugiFullIdentBinding
import identification3.ContinueButtonClickHandler
import identification3.DocumentEditTextClickHandler
import identification3.DocumentFocusListener
import identification3.DocumentType
import identification3.DocumentIdentViewModel
import identification3.DocumentIdentViewState
import app.ui.dialogs.ClearableEditTextController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selector.SelectorBundle
import selector.SelectorResultListener
import app.support.chat.ToolbarActivityModel
import app.util.animateLayout
import app.util.booleanToInt
import app.util.sendModelToActivity
import app.util.setImeActionListener
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.form.validation.EditTextInputWidget
import app.form.validation.ElevenDigitCheck
import app.form.validation.FourDigitCheck
import app.form.validation.GroupedDigitsWidget
import app.form.validation.NonEmptyStringCheck
import app.form.validation.NonEmptyTextCheck
import app.form.validation.NonEmptyValueCheck
import validation.SixDigitCheck
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.fioRule
import app.form.validation.FocusAction
import identification3.DocumentIdentFormState
import app.form.validation.requiredRule

/**
 * Implements SelectorResultListener so that a choice made in a selector comes back to
 * deliverResult.
 */
class IxberixFullIdentFragment: BaseInputFragmentV2<FragmentGosuslugiFullIdentBinding, DocumentIdentFormState>(),
    SelectorResultListener {

    override fun getScreen(): Screen = OtherScreens.IDENTIFICATION_IXBERIX_FULL

    /**
     * Koin creates the view model lazily on first access, passing fieldIds as its parameter;
     * createViewModel returns this same instance, so the base class and this fragment work on one
     * form state.
     */
    val viewModel: DocumentIdentViewModel by viewModel { parametersOf(fieldIds) }

    override fun createViewModel(): BaseInputViewModel<DocumentIdentFormState> = viewModel

    /**
     * Back is routed to AuthFinishNavCmd, and the true result reports the press as handled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGosuslugiFullIdentBinding {
        return FragmentGosuslugiFullIdentBinding.inflate(inflater, container, false)
    }

    override fun getScrollView(): NestedScrollView? = binding?.bottomScrollView

    override fun onBindingCreated(binding: FragmentGosuslugiFullIdentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val toolbarActivityModel = ToolbarActivityModel(
            titleTW = R.string.ident_processing_ixberix_toolbar_title.toTextWrapper(),
            rightAction = ToolbarActivityModel.ToolbarRightAction.Image.SUPPORT,
        )
        sendModelToActivity(toolbarActivityModel)

        // With keyListener set to null, typing into the document field is disabled, so its value
        // can only change through the focus and click handlers and the selector result.
        with(binding.documentEditText.internalEditText) {
            keyListener = null

            setOnFocusChangeListener(DocumentFocusListener(this@IxberixFullIdentFragment))
            setOnClickAction(DocumentEditTextClickHandler(this, this@IxberixFullIdentFragment))
        }

        binding.passportNumberEditText.internalEditText.setImeActionListener()
        binding.snilsNumberEditText.internalEditText.setImeActionListener()

        binding.continueButton.setOnClickAction(ContinueButtonClickHandler(this))

        with(binding) {
            // TYPE_TEXT_FLAG_CAP_SENTENCES asks the keyboard to capitalise the first letter, which
            // for a single name is its initial.
            lastNameEditText.internalEditText.apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES }
            firstNameEditText.internalEditText.apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES }
            patronymicEditText.internalEditText.apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES }

            // setAutofillHints exists only from API 26, so older devices skip the hints.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lastNameEditText.internalEditText.setAutofillHints("personFamilyName")
                firstNameEditText.internalEditText.setAutofillHints("personGivenName")
                patronymicEditText.internalEditText.setAutofillHints("personMiddleName")
            }
        }
    }

    /**
     * Returns seven inputs: three name fields, the document type field with no rules, passport
     * series, passport number and SNILS. In each validated field the empty check is listed before
     * the format check: four digits for the series, six for the number and eleven for SNILS.
     * getString goes through the fragment's context, so this must run while the fragment is
     * attached.
     */
    override fun createFieldStates(binding: FragmentGosuslugiFullIdentBinding): List<ValidatedInput> {
        return listOf(
            // Фамилия
            ValidatedInput(
                rules = listOf(
                    requiredRule(R.string.validation_last_name_empty, this),
                    fioRule(emptyIsValid = false),
                ),
                widget = EditTextInputWidget(binding.lastNameEditText),
                required = true,
            ),
            // Имя
            ValidatedInput(
                rules = listOf(
                    requiredRule(R.string.validation_first_name_empty, this),
                    fioRule(emptyIsValid = false),
                ),
                widget = EditTextInputWidget(binding.firstNameEditText),
                required = true,
            ),
            // Отчество
            ValidatedInput(
                rules = listOf(fioRule(emptyIsValid = true)),
                widget = EditTextInputWidget(binding.patronymicEditText),
                required = true,
            ),
            // Тип документа
            ValidatedInput(
                rules = listOf(),
                widget = EditTextInputWidget(binding.documentEditText),
                required = false,
            ),
            // Серия паспорта
            ValidatedInput(
                rules = listOf(
                    ValidationRule(
                        predicate = NonEmptyTextCheck,
                        errorText = getString(
                            R.string.validation_passport_series_is_empty,
                        ),
                    ),
                    ValidationRule(
                        predicate = FourDigitCheck,
                        errorText = getString(
                            R.string.validation_passport_series_is_not_correct,
                        ),
                    ),
                ),
                widget = EditTextInputWidget(binding.passportSeriesEditText),
                required = true,
            ),
            // Номер паспорта
            ValidatedInput(
                rules = listOf(
                    ValidationRule(
                        predicate = NonEmptyStringCheck,
                        errorText = getString(
                            R.string.validation_passport_number_is_empty,
                        ),
                    ),
                    ValidationRule(
                        predicate = SixDigitCheck,
                        errorText = getString(
                            R.string.validation_passport_number_is_not_correct,
                        ),
                    ),
                ),
                widget = EditTextInputWidget(binding.passportNumberEditText),
                required = true,
            ),
            // СНИЛС
            GroupedDigitsWidget(
                rules = listOf(
                    ValidationRule(
                        predicate = NonEmptyValueCheck,
                        errorText = getString(
                            R.string.validation_snils_is_empty,
                        ),
                    ),
                    ValidationRule(
                        predicate = ElevenDigitCheck,
                        errorText = getString(
                            R.string.validation_snils_is_not_correct,
                        ),
                    ),
                ),
                editTextInputWidget = EditTextInputWidget(binding.snilsNumberEditText),
            ),
        )
    }

    /**
     * Every text field except the read-only document type field is given a
     * ClearableEditTextController; the controllers are built here and not stored by the fragment.
     */
    override fun onBindingReady(binding: FragmentGosuslugiFullIdentBinding) {
        ClearableEditTextController(binding.lastNameEditText)
        ClearableEditTextController(binding.firstNameEditText)
        ClearableEditTextController(binding.patronymicEditText)
        ClearableEditTextController(binding.passportSeriesEditText)
        ClearableEditTextController(binding.passportNumberEditText)
        ClearableEditTextController(binding.snilsNumberEditText)
    }

    /**
     * Receives every form state change and renders it; changedCount is added into the count that
     * decides whether the layout animates.
     */
    override fun onFieldsChanged(
        binding: FragmentGosuslugiFullIdentBinding,
        viewState: DocumentIdentFormState,
        changedCount: Int,
    ) {
        val identViewState = viewState.createViewState()
        // While the view model reports loading, all fields are disabled, so no input can change
        // during the request.
        if (identViewState.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }
        binding.continueButton.applyModel(identViewState.continueButtonModel)
        // Number of fields whose visibility changed, including those reported by the caller
        val ingIntegerShow = identViewState.documentType.run {
            with(binding) {
                // Kotlin evaluates every operand of +, so all three visibility calls always run
                // even when an earlier one returns true.
                setVisibleOrGone(snilsNumberEditText, isSnilsVisible).booleanToInt() + changedCount +
                        setVisibleOrGone(passportSeriesEditText, isPassportVisible).booleanToInt() +
                        setVisibleOrGone(passportNumberEditText, isPassportVisible).booleanToInt()
            }
        }

        // For example, with changedCount 0 and all three setVisibleOrGone results mapping to 0,
        // the sum is 0 and no animation runs; switching between SNILS and passport makes at least
        // one result nonzero and triggers animateLayout(250L).
        if (ingIntegerShow > 0) {
            binding.content.animateLayout(250L)
        }
    }

    /**
     * Only the selector with id 12304 is handled; results from any other selector id are ignored.
     */
    override fun deliverResult(data: Any?, selectorBundle: SelectorBundle) {
        when (selectorBundle.id) {
            // Document type selector
            12304 -> {
                val viewModel = viewModel
                // A null result, or any value that is not a DocumentType, ends the call with
                // nothing changed.
                val documentType = data as? DocumentType ?: return

                viewModel.run {
                    // The type is stored in formData first, so the state posted below already
                    // carries it when onFieldsChanged toggles the SNILS and passport fields.
                    formState.documentType = documentType
                    setFieldValue(
                        id = R.id.document_edit_text,
                        value = documentType.textWrapper.unwrap(),
                    )

                    // The when has no else branch, so every DocumentType value needs an entry here
                    // for the code to compile.
                    val focusViewId = when (documentType) {
                        DocumentType.SNILS -> R.id.snils_number_edit_text
                        DocumentType.PASSPORT -> R.id.passport_series_edit_text
                    }
                    // Focus moves to the first input of the chosen document: the SNILS field or
                    // the passport series field.
                    postFocus(focusViewId, FocusAction.FOCUS)
                }

                // The state is posted only after the type, field value and focus request are set,
                // so one update carries all of them to onFieldsChanged.
                viewModel.postState()
            }
        }
    }
}

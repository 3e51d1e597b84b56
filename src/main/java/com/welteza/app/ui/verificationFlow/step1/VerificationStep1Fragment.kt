/*
 * Runs the first verification step, which collects last name, first name, patronymic and email.
 * The base input fragment uses the ValidatedInput list from createFieldStates to validate the
 * fields, and the view model, created with fieldIds, supplies VerificationFormModel states. Each
 * state passed to onFieldsChanged decides whether the email field is shown and enabled, and which
 * IME action the patronymic field offers. The continue button hands clicks to
 * VerificationStep1ClickListener. When the screen was opened with the "asRoot" flag, back finishes
 * the auth flow instead of popping.
 */
package com.welteza.app.ui.verificationFlow.step1

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentVerificationStep1Binding
import app.ui.dialogs.ClearableEditTextController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.support.chat.ToolbarActivityModel
import app.util.animateLayout
import app.util.booleanToInt
import app.util.sendModelToActivity
import app.util.setEnabledIfChanged
import app.util.setImeActionListener
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidationRule
import app.form.validation.ValidatedInput
import app.form.validation.emailRequired
import app.form.validation.emailRule
import app.form.validation.requiredRule
import app.verification.VerificationFormModel
import app.verification.VerificationStep1ClickListener
import app.verification.VerificationStep1ViewModel

class VerificationStep1Fragment :
    BaseInputFragmentV2<FragmentVerificationStep1Binding, VerificationFormModel>() {

    /**
     * Read once, on first access, from the "asRoot" argument and cached for the fragment's life.
     */
    private val isClosedFlow: Boolean by lazy {
        safeArguments.getBoolean("asRoot")
    }

    /**
     * Returns true only in the closed flow, after AuthFinishNavCmd has run, so the default back
     * behaviour is suppressed there. Otherwise it returns false and normal back handling proceeds.
     */
    override fun handleBack(): Boolean {
        var isBackHandled = false

        if (isClosedFlow) {
            AuthFinishNavCmd.execute(this)

            isBackHandled = true // back pressed was handled
        }

        return isBackHandled
    }

    /**
     * Koin resolves the view model with fieldIds as its construction parameter, so it works with
     * the same field identifiers the base fragment uses.
     */
    val viewModel: VerificationStep1ViewModel by viewModel {
        parametersOf(fieldIds)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVerificationStep1Binding {
        return FragmentVerificationStep1Binding.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen = OtherScreens.VERIFICATION_STEP_1

    override fun onBindingCreated(binding: FragmentVerificationStep1Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(toTextWrapper(R.string.verification)))

        val lastNameEditText = binding.lastNameEditText.internalEditText
        val firstNameEditText = binding.firstNameEditText.internalEditText
        val patronymicEditText = binding.patronymicEditText.internalEditText
        val emailEditText = binding.emailEditText.internalEditText

        // All three name fields capitalise the first letter of each sentence typed.
        lastNameEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        firstNameEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        patronymicEditText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // setAutofillHints exists only from API 26 (O), so older devices skip the hints entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lastNameEditText.setAutofillHints("personFamilyName")
            firstNameEditText.setAutofillHints("personGivenName")
            patronymicEditText.setAutofillHints("personMiddleName")
            emailEditText.setAutofillHints("emailAddress")
        }

        // Only the patronymic and email fields get IME action listeners, since either can be the
        // last visible field depending on the email's visibility.
        patronymicEditText.setImeActionListener()
        emailEditText.setImeActionListener()

        val buttonClickListener = VerificationStep1ClickListener(this)

        binding.continueButton.setOnClickAction(buttonClickListener)
    }

    override fun onFieldsChanged(
        binding: FragmentVerificationStep1Binding,
        viewState: VerificationFormModel,
        visibilityOffset: Int
    ) {
        // The email field is shown and enabled only when the state is editable.
        val isEmailVisible = viewState.isEditable

        // A positive total triggers animation. For example, if setVisibleOrGone yields true (1)
        // and visibilityOffset is 0, the total is 1 and the content animates for 250 ms. A false
        // result (0) with offset 0 gives 0, so no animation runs.
        var innerVisibilityDelta =
            binding.emailEditText.setVisibleOrGone(isEmailVisible).booleanToInt() + visibilityOffset

        binding.emailEditText.setEnabledIfChanged(isEmailVisible)

        // The patronymic field offers Next when the email field follows it. It offers Done when it
        // is the last visible field.
        if (isEmailVisible) {
            binding.patronymicEditText.internalEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        } else {
            binding.patronymicEditText.internalEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        if (innerVisibilityDelta > 0) {
            animateLayout(binding.content, 250L)
        }
    }

    override fun createFieldStates(binding: FragmentVerificationStep1Binding): List<ValidatedInput> {
        val lastNameInputWidget = EditTextInputWidget(binding.lastNameEditText)
        val lastNameRules = listOf(
            requiredRule(R.string.validation_last_name_empty, this),
        )
        // The last name fails validation with its own message when left empty. The first name is
        // checked the same way below.
        val lastName = ValidatedInput(lastNameInputWidget, lastNameRules, true)

        val firstNameInputWidget = EditTextInputWidget(binding.firstNameEditText)
        val firstNameRules = listOf(
            requiredRule(R.string.validation_first_name_empty, this),
        )
        val firstName = ValidatedInput(firstNameInputWidget, firstNameRules, true)

        val patronymicInputWidget = EditTextInputWidget(binding.patronymicEditText)
        // With no rules, any patronymic, including an empty one, passes validation.
        val patronymicRules = listOf<ValidationRule>()
        val patronymic = ValidatedInput(patronymicInputWidget, patronymicRules, true)

        val emailInputWidget = EditTextInputWidget(binding.emailEditText)
        // The email must be present and must also pass emailRule with false as its argument.
        val emailValidationRules = listOf(
            emailRequired(),
            emailRule(false)
        )
        val email = ValidatedInput(emailInputWidget, emailValidationRules, true)

        // The four inputs are returned in on-screen order: last name, first name, patronymic,
        // email.
        val inputRules = listOf(
            lastName,
            firstName,
            patronymic,
            email,
        )

        return inputRules
    }

    override fun getScrollView(): NestedScrollView? {
        // Yields null when the binding is not currently available.
        return binding?.footerScroll
    }

    /**
     * Hands the base class the same lazily created Koin view model.
     */
    override fun createViewModel(): BaseInputViewModel<VerificationFormModel> = viewModel

    override fun onBindingReady(binding: FragmentVerificationStep1Binding) {
        // The controllers are created only for their effect on the given fields
        ClearableEditTextController(binding.lastNameEditText)
        ClearableEditTextController(binding.firstNameEditText)
        ClearableEditTextController(binding.patronymicEditText)
        ClearableEditTextController(binding.emailEditText)
    }
}

/*
 * Shows a form that asks for a date of birth and an email, with an agreement checkbox and a
 * continue button, and keeps it in step with RePrepareViewModel. createBinding inflates the layout
 * and checks each required view before wrapping them. onBindingReady and onBindingCreated then
 * attach the date picker, listeners, toolbar title and agreement text. The rules from
 * createFieldStates and the view state passed to onFieldsChanged decide what is valid and enabled.
 * A date chosen in the picker reaches the form only through viewModel.setFieldValue.
 */
package com.welteza.app.ui.rePrepareFlow

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ScrollFormBinding4
import app.support.chat.ToolbarActivityModel
import com.welteza.app.bet.R
import com.welteza.app.model.AuthAttempt
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.UserAgreementDocListener
import com.welteza.app.model.UserAgreementDocType
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.registrationConfig
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.contract.ActivityLinkMovementMethod
import app.contract.AgreementTextProvider
import datepicker.DatePickerDialogs
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.DateInputBinder
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import nav.reprepare.AgreementCheckListener
import nav.reprepare.ContinueClickAction
import nav.reprepare.DateOfBirthFocusListener
import nav.reprepare.RePrepareFragmentArgs
import nav.reprepare.RePrepareStateBuilder
import nav.reprepare.RePrepareViewModel
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.DateFormats
import app.util.addFocusChangeListener
import app.util.sendModelToActivity
import app.util.setCheckBoxChecked
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.form.validation.EditTextInputWidget
import app.form.validation.FocusAction
import app.form.validation.ValidatedInput
import app.form.validation.dateOfBirthAgeRule
import app.form.validation.dateOfBirthRequired
import app.form.validation.dateOfBirthRule
import app.form.validation.emailRequired
import app.form.validation.emailRule
import java.text.SimpleDateFormat
import java.util.Calendar

class RePrepareFragment : BaseInputFragmentV2<ScrollFormBinding4, RePrepareStateBuilder>(),
    UserAgreementDocListener {

    /**
     * Read from the fragment arguments on first use; the same bundle feeds the view model
     * parameters and the toolbar title.
     */
    private val bundleLazy = lazy {
        RePrepareFragmentArgs.fromBundle(safeArguments).rePrepareBundle
    }
    /**
     * One format instance serves both the date-of-birth rules and the text written back by the
     * picker, so a picked date is formatted the way the rules read it.
     */
    private val dateFormat: SimpleDateFormat = DateFormats.createDateOnlyFormat()
    /**
     * Passed as the length limit to both the format and the age rule for the date of birth.
     */
    private val maxInputLength = 10
    val lazyDateOfBirthTextLazy = lazy { getResourceString(R.string.date_of_birth) }
    override fun getScrollView(): NestedScrollView? =
        binding?.scrollContent
    /**
     * Koin builds the view model with fieldIds and the navigation bundle; it is created on first
     * access through viewModel.
     */
    val viewModelLazy = viewModel<RePrepareViewModel> { parametersOf(fieldIds, bundleLazy.value) }
    override fun getScreen() = OtherScreens.RE_PREPARE
    val viewModel: RePrepareViewModel get() = viewModelLazy.value

    /**
     * Back runs the finish command and then returns true every time.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    /**
     * Each lookup is nested inside the previous one, so the first absent view stops the chain and
     * its id names it in the exception. The content, hint and title views are only checked for
     * presence and are not passed to the binding. The root view itself is the scroll view and is
     * passed twice.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollFormBinding4 {
        val rootView = inflater.inflate(R.layout.fragment_re_prepare, container, false)
        // Id of the view looked up last; reported if that view is missing.
        var missingId = R.id.agreement_check_box
        val agreementCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(rootView, R.id.agreement_check_box)
        if (agreementCheckBox != null) {
            missingId = R.id.agreement_text_view
            val agreementTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.agreement_text_view)
            if (agreementTextView != null) {
                missingId = R.id.content
                if ((ViewBindings.findChildViewById(rootView, R.id.content) as ConstraintLayout?) != null) {
                    missingId = R.id.date_of_birth_edit_text
                    val dateOfBirthEditText = ViewBindings.findChildViewById<EditTextWrapper>(rootView, R.id.date_of_birth_edit_text)
                    if (dateOfBirthEditText != null) {
                        missingId = R.id.date_of_birth_hint_text_view
                        if ((ViewBindings.findChildViewById(rootView, R.id.date_of_birth_hint_text_view) as AppCompatTextView?) != null) {
                            missingId = R.id.email_edit_text
                            val emailEditText = ViewBindings.findChildViewById<EditTextWrapper>(rootView, R.id.email_edit_text)
                            if (emailEditText != null) {
                                missingId = R.id.re_prepare_button
                                val rePrepareButton = ViewBindings.findChildViewById<LoadingButton>(rootView, R.id.re_prepare_button)
                                if (rePrepareButton != null) {
                                    val scrollContent = rootView as NestedScrollView
                                    missingId = R.id.title_text_view
                                    if ((ViewBindings.findChildViewById(rootView, R.id.title_text_view) as AppCompatTextView?) != null) {
                                        return ScrollFormBinding4(
                                            scrollContent,
                                            agreementCheckBox,
                                            agreementTextView,
                                            dateOfBirthEditText,
                                            emailEditText,
                                            rePrepareButton,
                                            scrollContent,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the kept id into a
        // readable resource name for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The clear control goes on passwordField. DateInputBinder gets loginField and a callback that
     * opens the picker with the current time as its default.
     */
    override fun onBindingReady(binding: ScrollFormBinding4) {
        ClearableEditTextController(binding.passwordField)

        DateInputBinder(
            { onPromptDateOfBirthPicker() },
            binding.loginField,
        )
    }

    override fun bindComponents() {
        super.bindComponents()
        // If countdownData is null, nothing is observed. Each non-null value opens the picker with
        // that value preselected, still capped at the latest allowed birth date.
        viewModel.countdownData?.observe(viewLifecycleOwner, { nowTimeMillis ->
            if (nowTimeMillis != null) {
                onPromptDateOfBirthPicker(nowTimeMillis)
            }
        })
    }

    override fun onBindingCreated(binding: ScrollFormBinding4, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The when covers four AuthAttempt cases: quick and session attempts show a fixed
        // authorization title, SMS shows the phone text, and password shows the credential's
        // display value.
        val authAttempt = bundleLazy.value.authAttempt
        sendModelToActivity(
            this@RePrepareFragment,
            ToolbarActivityModel(
                when (authAttempt) {
                    is AuthAttempt.QuickAuth,
                    is AuthAttempt.Session -> {
                        toTextWrapper(R.string.authorization)
                    }
                    is AuthAttempt.Sms -> {
                        toTextWrapper(authAttempt.uiPhone)
                    }
                    is AuthAttempt.Password -> {
                        toTextWrapper(authAttempt.authCredential.uiValue)
                    }
                },
            )
        )
        // Focus changes on loginField go to DateOfBirthFocusListener, which is given both the
        // binding and this fragment.
        binding.loginField.internalEditText.addFocusChangeListener(
            DateOfBirthFocusListener(
                binding,
                this,
            )
        )
        binding.loginField.internalEditText.setHint("01.12.1999")
        binding.submitButton.setOnClickAction(
            ContinueClickAction(
                this,
            )
        )
        binding.checkBox.setOnCheckedChangeListener(
            AgreementCheckListener(
                this,
            )
        )
        // setAutofillHints needs API 26, so older devices skip the hints. passwordField is hinted
        // as an email address and loginField as a full birth date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.passwordField.internalEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            binding.loginField.internalEditText.setAutofillHints("birthDateFull") // androidx HintConstants.AUTOFILL_HINT_BIRTH_DATE_FULL
        }

        // The agreement text goes into titleText, and the link movement method makes the links in
        // it respond. The cast expects the host activity to be a BaseActivity.
        val text = AgreementTextProvider.getAgreementText()

        binding.titleText.text = text
        binding.titleText.movementMethod = ActivityLinkMovementMethod(activity as BaseActivity<*>)
    }

    /**
     * While loading, every field is disabled and the title and checkbox stop taking clicks; once
     * loading ends they are enabled again. The checkbox is set from isAgreementAccepted on each
     * update, so the view state decides its mark.
     */
    override fun onFieldsChanged(binding: ScrollFormBinding4, viewState: RePrepareStateBuilder, modelIndex: Int) {
        val model = viewState.buildViewState()
        if (model.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        binding.submitButton.applyModel(model.rePrepareButtonModel)

        val newIsClickable = !model.isLoading

        binding.titleText.setClickableIfChanged(newIsClickable)
        binding.checkBox.apply {
            setClickableIfChanged(newIsClickable)
            setEnabledIfChanged(newIsClickable)
            setCheckBoxChecked(model.isAgreementAccepted)
        }
    }

    /**
     * The date of birth comes first and the email second. The date gets its rules listed as
     * presence, format, then age, and the email gets presence, then format.
     */
    override fun createFieldStates(binding: ScrollFormBinding4): List<ValidatedInput> {
        val dateOfBirthRuleList = listOf(
            dateOfBirthRequired(),
            dateOfBirthRule(maxInputLength, dateFormat, false),
            dateOfBirthAgeRule(maxInputLength, dateFormat, false),
        )
        val dateOfBirthInput = EditTextInputWidget(binding.loginField)
        val validatedDateOfBirth = ValidatedInput(dateOfBirthInput, dateOfBirthRuleList, true)

        val emailInputRuleList = listOf(
            emailRequired(),
            emailRule(false),
        )
        val emailInput = EditTextInputWidget(binding.passwordField)
        val validatedEmail = ValidatedInput(emailInput, emailInputRuleList, true)

        return listOf(
            validatedDateOfBirth,
            validatedEmail,
        )
    }

    override fun wannaOpenDoc(docType: UserAgreementDocType) {
        viewModel.flowHandler.wannaOpenDoc(docType)
    }

    override fun createViewModel(): BaseInputViewModel<RePrepareStateBuilder> = viewModel

    /**
     * The latest selectable date is the start of the day registrationConfig.age years before now.
     * For an age of 18, a default such as the current time is later than that limit and is
     * replaced by it, while an earlier default is kept.
     */
    private fun onPromptDateOfBirthPicker(defaultChosenTimestamp: Long = System.currentTimeMillis()) {
        // Focus is cleared before the dialog opens and again after a pick. The formatted value is
        // written through the view model rather than straight into the view.
        onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)
        val calendar = Calendar.getInstance()
        val max = -1 * registrationConfig.age
        calendar.add(Calendar.YEAR, max)
        val maxDateTimestamp = DateFormats.startOfDay(calendar.timeInMillis)
        val defaultSelectedDate = if (defaultChosenTimestamp > maxDateTimestamp) maxDateTimestamp else defaultChosenTimestamp
        DatePickerDialogs.showDatePicker(
            context,
            defaultSelectedDate,
            maxDateTimestamp,
            null,
        ) { chosenTimestamp ->
            onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)
            viewModel.setFieldValue(R.id.date_of_birth_edit_text, DateFormats.formatTimestamp(chosenTimestamp, dateFormat))
        }
    }
}

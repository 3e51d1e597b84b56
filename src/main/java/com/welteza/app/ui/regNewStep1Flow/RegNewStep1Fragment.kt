/*
 * Runs the first registration screen: a phone number with country, email, date of birth and promo
 * code inputs, an agreement checkbox and a login link. The base input fragment builds field states
 * from createFieldStates, then calls onFieldsChanged with the view model's RegNewStep1Inputs, so
 * the buttons, checkbox and promo field follow the derived state. User actions go to small handler
 * objects that each receive this fragment. Country selection, native captcha and
 * agreement-document callbacks are passed into the view model. A non-null value from the view
 * model's liveData opens the date-of-birth picker.
 */
package com.welteza.app.ui.regNewStep1Flow

import app.contract.ActivityLinkMovementMethod
import app.contract.AgreementTextProvider
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.NativeCaptchaListener
import com.welteza.app.model.Screen
import com.welteza.app.model.UserAgreementDocListener
import com.welteza.app.model.UserAgreementDocType
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.registrationConfig
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.widget.LoadingButton
import databinding.FragmentRegNewStep1Binding
import datepicker.DatePickerDialogs
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.DateInputBinder
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.regstep1.AgreementCheckListener
import app.regstep1.DateHintFocusListener
import app.regstep1.DateOfBirthClickListener
import app.regstep1.PhoneAuthClickHandler
import app.regstep1.RegNewStep1Inputs
import app.regstep1.RegNewStep1NavArgs
import app.regstep1.RegNewStep1ViewModel
import app.regstep1.SelectCountryClickHandler
import app.regstep1.SubmitClickHandler
import app.regstep1.SubmitRetryHandler
import app.selectcountry.SelectCountryListener
import app.support.chat.ToolbarActivityModel
import app.form.validation.EditTextInputWidget
import app.form.validation.FocusAction
import app.form.validation.PhoneCountryInput
import app.form.validation.PhoneInputValidator
import app.form.validation.ValidatedInput
import app.form.validation.dateOfBirthAgeRule
import app.form.validation.dateOfBirthRequired
import app.form.validation.dateOfBirthRule
import app.form.validation.emailRequired
import app.form.validation.emailRule
import app.util.DateFormats
import app.util.addFocusChangeListener
import app.util.animateLayoutDefault
import app.util.getStringOrEmpty
import app.util.resolveThemeAttributeResourceId
import app.util.sendModelToActivity
import app.util.setCheckBoxChecked
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged

class RegNewStep1Fragment : BaseInputFragmentV2<FragmentRegNewStep1Binding, RegNewStep1Inputs>(), SelectCountryListener,
    NativeCaptchaListener, UserAgreementDocListener {

    /**
     * Lazy, so the navigation arguments are read on first access, which happens when the view
     * model is first created.
     */
    private val regStep1Bundle by lazy {
        RegNewStep1NavArgs.fromBundle(safeArguments).regNewStep1Bundle
    }

    private val dateFormat = DateFormats.createDateOnlyFormat()

    /**
     * Lazy because resources can only be resolved once the fragment has a context.
     */
    val dateOfBirthHint: String by lazy { getResourceString(R.string.date_of_birth) }

    private val dateRangeYears = 10

    /**
     * Koin builds the view model with fieldIds and the navigation bundle, so the bundle is read at
     * that moment.
     */
    val viewModel: RegNewStep1ViewModel by viewModel {
        parametersOf(fieldIds, regStep1Bundle)
    }

    /**
     * Returning true tells the caller that back was consumed, after the auth-finish navigation has
     * run.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun onCountrySelected(countryInfo: CountryInfo) {
        // Looks up the phone input by its view id; if it is missing or not a PhoneInputValidator,
        // the selection is ignored.
        val phoneInput = viewModel.inputs.models.find { it.type == R.id.phone_edit_text }
            as? PhoneInputValidator

        // State is posted and focus moved only when setRegionCode reports a change, so picking the
        // same country again does nothing.
        if (phoneInput != null && phoneInput.setRegionCode(countryInfo.regionCode)) {
            viewModel.postState()

            viewModel.focusAfterDelay(phoneInput.type)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegNewStep1Binding = FragmentRegNewStep1Binding.inflate(inflater, container, false)

    override fun getScreen(): Screen? = null

    override fun onCaptchaSuccess(captchaTag: String?, captcha: Captcha) {
        // Only a captcha whose tag matches this view model's instanceTag sends the code, so
        // results meant for another requester are dropped.
        if (viewModel.instanceTag == captchaTag) {
            viewModel.launch {
                viewModel.sendCode(captcha)
            }
        }
    }

    override fun bindComponents() {
        super.bindComponents()

        // Observed with viewLifecycleOwner so the observer stops when the view is destroyed; if
        // liveData is null, no observer is added.
        viewModel.liveData?.observe(viewLifecycleOwner, Observer { value ->
            if (value != null) {
                val timestamp = value.toLong()
                // Clears focus from the date field before the dialog opens so the field does not
                // stay focused behind the picker.
                onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)

                // Latest birth date allowed for the minimum registration age
                val calendar = Calendar.getInstance()
                // Subtracting the configured age from today gives the latest allowed birth date;
                // with age 18, that is the same day 18 years earlier, after normalizing.
                calendar.add(Calendar.YEAR, registrationConfig.age * -1)
                val maxDate = DateFormats.normalizeDate(calendar.timeInMillis)
                // Clamps the starting selection: a timestamp later than maxDate is replaced by
                // maxDate, so the picker never opens past the limit.
                val selectedDate = if (timestamp > maxDate) maxDate else timestamp

                DatePickerDialogs.showDatePicker(context, selectedDate, maxDate, null) { pickedTimestamp: Long ->
                    onFocusRequested(R.id.date_of_birth_edit_text, FocusAction.CLEAR_FOCUS)

                    // The picked timestamp is formatted with the same dateOfBirth format the
                    // validation rules receive, then stored through the view model.
                    val formatDateOfBirth = DateFormats.formatTimestamp(pickedTimestamp, dateFormat)
                    viewModel.setFieldValue(R.id.date_of_birth_edit_text, formatDateOfBirth)
                }
            }
        })
    }

    override fun onBindingCreated(binding: FragmentRegNewStep1Binding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(ToolbarActivityModel(titleTW =  R.string.registration.toTextWrapper()))

        binding.dateOfBirthEditText.internalEditText
            .addFocusChangeListener(DateHintFocusListener(binding, this))

        binding.agreementCheckBox.setOnCheckedChangeListener(AgreementCheckListener(this))

        binding.registerButton.setOnClickAction(SubmitClickHandler(this))

        // The login text holds a {LOGIN_TEXT} token that is replaced by the placeholder string,
        // and only that part is then styled.
        val loginText = context.getStringOrEmpty(R.string.reg_form_page_login_button_text)
        val placeholder = context.getStringOrEmpty(R.string.reg_form_page_login_button_placeholder_text)
        val formatString = loginText.replace("{LOGIN_TEXT}", placeholder)
        val spannableString = SpannableStringBuilder(formatString)
        // Reads context once into a local val so the null check below smart-casts for the span
        // code.
        val context = context
        if (context != null) {
            val appearanceId = context.resolveThemeAttributeResourceId(R.attr.medium2TextAppearance)

            if (appearanceId != null) {
                // Highlight the placeholder part of the login text
                val startIndex = formatString.indexOf(placeholder)
                if (startIndex != -1) {
                    // Both spans cover the same range; EXCLUSIVE_EXCLUSIVE keeps text inserted at
                    // either edge out of the styled range.
                    spannableString.setSpan(
                        TextAppearanceSpan(context, appearanceId),
                        startIndex,
                        startIndex + placeholder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    val color = ContextCompat.getColor(context, R.color.baseBlue)
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        startIndex + placeholder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // The text is set even when no context or theme attribute was found, in which case it
        // stays unstyled.
        binding.loginButton.setTextIfChanged(spannableString)
        binding.loginButton.setOnClickAction(PhoneAuthClickHandler(this))

        binding.phoneEditText.selectCountryAction = SelectCountryClickHandler(this)

        binding.promoCodeEditText.internalEditText.run {
            setImeActionCallback(SubmitRetryHandler(this@RegNewStep1Fragment))
            // IME_NULL is set after the retry callback is attached, so the keyboard shows no
            // specific action for the promo field.
            imeOptions = EditorInfo.IME_NULL
        }

        // setAutofillHints exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.emailEditText.internalEditText.setAutofillHints("emailAddress");
            binding.dateOfBirthEditText.internalEditText.setAutofillHints("birthDateFull");
        }

        binding.agreementTextView.run {
            setTextIfChanged(AgreementTextProvider.getAgreementText())
            // Links in the agreement text are handled by a movement method bound to the hosting
            // activity.
            movementMethod = ActivityLinkMovementMethod(activity as BaseActivity<*>)
        }
    }

    override fun onFieldsChanged(
        binding: FragmentRegNewStep1Binding,
        viewState: RegNewStep1Inputs,
        diffCount: Int
    ) = with(binding) {
        // All view updates below come from this one derived state, so they stay consistent within
        // a pass.
        val state = viewState.createState()

        if (state.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        LoadingButton.applyModel(registerButton, state.registerButtonModel)

        // The login button, checkbox and agreement text follow loading state, while the promo
        // field uses its own promoCodeIsEnabled flag.
        val isEnabled = !state.isLoading
        loginButton.run {
            setClickableIfChanged(isEnabled)
            setEnabledIfChanged(isEnabled)
        }
        agreementCheckBox.run {
            setEnabledIfChanged(isEnabled)
            setCheckBoxChecked(state.isAgreementAccepted)
        }
        agreementTextView.run {
            setClickableIfChanged(isEnabled)
        }
        promoCodeEditText.setEnabledIfChanged(state.promoCodeIsEnabled)

        // Layout changes are animated only when at least one field changed.
        if (diffCount > 0) {
            content.animateLayoutDefault()
        }
    }

    /**
     * Four inputs in order: phone with country, email, date of birth and promo code. The promo
     * code has no rules.
     */
    override fun createFieldStates(binding: FragmentRegNewStep1Binding) = binding.run {
        listOf(
            PhoneCountryInput(KoinHelper.regPhoneHelper, phoneEditText),
            ValidatedInput(
                EditTextInputWidget(emailEditText),
                listOf(
                    emailRequired(),
                    emailRule(false)
                ),
                true
            ),
            ValidatedInput(
                EditTextInputWidget(dateOfBirthEditText),
                listOf(
                    dateOfBirthRequired(),
                    dateOfBirthRule(dateRangeYears, dateFormat, false),
                    dateOfBirthAgeRule(dateRangeYears, dateFormat, false),
                ),
                true
            ),
            ValidatedInput(
                EditTextInputWidget(promoCodeEditText),
                emptyList(),
                true
            )
        )
    }

    /**
     * Document requests are handled by the view model's presenter rather than by the fragment.
     */
    override fun wannaOpenDoc(docType: UserAgreementDocType) {
        viewModel.userAgreementDocPresenter.wannaOpenDoc(docType)
    }

    /**
     * Returns null when the view binding does not exist.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollContent

    /**
     * Hands the base class the same Koin-provided instance that this fragment uses, so both share
     * one state.
     */
    override fun createViewModel(): BaseInputViewModel<RegNewStep1Inputs> {
        return viewModel
    }

    override fun onBindingReady(binding: FragmentRegNewStep1Binding) {
        // The controllers' results are not stored, so any effect comes from their constructors
        // acting on the given widgets.
        ClearableEditTextController(binding.promoCodeEditText)
        ClearableEditTextController(binding.emailEditText)

        // Date-of-birth clicks go to DateOfBirthClickListener through DateInputBinder.
        DateInputBinder(DateOfBirthClickListener(this), binding.dateOfBirthEditText)
    }
}

/*
 * Drives a password login screen on which the user signs in with either a phone number or a typed
 * credential, plus a password. createBinding inflates the layout and builds the binding by hand.
 * onBindingCreated wires the click actions and builds two tappable title texts, each of which
 * switches the login method. onFieldsChanged then redraws the form from each LoginFormModel:
 * enabled state, visible input, title and submit button. createFieldStates and onBindingReady both
 * read the language's phone rules, so phone validation and the phone field controller use the same
 * rules.
 */
package com.welteza.app.ui.loginViaPassword

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.uicore.LinkSpan
import com.welteza.app.bet.R
import com.welteza.app.model.LoginMethod
import com.welteza.app.model.Screen
import com.welteza.app.model.uIPhoneRules
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toQuickLoginState
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.uiCore.CustomTypefaceSpan
import com.welteza.app.uiCore.widget.AppCompatIconTextView
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.binding.ScrollEditLoadingBinding
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.PasswordFieldController
import app.ui.dialogs.PhoneFieldController
import app.login.viewmodel.CredentialLoginMethodAction
import app.login.viewmodel.LoginFormModel
import app.login.viewmodel.LoginViaPasswordFragmentArgs
import app.login.viewmodel.LoginViaPasswordViewModel
import app.login.viewmodel.PhoneLoginMethodAction
import app.login.viewmodel.QuickLoginClickAction
import app.login.viewmodel.RecoveryClickAction
import app.login.viewmodel.RetryLoginAction
import app.login.viewmodel.SmsAuthClickAction
import app.login.viewmodel.SubmitClickAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.livechat2.QuickLoginStorage
import app.support.chat.ToolbarActivityModel
import app.form.validation.EditTextInputWidget
import app.form.validation.PhoneDigitsPredicate
import app.form.validation.PhoneInput
import app.form.validation.PhoneInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.passwordRequired
import app.form.validation.phoneRule
import app.form.validation.requiredRule
import app.util.animateLayout
import app.util.loadFont
import app.util.sendModelToActivity
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.util.booleanToInt

class LoginViaPasswordFragment :
    BaseInputFragmentV2<ScrollEditLoadingBinding, LoginFormModel>()
{

    // The view model receives the field ids and the phone shared by the hosting activity
    val viewModel: LoginViaPasswordViewModel by viewModel {
        // Parameters are read only when viewModel is first accessed, so the hosting activity must
        // be a CalraLinActivity by then or the cast throws.
        parametersOf(
            fieldIds,
            (activity as CalraLinActivity).sharedLoginPhone.value,
        )
    }

    /**
     * Injected by Koin on first access; read only in onBindingCreated to decide the quick login
     * button's visibility and icon.
     */
    private val quickLoginStorage: QuickLoginStorage by inject()

    /**
     * Parsed from safeArguments on first use, which happens in handleBack.
     */
    private val args by lazy { LoginViaPasswordFragmentArgs.fromBundle(safeArguments) }

    /**
     * Built in onBindingCreated with the link and bold spans on the first part of the text; shown
     * as the title when loginMethod's ordinal is 1.
     */
    var phoneText: SpannableStringBuilder? = null

    /**
     * Same text as phoneText, but the link and bold spans cover the last part; shown when
     * loginMethod's ordinal is 0.
     */
    var credentialText: SpannableStringBuilder? = null

    /**
     * Consumes the back press only when the arguments require finishing auth; returning false
     * means this fragment did not handle it.
     */
    override fun handleBack(): Boolean {
        if (args.isAuthFinishRequired) {
            AuthFinishNavCmd.execute(this)
            return true
        }
        return false
    }

    /**
     * Looks up each child view in turn, reassigning id before every lookup, so the exception at
     * the end names the first view that was not found. The barrier is only checked for presence;
     * the layout must contain it even though it is not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollEditLoadingBinding {
        val view = inflater.inflate(R.layout.fragment_login_via_password, container, false)

        var id = com.appsflyer.R.id.content

        val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (layout != null) {
            id = R.id.credential_edit_text
            val inputField = ViewBindings.findChildViewById<EditTextWrapper>(view, id)
            if (inputField != null) {
                id = R.id.login_button
                val submitButton = ViewBindings.findChildViewById<LoadingButton>(view, id)
                if (submitButton != null) {
                    id = R.id.login_method_text_view
                    val titleText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (titleText != null) {
                        id = R.id.methods_barrier
                        val methodsBarrier = ViewBindings.findChildViewById<Barrier>(view, id)
                        if (methodsBarrier != null) {
                            // An unchecked cast: a layout root of another type throws
                            // ClassCastException here instead of the NullPointerException below.
                            val formScrollView = view as NestedScrollView
                            id = R.id.password_edit_text
                            val firstInput = ViewBindings.findChildViewById<EditTextWrapper>(view, id)
                            if (firstInput != null) {
                                id = R.id.phone_edit_text
                                val secondInput = ViewBindings.findChildViewById<EditTextWrapper>(view, id)
                                if (secondInput != null) {
                                    id = R.id.quick_login_button
                                    val iconText = ViewBindings.findChildViewById<AppCompatIconTextView>(view, id)
                                    if (iconText != null) {
                                        id = R.id.recovery_button
                                        val firstText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                        if (firstText != null) {
                                            id = R.id.sms_auth_button
                                            val secondText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (secondText != null) {
                                                // Java constructor: arguments in its order (root, content, first input,
                                                // submit, title, scroll, second input, input field, icon, texts).
                                                return ScrollEditLoadingBinding(
                                                    formScrollView, layout, firstInput, submitButton, titleText,
                                                    formScrollView, secondInput, inputField, iconText, firstText, secondText,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, e.g. a missing login_button yields a message
        // with that id's full resource name.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    override fun getScreen(): Screen = Screen.LOGIN_VIA_PASSWORD

    override fun onBindingCreated(binding: ScrollEditLoadingBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the host activity's toolbar title for this screen.
        sendModelToActivity(ToolbarActivityModel(R.string.authorization.toTextWrapper()))

        // Both visibility and icon of the quick login button come from the stored quick login
        // converted with the current context.
        val quickLoginState = quickLoginStorage.getQuickLogin().toQuickLoginState(context)
        binding.iconText.setVisibleOrGone(quickLoginState.isVisible)
        binding.iconText.setIcon(quickLoginState.iconResId)

        // Each control gets its own action bound to this fragment; the IME action on the password
        // field runs RetryLoginAction, so the keyboard submits the login too.
        binding.submitButton.setOnClickAction(SubmitClickAction(this))

        binding.firstText.setOnClickAction(RecoveryClickAction(this))
        binding.iconText.setOnClickAction(QuickLoginClickAction(this))
        binding.secondText.setOnClickAction(SmsAuthClickAction(this))
        binding.firstInput.internalEditText.setImeActionCallback(RetryLoginAction(this))

        // setAutofillHints exists only from API 26, so older devices get no autofill hints.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.secondInput.internalEditText.setAutofillHints("phoneNumber")
            binding.firstInput.internalEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }

        // Both builders hold identical text and differ only in span ranges. With part1 of 5
        // characters, a middle resource of 2 characters (part2 is then 4 with its padding) and
        // part3 of 5, the phone spans cover 0 to 5 and the credential spans cover 9 to 14.
        val boldTypeface = loadFont(R.font.cera_pro_bold, context)
        val part1 = getResourceString(R.string.login_via_password_part_1)
        // The padding spaces belong to part2, so neither span ever includes the separating spaces.
        val part2 = " ${getResourceString(R.string.login_via_password_part_2)} "
        val part3 = getResourceString(R.string.login_via_password_part_3)

        val phoneBuilder = SpannableStringBuilder("$part1$part2$part3")
        val credentialBuilder = SpannableStringBuilder("$part1$part2$part3")

        // Only part1 links, to PhoneLoginMethodAction.
        phoneBuilder.also {
            it.setSpan(
                LinkSpan(PhoneLoginMethodAction(binding, this)),
                0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.setSpan(
                CustomTypefaceSpan(boldTypeface),
                0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Only part3 links, to CredentialLoginMethodAction; the offsets skip part1 and the padded
        // part2.
        credentialBuilder.also {
            it.setSpan(
                LinkSpan(CredentialLoginMethodAction(binding, this)),
                part1.length + part2.length, part1.length + part2.length + part3.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.setSpan(
                CustomTypefaceSpan(boldTypeface),
                part1.length + part2.length, part1.length + part2.length + part3.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Kept in fields because onFieldsChanged swaps the title between them on each model
        // update.
        phoneText = phoneBuilder
        credentialText = credentialBuilder

        // LinkMovementMethod is what routes taps to the LinkSpan ranges of the title, and the
        // transparent highlight hides the tap highlight color.
        val linkMovementMethod = LinkMovementMethod.getInstance()

        binding.titleText.also {
            it.movementMethod = linkMovementMethod
            it.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Runs for each model update. changesFlags arrives from the base class and is only checked for
     * being positive here.
     */
    override fun onFieldsChanged(binding: ScrollEditLoadingBinding, model: LoginFormModel, changesFlags: Int) {
        val isInProgress = model.inProgress
        val loginMethod = model.loginMethod

        binding.apply {
            // While a request runs every field is disabled. Otherwise all are enabled and then the
            // input of the unused method is disabled again: phone mode disables inputField,
            // credential mode disables secondInput, and any other method leaves both enabled.
            if (isInProgress) {
                setFieldsEnabled(false)
            } else {
                setFieldsEnabled(true)
                when (loginMethod) {
                    LoginMethod.WITH_PHONE -> inputField.setEnabledIfChanged(false)
                    LoginMethod.WITH_CREDENTIAL -> secondInput.setEnabledIfChanged(false)
                    else -> {}
                }
            }

            submitButton.applyModel(model.viewState)

            // A local copy, so the visibility results below can be added to it.
            var changesFlags = changesFlags

            // Each call adds the Boolean returned by setVisibleOrGone as 0 or 1. With incoming 0,
            // two true results give 2, and any positive total triggers the layout animation.
            changesFlags += secondInput.setVisibleOrGone(loginMethod == LoginMethod.WITH_PHONE).booleanToInt()
            changesFlags += inputField.setVisibleOrGone(loginMethod == LoginMethod.WITH_CREDENTIAL).booleanToInt()

            // The recovery, SMS and quick login controls stop taking taps while a request runs.
            secondText.setClickableIfChanged(isInProgress.not())
            firstText.setClickableIfChanged(isInProgress.not())
            iconText.setClickableIfChanged(isInProgress.not())

            // Chosen by ordinal, not by name; ordinals other than 0 and 1 leave the title
            // unchanged.
            when (loginMethod.ordinal) {
                0 -> {
                    titleText.setTextIfChanged(credentialText)
                }
                1 -> {
                    titleText.setTextIfChanged(phoneText)
                }
            }

            // Animates the content layout for 250 ms only when the incoming flags or a visibility
            // call made the total positive.
            if (changesFlags > 0) {
                contentLayout.animateLayout(250L)
            }
        }
    }

    /**
     * Returns three inputs: phone (secondInput), credential (inputField) and password
     * (firstInput). The credential must be non-empty and pass PhoneDigitsPredicate; otherwise it
     * shows the login-is-not-correct text.
     */
    override fun createFieldStates(binding: ScrollEditLoadingBinding): List<ValidatedInput> {
        // Taken from the current language; onBindingReady reads the same rules for the phone
        // controller.
        val uiPhoneRules = betting.getLanguage().uIPhoneRules
        return listOf(
            PhoneInput(
                rules = listOf(
                    requiredRule(R.string.validation_phone_is_empty),
                    phoneRule(uiPhoneRules)
                ),
                inputWidget = PhoneInputWidget(uiPhoneRules, binding.secondInput),
                uiPhoneRules = uiPhoneRules,
            ),
            ValidatedInput(
                widget = EditTextInputWidget(binding.inputField),
                rules = listOf(
                    requiredRule(R.string.validation_credential_is_empty)
                ) + listOf(
                    ValidationRule(
                        predicate = PhoneDigitsPredicate,
                        errorText = getResourceString(R.string.validation_login_is_not_correct)
                    ),
                ),
                required = true,
            ),
            ValidatedInput(
                widget = EditTextInputWidget(binding.firstInput),
                rules = listOf(
                    passwordRequired()
                ),
                required = true,
            )
        )
    }

    /**
     * Null whenever no binding is held.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    /**
     * Creates controllers for the phone, credential and password fields; none of them is kept in a
     * field.
     */
    override fun onBindingReady(binding: ScrollEditLoadingBinding) {
        val uiPhoneRules = betting.getLanguage().uIPhoneRules
        PhoneFieldController(uiPhoneRules, binding.secondInput)
        ClearableEditTextController(binding.inputField)
        PasswordFieldController(binding.firstInput, false)
    }

    /**
     * Returns the lazy viewModel, so a first call here builds it and runs the CalraLinActivity
     * cast in its parameters.
     */
    override fun createViewModel(): BaseInputViewModel<LoginFormModel> {
        return viewModel
    }
}

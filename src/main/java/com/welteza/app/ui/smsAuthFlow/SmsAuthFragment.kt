/*
 * Runs the SMS sign-in screen, where a phone number and a received code are entered and handed on
 * through the SmsAuth lambdas. The view model is an SmsAuthViewModel built by Koin and kept in
 * this fragment's ViewModelStore. It receives the navigation arguments, falling back to the host
 * activity's intent extras, together with the activity's sharedLoginPhone. createBinding finds the
 * views by id, and onBindingCreated wires the toolbar title, autofill hints, keyboard actions and
 * click actions. createFieldStates defines the phone and code validation, and onFieldsChanged maps
 * each view state onto visibility, enabled state, button models and texts. Captcha requests arrive
 * from the view model as SendCodeSource events, and a provider picked by the device's mobile
 * services solves them and reports the result back to the view model.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.smsAuthFlow

import androidx.viewbinding.ViewBindings
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.uicore.MultiClickListener
import app.ui.binding.CheckoutFormBinding2
import app.captcha.CaptchaProvider
import app.captcha.HuaweiCaptchaProvider
import app.captcha.RecaptchaCaptchaProvider
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.IS_QA
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.Screen
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.uIPhoneRules
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toQuickLoginState
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.calraLinFlow.CalraLinActivity
import com.welteza.app.uiCore.widget.AppCompatIconTextView
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.PhoneFieldController
import app.smsauth.CaptchaRequestLambda
import smsauth.SmsAuthArgs
import app.smsauth.SmsAuthCodeLambda
import app.smsauth.SmsAuthModel
import app.smsauth.SmsAuthNextLambda
import app.smsauth.SmsAuthPasswordLoginLambda
import app.smsauth.SmsAuthQuickLoginLambda
import app.smsauth.SmsAuthResendLambda
import app.smsauth.SmsAuthRetryLambda
import app.smsauth.SmsAuthViewModel
import app.auth.code.SmsActionBaseViewModel
import app.livechat2.QuickLoginStorage
import app.livechat2.ToggleFlowStorage
import app.support.chat.ToolbarActivityModel
import app.util.animateLayout
import app.util.booleanToInt
import app.util.sendModelToActivity
import app.util.setClickableIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.form.validation.EditTextInputWidget
import app.form.validation.PhoneInput
import app.form.validation.PhoneInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.phoneRule
import app.form.validation.requiredRule
import app.form.validation.smsCodeRequired
import app.livechat2.lastLogin
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class SmsAuthFragment: BaseInputFragmentV2<CheckoutFormBinding2, SmsActionBaseViewModel<SmsAuthModel>>()
{
    /**
     * Parses SmsAuthArgs from the fragment arguments on first access. A null phone counts as a
     * failed parse, so the host activity's intent extras are copied into the same bundle and it is
     * parsed again. That second result is used even if phone is still null.
     */
    private val argsLazy = lazy {
        val bundle = safeArguments
        var args = SmsAuthArgs.fromBundle(bundle)

        // если args не удалось создать из bundle, переданного при навигации, то создаем из Intent'а
        if (args.phone == null) {
            activity?.intent?.extras?.let { bundle.putAll(it) }
            args = SmsAuthArgs.fromBundle(bundle)
        }

        args
    }

    /**
     * Resolved from the Koin scope on first use. It supplies the stored quick-login setting and
     * lastLogin, which decides the code field's autofill hint.
     */
    private val phoneRulesLazy = lazy<QuickLoginStorage>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(QuickLoginStorage::class)
    }

    /**
     * Resolved from the Koin scope on first use. Its isEnabled() result also takes part in
     * choosing the code field's autofill hint.
     */
    private val smsOtpLazy = lazy<ToggleFlowStorage>(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ToggleFlowStorage::class)
    }

    private val viewModelLazy = run {
        // Evaluated only when the view model is first created, so args and the activity's
        // sharedLoginPhone are read at that moment. The cast throws if the host activity is not a
        // CalraLinActivity.
        val parameters = {
            parametersOf(
                fieldIds,
                argsLazy.value.phone,
                argsLazy.value.codeSource,
                (activity as CalraLinActivity).sharedLoginPhone.value,
            )
        }
        // The view model lives in this fragment's own ViewModelStore. Koin builds it from the
        // current scope, receiving the four parameters above in that order.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(SmsAuthViewModel::class, { ownerProducer().viewModelStore }) {
            KoinViewModelFactory(SmsAuthViewModel::class, getKoinScope(), null, parameters)
        }
    }

    /**
     * Reading this forces viewModelLazy, so the first read creates the view model and evaluates
     * argsLazy and the activity cast.
     */
    val viewModel get() = viewModelLazy.value

    /**
     * AuthFinishNavCmd runs, and true is returned, only when args.isFinishFlow is set. Returning
     * false leaves the back press to the caller.
     */
    override fun handleBack(): Boolean {
        if (argsLazy.value.isFinishFlow) {
            AuthFinishNavCmd.execute(this)
            // consume back press
            return true
        }
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutFormBinding2 {
        val view = inflater.inflate(R.layout.fragment_sms_auth, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.code_edit_text
        val emailField = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.code_edit_text)
        if (emailField != null) {
            missingId = com.appsflyer.R.id.content
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
            if (contentLayout != null) {
                missingId = R.id.continue_button
                val payButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.continue_button)
                if (payButton != null) {
                    missingId = R.id.login_via_password_button
                    val totalText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.login_via_password_button)
                    if (totalText != null) {
                        // Throws ClassCastException if the layout root is not a NestedScrollView.
                        // The same object fills both the root and the bottomScrollView slots of
                        // the binding.
                        val bottomScrollView = view as NestedScrollView
                        missingId = R.id.phone_edit_text
                        val couponField = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.phone_edit_text)
                        if (couponField != null) {
                            missingId = R.id.quick_login_button
                            val couponIconText = ViewBindings.findChildViewById<AppCompatIconTextView>(view, R.id.quick_login_button)
                            if (couponIconText != null) {
                                missingId = R.id.repeat_button
                                val cancelButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.repeat_button)
                                if (cancelButton != null) {
                                    missingId = R.id.title_text_view
                                    val footerText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                                    if (footerText != null) {
                                        return CheckoutFormBinding2(
                                            bottomScrollView, emailField, contentLayout, payButton, totalText,
                                            bottomScrollView, couponField, couponIconText, cancelButton, footerText,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if repeat_button is absent,
        // missingId still holds R.id.repeat_button, and its resource name goes into the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen? = Screen.SMS_AUTHORIZATION

    /**
     * Null until a binding exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.bottomScrollView

    override fun createViewModel(): BaseInputViewModel<SmsActionBaseViewModel<SmsAuthModel>> = viewModel

    override fun bindComponents() {
        super.bindComponents()

        // When captchaSource is null, no captcha handling is wired for this view.
        val captchaSourceLD = viewModel.captchaSource
        if (captchaSourceLD != null) {
            val latestContext = this
            // Observed with the view's lifecycle, so events stop once the view is destroyed. Null
            // values are ignored; only a non-null SendCodeSource starts a captcha request.
            captchaSourceLD.observe(viewLifecycleOwner, object : Observer<SendCodeSource?> {
                override fun onChanged(sendCodeSource: SendCodeSource?) {
                    if (sendCodeSource != null) {
                        // пришло новое событие
                        val context = latestContext.context
                        // A detached fragment has no context, and the event is then dropped
                        // without touching the view model.
                        if (context != null) {
                            // GMS and HMS devices each get their own provider; any other service
                            // type gets none.
                            val captchaProvider: CaptchaProvider? = when (MobileServiceType.getMobileServiceType(context)) {
                                MobileServiceType.GMS -> RecaptchaCaptchaProvider(context)
                                MobileServiceType.HMS -> HuaweiCaptchaProvider(context)
                                else -> null
                            }

                            if (captchaProvider == null) {
                                // With no provider, the view model is told through
                                // wannaHandleNoAnyCaptchaServices and no captcha request is made.
                                viewModel.wannaHandleNoAnyCaptchaServices()
                            } else {
                                captchaProvider.requestCaptcha(object : CaptchaProvider.CaptchaCallback {
                                    override fun onSuccess(captcha: Captcha) {
                                        // The captcha is passed back together with the
                                        // sendCodeSource that asked for it.
                                        latestContext.viewModel.onCaptchaSolved(sendCodeSource, captcha)
                                    }

                                    override fun onFailure(e: Exception?) {
                                        // On failure the captcha, loading and sendingCode values
                                        // of the mutable view state are cleared first. postState
                                        // then publishes that state, and a captcha_failure toast
                                        // is posted.
                                        viewModel.viewStateImpl.let {
                                            it.captcha = null
                                            it.loading = false
                                            it.sendingCode = false
                                        }
                                        viewModel.postState()
                                        viewModel.postMessage(ToastUIMessage(R.string.captcha_failure))
                                    }
                                })
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onBindingCreated(binding: CheckoutFormBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets the host toolbar title for this screen through sendModelToActivity.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.login_auth_activity_title_when_need_phone.toTextWrapper(),
            )
        )

        // When IS_QA is true, the title view (footerText) gets a MultiClickListener that runs
        // CaptchaRequestLambda.
        if (IS_QA) {
            binding.footerText.setOnClickListener(MultiClickListener(CaptchaRequestLambda(this)))
        }

        // Quick-login state is read from storage once per binding. onFieldsChanged later sets this
        // button's visibility from the model, replacing this initial value.
        val quickLoginState = phoneRulesLazy.value.getQuickLogin().toQuickLoginState(context)
        fun applyQuickLoginState() {
            binding.couponIconText.apply {
                setVisibleOrGone(quickLoginState.isVisible)
                setIcon(quickLoginState.iconResId)
            }
        }

        applyQuickLoginState()

        // The keyboard action on the phone field (couponField) runs SmsAuthRetryLambda, while the
        // one on the code field (emailField) runs SmsAuthResendLambda.
        binding.couponField.internalEditText.setImeActionCallback(SmsAuthRetryLambda(this))

        binding.emailField.internalEditText.setImeActionCallback(SmsAuthResendLambda(this))

        binding.apply {
            // Wires clicks on repeat_button (cancelButton), continue_button (payButton),
            // quick_login_button (couponIconText) and login_via_password_button (totalText).
            cancelButton.setOnClickAction(SmsAuthCodeLambda(this@SmsAuthFragment))
            payButton.setOnClickAction(SmsAuthNextLambda(this@SmsAuthFragment))
            couponIconText.setOnClickAction(SmsAuthQuickLoginLambda(this@SmsAuthFragment))
            totalText.setOnClickAction(SmsAuthPasswordLoginLambda(this@SmsAuthFragment))
            // setAutofillHints needs API 26 (O), so older devices get no autofill hints.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                couponField.internalEditText.setAutofillHints("phoneNumber")
                // The code field gets the smsOTPCode hint only when no last login is stored or the
                // toggle is disabled. When both are present, no hint is set here.
                if (
                    phoneRulesLazy.value.lastLogin == null ||
                    !smsOtpLazy.value.isEnabled()
                ) {
                    emailField.internalEditText.setAutofillHints("smsOTPCode")
                }
            }
        }
    }

    /**
     * fieldsCount seeds num, the counter that decides whether the content layout is animated after
     * the updates below.
     */
    override fun onFieldsChanged(
        binding: CheckoutFormBinding2,
        viewState: SmsActionBaseViewModel<SmsAuthModel>,
        fieldsCount: Int,
    ) {
        val model = viewState.getValue()
        val isDataSending = viewState.isSendingCode()
        // Fields are disabled while a code is being sent and enabled again otherwise.
        if (isDataSending) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        var num = fieldsCount

        // show/hide components if need

        num += binding.cancelButton.setVisibleOrGone(model.isRepeatButtonVisible).booleanToInt()
        num += binding.couponIconText.setVisibleOrGone(model.isQuickLoginVisible).booleanToInt()
        num += binding.emailField.setVisibleOrGone(model.isCodeEditTextVisible).booleanToInt()
        num += binding.totalText.setVisibleOrGone(model.isLoginViaPasswordVisible).booleanToInt()

        // The repeat button takes the bottom model and the continue button takes the top model.
        binding.cancelButton.applyModel(viewState.getBottomModel())
        binding.payButton.applyModel(viewState.getTopModel())
        // The phone field's IME options are taken from the model on every state update.
        binding.couponField.internalEditText.imeOptions = model.phoneImeOptions

        // Quick login and password login stop accepting clicks while a code is being sent.
        binding.couponIconText.setClickableIfChanged(!isDataSending)
        binding.totalText.setClickableIfChanged(!isDataSending)

        // change texts
        binding.footerText.setTextIfChanged(model.titleText)
        binding.emailField.internalEditText.hint = model.codeHint

        // Animate view changing if need
        if (num > 0) {
            animateLayout(binding.contentLayout, 250L)
        }
    }

    /**
     * Builds two validated inputs, in this order. The phone field (couponField) must be non-empty
     * and pass phoneRule for the language's uIPhoneRules. The code field (emailField) is required
     * and checked with smsCodeRequired.
     */
    override fun createFieldStates(binding: CheckoutFormBinding2): List<ValidatedInput> {
        // Read through betting.getLanguage(), the same call onBindingReady uses, so validation and
        // the phone field controller get their rules the same way.
        val phoneRules = betting.getLanguage().uIPhoneRules

        return listOf(
            PhoneInput(
                rules = listOf(
                    requiredRule(R.string.validation_phone_is_empty, this),
                    phoneRule(uiPhoneRules = phoneRules),
                ),
                inputWidget = PhoneInputWidget(
                    phoneRules = phoneRules,
                    editTextWrapper = binding.couponField,
                ),
                uiPhoneRules = phoneRules,
            ),
            ValidatedInput(
                widget = EditTextInputWidget(
                    editText = binding.emailField,
                ),
                rules = listOf(smsCodeRequired()),
                required = true,
            )
        )
    }

    /**
     * Constructs a PhoneFieldController for the phone field with the language's phone rules and a
     * ClearableEditTextController for the code field. Neither is kept in a field here.
     */
    override fun onBindingReady(binding: CheckoutFormBinding2) {
        val phoneRules = betting.getLanguage().uIPhoneRules
        PhoneFieldController(phoneRules, binding.couponField)

        ClearableEditTextController(binding.emailField)
    }
}

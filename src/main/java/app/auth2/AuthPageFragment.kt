/*
 * Builds a sign-in screen whose credential field depends on the AuthTab in the fragment arguments:
 * either a phone field with country selection or an email/login field, always followed by a
 * password field. createFieldStates supplies the validated inputs, and the view model is built
 * from fieldIds and the same bundle. Button taps and the password IME action become view-model
 * calls or navigation commands. Updated state returns through onFieldsChanged, which locks the
 * inputs and buttons while loading. Country picks arrive through SelectCountryListener and change
 * the phone input's region.
 */
package app.auth2

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import app.authnew.AuthTab
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.toQuickLoginState
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.navCmd.QuickLoginNavCmd
import com.welteza.app.model.navCmd.RecoveryNewNavCmd
import com.welteza.app.model.navCmd.RegNewNavCmd
import com.welteza.app.model.navCmd.SelectCountryNavCmd
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.PasswordFieldController
import databinding.FragmentAuthPageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.livechat2.QuickLoginAuthStorage
import app.selectcountry.SelectCountryListener
import app.util.AndroidUtils
import app.util.LayoutAnimator
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.form.validation.EditTextInputWidget
import app.form.validation.PhoneCountryInput
import app.form.validation.PhoneInputValidator
import app.form.validation.PhoneLengthRule
import app.form.validation.PhoneOrEmailRule
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.passwordRequired
import app.form.validation.requiredRule

class AuthPageFragment : BaseInputFragmentV2<FragmentAuthPageBinding, AuthPageAdapterBase>(),
    SelectCountryListener {

    /**
     * Its saved quick-login data decides, once per binding, whether the quick-login button shows
     * and which icon it uses.
     */
    private val quickLoginHelper: QuickLoginAuthStorage by inject()

    /**
     * Read lazily, so the arguments must already be attached when it is first used. A missing
     * arguments bundle or a missing "auth_page_bundle" entry throws instead of falling back. API
     * 33 and later use the typed overload.
     */
    private val authPageBundle: AuthPageBundle by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            arguments!!.getSerializable("auth_page_bundle", AuthPageBundle::class.java)!!
        } else {
            arguments!!.getSerializable("auth_page_bundle") as AuthPageBundle
        }
    }

    /**
     * Chooses which credential field is shown and which input model createFieldStates builds for
     * it.
     */
    private val authPageType: AuthTab by lazy {
        authPageBundle.authTab
    }

    /**
     * Koin passes fieldIds and the bundle by position, so their order must match the view model's
     * definition.
     */
    val viewModel: AuthPageViewModel by viewModel {
        parametersOf(fieldIds, authPageBundle)
    }

    override fun getScreen(): Screen? = null

    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    /**
     * Returning true consumes back, so back always closes the whole auth flow and never pops this
     * page alone.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    /**
     * Looks up the model whose type is the phone field id. In LOGIN mode no such model exists and
     * the pick is ignored. Only when setRegionCode returns true does the state get reposted and
     * the field refocused after a delay.
     */
    override fun onCountrySelected(countryInfo: CountryInfo) {
        val regionCode = countryInfo.regionCode
        val modifiableRegionCodeInput = viewModel.inputState.models.firstOrNull {
            it.type == R.id.phone_edit_text
        } as? PhoneInputValidator?

        modifiableRegionCodeInput
            ?.setRegionCode(regionCode)
            ?.also { isSet ->
                if (isSet) {
                    viewModel.postState()
                    viewModel.focusAfterDelay(modifiableRegionCodeInput.type)
                }
            }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAuthPageBinding {
        return FragmentAuthPageBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentAuthPageBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Visibility comes straight from the tab's flags, so the hidden field stays in the layout
        // as GONE.
        binding.phoneEditText.setVisibleOrGone(authPageType.phoneVisible)
        binding.emailOrLoginEditText.setVisibleOrGone(authPageType.emailVisible)
        binding.quickLoginButton.apply {
            // Calculated once here, so a quick login saved while this view exists is not reflected
            // until the binding is recreated.
            val quickLoginViewState = quickLoginHelper.getQuickLogin().toQuickLoginState(this@AuthPageFragment.context)
            setVisibleOrGone(quickLoginViewState.isVisible)
            setIcon(quickLoginViewState.iconResId)
        }

        // The keyboard action on the password field follows the same authorize path as the login
        // button.
        binding.passwordEditText.internalEditText.setImeActionCallback {
            viewModel.wannaAuthorize()
        }
        binding.recoveryPasswordButton.setOnClickAction {
            // Prefills recovery from whichever credential field matches the view model's authMode.
            val loginOrEmail = when(viewModel.authMode) {
                AuthTab.PHONE -> viewModel.inputState.getTextById(R.id.phone_edit_text)
                AuthTab.LOGIN -> viewModel.inputState.getTextById(binding.emailOrLoginEditText.id)
            }
            viewModel.postNavCommand(RecoveryNewNavCmd(loginOrEmail))
        }
        binding.loginButton.setOnClickAction {
            viewModel.wannaAuthorize()
        }
        binding.quickLoginButton.setOnClickAction {
            viewModel.postNavCommand(QuickLoginNavCmd(null))
        }
        binding.registerButton.setOnClickAction {
            // Only a phone number carries over to registration; a login or email value is dropped.
            val loginOrPhone = when(viewModel.authMode) {
                AuthTab.PHONE -> viewModel.inputState.getTextById(R.id.phone_edit_text)
                AuthTab.LOGIN -> null
            }
            viewModel.postNavCommand(RegNewNavCmd(
                promoCode = null,
                checkCodeResult = null,
                initCredentialValue = loginOrPhone,
            ))
        }
        // Opens the country picker with the country list from the view model's phoneHelper.
        binding.phoneEditText.selectCountryAction = {
            viewModel.postNavCommand(SelectCountryNavCmd(viewModel.phoneHelper.getCountries()))
        }

        val registrationButtonInnerText = AndroidUtils.getStringOrEmpty(context,
            R.string.auth_page_registration_button_text
        )
        val registrationButtonPlaceholder = AndroidUtils.getStringOrEmpty(context,
            R.string.auth_page_registration_button_placeholder_text
        )
        // Replaces the token with the placeholder string, for example "A {REGISTRATION_TEXT}" with
        // "B" gives "A B".
        val registrationButtonText = registrationButtonInnerText.replace(
            REGISTRATION_BUTTON_PLACEHOLDER,
            registrationButtonPlaceholder
        )
        binding.registerButton.setTextIfChanged(SpannableStringBuilder(registrationButtonText).apply {
            context?.let { ctx ->
                val textAppearanceResId: Int? =
                    AndroidUtils.resolveThemeAttributeResourceId(ctx, R.attr.medium2TextAppearance)
                // If the theme lacks medium2TextAppearance, neither span is added and the whole
                // text stays plain.
                if (textAppearanceResId != null) {
                    // Highlight the placeholder part of the registration text
                    registrationButtonText.indexOf(registrationButtonPlaceholder)
                        .takeIf { it != -1 }
                        ?.also {
                            // Styles only the first occurrence. For example, index 2 and a
                            // placeholder of length 3 give the span [2, 5). EXCLUSIVE_EXCLUSIVE
                            // keeps text inserted at either edge unstyled.
                            setSpan(
                                TextAppearanceSpan(
                                    ctx,
                                    textAppearanceResId
                                ),
                                it, it + registrationButtonPlaceholder.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The color span uses the same range, so weight and color always cover
                            // the same characters.
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.baseBlue
                                    )
                                ),
                                it, it + registrationButtonPlaceholder.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                }
            }
        })
        // Autofill hints exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.emailOrLoginEditText.internalEditText.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS)
            binding.passwordEditText.internalEditText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
        }
    }

    /**
     * Every state update recomputes enablement from isLoading, so all inputs and the three action
     * buttons lock together during a request.
     */
    override fun onFieldsChanged(binding: FragmentAuthPageBinding, viewState: AuthPageAdapterBase, fieldsChangedMask: Int) {
        val adapterState = viewState.createViewState()
        val areFieldsEnabled = !adapterState.isLoading
        setFieldsEnabled(areFieldsEnabled)

        binding.loginButton.apply {
            // Applies the loading indicator state before clickability, so the button's look
            // follows the model even while disabled.
            LoadingButton.applyModel(this, adapterState.loginButtonModel)
            setClickableIfChanged(areFieldsEnabled)
            setEnabledIfChanged(areFieldsEnabled)
        }
        binding.registerButton.apply {
            setClickableIfChanged(areFieldsEnabled)
            setEnabledIfChanged(areFieldsEnabled)
        }
        binding.recoveryPasswordButton.apply {
            setClickableIfChanged(areFieldsEnabled)
            setEnabledIfChanged(areFieldsEnabled)
        }
        // Animates layout changes only when the mask is positive.
        if (fieldsChangedMask > 0) {
            LayoutAnimator.animateLayoutDefault(binding.content)
        }
    }

    /**
     * Always returns two inputs: the credential field for the current tab first, then the
     * password.
     */
    override fun createFieldStates(binding: FragmentAuthPageBinding): List<ValidatedInput> {
        return listOf(
            when(authPageType) {
                AuthTab.LOGIN -> {
                    // Rules are listed in this order, each with its own message: required,
                    // PhoneLengthRule, then PhoneOrEmailRule.
                    ValidatedInput(
                        widget = EditTextInputWidget(binding.emailOrLoginEditText),
                        rules = listOf(
                            requiredRule(R.string.validation_massage_email_or_login_is_empty, this),
                            ValidationRule(
                                predicate = PhoneLengthRule,
                                errorText = getResourceString(R.string.validation_login_is_not_correct),
                            ),
                            ValidationRule(
                                predicate = PhoneOrEmailRule,
                                errorText = getResourceString(R.string.validation_email_is_not_correct),
                            ),
                        ),
                        required = true,
                    )
                }

                AuthTab.PHONE -> {
                    // onCountrySelected casts the model registered for the phone field id to
                    // PhoneInputValidator, so the phone input here must satisfy that cast for
                    // country picks to work.
                    PhoneCountryInput(
                        phoneHelper = KoinHelper.authPhoneHelper,
                        phoneEditTextWrapper = binding.phoneEditText
                    )
                }
            },
            ValidatedInput(
                widget = EditTextInputWidget(binding.passwordEditText),
                rules = listOf(
                    passwordRequired(),
                ),
                required = true,
            ),
        )
    }

    /**
     * Hands the base class the same Koin-scoped instance this fragment uses, so both share one
     * state.
     */
    override fun createViewModel(): BaseInputViewModel<AuthPageAdapterBase> = viewModel

    /**
     * The clear-button controller is attached only to the visible email/login field, and the
     * password controller is attached in both modes.
     */
    override fun onBindingReady(binding: FragmentAuthPageBinding) {
        if (authPageType == AuthTab.LOGIN) {
            ClearableEditTextController(binding.emailOrLoginEditText)
        }
        PasswordFieldController(binding.passwordEditText, false)
    }

    companion object {
        /**
         * Token inside the registration button string, replaced by the placeholder text that
         * receives the highlight.
         */
        const val REGISTRATION_BUTTON_PLACEHOLDER = "{REGISTRATION_TEXT}"
    }
}

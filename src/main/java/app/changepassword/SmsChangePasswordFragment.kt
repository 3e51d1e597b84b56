/*
 * Runs the SMS-code password change screen, driven by a view model that subclasses must supply.
 * Each new view state reaches onFieldsChanged, which toggles the fields, the password lock state,
 * the button models and the layout animation. Captcha requests arrive through the view model's
 * captchaSource. A provider is picked from the device's mobile service type, and the outcome
 * returns through CaptchaCallback. The password field controllers exist only between
 * onBindingReady and onDestroyView, so state updates outside that window skip them.
 */
package app.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.auth.code.SmsActionBaseViewModel as SmsActionViewState
import app.captcha.CaptchaProvider
import app.captcha.HuaweiCaptchaProvider
import app.captcha.RecaptchaCaptchaProvider
import app.databinding.FragmentSmsChangePassBinding
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.passwordStrengthRule
import app.form.validation.requiredRule
import app.form.validation.smsCodeRequired
import app.ui.dialogs.ClearableEditTextController
import app.ui.dialogs.PasswordFieldController
import ixreren.IxreRenFragmentArgs
import app.ui.smschangepass.SmsChangePassViewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseDrawerInputFragment
import app.util.animateLayout
import app.util.booleanToInt
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.MobileServiceType
import com.welteza.app.model.Screen
import com.welteza.app.model.SendCodeSource
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.ToastUIMessage
import kotlinx.coroutines.launch

/**
 * Abstract because the view model is left to a subclass; the binding type and the state type fix
 * what every override below receives.
 */
abstract class SmsChangePasswordFragment :
    BaseDrawerInputFragment<FragmentSmsChangePassBinding, SmsActionViewState<SmsChangePassModel>>() {

    override fun getScreen(): Screen = Screen.CHANGE_PASSWORD

    /**
     * Lazy so the arguments are read only on first use, once the fragment has them;
     * requireArguments throws if none were set.
     */
    private val navArgs: IxreRenFragmentArgs by lazy {
        IxreRenFragmentArgs.fromBundle(requireArguments())
    }

    override fun getIxreRenBundle3(): IxreRenBundle = navArgs.ixreRenBundle

    abstract val viewModel: SmsChangePassViewModel

    override fun createViewModel() = viewModel

    /**
     * Nullable because these controllers wrap views of the current binding and must not outlive
     * it.
     */
    private var newPasswordToggle: PasswordFieldController? = null
    private var reNewPasswordToggle: PasswordFieldController? = null

    override fun createColorChangers(colorConfig: ColorConfig, binding: FragmentSmsChangePassBinding) =
        createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            config = colorConfig
        )

    /**
     * The base tracking always runs first; only an event id equal to 4556 also posts the finish
     * navigation command.
     */
    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)

        if (eventId == 4556) {
            viewModel.postNavCommand(AuthFinishNavCmd)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSmsChangePassBinding {
        return FragmentSmsChangePassBinding.inflate(inflater, container, false)
    }

    /**
     * Dropping the controllers here keeps the destroyed view's edit texts from being held, and
     * makes the null-safe blocks in onFieldsChanged do nothing until a new binding is ready.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        newPasswordToggle = null
        reNewPasswordToggle = null
    }

    /**
     * Observing with viewLifecycleOwner stops delivery once the view is destroyed, which is why
     * the callback's context check is only a second guard.
     */
    override fun bindComponents() {
        super.bindComponents()

        // show captcha
        viewModel.captchaSource.observe(viewLifecycleOwner) { value ->
            value ?: return@observe
            // A null value or a detached fragment leaves the request unanswered rather than
            // failing.
            val context = context ?: return@observe // get context
            val captchaProvider: CaptchaProvider? = when (MobileServiceType.getMobileServiceType(context)) {
                MobileServiceType.GMS -> RecaptchaCaptchaProvider(context)
                MobileServiceType.HMS -> HuaweiCaptchaProvider(context)
                else -> null
            }
            // With neither service type detected, the view model is told, so it can handle the
            // case without a captcha.
            if (captchaProvider == null) {
                viewModel.wannaHandleNoAnyCaptchaServices()
            } else {
                captchaProvider.requestCaptcha(CaptchaCallback(this, value))
            }
        }

    }

    override fun onBindingCreated(binding: FragmentSmsChangePassBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Both IME actions and the continue button go through the same view model call, so the
        // keyboard submits just like the button.
        binding.reNewPasswordEditText.internalEditText.setImeActionCallback {
            viewModel.retrySendCode()
        }

        binding.codeEditText.internalEditText.setImeActionCallback {
            viewModel.retrySendCode()
        }

        binding.continueButton.setOnClickAction {
            viewModel.retrySendCode()
        }

        // A repeat press passes null as its argument.
        binding.repeatButton.setOnClickAction {
            viewModel.sendRepeatCode(null)
        }
    }

    override fun createToolbarController(
        activity: FragmentActivity,
        binding: FragmentSmsChangePassBinding
    ): ToolbarController {
        return createToolbarPresenter(
            titleTW = R.string.create_password.toTextWrapper(),
            activity,
            toolbarContainer = binding.toolbarContainer
        )
    }

    /**
     * previousVisibleViewCount is the starting total. Each visibility call's Boolean result is
     * added as 0 or 1. For example, 0 plus true for the repeat button and false for the code field
     * gives 1, so the content is animated.
     */
    override fun onFieldsChanged(
        binding: FragmentSmsChangePassBinding,
        state: SmsActionViewState<SmsChangePassModel>,
        previousVisibleViewCount: Int
    ) {
        var currentVisibleViewCount = previousVisibleViewCount
        val fragmentState: SmsChangePassModel = state.getValue()

        // Fields are disabled only while a code is being sent, and enabled on every other state.
        if (state.isSendingCode().not()) {
            setFieldsEnabled(true)
        } else {
            setFieldsEnabled(false)
        }

        // 'send code'
        currentVisibleViewCount += setVisibleOrGone(binding.repeatButton, fragmentState.isRepeatButtonVisible).booleanToInt()

        // code edit text
        currentVisibleViewCount += setVisibleOrGone(binding.codeEditText, fragmentState.isCodeEditTextVisible).booleanToInt()

        // pass 1
        newPasswordToggle?.let { toggle ->
            val locked = fragmentState.isNewPasswordEditTextLocked
            // The visibility is applied again only when the lock flag actually changes. The
            // current passwordShown value is passed back so the shown or hidden text is kept.
            if (toggle.toggleLocked != locked) {
                toggle.toggleLocked = locked
                toggle.applyPasswordVisibility(toggle.passwordShown)
            }
        }

        // pass 2
        reNewPasswordToggle?.let { toggle ->
            val locked = fragmentState.isReNewPasswordEditTextLocked
            if (toggle.toggleLocked != locked) {
                toggle.toggleLocked = locked
                toggle.applyPasswordVisibility(toggle.passwordShown)
            }
        }

        binding.newPasswordEditText.setEnabledIfChanged(fragmentState.isNewPasswordEditTextEnabled)

        binding.reNewPasswordEditText.setEnabledIfChanged(fragmentState.isReNewPasswordEditTextEnabled)

        binding.titleTextView.setTextIfChanged(fragmentState.title)

        binding.repeatButton.applyModel(state.getBottomModel())

        binding.continueButton.applyModel(state.getTopModel())

        binding.codeEditText.setHint(fragmentState.codeHint)

        // Animates over 250 ms only when at least one visibility call reported true.
        if (currentVisibleViewCount > 0) {
            animateLayout(binding.content, 250L)
        }
    }

    /**
     * The list order is code, new password, then repeated password. All three are required, and
     * both password fields also pass the strength rule.
     */
    override fun createFieldStates(binding: FragmentSmsChangePassBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(
                    binding.codeEditText
                ),
                rules = listOf(smsCodeRequired()),
                required = true
            ),

            ValidatedInput(
                widget = EditTextInputWidget(
                    binding.newPasswordEditText
                ),
                rules = listOf(
                    requiredRule(R.string.validation_new_password_is_empty),
                    passwordStrengthRule()
                ),
                required = true
            ),

            ValidatedInput(
                widget = EditTextInputWidget(
                    binding.reNewPasswordEditText
                ),
                rules = listOf(
                    requiredRule(R.string.validation_re_new_password_is_empty),
                    passwordStrengthRule()
                ),
                required = true
            )
        )
    }

    /**
     * The controllers are created here with the password hidden. The clear controller for the code
     * field is not stored, since nothing later reads it.
     */
    override fun onBindingReady(binding: FragmentSmsChangePassBinding) {
        newPasswordToggle = PasswordFieldController(
            editTextWrapper = binding.newPasswordEditText,
            passwordShown = false
        )

        reNewPasswordToggle = PasswordFieldController(
            editTextWrapper = binding.reNewPasswordEditText,
            passwordShown = false
        )

        ClearableEditTextController(
            editTextWrapper = binding.codeEditText
        )
    }

    /**
     * Returns null when there is no current binding, such as after the view is destroyed.
     */
    override fun getScrollView(): NestedScrollView? {
        return binding?.nestedScrollView
    }

    /**
     * Passes the captcha result for the given code source on to the view model.
     */
    private class CaptchaCallback(
        private val fragment: SmsChangePasswordFragment,
        private val sendCodeResult: SendCodeSource
    ) : CaptchaProvider.CaptchaCallback {
        /**
         * The source that triggered the captcha is passed back with the result, so the view model
         * can continue that send.
         */
        override fun onSuccess(captcha: Captcha) {
            fragment.viewModel.onCaptchaSolved(sendCodeResult, captcha)
        }

        /**
         * On failure the captcha, loading and sending flags are cleared before the state is
         * posted. Without this, the fields would stay disabled, because onFieldsChanged enables
         * them only when no code is being sent. A toast then reports the failure.
         */
        override fun onFailure(exception: Exception?) {
            val viewModel = fragment.viewModel
            viewModel.smsActionViewStateImpl.apply {
                this.captcha = null
                loading = false
                sendingCode = false
            }
            viewModel.postState()
            viewModel.postMessage(
                ToastUIMessage(R.string.captcha_failure)
            )
        }
    }
}

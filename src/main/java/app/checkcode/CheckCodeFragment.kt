/*
 * An abstract screen for entering a verification code, where each subclass supplies the view model
 * and a CheckCodeBundle. The bundle sets the input variant (SIMPLE uses a plain text field,
 * SPECIAL uses a fixed-digit code widget), the code length and which continue button colour is
 * used. onBindingCreated shows one input and one button and wires them up. Continue, the keyboard
 * action and code completion all route to checkCodeViewModel.checkCode, while repeat and captcha
 * success go to repeatCaptcha. onFieldsChanged renders the built state, and createFieldStates adds
 * validation for whichever input is active.
 */
package app.checkcode

import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.form.validation.EditTextInputWidget
import app.form.validation.ExactLengthPredicate
import app.form.validation.ValidatedInput
import app.form.validation.ValidationRule
import app.form.validation.requiredRule
import app.settings.LimitType
import app.support.chat.ToolbarActivityModel
import app.ui.binding.FragmentCheckCodeBinding
import app.uicore.BaseInputFragmentV2
import app.ui.dialogs.ClearableEditTextController
import app.util.LayoutAnimator
import app.util.getFormattedString
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import com.welteza.app.bet.R
import com.welteza.app.model.ButtonContinueType
import com.welteza.app.model.Captcha
import com.welteza.app.model.CheckCodeBundle
import com.welteza.app.model.CodeInputType
import com.welteza.app.model.NativeCaptchaListener
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import kotlinx.coroutines.launch

abstract class CheckCodeFragment : BaseInputFragmentV2<FragmentCheckCodeBinding, CheckCodeStateBase>(),
    NativeCaptchaListener {

    /**
     * Both values are read lazily from the abstract bundle, so the bundle must be available on
     * first access.
     */
    val codeInputType: CodeInputType by lazy { bundle.codeInputType }
    private val codeLength: LimitType by lazy { bundle.codeLength }

    abstract val checkCodeViewModel: CheckCodeViewModel
    abstract val bundle: CheckCodeBundle

    /**
     * onBindingCreated and onFieldsChanged both resolve the button through here. The click handler
     * and the model updates therefore target the same button.
     */
    fun continueButton(binding: FragmentCheckCodeBinding): LoadingButton =
        when (bundle.buttonContinueType) {
            ButtonContinueType.YELLOW -> binding.yellowContinueButton
            ButtonContinueType.GREEN -> binding.greenContinueButton
        }

    override fun createViewModel() = checkCodeViewModel

    /**
     * Every back press runs AuthFinishNavCmd for this fragment and returns true.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCheckCodeBinding = FragmentCheckCodeBinding.inflate(inflater, container, false)

    override fun getScrollView(): NestedScrollView? = binding?.bottomScrollView

    /**
     * Captcha results whose id differs from the view model's ownerId are ignored. A match starts a
     * coroutine on the view model that retries with the solved captcha.
     */
    override fun onCaptchaSuccess(s: String?, captcha: Captcha) {

        if (checkCodeViewModel.ownerId == s) {
            val viewModel = checkCodeViewModel
            viewModel.launch { viewModel.repeatCaptcha(captcha) }
        }
    }

    /**
     * Only the SIMPLE field gets a ClearableEditTextController. The controller is created but not
     * kept in a field.
     */
    override fun onBindingReady(binding: FragmentCheckCodeBinding) {
        when (codeInputType) {
            CodeInputType.SIMPLE -> ClearableEditTextController(binding.simpleCodeEditText)
            else -> Unit
        }
    }

    override fun onBindingCreated(binding: FragmentCheckCodeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.enter_code.toTextWrapper(),
                leftAction = ToolbarActivityModel.LeftAction.CLOSE,
            )
        )

        with(binding) {
            // Visibility follows the flags on the button type, separately from which button
            // continueButton returns.
            yellowContinueButton.setVisibleOrGone(bundle.buttonContinueType.isYellowButtonVisible)
            greenContinueButton.setVisibleOrGone(bundle.buttonContinueType.isGreenButtonVisible)

            // Each action holds the fragment and reads checkCodeViewModel only when invoked.
            continueButton(binding).setOnClickAction(ContinueClickAction(this@CheckCodeFragment))
            repeatCodeButton.setOnClickAction(RepeatCodeClickAction(this@CheckCodeFragment))

            // The input type's flags decide which of the two inputs is shown.
            simpleCodeEditText.setVisibleOrGone(codeInputType.isAnyDigitsCodeVisible)
            specialCodeEditText.setVisibleOrGone(codeInputType.isFixedDigitsCodeVisible)

            // Pressing the keyboard action on the simple field and filling the special widget both
            // trigger checkCode without a tap on continue.
            simpleCodeEditText.internalEditText.setImeActionCallback(
                CodeTextChangedAction(this@CheckCodeFragment)
            )
            specialCodeEditText.setIsCompleteAction(CodeCompleteAction(this@CheckCodeFragment))

            titleTextView.setTextIfChanged(bundle.getTitle(context))

            // Copying the lazy delegated property into a local lets the `is LimitType.Fixed`
            // checks below smart-cast it.
            val length = codeLength
            when (codeInputType) {
                CodeInputType.SIMPLE -> {
                    // For example, Fixed(6) stops typing after six characters. Unlimited leaves
                    // the field's existing filters untouched.
                    if (length is LimitType.Fixed) {
                        simpleCodeEditText.internalEditText.filters =
                            arrayOf(InputFilter.LengthFilter(length.value))
                    }
                }
                CodeInputType.SPECIAL -> {
                    if (length is LimitType.Fixed) {
                        specialCodeEditText.setCodeLength(length.value)
                    }
                }
            }

            // setAutofillHints exists only from API 26 (O), so older devices skip the hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (codeInputType == CodeInputType.SIMPLE) {
                    simpleCodeEditText.internalEditText.setAutofillHints("smsOTPCode")
                }
            }
        }
    }

    override fun onFieldsChanged(
        binding: FragmentCheckCodeBinding,
        viewState: CheckCodeStateBase,
        changeCount: Int
    ) {
        // The state is rebuilt on every change, and its loading flag drives enabling the fields.
        val state = viewState.buildState()

        if (state.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        with(binding) {
            // Only the continue button's update passes true as the second argument.
            continueButton(binding).updateModel(state.continueButtonModel, true)
            repeatCodeButton.updateModel(state.repeatButtonModel)
        }

        // Layout changes animate over 250 ms only when changeCount is above zero.
        if (changeCount > 0) {
            LayoutAnimator.animateLayout(binding.content, 250L)
        }
    }

    /**
     * This returns a single ValidatedInput for the active input. Its rules are the required check
     * plus, for a Fixed length, an exact-length check whose message is formatted with that length.
     * For example, Fixed(4) yields ExactLengthPredicate(4) with "4" in the message. For Unlimited
     * the length branch gives null, which listOfNotNull drops.
     */
    override fun createFieldStates(binding: FragmentCheckCodeBinding): List<ValidatedInput> {
        val length = codeLength
        return listOf(
            when (codeInputType) {
                CodeInputType.SIMPLE -> {
                    ValidatedInput(
                        widget = EditTextInputWidget(binding.simpleCodeEditText),
                        rules = listOfNotNull(
                            requiredRule(R.string.validation_message_code_is_not_filled),
                            when (length) {
                                LimitType.Unlimited -> null
                                is LimitType.Fixed -> ValidationRule(
                                    predicate = ExactLengthPredicate(length.value),
                                    errorText = context.getFormattedString(
                                        R.string.validation_message_code_length,
                                        length.value.toString()
                                    )
                                )
                            }
                        ),
                        required = true
                    )
                }
                // The special code widget is passed directly as the input widget, while the simple
                // field is wrapped in EditTextInputWidget.
                CodeInputType.SPECIAL -> {
                    ValidatedInput(
                        widget = binding.specialCodeEditText,
                        rules = listOfNotNull(
                            requiredRule(R.string.validation_message_code_is_not_filled),
                            when (length) {
                                LimitType.Unlimited -> null
                                is LimitType.Fixed -> ValidationRule(
                                    predicate = ExactLengthPredicate(length.value),
                                    errorText = context.getFormattedString(
                                        R.string.validation_message_code_length,
                                        length.value.toString()
                                    )
                                )
                            }
                        ),
                        required = true
                    )
                }
            }
        )
    }

}

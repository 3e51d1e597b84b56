/*
 * Shows a recovery form with a single SMS-code field for the phone number passed in the fragment
 * arguments. The phone and the base class's fieldIds go into a Koin-built view model, which
 * createViewModel hands back to BaseInputFragmentV2. When the binding is created, the fragment
 * posts a toolbar title with progress 75 to the host activity. It also attaches handler objects,
 * each built with the fragment itself, to both buttons and to the keyboard action. onFieldsChanged
 * then reflects each view state by enabling or disabling the fields, applying the two button
 * models and animating the layout.
 */
package com.welteza.app.ui.melveBex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.ConfirmFormBinding
import app.ui.dialogs.ClearableEditTextController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.melveBex.vm.BaseRecoveryStep3ViewModel
import app.melveBex.vm.NextCallLambda
import app.melveBex.vm.NextClickLambda
import app.melveBex.vm.RecoveryStep3Args
import app.melveBex.vm.RecoveryStep3ViewModel
import app.melveBex.vm.RepeatClickLambda
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.LayoutAnimator
import app.util.fromHtml
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.smsCodeRequired

class RecoveryStep3Fragment : BaseInputFragmentV2<ConfirmFormBinding, BaseRecoveryStep3ViewModel>() {

    /**
     * Lazy, so the arguments bundle is parsed only on first use, once the fragment has its
     * arguments.
     */
    private val args by lazy { RecoveryStep3Args.fromBundle(safeArguments) }
    /**
     * The Koin factory receives the phone first and fieldIds second, and it runs only when
     * viewModel is first read.
     */
    val viewModel by viewModel<RecoveryStep3ViewModel> {
        parametersOf(args.phone, fieldIds)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmFormBinding {
        return ConfirmFormBinding.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen = Screen.RECOVERY_STEP_3

    override fun onBindingCreated(binding: ConfirmFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.enter_sms_code.toTextWrapper(),
                progress = 75
            )
        )

        binding.primaryButton.setOnClickAction(NextClickLambda(this))
        binding.secondaryButton.setOnClickAction(RepeatClickLambda(this))
        binding.inputField.internalEditText.setImeActionCallback(NextCallLambda(this))

        // The phone is wrapped in b tags and parsed as HTML, so it shows in bold after the prefix
        // text and a space.
        binding.titleText.setTextIfChanged(
            (getResourceString(R.string.sms_code_title_prefix) + " <b>${args.phone}</b>").fromHtml()
        )

        // Lets the system offer the one-time code from the received SMS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.inputField.internalEditText.setAutofillHints("smsOTPCode")
        }
    }

    override fun onFieldsChanged(binding: ConfirmFormBinding, viewState: BaseRecoveryStep3ViewModel, viewKey: Int) {
        // The whole form stays disabled for as long as the view state reports busy, and is
        // re-enabled otherwise.
        if (viewState.isBusy()) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        binding.primaryButton.applyModel(viewState.nextState())
        binding.secondaryButton.applyModel(viewState.resendState())

        // A viewKey of 0 changes the views without animation; any positive key animates
        // contentLayout over 250 ms.
        if (viewKey > 0) {
            LayoutAnimator.animateLayout(binding.contentLayout, 250L)
        }
    }

    /**
     * The SMS field is the only validated input, and smsCodeRequired is its only rule.
     */
    override fun createFieldStates(binding: ConfirmFormBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(binding.inputField),
                rules = listOf(
                    smsCodeRequired()
                ),
                true
            )
        )
    }

    /**
     * Null-safe because the binding can be absent when no view exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.contentScrollView

    override fun createViewModel(): BaseInputViewModel<BaseRecoveryStep3ViewModel> = viewModel

    override fun onBindingReady(binding: ConfirmFormBinding) {
        // The controller is created around the input field and not kept in a field here.
        ClearableEditTextController(binding.inputField)
    }
}

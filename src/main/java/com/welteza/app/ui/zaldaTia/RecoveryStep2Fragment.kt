/*
 * Shows the captcha step of password recovery, with one captcha text field that must not be empty.
 * The phone from the arguments and the base class's fieldIds go into a Koin-built view model,
 * which the base class gets through createViewModel. When the binding is created, the fragment
 * sets the toolbar to the reset-password title with progress 50. It also wires the next button,
 * the refresh icon and the keyboard action to handler objects built with the fragment.
 * onFieldsChanged renders each view state into the fields, the captcha views and the next button.
 */
package com.welteza.app.ui.zaldaTia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.SettingsFormBinding2
import app.ui.dialogs.ClearableEditTextController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.melveBex.vm.RecoveryStep3Args
import app.zaldatia.RecoveryStep2Base
import app.zaldatia.RecoveryStep2ViewModel
import app.zaldatia.RetryAction
import app.zaldatia.RetryClickListener
import app.zaldatia.SubmitClickListener
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.LayoutAnimator
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule

class RecoveryStep2Fragment :
    BaseInputFragmentV2<SettingsFormBinding2, RecoveryStep2Base>() {

    /**
     * Arguments are parsed lazily with RecoveryStep3Args on first access.
     */
    private val args by lazy { RecoveryStep3Args.fromBundle(safeArguments) }
    /**
     * The factory runs on first access; it needs args.phone and fieldIds to be ready by then.
     */
    val viewModel by viewModel<RecoveryStep2ViewModel> {
        parametersOf(args.phone, fieldIds)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsFormBinding2 {
        return SettingsFormBinding2.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen = Screen.RECOVERY_STEP_2

    override fun onBindingCreated(binding: SettingsFormBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The 50 is the toolbar progress, passed positionally after the title.
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.reset_password.toTextWrapper(), 50))

        binding.nextButton.setOnClickAction(RetryClickListener(this))
        binding.refreshCaptchaImageView.setOnClickAction(SubmitClickListener(this))
        binding.captchaEditText.internalEditText.setImeActionCallback(RetryAction(this))
    }

    override fun onFieldsChanged(binding: SettingsFormBinding2, viewState: RecoveryStep2Base, viewKey: Int) {

        // Busy disables the whole form; any other state re-enables it.
        if (viewState.isBusy) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        // The captcha state draws itself into the image, the status text and the refresh icon on
        // every state change.
        viewState.captchaState.render(
            binding.captchaImageView,
            binding.captchaStateTextView,
            binding.refreshCaptchaImageView
        )
        binding.nextButton.applyModel(viewState.button)

        // Animation of content over 250 ms runs only for positive viewKey values, not for 0.
        if (viewKey > 0) {
            LayoutAnimator.animateLayout(binding.content, 250L)
        }
    }

    /**
     * The captcha field is the only validated input, and its single rule reports
     * validation_captcha_empty when it is left empty.
     */
    override fun createFieldStates(binding: SettingsFormBinding2): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(binding.captchaEditText),
                rules = listOf(
                    requiredRule(R.string.validation_captcha_empty, this)
                ),
                true
            )
        )
    }

    /**
     * Null-safe because the binding can be absent when no view exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    override fun createViewModel(): BaseInputViewModel<RecoveryStep2Base> = viewModel

    override fun onBindingReady(binding: SettingsFormBinding2) {
        // A controller is created around the captcha field and is not stored.
        ClearableEditTextController(binding.captchaEditText)
    }
}

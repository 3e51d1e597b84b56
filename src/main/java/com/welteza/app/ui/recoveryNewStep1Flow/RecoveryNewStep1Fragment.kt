/*
 * Drives the phone-number step of account recovery. It builds one phone input and hands its state
 * to a Koin-provided RecoveryNewStep1ViewModel, which also serves as the base class's input view
 * model. Picking a country updates the phone validator's region and refreshes the state. A
 * successful captcha whose tag matches the view model asks it to send the code. Each state update
 * switches field enablement and the submit button between loading and idle.
 */
package com.welteza.app.ui.recoveryNewStep1Flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.model.Captcha
import com.welteza.app.model.CountryInfo
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.NativeCaptchaListener
import com.welteza.app.model.RecoveryNewStep1Bundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.selectcountry.SelectCountryListener
import app.support.chat.ToolbarActivityModel
import app.form.validation.PhoneCountryInput
import app.form.validation.PhoneInputValidator
import app.form.validation.ValidatedInput
import app.ui.binding.PhoneFormBinding
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.animateLayoutDefault
import app.util.sendModelToActivity
import app.util.setOnClickAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import dordavel.RecoveryNewNavArgs
import dordavel.RecoveryNewStep1ViewModel
import dordavel.RecoveryPageStateSource
import dordavel.SelectCountryAction
import dordavel.SendCodeClickAction

class RecoveryNewStep1Fragment : BaseInputFragmentV2<PhoneFormBinding, RecoveryPageStateSource>(),
    SelectCountryListener, NativeCaptchaListener {

    /**
     * Parsed lazily from safeArguments on first access, which is normally when the view model
     * factory below runs.
     */
    private val bundle: RecoveryNewStep1Bundle by lazy {
        RecoveryNewNavArgs.fromBundle(safeArguments).recoveryNewStep1Bundle
    }

    /**
     * Koin builds the view model on first access, passing the base class's fieldIds and the
     * navigation bundle as constructor parameters.
     */
    val recoveryViewModel: RecoveryNewStep1ViewModel by viewModel { parametersOf(fieldIds, bundle) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = PhoneFormBinding.inflate(
        inflater,
        container, false
    )

    /**
     * Returns the same instance as recoveryViewModel, so the base class and this fragment act on
     * one shared state.
     */
    override fun createViewModel(): BaseInputViewModel<RecoveryPageStateSource> {
        return recoveryViewModel
    }

    override fun getScreen(): Screen? {
        return null
    }

    /**
     * Returning true marks the back press as handled, so only AuthFinishNavCmd runs.
     */
    override fun handleBack() : Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun onCaptchaSuccess(tag: String?, captcha: Captcha) {
        // Captcha results carrying any other tag are ignored, so only this view model's request
        // triggers sendCode.
        if (tag == recoveryViewModel.tag){
            recoveryViewModel.sendCode(captcha)
        }
    }

    override fun onCountrySelected(countryInfo: CountryInfo) {
        recoveryViewModel.apply {
            val regionCode = countryInfo.regionCode
            // The phone validator is found by the view id stored in its type; if none exists or
            // the cast fails, phoneInput is null and nothing changes.
            val phoneInput = inputListState.models
                .firstOrNull { it.type == R.id.phone_edit_text } as? PhoneInputValidator

            // The state is posted and the field refocused only when setRegionCode reports true; a
            // false or null result leaves everything untouched.
            if (phoneInput?.setRegionCode(regionCode)==true)
            {
                postState()
                focusAfterDelay(phoneInput.type)
            }
        }
    }

    override fun onBindingCreated(binding: PhoneFormBinding, savedInstanceState: Bundle?)
    {
        super.onBindingCreated(binding, savedInstanceState)

        // set title
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.reset_password.toTextWrapper()))

        // set listeners
        setOnClickAction(binding.submitButton,SendCodeClickAction(this))
        binding.phoneField.selectCountryAction = SelectCountryAction(this)
    }

    override fun onFieldsChanged(
        binding: PhoneFormBinding,
        viewState: RecoveryPageStateSource,
        queueIndex: Int
    ) {
        val state = viewState.createViewState()

        // While loading, every field is disabled so input can't change during the request.
        if (state.isLoading) setFieldsEnabled(false) else setFieldsEnabled(true)

        binding.submitButton.applyModel(state.continueButtonModel)

        // animate layout changes
        if (queueIndex > 0) {
            binding.content.animateLayoutDefault()
        }
    }

    override fun getScrollView(): NestedScrollView? = binding?.scrollContent

    override fun createFieldStates(binding: PhoneFormBinding): List<ValidatedInput> {
        // The form has a single field, a phone input with country selection backed by
        // KoinHelper.recoveryPhoneHelper.
        return listOf<ValidatedInput>(
            PhoneCountryInput(
                KoinHelper.recoveryPhoneHelper,
                binding.phoneField
            )
        )
    }
}

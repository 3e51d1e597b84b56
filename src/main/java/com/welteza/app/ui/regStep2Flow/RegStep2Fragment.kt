/*
 * Shows the password-creation step that follows registration, built on a form base fragment.
 * createBinding inflates a dedicated layout into an EditTextFormBinding, and onBindingCreated
 * wires the toolbar title, keyboard action, submit button and skip button. createFieldStates
 * supplies validation for the single password input. The view model comes from Koin with the field
 * ids and the registration result from the navigation arguments. Each state change reaches
 * onFieldsChanged, which toggles input, updates the submit button and animates layout changes,
 * while back and skip both lead to AuthFinishNavCmd.
 */
package com.welteza.app.ui.regStep2Flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.EditTextFormBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.dialogs.PasswordFieldController
import app.registration.AuthFinishClickListener
import app.registration.RegStep2BaseInputs
import app.registration.RegStep2FragmentArgs
import app.registration.RegStep2ViewModel
import app.registration.SetPasswordAction
import app.registration.SetPasswordClickListener
import app.support.chat.ToolbarActivityModel
import app.util.animateLayoutDefault
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.passwordStrengthRule
import app.form.validation.requiredRule

class RegStep2Fragment : BaseInputFragmentV2<EditTextFormBinding, RegStep2BaseInputs>() {

    private val stepArgs by lazy {
        RegStep2FragmentArgs.fromBundle(safeArguments)
    }

    /**
     * Back always runs the auth-finish navigation and returns true, reporting the press as
     * handled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    /**
     * Parameters are passed by position, so this order has to match what the Koin definition for
     * RegStep2ViewModel expects.
     */
    val viewModel: RegStep2ViewModel by viewModel {
        parametersOf(
            fieldIds,
            stepArgs.registrationResult
        )
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): EditTextFormBinding {
        // Its own layout: the password field keeps the id the view model reads it by.
        val view = inflater.inflate(R.layout.fragment_reg_step_2, viewGroup, false)
        // The root must be a ConstraintLayout or the cast throws; skip_button fills the slot later
        // read as titleText.
        return EditTextFormBinding(
            view.findViewById(R.id.skip_button), view as ConstraintLayout, view.findViewById(R.id.inner_layout),
            view.findViewById(R.id.new_password_edit_text), view.findViewById(R.id.set_password_button),
        )
    }

    override fun getScreen() = Screen.REGISTRATION_STEP_2

    companion object {
        const val tag: Int = 0
    }

    override fun onBindingCreated(binding: EditTextFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(this, ToolbarActivityModel(R.string.create_password.toTextWrapper()))
        binding.input.internalEditText.setImeActionCallback(SetPasswordAction(this))
        binding.submitButton.setOnClickAction(SetPasswordClickListener(this))
        // Because titleText is the skip button, skipping finishes authentication the same way back
        // does.
        binding.titleText.setOnClickAction(AuthFinishClickListener(this))
    }

    override fun getScrollView(): NestedScrollView? {
        return null
    }

    override fun onBindingReady(binding: EditTextFormBinding) {
        PasswordFieldController(
            binding.input,
            false
        )
    }

    override fun createViewModel(): BaseInputViewModel<RegStep2BaseInputs> = viewModel

    override fun onFieldsChanged(
        binding: EditTextFormBinding,
        state: RegStep2BaseInputs,
        updateCount: Int,
    ) {
        // Fields stay disabled for as long as the state reports loading.
        if (state.isLoading()) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        binding.submitButton.applyModel(state.createState())

        // An updateCount of 0 applies the change without animation; any higher count animates the
        // inner layout.
        if (updateCount > 0) {
            binding.innerLayout.animateLayoutDefault()
        }
    }

    override fun createFieldStates(binding: EditTextFormBinding): List<ValidatedInput> {
        with(binding) {
            // The empty-field rule is listed ahead of the strength rule, and both guard the one
            // password input.
            val rules = listOf(
                requiredRule(R.string.validation_new_password_is_empty),
                passwordStrengthRule()
            )
            return listOf(
                ValidatedInput(EditTextInputWidget(input), rules, true)
            )
        }
    }

}

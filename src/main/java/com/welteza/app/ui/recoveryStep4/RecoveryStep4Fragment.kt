/*
 * Runs the last step of a recovery form: one password field checked by two rules, a submit button,
 * a toolbar title and a full progress bar. The view model is built by Koin from the recovery
 * bundle in the arguments plus fieldIds. It is handed to the BaseInputFragmentV2 hooks through
 * createViewModel. Each form state passed to onFieldsChanged sets whether the fields are enabled
 * and sets the button model, and may animate the layout. Back press ends the flow through
 * AuthFinishNavCmd.
 */
package com.welteza.app.ui.recoveryStep4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.binding.ScrollEditButtonBinding
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.dialogs.PasswordFieldController
import recovery.step4.BaseFormState
import recovery.step4.ContinueClickHandler
import recovery.step4.RecoveryStep4Args
import recovery.step4.RecoveryStep4ViewModel
import app.support.chat.ToolbarActivityModel
import app.util.LayoutAnimator
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.passwordRequired
import app.form.validation.passwordStrengthRule

class RecoveryStep4Fragment : BaseInputFragmentV2<ScrollEditButtonBinding, BaseFormState>() {

    override fun getScreen(): Screen? = Screen.RECOVERY_STEP_4

    /**
     * Read on first access, so the arguments must be set by then; requireArguments throws when the
     * fragment has none.
     */
    private val navArgs: RecoveryStep4Args by lazy { requireArguments().let { RecoveryStep4Args.fromBundle(it) } }

    /**
     * The recovery bundle from the arguments and fieldIds are passed to the view model as Koin
     * creation parameters.
     */
    val viewModel: RecoveryStep4ViewModel by viewModel {
        // The block runs on the first access of viewModel, for example through createViewModel, so
        // navArgs and fieldIds are read at that moment.
        parametersOf(navArgs.recoveryBundle, fieldIds)
    }

    override fun getScrollView(): NestedScrollView? {
        // Returns null while no binding exists.
        return binding?.scrollView
    }

    // Back press leaves the flow through the auth finish command instead of returning to the previous step
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true  // Return true to consume the event and prevent default back behavior
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ScrollEditButtonBinding {
        // Inflated with attachToRoot false, so the returned root is the layout's own top view.
        val view = inflater.inflate(R.layout.fragment_recovery_step_4, container, false)
        // The root is the form's scroll view.
        val scroll = view as NestedScrollView
        // scroll is passed twice, as the root and as the scroll view, so getScrollView returns the
        // layout root itself.
        return ScrollEditButtonBinding(
            scroll, view.findViewById(R.id.content), view.findViewById(R.id.ready_button),
            view.findViewById(R.id.title_text_view), scroll, view.findViewById(R.id.password_edit_text),
        )
    }

    override fun onBindingCreated(binding: ScrollEditButtonBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.create_password.toTextWrapper(),
                progress = 100  // Last step of form flow (step 4/4)
            )
        )

        // The handler holds this fragment and runs on each submit click.
        binding.submitButton.setOnClickAction(ContinueClickHandler(this))
    }

    override fun createViewModel(): BaseInputViewModel<BaseFormState> = viewModel

    /**
     * A single required input whose rules are listed in the order given.
     */
    override fun createFieldStates(binding: ScrollEditButtonBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                EditTextInputWidget(binding.inputField),
                rules = listOf(
                    passwordRequired(),
                    passwordStrengthRule()
                ),
                required = true
            )
        )
    }

    override fun onBindingReady(binding: ScrollEditButtonBinding) {
        // The controller is created but not stored, so the fragment keeps no reference to it.
        PasswordFieldController(binding.inputField, false)
    }

    override fun onFieldsChanged(binding: ScrollEditButtonBinding, viewState: BaseFormState, inputDirection: Int) {
        // Fields are locked while the state flag is set
        if (viewState.isSubmitEnabled()) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        // Update button state
        LoadingButton.applyModel(binding.submitButton, viewState.buildState())

        // The layout animates only for a positive direction, such as 1; zero or negative values
        // update without animation.
        if (inputDirection > 0) {
            LayoutAnimator.animateLayout(binding.contentLayout, 250L)
        }
    }
}

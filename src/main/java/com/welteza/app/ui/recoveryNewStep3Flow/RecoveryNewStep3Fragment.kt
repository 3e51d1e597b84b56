/*
 * Builds the recovery screen where a new password is entered twice. createBinding inflates the
 * layout, checks each required view in turn and wraps them in SettingsFormBinding. The base
 * fragment then calls onBindingCreated, createFieldStates, onBindingReady and onFieldsChanged with
 * that binding. onFieldsChanged turns the form state into a view state, which locks the fields
 * while loading and restyles the ready button. The view model is built lazily from fieldIds and
 * the recovery bundle in the arguments, and a back press ends the auth flow through
 * AuthFinishNavCmd instead of going back a step.
 */
package com.welteza.app.ui.recoveryNewStep3Flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.bet.R.id as Id
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.binding.SettingsFormBinding
import app.ui.dialogs.PasswordFieldController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.melvebex.ContinueClickAction
import app.melvebex.ContinueClickHandler
import app.form.validation.FormState
import app.melvebex.RecoveryNewStep3Args
import app.melvebex.RecoveryNewStep3ViewModel
import app.support.chat.ToolbarActivityModel
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.passwordRequired
import app.form.validation.passwordStrengthRule
import app.form.validation.requiredRule
import app.util.animateLayout
import app.melvebex.ViewStateSourceBase
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction

class RecoveryNewStep3Fragment : BaseInputFragmentV2<SettingsFormBinding, FormState>() {

    /**
     * The arguments are parsed on first access, which happens when the view model is first
     * requested.
     */
    private val args by lazy {
        RecoveryNewStep3Args.fromBundle(safeArguments)
    }

    /**
     * Koin passes fieldIds first and the argument bundle second.
     */
    val viewModel by viewModel<RecoveryNewStep3ViewModel> {
        parametersOf(fieldIds, args.recoveryNewStep3Bundle)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): SettingsFormBinding {
        val view = inflater.inflate(R.layout.fragment_recovery_new_step_3, parent, false)
        // every required child view has to be present, otherwise the missing id is reported
        var missingId = Id.content
        // For example, if content and both edit texts are found but ready_button is not, missingId
        // holds ready_button and the exception message names it.
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, Id.content)
        if (contentLayout != null) {
            missingId = Id.password_confirmation_edit_text
            val passwordConfirmationEditText =
                ViewBindings.findChildViewById<EditTextWrapper>(view, Id.password_confirmation_edit_text)
            if (passwordConfirmationEditText != null) {
                missingId = Id.password_edit_text
                val passwordEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, Id.password_edit_text)
                if (passwordEditText != null) {
                    missingId = Id.ready_button
                    val readyButton = ViewBindings.findChildViewById<LoadingButton>(view, Id.ready_button)
                    if (readyButton != null) {
                        // The root must be a NestedScrollView, or the cast throws
                        // ClassCastException. It fills both the root slot and the scrollView slot.
                        val scrollView = view as NestedScrollView
                        missingId = Id.title_text_view
                        // The title view is only checked for presence and is not kept in the
                        // binding.
                        if ((ViewBindings.findChildViewById(view, Id.title_text_view) as AppCompatTextView?) != null) {
                            return SettingsFormBinding(
                                scrollView,
                                contentLayout,
                                passwordConfirmationEditText,
                                passwordEditText,
                                readyButton,
                                scrollView
                            )
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen = Screen.RECOVERY_STEP_3

    override fun onBindingCreated(binding: SettingsFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Sets only the toolbar title here; no progress value is passed.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.new_password.toTextWrapper(),
            )
        )

        // The ready button continues through ContinueClickHandler.
        binding.readyButton.setOnClickAction(
            action = ContinueClickHandler(this)
        )

        // The keyboard action of the loginField edit text also continues, through
        // ContinueClickAction.
        binding.loginField.internalEditText.setImeActionCallback(ContinueClickAction(this))
    }

    /**
     * A positive timeForAnim animates the content layout over 250 ms after the state is applied.
     */
    override fun onFieldsChanged(
        binding: SettingsFormBinding,
        viewState: FormState,
        timeForAnim: Int
    ) {
        // The incoming state must be a ViewStateSourceBase, or the cast throws ClassCastException.
        // From here on, the derived view state shadows the parameter.
        val viewState = (viewState as ViewStateSourceBase).createViewState()

        // Fields are disabled while isLoading is true and enabled again on any update where it is
        // false, so every state change sets the enabled flag.
        if (viewState.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        // The button model is reapplied on every update, whether or not the form is loading.
        binding.readyButton.applyModel(viewState.readyButtonModel)

        // animate layout on update
        if (timeForAnim > 0) binding.contentLayout.animateLayout(250L)
    }

    /**
     * passwordField must pass both passwordRequired and passwordStrengthRule. loginField only has
     * to be non-empty and reports validation_re_password_is_empty when it is empty. Both inputs
     * are marked required.
     */
    override fun createFieldStates(binding: SettingsFormBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(binding.passwordField),
                rules = listOf(
                    passwordRequired(),
                    passwordStrengthRule(),
                ),
                required = true
            ),
            ValidatedInput(
                widget = EditTextInputWidget(binding.loginField),
                rules = listOf(requiredRule(R.string.validation_re_password_is_empty, this)),
                required = true
            )
        )
    }

    /**
     * Returns null when no binding exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    override fun createViewModel(): BaseInputViewModel<FormState> = viewModel

    /**
     * Both edit texts get a PasswordFieldController with the same false flag.
     */
    override fun onBindingReady(binding: SettingsFormBinding) {
        with(binding) {
            PasswordFieldController(passwordField, false)
            PasswordFieldController(loginField, false)
        }
    }

    /**
     * Runs AuthFinishNavCmd and returns true to report the back press as handled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }
}

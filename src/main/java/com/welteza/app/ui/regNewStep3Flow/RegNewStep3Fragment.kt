/*
 * Runs the password step of registration over one password field that is checked first for
 * presence and then for strength. The layout is bound by hand, and each required view is checked
 * before the binding is built. The submit button and the keyboard action lead to the set-password
 * handlers, while the title text and the back press lead to the auth-finish command. On each form
 * change a view state is rebuilt, and it drives field enabling, the continue button and a layout
 * animation when something visibly changed.
 */
package com.welteza.app.ui.regNewStep3Flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.RegNewStep3Bundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.ui.binding.ScrollEditButtonBinding
import params.ParamsFactory
import app.ui.dialogs.PasswordFieldController
import app.nav.regnewstep3.AuthFinishClickHandler
import app.nav.regnewstep3.RegNewStep3FragmentArgs
import app.nav.regnewstep3.RegNewStep3ItemsBase
import app.nav.regnewstep3.RegNewStep3ViewModel
import app.nav.regnewstep3.SetPasswordAction
import app.nav.regnewstep3.SetPasswordClickHandler
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.passwordRequired
import app.form.validation.passwordStrengthRule
import app.viewmodel2.ScopedViewModels as ViewModelFactories
import app.util.animateLayout
import app.util.booleanToInt
import app.util.sendModelToActivity
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction

class RegNewStep3Fragment : BaseInputFragmentV2<ScrollEditButtonBinding, RegNewStep3ItemsBase>() {

    /**
     * Returns null whenever no binding exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.scrollView

    /**
     * Parsed once on first access; requireArguments throws if the fragment has no arguments.
     */
    private val bundle: RegNewStep3Bundle by lazy {
        RegNewStep3FragmentArgs.fromBundle(requireArguments()).regNewStep3Bundle
    }

    // The view model is resolved through the fragment's scope, with the base parameter and the bundle as arguments.
    val viewModel: RegNewStep3ViewModel by run {
        // A lambda, so the bundle is read only when the factory runs.
        val parameters = { ParamsFactory.of(fieldIds, bundle) }
        val ownerProducer = { this }
        createViewModelLazy(
            RegNewStep3ViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ViewModelFactories.createFactory(
                    ownerProducer(),
                    RegNewStep3ViewModel::class,
                    parameters,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    /**
     * Back does not return to the previous step; it runs the auth-finish command and reports the
     * press as handled.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScrollEditButtonBinding {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        val view = inflater.inflate(R.layout.fragment_reg_new_step_3, container, false)

        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        var id = com.appsflyer.R.id.content
        // The root layout is looked up by an id taken from com.appsflyer.R rather than the app's
        // own R.
        val rootLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
        if (rootLayout != null) {
            id = R.id.continue_button
            val continueButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.continue_button)
            if (continueButton != null) {
                id = R.id.continue_without_password_button
                val continueWithoutPasswordButton =
                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.continue_without_password_button)
                if (continueWithoutPasswordButton != null) {
                    // The inflated root must itself be the scroll view, or this cast throws; it is
                    // passed to the binding twice.
                    val formScrollView = view as NestedScrollView
                    id = R.id.password_edit_text
                    val passwordEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.password_edit_text)
                    if (passwordEditText != null) {
                        id = R.id.title_text_view
                        // The title view is only checked for presence and is not stored in the
                        // binding.
                        if ((ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView?) != null) {
                            return ScrollEditButtonBinding(
                                formScrollView,
                                rootLayout,
                                continueButton,
                                continueWithoutPasswordButton,
                                formScrollView,
                                passwordEditText
                            )
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; id still holds the last id tried.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getScreen(): Screen = Screen.REGISTRATION_STEP_3

    override fun onBindingCreated(binding: ScrollEditButtonBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The toolbar title is set through the activity to the password string.
        sendModelToActivity(ToolbarActivityModel(titleTW = R.string.password.toTextWrapper()))
        setOnClickAction(binding.submitButton, SetPasswordClickHandler(this))
        setOnClickAction(binding.titleText, AuthFinishClickHandler(this))

        binding.inputField.internalEditText.setImeActionCallback(SetPasswordAction(this))
    }

    override fun onFieldsChanged(
        binding: ScrollEditButtonBinding,
        state: RegNewStep3ItemsBase,
        changeType: Int
    ) {
        val model = state.buildViewState()

        // Fields are disabled exactly while the view state reports loading.
        if (model.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        // Changes are summed, counting true as 1. For example, a changeType of 0 plus a changed
        // button model (1) plus the title's enabled and clickable flags both flipping (1 + 1)
        // gives 3, so the layout animates; with no changes the sum stays 0 and nothing animates.
        var addChangeType = booleanToInt(binding.submitButton.updateModel(model.continueButtonModel, true)) + changeType
        // While loading, the title text is disabled and unclickable, so the auth-finish handler
        // cannot fire mid-request.
        addChangeType += booleanToInt(binding.titleText.setEnabledIfChanged(!model.isLoading))
        addChangeType += booleanToInt(binding.titleText.setClickableIfChanged(!model.isLoading))

        if (addChangeType > 0) {
            animateLayout(binding.contentLayout, 250L)
        }
    }

    /**
     * Returns the same scoped instance the fragment exposes, so both share one view model.
     */
    override fun createViewModel(): BaseInputViewModel<RegNewStep3ItemsBase> = viewModel

    override fun createFieldStates(binding: ScrollEditButtonBinding): List<ValidatedInput> {
        val pwdRules = listOf(
            passwordRequired(),
            passwordStrengthRule()
        )

        // One validated input only, marked required, so the form depends on this single password
        // field.
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(binding.inputField),
                rules = pwdRules,
                required = true
            )
        )
    }

    override fun onBindingReady(binding: ScrollEditButtonBinding) {
        // Built only for what its constructor does with the field; the instance is not kept.
        PasswordFieldController(binding.inputField, false)
    }
}

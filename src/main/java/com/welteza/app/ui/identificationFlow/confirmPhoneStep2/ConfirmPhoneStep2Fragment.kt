/*
 * Shows the second phone-confirmation step, where the user enters an SMS code for the phone number
 * carried in the navigation arguments. The fragment inflates and checks its layout by hand. Once
 * the binding exists, it sets up the toolbar, the buttons, the keyboard action and autofill, and
 * registers the code field as the only validated input. A Koin view model built from the field ids
 * and the step bundle produces view states. Each state pass enables or disables the fields and
 * applies both button models. Back navigation finishes the auth flow instead of returning to an
 * earlier step.
 */
package com.welteza.app.ui.identificationFlow.confirmPhoneStep2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthFinishNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.args.confirmphone.ConfirmPhoneStep2FragmentArgs
import app.args.confirmphone.ConfirmPhoneStep2ViewModel
import app.args.confirmphone.ResendCodeAction
import app.args.confirmphone.ResendCodeClickListener
import app.args.confirmphone.SubmitCodeClickListener
import app.args.confirmphone.ViewStateBuilder
import app.ui.binding.FormScreenBinding
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.smsCodeRequired
import app.ui.dialogs.ClearableEditTextController
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseInputFragmentV2
import app.util.animateLayoutDefault
import app.util.sendModelToActivity
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class ConfirmPhoneStep2Fragment : BaseInputFragmentV2<FormScreenBinding, ViewStateBuilder>() {

    //screen
    override fun getScreen(): Screen =
        OtherScreens.CONFIRM_PHONE_STEP_2

    //args
    private val args by lazy { ConfirmPhoneStep2FragmentArgs.fromBundle(requireArguments()) }

    //viewModel
    val viewModel: Lazy<ConfirmPhoneStep2ViewModel> = viewModel {
        // The view model is created on the first read of viewModel.value, and that read also
        // resolves args; requireArguments throws if the fragment was started without arguments.
        parametersOf(fieldIds, args.confirmPhoneStep2Bundle)
    }

    /**
     * Returning true reports the back press as handled, so the only navigation is the one
     * AuthFinishNavCmd performs.
     */
    override fun handleBack(): Boolean {
        AuthFinishNavCmd.execute(this)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormScreenBinding {
        val view = inflater.inflate(R.layout.fragment_confirm_phone_step_2, container, false)
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception names that view. For example, with the code field missing the message reports
        // code_edit_text and no later lookups run.
        var id = R.id.body_text_view
        if (ViewBindings.findChildViewById(view, R.id.body_text_view) as AppCompatTextView? != null) {
            id = R.id.code_edit_text
            val codeEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.code_edit_text)
            if (codeEditText != null) {
                id = com.appsflyer.R.id.content
                val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
                if (content != null) {
                    id = R.id.continue_button
                    val continueButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.continue_button)
                    if (continueButton != null) {
                        // The root view is cast to NestedScrollView and fills two binding slots; a
                        // layout with another root type fails here with a cast error.
                        val scrollView = view as NestedScrollView
                        id = R.id.repeat_button
                        val repeatButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.repeat_button)
                        if (repeatButton != null) {
                            id = R.id.title_text_view
                            val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                            if (titleTextView != null) {
                                return FormScreenBinding(
                                    scrollView,
                                    codeEditText,
                                    content,
                                    continueButton,
                                    scrollView,
                                    repeatButton,
                                    titleTextView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Null until the binding exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.footerScroll

    override fun createViewModel() = viewModel.value

    override fun onBindingCreated(binding: FormScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The toolbar shows the identification title with no right-hand action on this step.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.identification.toTextWrapper(),
                rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction,
            )
        )

        // The continue button and the keyboard action both use the ResendCode handlers, while the
        // repeat button uses SubmitCodeClickListener; each handler receives this fragment.
        binding.continueButton.setOnClickAction(ResendCodeClickListener(this))

        binding.codeEditText.internalEditText.setImeActionCallback(ResendCodeAction(this))
        binding.repeatButton.setOnClickAction(SubmitCodeClickListener(this))

        // setAutofillHints exists only from API 26, so older devices skip the SMS code hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.codeEditText.internalEditText.setAutofillHints("smsOTPCode") // androidx HintConstants.AUTOFILL_HINT_SMS_OTP
        }

        // The title shows the display form of the phone number taken from the step bundle.
        binding.titleText.setTextIfChanged(args.confirmPhoneStep2Bundle.uiPhone)
    }

    override fun onFieldsChanged(binding: FormScreenBinding, viewState: ViewStateBuilder, viewStateVersion: Int) {
        // Each pass builds a fresh view state from the builder and reapplies it to every widget
        // below.
        val state = viewState.buildViewState()

        // Fields stay disabled for the whole loading period and are enabled again in any
        // non-loading state.
        if (state.isLoading) {
            setFieldsEnabled(enabled = false)
        } else {
            setFieldsEnabled(enabled = true)
        }

        LoadingButton.applyModel(binding.repeatButton, state.repeatButtonModel)
        LoadingButton.applyModel(binding.continueButton, state.continueButtonModel)

        binding.codeEditText.setEnabledIfChanged(state.isCodeEditTextEnabled)

        // The container animation runs only when the visibility call returns true, not on every
        // state pass.
        if (binding.repeatButton.setVisibleOrGone(state.isRepeatButtonVisible)) {
            animateLayoutDefault(binding.container)
        }
    }

    /**
     * The code field is the single validated input; it is required and checked by the SMS code
     * rule.
     */
    override fun createFieldStates(binding: FormScreenBinding): List<ValidatedInput> {
        return listOf(
            binding.codeEditText.let {
                ValidatedInput(
                    widget = EditTextInputWidget(
                        editText = it,
                    ),
                    rules = listOf(
                        smsCodeRequired(),
                    ),
                    required = true
                )
            },
        )
    }

    override fun onBindingReady(binding: FormScreenBinding) {
        // created only for its effect on the code field
        ClearableEditTextController(binding.codeEditText)
    }
}

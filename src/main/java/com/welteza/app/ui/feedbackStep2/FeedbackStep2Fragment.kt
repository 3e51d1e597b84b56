/*
 * Shows the second feedback step: one required text input whose description and hint depend on the
 * isLike navigation argument, plus a submit button and a tappable title. The Koin view model is
 * built lazily with isLike and fieldIds, then handed to the base input fragment through
 * createViewModel. The base class gets its validation from createFieldStates. On each field change
 * the inputs are enabled or disabled by the sending state, and a fresh button model is applied.
 */
package com.welteza.app.ui.feedbackStep2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import app.ui.binding.InputFormBinding3
import app.ui.dialogs.ClearableEditTextController
import feedback.AskLaterClickHandler
import feedback.ContinueClickHandler
import feedback.FeedbackStep2BaseState
import feedback.FeedbackStep2FragmentArgs
import feedback.FeedbackStep2ViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule

class FeedbackStep2Fragment : BaseInputFragmentV2<InputFormBinding3, FeedbackStep2BaseState>() {

    override fun getScreen(): Screen = Screen.FEEDBACK_STEP_2

    /**
     * Lazy, so the arguments bundle is read only on first access; requireArguments throws if the
     * fragment was created without one.
     */
    private val args: FeedbackStep2FragmentArgs by lazy {
        FeedbackStep2FragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Holds the Lazy itself rather than delegating with by, so the parameter lambda, and with it
     * args, runs only when createViewModel first reads value.
     */
    val viewModel = viewModel<FeedbackStep2ViewModel> {
        parametersOf(args.isLike, fieldIds)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): InputFormBinding3 {
        return InputFormBinding3.inflate(inflater, container, false)
    }

    override fun createViewModel(): BaseInputViewModel<FeedbackStep2BaseState> {
        return viewModel.value
    }

    /**
     * No scroll container is supplied to the base fragment for this layout.
     */
    override fun getScrollView(): NestedScrollView? = null

    /**
     * The list has a single entry, the input field, whose rule carries the
     * feedback_validation_is_empty message for blank input.
     */
    override fun createFieldStates(binding: InputFormBinding3): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                EditTextInputWidget(binding.inputField),
                listOf(
                    requiredRule(R.string.feedback_validation_is_empty, this),
                ),
                true
            ),
        )
    }

    override fun onBindingCreated(binding: InputFormBinding3, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Clears the host toolbar's title and removes its right action while this step is shown.
        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = EmptyTextWrapper,
                rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction
            )
        )

        val isLike = args.isLike
        with(binding) {
            // A true isLike selects the like description and hint; false selects the dislike pair,
            // so the field never shows text from both.
            if (isLike) {
                hintText.text = getResourceString(R.string.feedback_description_like)
                inputField.setHint(getResourceString(R.string.feedback_hint_like))
            } else {
                hintText.text = getResourceString(R.string.feedback_description_dislike)
                inputField.setHint(getResourceString(R.string.feedback_hint_dislike))
            }
            // The submit button and the title each get a handler bound to this fragment, to
            // continue or to ask later.
            submitButton.setOnClickAction(ContinueClickHandler(this@FeedbackStep2Fragment))
            titleText.setOnClickAction(AskLaterClickHandler(this@FeedbackStep2Fragment))
        }
    }

    override fun onBindingReady(binding: InputFormBinding3) {
        // The controller is attached to the input once the binding is ready; the created instance
        // is not kept.
        ClearableEditTextController(binding.inputField)
    }

    override fun onFieldsChanged(
        binding: InputFormBinding3,
        viewState: FeedbackStep2BaseState,
        index: Int
    ) {
        with(binding) {
            // While a send is in progress every field is disabled so the text can't change
            // mid-send; any other state re-enables them on each call.
            if (viewState.isSending()) {
                setFieldsEnabled(false)
            } else {
                setFieldsEnabled(true)
            }
            // The button model is rebuilt from the current state on every change, whatever the
            // index.
            submitButton.applyModel(viewState.createState())
        }
    }
}

/*
 * Runs a two-step screen for setting a new email: the user first enters an email address and then
 * a code. The data comes from a Koin-provided SetEmailViewModel, which also serves as the screen's
 * base view model. createBinding builds the binding that the other hooks use to wire IME and
 * button actions, validators, clear controls, toolbar and background colors. onFieldsChanged
 * renders a view state: it enables the inputs by loading state, shows only the current step's
 * field, updates the button and subtitle, and animates when anything changed. Tracked event 349
 * moves the input model to step 2 and starts the view model's step-2 work.
 */
package com.welteza.app.ui.emailFlow.emailNew

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import databinding.FragmentEmailNewBinding
import app.ui.toolbar.ToolbarController
import app.ui.dialogs.ClearableEditTextController
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.email.set.EmailNewConfirmAction
import app.email.set.EmailNewFragmentArgs
import app.email.set.EmailNewSubmitAction
import app.email.set.EmailNewViewClickAction
import app.email.set.wannaStep2
import app.email.set.SetEmailViewModel
import app.email.set.SetEmailInputModel as SetEmailViewState
import app.ui.base.BaseScreenFragment
import app.ui.base.BaseScreenViewModel
import app.ui.base.Step as InputStep
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.emailRule
import app.form.validation.requiredRule
import app.util.animateLayout
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class EmailNewFragment :
    BaseScreenFragment<FragmentEmailNewBinding, SetEmailViewState>() {

    /**
     * Parsed lazily from safeArguments on first access, so the arguments are only read when
     * something needs them; getIxreRenBundle3 takes its bundle from here.
     */
    private val args by lazy { EmailNewFragmentArgs.fromBundle(safeArguments) }
    override fun getIxreRenBundle3(): IxreRenBundle = args.ixreRenBundle

     /**
      * Koin creates the view model with fieldIds as its parameter, and createScreenViewModel hands
      * this same instance to the base screen.
      */
     val viewModel by viewModel<SetEmailViewModel> {
        parametersOf(fieldIds)
    }

    override fun createScreenViewModel(): BaseScreenViewModel<SetEmailViewState> = viewModel

    /**
     * The base tracking always runs first; only id 349 gets extra handling here, and every other
     * id falls through to Unit.
     */
    override fun trackEvent(id: Int, data: Map<String, Any>) {
        super.trackEvent(id, data)

        when (id) {
            349 -> {
                // The step is set before postState, so the posted state already reflects step 2;
                // wannaStep2 then runs in a coroutine launched on the view model.
                viewModel.inputModel.step = InputStep.STEP_2
                viewModel.inputModel.isValidById(R.id.email_edit_text, "")
                viewModel.postState()
                viewModel.launch { viewModel.wannaStep2() }
            }
            else -> Unit
        }
    }

    // Binds the layout's child views and fails on the first one that is missing
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEmailNewBinding {
        val view = inflater.inflate(R.layout.fragment_email_new, container, false)
        // missingId is advanced before each lookup, so when a lookup returns null it already holds
        // that view's id and control falls through to the throw below.
        var missingId = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.action_button)
        if (actionButton != null) {
            missingId = R.id.code_edit_text
            val codeEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.code_edit_text)
            if (codeEditText != null) {
                missingId = com.appsflyer.R.id.content
                val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
                if (content != null) {
                    missingId = R.id.edit_texts_barrier
                    // The barrier is only checked for presence and is not passed into the binding.
                    if (ViewBindings.findChildViewById(view, R.id.edit_texts_barrier) as Barrier? != null) {
                        missingId = R.id.email_edit_text
                        val emailEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.email_edit_text)
                        if (emailEditText != null) {
                            missingId = R.id.nested_scroll_view
                            val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view)
                            if (nestedScrollView != null) {
                                // The inflated root is cast to FrameLayout, so a layout with
                                // another root type fails here with a ClassCastException instead
                                // of the missing-view error.
                                val root = view as FrameLayout
                                missingId = R.id.title_text_view
                                val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                                if (titleTextView != null) {
                                    missingId = R.id.toolbar_container
                                    val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                                    if (toolbarContainer != null) {
                                        return FragmentEmailNewBinding(
                                            root,
                                            actionButton,
                                            codeEditText,
                                            content,
                                            emailEditText,
                                            nestedScrollView,
                                            titleTextView,
                                            toolbarContainer
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its full resource name so the error names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen = Screen.SET_EMAIL

    override fun onBindingCreated(binding: FragmentEmailNewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The IME action submits from the code field and confirms from the email field; the button
        // goes through EmailNewViewClickAction.
        binding.codeEditText.internalEditText.setImeActionCallback(EmailNewSubmitAction(this))
        binding.emailEditText.internalEditText.setImeActionCallback(EmailNewConfirmAction(this))
        binding.actionButton.setOnClickAction(EmailNewViewClickAction(this))
        // Assigning the array replaces any filters already on the email input, leaving a single
        // 46-character length cap.
        binding.emailEditText.internalEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(46)
        )
    }

    override fun onFieldsChanged(
        binding: FragmentEmailNewBinding,
        viewState: SetEmailViewState,
        changes: Int,
    ) {
        // Inputs stay disabled for as long as the state reports loading, and are re-enabled
        // otherwise.
        if (viewState.isLoading()) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        binding.apply {
            actionButton.applyModel(viewState.getButtonState())

            // Visibility follows the step the state is on, while enabling follows whether that
            // step is active, so a visible field can still be disabled.
            codeEditText.setEnabledIfChanged(viewState.isStep2Active())
            codeEditText.setVisibleOrGone(viewState.isOnStep2())
            emailEditText.setEnabledIfChanged(viewState.isStep1Active())
            emailEditText.setVisibleOrGone(viewState.isOnStep1())

            titleTextView.setTextIfChanged(viewState.getSubtitle())

            // Only a positive change count animates the content container, with 250L passed as the
            // duration.
            if (changes > 0) {
                animateLayout(binding.content, 250L)
            }
        }
    }

    /**
     * The email input must be non-empty and pass emailRule(false), while the code input only has
     * to be non-empty; each empty case shows its own message resource.
     */
    override fun createFieldStates(binding: FragmentEmailNewBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                EditTextInputWidget(binding.emailEditText),
                listOf(
                    requiredRule(R.string.validation_new_email_is_empty, this),
                    emailRule(false),
                ),
                required = true
            ),
            ValidatedInput(
                EditTextInputWidget(binding.codeEditText),
                listOf(
                    requiredRule(R.string.validation_code_from_email_is_empty, this),
                ),
                required = true
            )
        )
    }

    /**
     * Returns null while no binding exists.
     */
    override fun getScrollView(): NestedScrollView? = binding?.nestedScrollView

    /**
     * Attaches a clear controller to each input; the controller instances are not kept by the
     * fragment.
     */
    override fun onBindingReady(binding: FragmentEmailNewBinding) {
        binding.codeEditText.apply {
            ClearableEditTextController(this)
        }
        binding.emailEditText.apply {
            ClearableEditTextController(this)
        }
    }

    override fun createToolbarController(
        activity: FragmentActivity,
        binding: FragmentEmailNewBinding
    ): ToolbarController {
        // The toolbar is titled from the new_email string and placed inside toolbarContainer.
        return createToolbarPresenter(
            R.string.new_email.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    override fun createColorChangers(
        config: ColorConfig,
        binding: FragmentEmailNewBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        // Only the toolbar container receives a background driven by the color config.
        return createViewBackgrounds(
            arrayOf(binding.toolbarContainer),
            config = config
        )
    }
}

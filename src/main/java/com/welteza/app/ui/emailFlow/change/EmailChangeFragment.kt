/*
 * Runs a screen that changes the account e-mail in steps: first a new address, then codes sent to
 * the current and the new address. The view model is created lazily in this fragment's own store
 * and is also handed to the base class, so both share one instance. The binding is built by hand
 * and the three inputs are registered with validation rules. Every view state then sets the
 * button, title, and each field's enabled and visible flags from the state's step predicates. One
 * tracked event forces the flow into step 2.
 */
package com.welteza.app.ui.emailFlow.change

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import databinding.FragmentEmailChangeBinding
import app.ui.dialogs.ClearableEditTextController
import ixreren.IxreRenFragmentArgs
import app.emailchange.EmailChangeViewModel
import app.emailchange.EmailChangeForm as EmailChangeViewState
import app.emailchange.NextButtonRunnable
import app.emailchange.NextCallbackRunnable
import app.emailchange.NextClickAction
import app.emailchange.Step2FocusCoroutine
import app.ui.base.BaseScreenFragment
import app.ui.base.Step as Steps
import app.ui.base.BaseScreenViewModel
import app.viewmodel2.ScopedViewModels
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import scope.FragmentScopeProvider
import app.ui.toolbar.ToolbarController
import app.util.animateLayout
import app.util.setEnabledIfChanged
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.form.validation.EditTextInputWidget as EditTextInput
import app.form.validation.ValidatedInput
import app.form.validation.emailRule
import validation.notEmptyRule

class EmailChangeFragment : BaseScreenFragment<FragmentEmailChangeBinding, EmailChangeViewState>() {

    /**
     * Reports this screen to the base class as the e-mail change screen.
     */
    override fun getScreen(): Screen = Screen.CHANGE_EMAIL

    /**
     * Lazy, so the arguments bundle is parsed only on first use, when the fragment already holds
     * its arguments.
     */
    private val navArgs by lazy {
        IxreRenFragmentArgs.fromBundle(safeArguments)
    }

    // The view model is created with the form's field states as its only parameter
    private val viewModel: EmailChangeViewModel by run {
        // The owner is the fragment itself, so the view model lives in this fragment's store and
        // outlives configuration changes but not the fragment.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        // A lambda, so fieldIds is read only when the factory actually builds the view model, not
        // when the fragment is constructed.
        val parametersProducer = { parametersOf(fieldIds) }
        // The view model is built on the first read of viewModel and cached after that.
        createViewModelLazy(
            EmailChangeViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createScopedViewModel(
                    ownerProducer(),
                    EmailChangeViewModel::class,
                    parametersProducer,
                    FragmentScopeProvider.getScope(this)
                )
            }
        )
    }

    /**
     * Returns the same cached instance as viewModel, so the base screen logic and this fragment
     * act on one view model.
     */
    override fun createScreenViewModel(): BaseScreenViewModel<EmailChangeViewState> = emailChangeViewModel()
    fun emailChangeViewModel(): EmailChangeViewModel = viewModel

    /**
     * Read through navArgs, so the first call triggers the argument parsing.
     */
    override fun getIxreRenBundle3(): IxreRenBundle = navArgs.ixreRenBundle

    // Inflates the layout and binds its views, failing on the first missing one
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmailChangeBinding {
        // Inflated without attaching to the container, since the fragment framework attaches the
        // returned root itself.
        val view = inflater.inflate(R.layout.fragment_email_change, container, false)
        // id is updated before each lookup so that, on failure, it holds the id of the first view
        // that was not found.
        var id = R.id.action_button
        val actionButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.action_button)
        if (actionButton != null) {
            id = R.id.content
            val content = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.content)
            if (content != null) {
                id = R.id.email_edit_text
                val emailEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.email_edit_text)
                if (emailEditText != null) {
                    id = R.id.input_barrier
                    // The barrier only has to exist; it is not stored in the binding.
                    if (ViewBindings.findChildViewById(view, R.id.input_barrier) as Barrier? != null) {
                        id = R.id.nested_scroll_view
                        val nestedScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view)
                        if (nestedScrollView != null) {
                            id = R.id.new_code_edit_text
                            val newCodeEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.new_code_edit_text)
                            if (newCodeEditText != null) {
                                id = R.id.old_code_edit_text
                                val oldCodeEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.old_code_edit_text)
                                if (oldCodeEditText != null) {
                                    // The layout's root must be a FrameLayout, otherwise this cast
                                    // throws.
                                    val root = view as FrameLayout
                                    id = R.id.title_text_view
                                    val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
                                    if (titleTextView != null) {
                                        id = R.id.toolbar_container
                                        val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                                        if (toolbarContainer != null) {
                                            return FragmentEmailChangeBinding(
                                                root,
                                                actionButton,
                                                content,
                                                emailEditText,
                                                nestedScrollView,
                                                newCodeEditText,
                                                oldCodeEditText,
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
        }
        // Reached only after a lookup returned null. For example, if title_text_view is absent, id
        // still holds its id and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createToolbarController(
        activity: FragmentActivity,
        binding: FragmentEmailChangeBinding
    ): ToolbarController = with(binding) {
        // The toolbar is titled with the change_email string and placed inside toolbarContainer.
        createToolbarPresenter(
            R.string.change_email.toTextWrapper(),
            activity,
            toolbarContainer
        )
    }

    override fun onBindingCreated(binding: FragmentEmailChangeBinding, savedInstanceState: Bundle?) = with(binding) {
        // The base setup runs before the click and keyboard handlers are attached.
        super.onBindingCreated(binding, savedInstanceState)

        // The button and the IME actions of the e-mail and new-code fields each get their own
        // handler built from the fragment. The old-code field gets no IME callback.
        actionButton.setOnClickAction(NextClickAction(this@EmailChangeFragment))
        emailEditText.internalEditText.setImeActionCallback(NextButtonRunnable(this@EmailChangeFragment))
        newCodeEditText.internalEditText.setImeActionCallback(NextCallbackRunnable(this@EmailChangeFragment))

        // Caps the e-mail at 46 characters. Assigning the array replaces any filters already on
        // the edit text.
        emailEditText.internalEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(46))
    }

    override fun onBindingReady(binding: FragmentEmailChangeBinding): Unit = with(binding) {
        // Each field gets a clear controller. The instances are not kept here.
        ClearableEditTextController(oldCodeEditText)
        ClearableEditTextController(newCodeEditText)
        ClearableEditTextController(emailEditText)
    }

    override fun onFieldsChanged(
        binding: FragmentEmailChangeBinding,
        viewState: EmailChangeViewState,
        renderCount: Int
    ) = with(binding) {
        // All fields are disabled while a request is in progress and are re-enabled once it is
        // not.
        if (viewState.isInProgress()) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        // The button's look and state come entirely from the model in the view state.
        LoadingButton.applyModel(actionButton, viewState.getNextButton())

        titleTextView.setTextIfChanged(viewState.getTitle())

        // Each field's enabled flag and visibility come from separate predicates, so a shown field
        // can still be disabled.
        emailEditText.setEnabledIfChanged(viewState.isStep1Active())
        emailEditText.setVisibleOrGone(viewState.isStep1())

        oldCodeEditText.setEnabledIfChanged(viewState.isStep2Active())
        oldCodeEditText.setVisibleOrGone(viewState.isStep2())

        // The new-code field uses its own readiness and visibility predicates, separate from the
        // old-code field's.
        newCodeEditText.setEnabledIfChanged(viewState.isStep2Ready())
        newCodeEditText.setVisibleOrGone(viewState.isStep2Visible())

        // Only animate after the first render
        if (renderCount > 0) {
            // Animates layout changes in the content over 250 ms, so fields appearing or
            // disappearing between steps are animated.
            content.animateLayout(250L)
        }
    }

    override fun createFieldStates(binding: FragmentEmailChangeBinding): List<ValidatedInput> {
        // Three inputs in the order e-mail, old code, new code. The e-mail input checks emptiness
        // first, then format.
        return listOf(
            ValidatedInput(
                EditTextInput(binding.emailEditText),
                listOf(
                    notEmptyRule(R.string.validation_new_email_is_empty, this),
                    emailRule(false)
                ),
                true
            ),
            ValidatedInput(
                EditTextInput(binding.oldCodeEditText),
                listOf(
                    notEmptyRule(R.string.validation_code_from_current_email_is_empty, this)
                ),
                true
            ),
            ValidatedInput(
                EditTextInput(binding.newCodeEditText),
                listOf(
                    notEmptyRule(R.string.validation_code_from_new_email_is_empty, this)
                ),
                true
            ),
        )
    }

    /**
     * Null once the binding is gone, for example after the view is destroyed.
     */
    override fun getScrollView(): NestedScrollView? = binding?.nestedScrollView

    override fun createColorChangers(config: ColorConfig, binding: FragmentEmailChangeBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        // Only the toolbar container's background follows the color config.
        val views = arrayOf<View>(binding.toolbarContainer)
        return createViewBackgrounds(views, config)
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        // The base tracking runs for every event, including the one handled below.
        super.trackEvent(eventId, data)

        // Event 349 moves the flow to the second step with an emptied e-mail field
        if (eventId == 349) {
            with(emailChangeViewModel()) {
                // The step is set before the state is posted, so the posted state already shows
                // step 2.
                form.step = Steps.STEP_2
                form.isValidById(R.id.email_edit_text, "")
                // Publishes the changed form so the fragment re-renders with the step 2 fields.
                postState()

                // The focus coroutine is launched only after the state has been posted, using the
                // view model as its argument.
                launch { Step2FocusCoroutine(this@with).run() }
            }
        }
    }
}

/*
 * Shows the confirmation-code form of the email flow, with a code input, a confirm button, a
 * title, and progress and error views. The base screen fragment calls the overrides here as hooks
 * to build the binding, the toolbar, the colour changers and the validated field list. The view
 * model receives the field ids when it is created. Each new view state reaches onFieldsChanged,
 * which switches the content, error and progress views and redraws the title and the button.
 */
package com.welteza.app.ui.emailFlow.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import app.ui.base.BaseScreenFragment
import app.ui.base.BaseScreenViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.FrameFormBinding
import app.emailflow.confirm.ActionHandler
import app.emailflow.confirm.ConfirmAction
import app.emailflow.confirm.ConfirmClickListener
import app.emailflow.confirm.EmailConfirmViewState as EmailConfirmState
import app.emailflow.confirm.EmailConfirmViewModel
import app.emailflow.confirm.MainNavFragmentArgs
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import app.ui.dialogs.ClearableEditTextController
import org.koin.core.parameter.parametersOf
import scope.FragmentScopeProvider
import app.ui.toolbar.ToolbarController
import app.util.animateLayout
import app.util.setImeActionCallback
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone
import app.viewmodel2.ScopedViewModels

class EmailConfirmFragment : BaseScreenFragment<FrameFormBinding, EmailConfirmState>() {

    /**
     * Kept in this fragment's own viewModelStore, so it lives as long as the fragment and isn't
     * shared with the activity; the factory builds it from the field states and the fragment's scope.
     */
    val viewModel: EmailConfirmViewModel
        by createViewModelLazy<EmailConfirmViewModel>(
            viewModelClass = EmailConfirmViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = {
                ScopedViewModels.createScopedViewModel(
                    this,
                    EmailConfirmViewModel::class,
                    { parametersOf(fieldIds) },
                    scope = FragmentScopeProvider.getScope(this)
                )
            },
        )

    override fun createScreenViewModel(): BaseScreenViewModel<EmailConfirmState> =
        viewModel

    /**
     * Lazy, so the navigation arguments are parsed on first use and not in the initializer, where
     * a fragment's arguments may not be set yet.
     */
    private val args by lazy {
        MainNavFragmentArgs.fromBundle(safeArguments)
    }

    /**
     * Hands the base class the bundle carried in the navigation arguments, and the first call
     * triggers the lazy parse above.
     */
    override fun getIxreRenBundle3(): IxreRenBundle =
        args.ixreRenBundle


    override fun createColorChangers(
        config: ColorConfig,
        binding: FrameFormBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is passed, so it is the one view that gets a background from
        // the colour config.
        return createViewBackgrounds(
            arrayOf(binding.toolbarContainer),
            config = config
        )
    }

    override fun createToolbarController(
        activity: FragmentActivity,
        binding: FrameFormBinding
    ): ToolbarController {
        return createToolbarPresenter(
            R.string.confirm_email.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameFormBinding {
        // attachToParent is false because the fragment returns this root view and the framework
        // adds it to the container, so attaching here would add it twice.
        val binding = FrameFormBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onBindingCreated(binding: FrameFormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The keyboard action on the code field and a tap on the confirm button go through
        // separate handlers, and each handler receives this fragment.
        binding.codeEditText.internalEditText.setImeActionCallback(
            ConfirmAction(
                this
            )
        )
        binding.confirmButton.setOnClickAction(
            ConfirmClickListener(
                this
            )
        )
        // The error view's action button is routed to its own handler, which also receives this
        // fragment.
        binding.errorView.setActionListener(ActionHandler(this))
    }

    override fun onFieldsChanged(binding: FrameFormBinding, viewState: EmailConfirmState, diff: Int) {
        if (viewState.isButtonEnabled) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }
        // Each view follows its own flag, so content shows only when isSuccess is true, and
        // several views can be visible at once if more than one flag is set.
        binding.nestedScrollView.setVisibleOrGone(viewState.isSuccess)
        binding.content.setVisibleOrGone(viewState.isSuccess)
        binding.errorView.setVisibleOrGone(viewState.isError)
        binding.progressBar.setVisibleOrGone(viewState.isLoading)
        binding.titleTextView.setTextIfChanged(viewState.title)
        binding.confirmButton.applyModel(viewState.buttonModel)
        // The error view is redrawn only when errorState is non-null; a null state leaves the last
        // rendering in place, and only the visibility above changes.
        viewState.errorState?.let { binding.errorView.render(it) }

        // A positive diff animates the content layout over 250 ms, while a diff of 0 or less
        // applies the changes at once.
        if (diff > 0) {
            binding.content.animateLayout(250L)
        }
    }

    override fun createFieldStates(binding: FrameFormBinding): List<ValidatedInput> {
        // There is one required input, checked by requiredRule with
        // validation_received_code_is_empty as its message resource.
        return listOf(
            ValidatedInput(
                EditTextInputWidget(binding.codeEditText),
                listOf(requiredRule(R.string.validation_received_code_is_empty, this@EmailConfirmFragment)),
                required = true,
            ),
        )
    }

    override fun onBindingReady(binding: FrameFormBinding) {
        ClearableEditTextController(binding.codeEditText)
    }


    override fun getScrollView(): NestedScrollView? {
        // Returns null whenever binding is null, so callers must handle a missing scroll view.
        return binding?.nestedScrollView
    }

    /**
     * Identifies this screen to the base class as CONFIRM_EMAIL.
     */
    override fun getScreen() = Screen.CONFIRM_EMAIL
}

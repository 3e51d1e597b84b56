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
import emailconfirm.EmailConfirmState
import app.emailflow.confirm.EmailConfirmViewModel
import app.emailflow.confirm.MainNavFragmentArgs
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import form.requiredRule
import app.ui.dialogs.ClearableEditTextController
import parameter.ParamsFactory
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
     * shared with the activity; the factory builds it from screenArgs and the fragment's scope.
     */
    val viewModel: EmailConfirmViewModel
        by createViewModelLazy<EmailConfirmViewModel>(
            viewModelClass = EmailConfirmViewModel::class,
            storeProducer = { viewModelStore },
            factoryProducer = {
                ScopedViewModels.createScopedViewModel(
                    this,
                    EmailConfirmViewModel::class,
                    { ParamsFactory.create(screenArgs) },
                    scope = FragmentScopeProvider.getScope(this)
                )
            },
        )

    override val viewModel2: BaseScreenViewModel<EmailConfirmState>
        get() = viewModel

    /**
     * Lazy, so the arguments bundle is read on first use, not at construction.
     */
    private val args by lazy {
        MainNavFragmentArgs.fromBundle(safeArguments)
    }

    override fun getIxreRenBundle3(): IxreRenBundle =
        args.ixreRenBundle


    override fun getViewsToColor(
        config: ColorConfig,
        binding: FrameFormBinding
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            binding.toolbarContainer,
            colorConfig = config
        )
    }

    override fun offerToolbarPresenter(
        activity: FragmentActivity,
        binding: FrameFormBinding
    ): ToolbarController? {
        return createToolbarPresenter(
            R.string.confirm_email.toTextWrapper(),
            parentActivity = activity,
            container = binding.toolbarContainer,
        )
    }

    override fun offerBinding(inflater: LayoutInflater, container: ViewGroup?): FrameFormBinding {
        // attachToParent is false because the fragment attaches the returned view itself.
        val binding = FrameFormBinding.inflate(inflater, container, false)
        return binding
    }

    override fun setupListeners(binding: FrameFormBinding, savedInstanceState: Bundle?) {
        super.setupListeners(binding, savedInstanceState)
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
        binding.errorView.setActionListener(ActionHandler(this))
    }

    override fun render(binding: FrameFormBinding, viewState: EmailConfirmState, diff: Int) {
        // Both branches run on every render, so interaction is re-enabled as soon as the state
        // allows it.
        if (viewState.isInteractionDisabled) {
            setInteractionEnabled(false)
        } else {
            setInteractionEnabled(true)
        }
        binding.nestedScrollView.setVisibleOrGone(viewState.isContentVisible)
        binding.content.setVisibleOrGone(viewState.isContentVisible)
        binding.errorView.setVisibleOrGone(viewState.isErrorVisible)
        binding.progressBar.setVisibleOrGone(viewState.isProgressVisible)
        binding.titleTextView.setTextIfChanged(viewState.title)
        binding.confirmButton.applyModel(viewState.submitButtonModel)
        // A null errorViewState leaves the error view with its last render; whether it shows
        // depends only on isErrorVisible.
        viewState.errorViewState?.let { binding.errorView.render(it) }

        // Animate only when the render reports a change (diff > 0), over 250 ms, so unchanged
        // renders don't relayout.
        if (diff > 0) {
            binding.content.animateLayout(250L)
        }
    }

    /**
     * The code field is required; an empty value fails with the empty-code message.
     */
    override fun getValidators(binding: FrameFormBinding): List<ValidatedInput> {
        return listOf(
            ValidatedInput(
                EditTextInputWidget(binding.codeEditText),
                listOf(requiredRule(R.string.validation_received_code_is_empty, this@EmailConfirmFragment)),
                refreshInput = true,
            ),
        )
    }

    override fun attachCodeFormatter(binding: FrameFormBinding) {
        ClearableEditTextController(binding.codeEditText)
    }


    override fun getScrollView(): NestedScrollView? {
        // Binding is null while no view exists, so callers get null then.
        return binding?.nestedScrollView
    }

    override fun getScreen() = Screen.CONFIRM_EMAIL
}

/*
 * Builds a screen with one required text field and a login button, wired into the shared
 * input-fragment base class. The base class drives the lifecycle: it creates the binding, calls
 * onBindingCreated and onBindingReady, and validates the fields returned by createFieldStates. It
 * then pushes each view state into onFieldsChanged. Both the keyboard action and the button click
 * are handed to callback objects that receive this fragment.
 */
package com.welteza.app.ui.solbeTor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import app.uicore.BaseInputFragmentV2
import app.uicore.BaseInputViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentLoginViaSessionBinding
import app.ui.dialogs.ClearableEditTextController
import app.viewmodel2.ScopedViewModels.createScopedViewModel as createViewModelFactory
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import params.ParamsFactory.create as paramsOf
import scope.FragmentScopeProvider.getScope as fragmentScope
import solbeTor.InputModelsViewModel
import solbeTor.SolbeTorViewModel
import solbeTor.WannaLoginCallback
import solbeTor.WannaLoginClickListener
import app.support.chat.ToolbarActivityModel
import app.util.animateLayout
import app.util.sendModelToActivity
import app.util.setImeActionCallback
import app.util.setOnClickAction

class SolbeTorFragment : BaseInputFragmentV2<FragmentLoginViaSessionBinding, InputModelsViewModel>() {

    // View model built through a factory that receives the fragment's parameters and scope
    val viewModel: SolbeTorViewModel by run {
        // The lambda delays reading fieldIds until the factory runs, which happens on first access
        // to viewModel.
        val parameters = { paramsOf(fieldIds) }
        // Returning the fragment ties the view model's store, and so its lifetime, to this
        // fragment rather than to the activity.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            SolbeTorViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                createViewModelFactory(
                    ownerProducer(),
                    SolbeTorViewModel::class,
                    parameters,
                    fragmentScope(this)
                )
            }
        )
    }

    /**
     * The base class gets the same lazily created instance, so both sides share one view model.
     */
    override fun createViewModel(): BaseInputViewModel<InputModelsViewModel> = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLoginViaSessionBinding {
        return FragmentLoginViaSessionBinding.inflate(inflater, container, false)
    }

    override fun getScreen(): Screen? = Screen.LOGIN_VIA_SESSION

    override fun onBindingCreated(binding: FragmentLoginViaSessionBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        sendModelToActivity(
            ToolbarActivityModel(
                titleTW = R.string.authorization.toTextWrapper()
            )
        )

        binding.sessionEditText.internalEditText.setImeActionCallback(WannaLoginCallback(this))

        binding.loginButton.setOnClickAction(WannaLoginClickListener(this))
    }

    override fun onFieldsChanged(binding: FragmentLoginViaSessionBinding, viewState: InputModelsViewModel, animationCycle: Int) {
        // Both branches are needed, because a state that leaves loading must enable the fields
        // again.
        if (viewState.isLoading) {
            setFieldsEnabled(false)
        } else {
            setFieldsEnabled(true)
        }

        binding.loginButton.applyModel(viewState.getInputState())

        // A cycle of 0 applies the state without animation, while 1 or more animates the container
        // over 250 ms.
        if (animationCycle > 0) {
            binding.container.animateLayout(250L)
        }
    }

    override fun createFieldStates(binding: FragmentLoginViaSessionBinding): List<ValidatedInput> {
        // Flags the field with the given message when it is left empty.
        val rules = listOf(requiredRule(R.string.validation_session_empty, this))
        return listOf(
            ValidatedInput(
                widget = EditTextInputWidget(binding.sessionEditText),
                rules = rules,
                required = true
            )
        )
    }

    /**
     * Returning null gives the base class no scroll view to work with.
     */
    override fun getScrollView(): NestedScrollView? = null

    override fun onBindingReady(binding: FragmentLoginViaSessionBinding) {
        // The controller is created only for its effect on the field, and no reference to it is
        // kept.
        ClearableEditTextController(binding.sessionEditText)
    }
}

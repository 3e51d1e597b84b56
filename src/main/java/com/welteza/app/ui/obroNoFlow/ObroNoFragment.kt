/*
 * Drives a form with two required text fields and a switch, supplying the pieces that the
 * inherited drawer-input fragment asks for. createBinding inflates the layout and resolves each
 * child view in turn, returning a FormBinding or throwing with the name of the first view not
 * found. onBindingCreated connects the switch, the subtitle tap, the apply button tap and the
 * secret field's IME action to handler objects that receive this fragment or the binding.
 * onFieldsChanged copies view state back into the switch. createFieldStates returns the
 * validators, and the Koin view model is returned from createViewModel.
 */
package com.welteza.app.ui.obroNoFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.obrono.BaseObroNoState
import app.obrono.ObroNoFragmentArgs
import app.obrono.ObroNoSwitchListener
import app.obrono.ObroNoViewModel
import app.obrono.SaveActionHandler
import app.obrono.SaveClickHandler
import app.obrono.ToggleSwitchOnClick
import app.ui.binding.FormBinding
import app.ui.dialogs.ClearableEditTextController
import app.uicore.BaseDrawerInputFragment
import app.uicore.BaseInputViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.toolbar.ToolbarController
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import app.util.animateLayoutDefault
import app.util.disableOverScrollBelowApi31
import app.util.setImeActionCallback
import app.util.setOnClickAction

class ObroNoFragment : BaseDrawerInputFragment<FormBinding, BaseObroNoState>() {

    /**
     * Parsing is deferred until value is first read, in getIxreRenBundle3, and the parsed args are
     * then reused for later calls.
     */
    private val argsLazy = lazy { ObroNoFragmentArgs.fromBundle(safeArguments) }
    /**
     * The Koin delegate runs this lambda when viewModel is first read, so fieldIds is taken at
     * that moment rather than when the fragment is constructed.
     */
    val viewModel: ObroNoViewModel by viewModel { parametersOf(fieldIds) }

    override fun createToolbarController(
        activity: FragmentActivity,
        binding: FormBinding,
    ): ToolbarController {
        // The toolbar is built inside toolbarContainer with its title taken from a string
        // resource.
        return createToolbarPresenter(
            R.string.secret_flow_custom_api_sign_title.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    override fun createColorChangers(config: ColorConfig, binding: FormBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is given a background from the colour config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun getIxreRenBundle3(): IxreRenBundle {
        return argsLazy.value.ixreRenBundle
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormBinding {
        val view = inflater.inflate(R.layout.fragment_custom_api_sign, container, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.apply_button
        // findChildViewById returns null when an id is absent, so the nested checks build the
        // binding only if all eight views exist. missingId is set before each lookup, so if, say,
        // the scroll view is missing, the error names nested_scroll_view.
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.apply_button)
        if (titleView != null) {
            // The content id is referenced through com.appsflyer.R rather than the app's own R
            // class.
            missingId = com.appsflyer.R.id.content
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
            if (contentLayout != null) {
                missingId = R.id.enabled_text_view
                val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.enabled_text_view)
                if (subtitleView != null) {
                    missingId = R.id.nested_scroll_view
                    val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nested_scroll_view)
                    if (scrollView != null) {
                        missingId = R.id.platform_edit_text
                        val platformEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.platform_edit_text)
                        if (platformEditText != null) {
                            // The cast assumes the layout root is a FrameLayout; any other root
                            // type throws ClassCastException here instead of the exception below.
                            val root = view as FrameLayout
                            missingId = R.id.secret_edit_text
                            val secretEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.secret_edit_text)
                            if (secretEditText != null) {
                                missingId = R.id.switch_compat
                                val toggleSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_compat)
                                if (toggleSwitch != null) {
                                    missingId = R.id.toolbar_container
                                    val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                                    if (toolbarContainer != null) {
                                        return FormBinding(
                                            root,
                                            titleView,
                                            contentLayout,
                                            subtitleView,
                                            scrollView,
                                            platformEditText,
                                            secretEditText,
                                            toggleSwitch,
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
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getScreen(): Screen {
        return Screen.CUSTOM_API_SIGN
    }

    override fun onBindingCreated(binding: FormBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The switch listener is given the fragment itself, so changes to the switch are handled
        // outside this class.
        binding.toggleSwitch.setOnCheckedChangeListener(ObroNoSwitchListener(this))
        // Tapping the subtitle hands the whole binding to ToggleSwitchOnClick.
        binding.subtitleView.setOnClickAction(ToggleSwitchOnClick(binding))

        binding.scrollView.apply { disableOverScrollBelowApi31() }

        // The apply button tap and the secret field's IME action below are both routed to save
        // handlers that hold this fragment.
        binding.titleView.setOnClickAction(SaveClickHandler(this))
        binding.secretEditText.internalEditText.setImeActionCallback(SaveActionHandler(this))
    }

    override fun onFieldsChanged(binding: FormBinding, viewState: BaseObroNoState, diff: Int) {
        binding.apply {
            // SwitchCompat calls its OnCheckedChangeListener only when the checked value actually
            // changes. So this fires ObroNoSwitchListener when the state differs from the
            // switch, and not when they already match.
            toggleSwitch.isChecked = viewState.isSignEnabled()

            // Layout changes are animated only for a positive diff; zero or a negative value
            // leaves the switch update as the only effect.
            if (diff > 0) {
                animateLayoutDefault(binding.contentLayout)
            }
        }
    }

    override fun createFieldStates(binding: FormBinding): List<ValidatedInput> {
        // Each field gets a single required rule with its own error message string, and the
        // returned list keeps platform before secret.
        val platformRules = listOf(requiredRule(R.string.secret_flow_custom_api_sign_platform_error_message, this))
        val platformValidator = ValidatedInput(EditTextInputWidget(binding.platformEditText), platformRules, true)
        val secretRules = listOf(requiredRule(R.string.secret_flow_custom_api_sign_secret_error_message, this))
        val secretValidator = ValidatedInput(EditTextInputWidget(binding.secretEditText), secretRules, true)

        return listOf(platformValidator, secretValidator)
    }

    /**
     * Returns null whenever the binding has not been created yet or has been cleared.
     */
    override fun getScrollView(): NestedScrollView? {
        return binding?.scrollView
    }

    /**
     * Hands back the same Koin-provided instance as the viewModel property, so the base class and
     * this fragment share one view model.
     */
    override fun createViewModel(): BaseInputViewModel<BaseObroNoState> {
        return viewModel
    }

    /**
     * Each edit field is given its own ClearableEditTextController once the binding is ready.
     */
    override fun onBindingReady(binding: FormBinding) {
        ClearableEditTextController(binding.secretEditText)
        ClearableEditTextController(binding.platformEditText)
    }
}

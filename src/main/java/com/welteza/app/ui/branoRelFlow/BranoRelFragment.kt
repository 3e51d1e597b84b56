/*
 * Hosts a screen of test widgets: it inflates the layout, checks that every required child view
 * exists, and wraps the views in a binding. Once the binding exists, the fragment attaches click,
 * checked-change and long-click listener objects to the views. Each listener object receives the
 * fragment, and some also receive the binding. A LiveData observer pushes each view-model state
 * back into the views: button models, checkbox flags, the error view, linkified text and the
 * captcha token. The fragment also handles navigation actions, both for the error view and for
 * links inside the linkified text.
 */
package com.welteza.app.ui.branoRelFlow

import androidx.viewbinding.ViewBindings
import app.error3.NavAction
import app.error3.NavActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ui.binding.ProfileSettingsBinding
import com.welteza.app.bet.R
import com.welteza.app.model.CustomLinkify
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.uiCore.BaseActivity
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.uiCore.widget.errorView.ErrorView
import app.contract.ActivityLinkMovementMethod
import kotlinx.coroutines.launch
import app.branorel.CheckedChangeListener
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.evderix.CaptchaTokenCopyListener
import app.evderix.CycleLoadingButtonClickA
import app.evderix.CycleLoadingButtonClickB
import app.evderix.CycleLoadingButtonClickC
import app.evderix.CycleLoadingButtonClickD
import app.evderix.CycleLoadingButtonClickE
import app.evderix.CycleLoadingButtonClickF
import app.evderix.showTestToast
import app.evderix.ShowTestWebViewCaptchaClick
import app.evderix.TestErrorCheckedListenerC
import app.evderix.TestErrorCheckedListenerD
import app.evderix.TestErrorCheckedListenerE
import app.evderix.TestErrorCopyListener
import app.evderix.BrilaTorCheckedListenerB
import app.evderix.BrilaTorCheckedListenerD
import app.evderix.BranoRelViewModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.AndroidUtils
import app.util.fromHtml
import app.util.setCheckBoxChecked
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setWrappedText

/**
 * The fragment implements NavActionHandler so it can be passed as the action handler for links and
 * for the error view, and NavCmdEvents so navigation commands run against it.
 */
class BranoRelFragment : BaseFragment<ProfileSettingsBinding>(), NavActionHandler, NavCmdEvents {

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Koin supplies this view model, and getRootComponent returns the same instance to the base
     * class.
     */
    internal val viewModel by viewModel<BranoRelViewModel>()

    /**
     * Wrapping the lookup in lazy defers the KoinHelper access until the first state arrives with
     * a resolvable link color; after that, the same instance is reused.
     */
    private val customLinkify: Lazy<CustomLinkify> = lazy { KoinHelper.customLinkify }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.TEST_WIDGETS

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileSettingsBinding {
        // Passing attachToRoot as false lets the caller attach the root later; the root is later
        // cast to NestedScrollView, so a different root type fails with ClassCastException.
        val view = inflater.inflate(R.layout.fragment_test_widgets, container, false)

        // Children are checked in layout order; the first missing one aborts the inflation
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Children whose result is discarded are still looked up and cast, so a missing view
        // throws the NullPointerException above and a view of the wrong type throws
        // ClassCastException.
        val captchaTokenTextView = requireChild(R.id.captcha_token_text_view) as AppCompatTextView
        requireChild(com.appsflyer.R.id.content) as ConstraintLayout
        requireChild(R.id.divider_0)
        requireChild(R.id.divider_1)
        requireChild(R.id.divider_5)
        val enabledCheckbox = requireChild(R.id.enabled_checkbox) as AppCompatCheckBox
        requireChild(R.id.enabled_checkbox_label) as AppCompatTextView
        val loadingButton1 = requireChild(R.id.loading_button_1) as LoadingButton
        val loadingButton2 = requireChild(R.id.loading_button_2) as LoadingButton
        val loadingButton3 = requireChild(R.id.loading_button_3) as LoadingButton
        val loadingButton4 = requireChild(R.id.loading_button_4) as LoadingButton
        val loadingButton5 = requireChild(R.id.loading_button_5) as LoadingButton
        val loadingButton6 = requireChild(R.id.loading_button_6) as LoadingButton
        val loadingCheckbox = requireChild(R.id.loading_checkbox) as AppCompatCheckBox
        requireChild(R.id.loading_checkbox_label) as AppCompatTextView
        val primaryButtonVisibleCheckbox = requireChild(R.id.primary_button_visible_checkbox) as AppCompatCheckBox
        requireChild(R.id.primary_button_visible_checkbox_label) as AppCompatTextView
        val secondaryButtonVisibleCheckbox = requireChild(R.id.secondary_button_visible_checkbox) as AppCompatCheckBox
        requireChild(R.id.secondary_button_visible_checkbox_label) as AppCompatTextView
        val showCaptchaButton = requireChild(R.id.show_captcha_button) as AppCompatButton
        val tertiaryButtonVisibleCheckbox = requireChild(R.id.tertiary_button_visible_checkbox) as AppCompatCheckBox
        requireChild(R.id.tertiary_button_visible_checkbox_label) as AppCompatTextView
        val testErrorView = requireChild(R.id.test_error_view) as ErrorView
        requireChild(R.id.test_error_view_container) as ConstraintLayout
        requireChild(R.id.test_linkify_container) as ConstraintLayout
        val brilaTorTextView = requireChild(R.id.test_linkify_text_view) as AppCompatTextView
        requireChild(R.id.test_linkify_title_text_view) as AppCompatTextView
        val brilaTorWithHtmlTextView = requireChild(R.id.test_linkify_with_html_text_view) as AppCompatTextView
        requireChild(R.id.test_loading_buttons_container) as ConstraintLayout
        requireChild(R.id.test_web_view_captcha_container) as ConstraintLayout
        val viewClickableCheckbox = requireChild(R.id.view_clickable_checkbox) as AppCompatCheckBox
        requireChild(R.id.view_clickable_checkbox_label) as AppCompatTextView

        // The arguments are positional, so their order must match the ProfileSettingsBinding
        // constructor exactly.
        return ProfileSettingsBinding(
            view as NestedScrollView,
            captchaTokenTextView,
            enabledCheckbox,
            loadingButton1,
            loadingButton2,
            loadingButton3,
            loadingButton4,
            loadingButton5,
            loadingButton6,
            loadingCheckbox,
            primaryButtonVisibleCheckbox,
            secondaryButtonVisibleCheckbox,
            showCaptchaButton,
            tertiaryButtonVisibleCheckbox,
            testErrorView,
            brilaTorTextView,
            brilaTorWithHtmlTextView,
            viewClickableCheckbox,
        )
    }

    override fun bindComponents() {
        super.bindComponents()

        // When stateLiveData is null, nothing is observed at all; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.stateLiveData?.observe(viewLifecycleOwner) loop@{ state ->
            if (state == null) return@loop

            // The binding can be gone even while a state is still delivered, so the whole update
            // is skipped in that case.
            val binding = binding ?: return@loop
            val index = DEFAULT_INDEX

            // All six loading buttons render the same model: the first two through applyModel, and
            // the other four through updateModel with true.
            state.loadingButtonsViewState.let { loadingButtonsViewState ->
                binding.loadingButtonOne.applyModel(loadingButtonsViewState.loadingButtonModel)

                binding.loadingButtonTwo.applyModel(
                    loadingButtonsViewState.loadingButtonModel,
                )

                binding.loadingButtonThree.updateModel(loadingButtonsViewState.loadingButtonModel, true)
                binding.loadingButtonFour.updateModel(loadingButtonsViewState.loadingButtonModel, true)
                binding.loadingButtonFive.updateModel(loadingButtonsViewState.loadingButtonModel, true)
                binding.loadingButtonSix.updateModel(loadingButtonsViewState.loadingButtonModel, true)

                // The three checkboxes mirror the isEnabled, isLoading and isClickable flags of
                // the same loading-buttons state.
                binding.checkBoxOne.setCheckBoxChecked(loadingButtonsViewState.isEnabled)
                binding.rememberCheckBox.setCheckBoxChecked(loadingButtonsViewState.isLoading)
                binding.checkBoxFive.setCheckBoxChecked(loadingButtonsViewState.isClickable)
            }

            binding.errorView.render(state.testErrorViewState.errorViewState)

            // If the colorLink attribute does not resolve to a color state list, neither linkified
            // text is updated for this state; otherwise the default color is used for all links.
            AndroidUtils.getColorStateList(context, R.attr.colorLink)?.let { colorStateList ->
                val linkColor = colorStateList.defaultColor

                state.brilaTorViewState.let { linkifyViewState ->
                    val fixedText = customLinkify.value.addLinks(
                        linkifyViewState.text,
                        linkColor,
                        this@BranoRelFragment, // use this as ActionHandler
                    )
                    // setTextIfChanged is used so that an unchanged state does not replace the
                    // text again.
                    binding.primaryText.setTextIfChanged(fixedText)

                    // The HTML variant is parsed from HTML first, and link detection then runs on
                    // the parsed result, so both HTML links and detected links carry linkColor.
                    val fixedText2 = customLinkify.value.addLinks(
                        linkifyViewState.textWithHtml.toString().fromHtml(),
                        linkColor,
                        this@BranoRelFragment, // use this as ActionHandler
                    )
                    binding.secondaryText.setTextIfChanged(fixedText2)
                }
            }

            // Every captcha state delivered is logged under this tag before the token is shown.
            this@BranoRelFragment.logger.logWithTag(
                value = "viewState = ${state.testWebViewCaptchaViewState}",
                tag = "WEB_VIEW_CAPTCHA_DEBUG_TAG",
            )
            binding.titleText.setWrappedText(state.testWebViewCaptchaViewState.tokenTW)
        }
    }

    override fun onBindingCreated(binding: ProfileSettingsBinding, savedInstanceState: Bundle?) {
        // Listener objects receive the fragment, so their callbacks can reach the view model and
        // the binding through it.
        super.onBindingCreated(binding, savedInstanceState)

        binding.loadingButtonOne.setOnClickAction(CycleLoadingButtonClickA(this))
        binding.loadingButtonTwo.setOnClickAction(CycleLoadingButtonClickB(this))
        binding.loadingButtonThree.setOnClickAction(CycleLoadingButtonClickC(this))
        binding.loadingButtonFour.setOnClickAction(CycleLoadingButtonClickD(this))
        binding.loadingButtonFive.setOnClickAction(CycleLoadingButtonClickE(this))
        binding.loadingButtonSix.setOnClickAction(CycleLoadingButtonClickF(this))

        binding.checkBoxOne.setOnCheckedChangeListener(TestErrorCheckedListenerC(this))
        binding.rememberCheckBox.setOnCheckedChangeListener(
            TestErrorCheckedListenerD(
                this
            )
        )
        binding.checkBoxFive.setOnCheckedChangeListener(TestErrorCheckedListenerE(this))

        // Actions raised by the error view arrive in onNavAction.
        binding.errorView.setActionListener(this)

        binding.checkBoxTwo.setOnCheckedChangeListener(BrilaTorCheckedListenerB(this))
        // Unlike its neighbours, this listener is a generic class built from the value 1 and the
        // fragment.
        binding.checkBoxThree.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        binding.checkBoxFour.setOnCheckedChangeListener(BrilaTorCheckedListenerD(this))

        // Without this movement method, spans in the text would not respond to taps; the cast
        // requires the host activity to be a BaseActivity, and it throws otherwise or when the
        // fragment is detached.
        binding.secondaryText.movementMethod = ActivityLinkMovementMethod(activity as BaseActivity<*>)
        // A long press hands the binding and the fragment to the copy listener.
        binding.secondaryText.setOnLongClickListener(TestErrorCopyListener(binding, this))

        binding.actionButton.setOnClickAction(ShowTestWebViewCaptchaClick(this))

        // A long press on the token text goes to CaptchaTokenCopyListener, which also receives the
        // binding.
        binding.titleText.setOnLongClickListener(CaptchaTokenCopyListener(binding, this))
    }

    /**
     * The type argument is ignored; every command is executed against this fragment.
     */
    override fun navigate(type: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun onNavAction(action: NavAction) {
        // Only three ids are handled; any other id, and any action type not listed, is ignored
        // silently.
        when (action) {
            is NavAction.ById -> when (action.id) {
                4100 -> {
                    // The work runs through viewModel.launch, so it belongs to the view model
                    // rather than to the fragment's view.
                    viewModel.launch(block = { viewModel.showTestToast(0L) })
                }

                123456 -> {
                    viewModel.launch(block = { viewModel.showTestToast(0L) })
                }

                1234567 -> {
                    // This id differs from the other two only in passing 1000L instead of 0L.
                    viewModel.launch(block = { viewModel.showTestToast(1000L) })
                }

                else -> {}
            }

            is NavAction.ByNavCmd<*> -> action.navCmd.execute(this)
            is NavAction.ActionList -> action.list.forEach { item ->
                onNavAction(item)
            }

            else -> {}
        }
    }
}

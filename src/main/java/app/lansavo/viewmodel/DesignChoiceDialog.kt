/*
 * Bottom sheet offering two radio options tied to a boolean held by a scoped view model. The view
 * model's state decides which radio is checked. The titleText click stores that value. When the
 * value differs from the currently enabled setting, the click also reports a settings-change event
 * and recreates the activity. Fragment arguments supply the source screen, which also seeds the
 * view model's parameters, and a flag for showing the subtitle. createBinding builds the binding
 * by hand, onBindingCreated wires the clicks, subscribeObservers keeps the radios in sync, and
 * onBottomSheetViewCreated forces the sheet fully open.
 */
package app.lansavo.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.analytics2.SettingsChangeEvent
import app.ui.binding.RadioOptionsBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.uicore.DebouncedClickListener
import app.util.setOnClickAction
import app.util.setRadioChecked
import app.util.setVisibleOrGone
import app.viewmodel2.ScopedViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.ZalriTixHelper
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import params.ParamsFactory
import scope.FragmentScopeProvider

class DesignChoiceDialog : BaseBottomSheetDialog<ViewBinding>() {

    companion object {
        /**
         * Used as the sheet background colour; an ARGB int of 0 is fully transparent.
         */
        private const val zero = 0
    }

    /**
     * Falls back to LIVE_MATCHES when there are no arguments, the key is absent, or the stored
     * value is not a Screen; being lazy, the arguments are read only on first use.
     */
    private val sourceScreen by lazy {
        arguments?.getSerializable("fromScreen") as? Screen ?: Screen.LIVE_MATCHES
    }
    /**
     * The store comes from this dialog itself, so the view model is tied to the dialog's own
     * store. The factory, built on first access, passes the fragment scope and a params lambda
     * that reads sourceScreen.
     */
    internal val viewModel: LansaVoViewModel by run {
        val paramsFactory = { ParamsFactory.create(sourceScreen) }
        val ownerProducer = { this@DesignChoiceDialog }
        createViewModelLazy(
            LansaVoViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createScopedViewModel(
                    ownerProducer(),
                    LansaVoViewModel::class,
                    paramsFactory,
                    FragmentScopeProvider.getScope(this@DesignChoiceDialog)
                )
            }
        )
    }
    /**
     * A missing arguments bundle or a missing key both yield false, so the subtitle is hidden
     * unless the caller asks for it.
     */
    private val hintVisible by lazy {
        arguments?.getBoolean("isHintVisible") ?: false
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreen(): Screen = OtherScreens.GUIDE_DESIGN

    /**
     * Builds RadioOptionsBinding by hand: each required child is looked up in a fixed order, and
     * any null result leaves the bind block early so the code after it throws.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_design, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.choose_button
        run bind@{
            val chooseButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.choose_button) ?: return@bind
            missingId = R.id.design_new_button
            val designNewButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.design_new_button) ?: return@bind
            missingId = R.id.design_new_image_view
            // Views fetched without being kept are still required: a missing one aborts the block
            // just as a missing kept view does.
            ViewBindings.findChildViewById(view, R.id.design_new_image_view) as AppCompatImageView? ?: return@bind
            missingId = R.id.design_new_radio_button
            val designNewRadioButton =
                ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.design_new_radio_button) ?: return@bind
            missingId = R.id.design_new_text_view
            ViewBindings.findChildViewById(view, R.id.design_new_text_view) as AppCompatTextView? ?: return@bind
            missingId = R.id.design_old_button
            val designOldButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.design_old_button) ?: return@bind
            missingId = R.id.design_old_image_view
            ViewBindings.findChildViewById(view, R.id.design_old_image_view) as AppCompatImageView? ?: return@bind
            missingId = R.id.design_old_radio_button
            val designOldRadioButton =
                ViewBindings.findChildViewById<AppCompatRadioButton>(view, R.id.design_old_radio_button) ?: return@bind
            missingId = R.id.design_old_text_view
            ViewBindings.findChildViewById(view, R.id.design_old_text_view) as AppCompatTextView? ?: return@bind
            missingId = R.id.hint_text_view
            val hintTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.hint_text_view) ?: return@bind
            // The inflated root itself must be a ConstraintLayout; any other type throws
            // ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.subtitle_text_view
            ViewBindings.findChildViewById(view, R.id.subtitle_text_view) as AppCompatTextView? ?: return@bind
            missingId = R.id.title_text_view
            ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? ?: return@bind
            return RadioOptionsBinding(
                root,
                chooseButton,
                designNewButton,
                designNewRadioButton,
                designOldButton,
                designOldRadioButton,
                hintTextView
            )
        }
        // Reached only when a lookup returned null. For example, if choose_button and
        // design_new_button exist but design_new_radio_button does not, missingId is
        // design_new_radio_button and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // Null emissions are skipped, leaving the radios as they were.
        viewModel.stateLiveData?.observe(viewLifecycleOwner) { newState ->
            newState?.let {

                (binding as RadioOptionsBinding?)?.apply {
                    // The two radios are kept opposite: true checks radioTwo and unchecks
                    // radioOne, and false does the reverse.
                    radioOne.setRadioChecked(!newState)
                    radioTwo.setRadioChecked(newState)
                }
            }
        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        val createdBinding = binding as RadioOptionsBinding

        createdBinding.apply {
            subtitle.setVisibleOrGone(hintVisible)
            titleText.setOnClickAction {
                viewModel.apply {
                    // This local shadows the view model's state property and holds its current
                    // value.
                    val state = state.value
                    designStorage.setShown(state)

                    // The report and the recreate both fire only when the chosen value differs
                    // from the currently enabled one; picking the same value just stores it and
                    // closes the sheet.
                    val wasDesignEnabled = isDesignEnabled
                    if (wasDesignEnabled != state) {
                        // The event is built from the newly chosen value.
                        val oldOlaDesign = ZalriTixHelper.createDesign(state)
                        appReport.report(
                            SettingsChangeEvent(oldOlaDesign, OtherScreens.GUIDE_DESIGN, fromScreen)
                        )
                    }

                    if (wasDesignEnabled != state) {
                        activity?.apply {
                            // Any exception from recreate is caught, so the dismiss below still
                            // runs.
                            try {
                                recreate()
                            } catch (exception: Exception) {
                            }
                        }
                    }
                }
                // Allowing state loss lets the dismissal go ahead even if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }

            // The row and its radio share one listener instance, so a tap on either goes through
            // the same debounced wrapper around ClearFlagOnClick.
            DebouncedClickListener(ClearFlagOnClick(this@DesignChoiceDialog), 750L).let { listener ->
                radioGroupOne.setOnClickListener(listener)
                radioOne.setOnClickListener(listener)
            }

            // Same pairing for the second option, wrapping SetFlagOnClick.
            DebouncedClickListener(SetFlagOnClick(this@DesignChoiceDialog), 750L).let { listener ->
                radioGroupTwo.setOnClickListener(listener)
                radioTwo.setOnClickListener(listener)
            }
        }
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        bottomSheetView.setBackgroundColor(zero)
        // Expanding the sheet and setting the peek height to the view's height as measured at this
        // call keeps the whole sheet visible instead of a partial peek.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }
}

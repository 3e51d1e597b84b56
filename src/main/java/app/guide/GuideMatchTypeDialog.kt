/*
 * Presents a bottom sheet where the user picks one of three match card types (classic, compact,
 * modern) and keeps the radio buttons in sync with the view model. Each option row and its radio
 * button send the same choice to GuideMatchTypeViewModel.setMatchCardType. The dialog then redraws
 * the checked states from each matchType emission. The view model is built with the Screen passed
 * under "from_screen".
 */
package app.guide

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.Screen
import com.welteza.app.model.UIMatchCardType
import app.ui.binding.RadioGroupBinding
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.uicore.DebouncedClickListener
import app.util.setOnClickAction
import app.util.setRadioChecked
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuideMatchTypeDialog : BaseBottomSheetDialog<RadioGroupBinding>() {

    private val viewModel: GuideMatchTypeViewModel by viewModel {
        // requireArguments throws if the dialog has no arguments, and the cast throws if
        // "from_screen" is missing, so callers must always supply a Screen.
        parametersOf(requireArguments().getSerializable("from_screen") as Screen)
    }

    override fun getViewModel(): BaseViewModel {
        return getGuideViewModel()
    }

    override fun getScreen() = Screen.GUIDE_MATCH_TYPE

    fun getGuideViewModel(): GuideMatchTypeViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RadioGroupBinding {
        return RadioGroupBinding.inflate(inflater, container, false)
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens the sheet fully expanded and sets its peek height to the sheet view's current
        // height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }

    override fun subscribeObservers() {
        super.subscribeObservers()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and null
        // emissions are skipped by the safe call.
        getGuideViewModel().matchType.observe(viewLifecycleOwner) {
            it?.bind()
        }
    }

    override fun onBindingCreated(binding: RadioGroupBinding, savedInstanceState: Bundle?) {
        binding.run {
            // Tapping either the title or the icon closes the sheet; dismissAllowingStateLoss also
            // works after state has been saved.
            titleText.setOnClickAction {
                dismissAllowingStateLoss()
            }
            icon.setOnClickAction {
                dismissAllowingStateLoss()
            }

            // Option row and its radio button share one debounced listener.
            val classicClickListener = DebouncedClickListener({
                // The dialog only forwards the choice; the radio buttons change later, through the
                // matchType observer and bind.
                getGuideViewModel().setMatchCardType(UIMatchCardType.CLASSIC)
            }, 750L)
            firstOption.setOnClickListener(classicClickListener)
            firstRadio.setOnClickListener(classicClickListener)

            val compactClickListener = DebouncedClickListener({
                getGuideViewModel().setMatchCardType(UIMatchCardType.COMPACT)
            }, 750L)
            secondOption.setOnClickListener(compactClickListener)
            secondRadio.setOnClickListener(compactClickListener)

            val modernClickListener = DebouncedClickListener({
                getGuideViewModel().setMatchCardType(UIMatchCardType.MODERN)
            }, 750L)
            thirdOption.setOnClickListener(modernClickListener)
            thirdRadio.setOnClickListener(modernClickListener)
        }
    }

    private fun DriveState.bind() {
        // Does nothing when the binding is gone. Otherwise each radio is set from its own flag, so
        // the checked state always mirrors the emitted state rather than the last tap.
        binding?.run {
            thirdRadio.setRadioChecked(drivingStyle)
            firstRadio.setRadioChecked(classicChecked)
            secondRadio.setRadioChecked(compactChecked)
        }
    }

}

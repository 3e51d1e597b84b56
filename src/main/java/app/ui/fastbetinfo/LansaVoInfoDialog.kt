/*
 * Shows a bottom sheet about the LansaVo setting, set up by the screen it was opened from and a
 * dialog type taken from its arguments. The view model, built with those two values, emits a view
 * state that shows or hides the default stake and cancel buttons and sets the value text and
 * action label. The action button either just dismisses for INFO or, for CONFIG, switches the
 * setting on through gameSettings, reports the change and then dismisses. Navigation goes through
 * the view model's postNavCommand, while close and cancel dismiss the sheet directly.
 */
package app.ui.fastbetinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics2.SettingsChangeEvent
import com.welteza.app.bet.R
import com.welteza.app.bet.databinding.DialogLansaVoInfoBinding
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UITheme
import com.welteza.app.model.navCmd.DefaultLansaVoDialogNavCmd
import com.welteza.app.model.navCmd.DismissDialogNavCmd
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.isDarkTheme
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LansaVoInfoDialog : BaseBottomSheetDialog<ViewBinding>() {

    /**
     * Both arguments must be present with these types: requireArguments throws when there are no
     * arguments, and a missing key fails the cast.
     */
    private val viewModel: LansaVoInfoViewModel by viewModel {
        parametersOf(
            requireArguments().getSerializable("from_screen") as Screen,
            requireArguments().getSerializable("fast_bet_info_dialog_type") as LansaVoInfoDialogType
        )
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getScreen(): Screen =
        Screen.FAST_BET_INFO

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): DialogLansaVoInfoBinding {
        return DialogLansaVoInfoBinding.inflate(layoutInflater, viewGroup, false)
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        // Null states are ignored, and if the binding is null nothing is updated.
        viewModel.viewState?.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            (binding as DialogLansaVoInfoBinding?)?.run {
                defaultStakeButton.setVisibleOrGone(it.defaultStakeButtonIsVisible)
                cancelButton.setVisibleOrGone(it.cancelButtonIsVisible)
                valueTextView.setTextIfChanged(it.defaultStakeText)
                actionButton.setTextResId(it.actionButtonTextResId)
            }

        }
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Casts to the typed binding so the views below can be reached; createBinding always
        // returns this type.
        binding as DialogLansaVoInfoBinding
        binding.closeAction.setOnClickAction {
            dismissAllowingStateLoss()
        }

        binding.actionButton.setOnClickAction {
            viewModel.run {
                // INFO only closes the dialog, while CONFIG first switches the setting on and
                // reports it as a settings event, then closes.
                when (dialogType) {
                    LansaVoInfoDialogType.INFO -> {
                        postNavCommand(DismissDialogNavCmd())
                    }
                    LansaVoInfoDialogType.CONFIG -> {
                        gameSettings.setRefreshing(true)
                        appReport.onReportReady(
                            SettingsChangeEvent(
                                model = SettingsHelper.lansaVoStatus(true),
                                screen = LansaVoInfoViewModel.lansaVoInfoScreen,
                                fromScreen = fromScreen
                            )
                        )

                        postNavCommand(DismissDialogNavCmd())
                    }
                }
            }

        }
        // Cancel, like the close action, dismisses directly without going through the view model.
        binding.cancelButton.setOnClickAction {
            dismissAllowingStateLoss()
        }
        // Opens the default stake dialog through the view model, passing
        // LansaVoInfoViewModel.lansaVoInfoScreen as its argument.
        binding.defaultStakeButton.setOnClickAction {
            viewModel.run {
                postNavCommand(DefaultLansaVoDialogNavCmd(LansaVoInfoViewModel.lansaVoInfoScreen))
            }
        }
    }

    override fun getThemeStyle(uiTheme: UITheme): Int {
        return when (uiTheme) {
            UITheme.LIGHT -> R.style.BottomSheetDialogNoKeyboard_Light
            UITheme.DARK -> R.style.BottomSheetDialogNoKeyboard_Dark
            // SYSTEM follows the device's dark mode at the moment the style is chosen.
            UITheme.SYSTEM -> if (requireContext().isDarkTheme()) {
                R.style.BottomSheetDialogNoKeyboard_Dark
            } else {
                R.style.BottomSheetDialogNoKeyboard_Light
            }
        }
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        super.onBottomSheetViewCreated(bottomSheetView, bottomSheetBehavior)
        // Opens the sheet fully expanded rather than partly shown.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

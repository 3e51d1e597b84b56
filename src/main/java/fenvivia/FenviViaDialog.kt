/*
 * Lets the user pick a colour theme and a navigation style from a bottom sheet, applying each
 * choice the moment it is clicked. A click on an option row or on its radio button runs the
 * listener shared by that pair, which calls setTheme or setNavigationStyle. Those methods compare
 * the new value with the stored one, send a SettingsChangeEvent and write the new value to
 * uiSettings. The radio buttons are set from the view model's combined state stream, so they
 * mirror what is stored. A navigation change restarts the main screen, while a theme change
 * recreates the activity only when the light or dark look actually changes.
 */
package fenvivia

import app.analytics2.SettingsChangeEvent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.ui.mainFlow.MainActivity
import databinding.DialogGuideThemeAndNavStyleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.uicore.DebouncedClickListener
import app.util.isDarkTheme
import app.util.setOnClickAction
import app.util.setRadioChecked

class FenviViaDialog : BaseBottomSheetDialog<ViewBinding>() {

    companion object {

        /**
         * Change mask: 0b1 marks a navigation style change and 0b10 a theme change that alters the
         * light or dark look, while zero means there is nothing to apply.
         */
        private const val defaultFlag = 0b0

        /**
         * Picking the style that is already stored does nothing: there is no event, no write and
         * no restart.
         */
        fun setNavigationStyle(dialog: FenviViaDialog, newValue: UINavigationStyle) {
            var flags = defaultFlag

            val viewModel = dialog.guideViewModel
            val guideScreen = FenviViaViewModel.guideScreen
            val appReport = viewModel.appReport
            val uiSettings = viewModel.uiSettings

            // Update navigation style and report
            if (uiSettings.getNavigationStyle() != newValue) {
                flags = flags or 0b1

                appReport.onReportReady(
                    SettingsChangeEvent(
                        SettingsHelper.getSettingModel(newValue),
                        guideScreen,
                        viewModel.fromScreen
                    )
                )
                uiSettings.setNavigationStyle(newValue)
            }

            // Restart the main screen
            if (flags != defaultFlag) {
                // The main screen is started anew and the current activity finished; if the dialog
                // has no activity, the style stays stored but nothing restarts.
                dialog.activity?.let { activity ->
                    MainActivity.Launcher.startMainScreen(activity, null)
                    activity.finish()
                }
            }
        }

        fun setTheme(dialog: FenviViaDialog, newValue: UITheme) {
            var flags = defaultFlag

            val viewModel = dialog.guideViewModel
            val guideScreen = FenviViaViewModel.guideScreen
            val appReport = viewModel.appReport
            val uiSettings = viewModel.uiSettings

            val activity = dialog.activity
            // Read once, before the new theme is stored, and used to resolve SYSTEM on both sides
            // of the comparison below.
            val isDarkTheme = activity.isDarkTheme()

            // Update theme and report
            uiSettings.getTheme().also { oldValue ->
                if (oldValue != newValue) {
                    appReport.onReportReady(
                        SettingsChangeEvent(
                            SettingsHelper.getSettingModel(newValue),
                            guideScreen,
                            viewModel.fromScreen
                        )
                    )
                    uiSettings.setTheme(newValue)

                    // Check visual changes
                    val isNewDark = when (newValue) {
                        UITheme.DARK -> true
                        UITheme.LIGHT -> false
                        UITheme.SYSTEM -> isDarkTheme
                    }
                    // Example: old SYSTEM with isDarkTheme true and new DARK both resolve to dark,
                    // so the theme is saved and reported but not recreated; old LIGHT and new
                    // SYSTEM give false against true and set 0b10.
                    val isOldDark = when (oldValue) {
                        UITheme.DARK -> true
                        UITheme.LIGHT -> false
                        UITheme.SYSTEM -> isDarkTheme
                    }
                    if (isNewDark != isOldDark) flags = flags or 0b10
                }
            }

            // Check recreate activity
            if (flags != defaultFlag) {
                // Any exception from recreate is caught here, and the new theme stays stored
                // either way.
                try {
                    activity?.recreate()
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }
    }

    private val guideViewModel by viewModel<FenviViaViewModel> {
        // Arguments must hold a Screen under "from_screen": requireArguments throws when there are
        // no arguments, and the cast throws when the entry is missing. This value becomes
        // fromScreen in every settings event.
        parametersOf(requireArguments().getSerializable("from_screen") as Screen)
    }

    override fun getViewModel(): BaseViewModel = guideViewModel

    override fun getScreen(): Screen = Screen.GUIDE_THEME_AND_NAV_STYLE

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogGuideThemeAndNavStyleBinding.inflate(inflater, container, false)
    }

    override fun onBottomSheetViewCreated(bottomSheetView: View, bottomSheetBehavior: BottomSheetBehavior<*>) {
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet opens fully expanded, and its peek height is taken from the height measured at
        // this point.
        bottomSheetBehavior.peekHeight = bottomSheetView.height
    }

    override fun subscribeObservers() {
        super.subscribeObservers()

        guideViewModel.viewState?.observe(viewLifecycleOwner, Observer {
            // A null state is skipped, so the buttons keep their current checks.
            it ?: return@Observer

            // Once the view is gone the binding can be null, and the update is then dropped.
            val binding = binding as DialogGuideThemeAndNavStyleBinding? ?: return@Observer

            binding.themeDarkRadioButton.setRadioChecked(it.isDark)
            binding.themeLightRadioButton.setRadioChecked(it.isLight)
            binding.themeSystemRadioButton.setRadioChecked(it.isSystem)
            binding.navStyleBurgerRadioButton.setRadioChecked(it.isBurgerMenu)
            binding.navStyleBottomRadioButton.setRadioChecked(it.isBottomMenu)
        })
    }

    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as DialogGuideThemeAndNavStyleBinding

        // Choices are stored as soon as they are clicked, so Save and Close both only dismiss.
        binding.saveButton.setOnClickAction { dismissAllowingStateLoss() }

        binding.closeButton.setOnClickAction { dismissAllowingStateLoss() }

        // Each option and its radio button share one debounced listener
        val darkListener = DebouncedClickListener({ setTheme(this, UITheme.DARK) }, 750L)
        // The lambda passes this dialog, so setTheme reaches the view model and the activity
        // through it when the click happens.
        binding.themeDarkButton.setOnClickListener(darkListener)
        binding.themeDarkRadioButton.setOnClickListener(darkListener)
        val lightListener = DebouncedClickListener({ setTheme(this, UITheme.LIGHT) }, 750L)
        binding.themeLightButton.setOnClickListener(lightListener)
        binding.themeLightRadioButton.setOnClickListener(lightListener)
        val systemListener = DebouncedClickListener({ setTheme(this, UITheme.SYSTEM) }, 750L)
        binding.themeSystemButton.setOnClickListener(systemListener)
        binding.themeSystemRadioButton.setOnClickListener(systemListener)

        val burgerListener = DebouncedClickListener({ setNavigationStyle(this, UINavigationStyle.BURGER_MENU) }, 750L)
        // The navigation options are wired the same way, and a real change restarts the main
        // screen from inside the click.
        binding.navStyleBurgerButton.setOnClickListener(burgerListener)
        binding.navStyleBurgerRadioButton.setOnClickListener(burgerListener)
        val bottomListener = DebouncedClickListener({ setNavigationStyle(this, UINavigationStyle.BOTTOM_MENU) }, 750L)
        binding.navStyleBottomButton.setOnClickListener(bottomListener)
        binding.navStyleBottomRadioButton.setOnClickListener(bottomListener)
    }
}

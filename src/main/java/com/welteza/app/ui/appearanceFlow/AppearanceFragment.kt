/*
 * Builds the appearance settings screen, where the user picks a color theme, a match card layout
 * and a navigation style from rows of radio options. createBinding inflates the layout, checks
 * that every expected child view exists with the right type, and packs the interactive ones into a
 * RadioFilterBinding. onBindingCreated attaches a debounced selector action to each option row and
 * its radio button, and bindComponents copies each new view state from the view model onto the
 * radio buttons. The companion functions save a chosen theme or navigation style through the view
 * model's uiSettings and report the change as a settings event. When a theme change flips dark
 * mode the activity is recreated, and any navigation style change restarts the main screen.
 */
package com.welteza.app.ui.appearanceFlow

import androidx.viewbinding.ViewBindings
import app.analytics2.SettingsChangeEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import app.appearance.AppearanceFragmentArgs
import app.appearance.AppearanceViewModel
import app.appearance.BottomMenuSelector
import app.appearance.BurgerMenuSelector
import app.appearance.ClassicCardSelector
import app.appearance.CompactCardSelector
import app.appearance.DarkThemeSelector
import app.appearance.LightThemeSelector
import app.appearance.ModernCardSelector
import app.appearance.OpenSettingsClick
import app.appearance.SystemThemeSelector
import app.appearance.TextWrapperObserver
import com.google.android.material.internal.e_2
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.UINavigationStyle
import com.welteza.app.model.UITheme
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.ui.mainFlow.MainActivity
import app.ui.binding.RadioFilterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DebouncedClickListener
import app.uicore.DrawerColorFragment
import app.util.AndroidUtils
import app.util.disableOverScrollBelowApi31
import app.util.setOnClickAction
import app.util.setRadioChecked

class AppearanceFragment : DrawerColorFragment<RadioFilterBinding>() {

    /**
     * Taken from the navigation arguments, so it reads args and triggers their lazy parsing on
     * first use.
     */
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle

    /**
     * Parsed once, on first access, from the fragment's arguments bundle.
     */
    private val args: AppearanceFragmentArgs by lazy { AppearanceFragmentArgs.fromBundle(safeArguments) }
    private val helper = e_2()
    /**
     * Koin's delegate is kept here and resolved only when viewModel is first read, so the view
     * model is not created while the fragment is constructed.
     */
    private val viewModelLazy = viewModel<AppearanceViewModel>()
    val viewModel: AppearanceViewModel get() = viewModelLazy.value

    /**
     * Every lookup below fails fast while the view is inflated: a missing ID throws
     * NullPointerException with the resource name, and a view of the wrong type throws
     * ClassCastException at its cast.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RadioFilterBinding {
        val view = inflater.inflate(R.layout.fragment_appearance, container, false)

        // Looks up a child view that the layout must contain, failing with its resource name otherwise
        fun required(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Views whose result is discarded are still looked up and cast, which only checks that the
        // layout contains them with the expected type.
        required(com.appsflyer.R.id.content) as ConstraintLayout
        val designButton = required(R.id.design_button)
        required(R.id.design_chevron_image_view) as AppCompatImageView
        required(R.id.design_label_text_view) as AppCompatTextView
        val designValueTextView = required(R.id.design_value_text_view) as AppCompatTextView
        val classicButton = required(R.id.match_type_classic_button) as ConstraintLayout
        required(R.id.match_type_classic_image_view) as AppCompatImageView
        val classicRadio = required(R.id.match_type_classic_radio_button) as AppCompatRadioButton
        required(R.id.match_type_classic_text_view) as AppCompatTextView
        val compactButton = required(R.id.match_type_compact_button) as ConstraintLayout
        required(R.id.match_type_compact_image_view) as AppCompatImageView
        val compactRadio = required(R.id.match_type_compact_radio_button) as AppCompatRadioButton
        required(R.id.match_type_compact_text_view) as AppCompatTextView
        required(R.id.match_type_content) as LinearLayout
        val matchTypeScroll = required(R.id.match_type_horizontal_scroll_view) as HorizontalScrollView
        val modernButton = required(R.id.match_type_modern_button) as ConstraintLayout
        required(R.id.match_type_modern_image_view) as AppCompatImageView
        val modernRadio = required(R.id.match_type_modern_radio_button) as AppCompatRadioButton
        required(R.id.match_type_modern_text_view) as AppCompatTextView
        required(R.id.match_type_title_text_view) as AppCompatTextView
        val bottomButton = required(R.id.nav_style_bottom_button) as ConstraintLayout
        required(R.id.nav_style_bottom_image_view) as AppCompatImageView
        val bottomRadio = required(R.id.nav_style_bottom_radio_button) as AppCompatRadioButton
        required(R.id.nav_style_bottom_text_view) as AppCompatTextView
        val burgerButton = required(R.id.nav_style_burger_button) as ConstraintLayout
        required(R.id.nav_style_burger_image_view) as AppCompatImageView
        val burgerRadio = required(R.id.nav_style_burger_radio_button) as AppCompatRadioButton
        required(R.id.nav_style_burger_text_view) as AppCompatTextView
        required(R.id.nav_style_content) as LinearLayout
        val navStyleScroll = required(R.id.nav_style_horizontal_scroll_view) as HorizontalScrollView
        required(R.id.nav_style_title_text_view) as AppCompatTextView
        required(R.id.nested_scroll_view) as NestedScrollView
        // The inflated root itself is cast, so the layout's top-level element must be a
        // FrameLayout.
        val root = view as FrameLayout
        required(R.id.theme_content) as LinearLayout
        val darkButton = required(R.id.theme_dark_button) as ConstraintLayout
        required(R.id.theme_dark_image_view) as AppCompatImageView
        val darkRadio = required(R.id.theme_dark_radio_button) as AppCompatRadioButton
        required(R.id.theme_dark_text_view) as AppCompatTextView
        val themeScroll = required(R.id.theme_horizontal_scroll_view) as HorizontalScrollView
        val lightButton = required(R.id.theme_light_button) as ConstraintLayout
        required(R.id.theme_light_image_view) as AppCompatImageView
        val lightRadio = required(R.id.theme_light_radio_button) as AppCompatRadioButton
        required(R.id.theme_light_text_view) as AppCompatTextView
        val systemButton = required(R.id.theme_system_button) as ConstraintLayout
        required(R.id.theme_system_image_view) as AppCompatImageView
        val systemRadio = required(R.id.theme_system_radio_button) as AppCompatRadioButton
        required(R.id.theme_system_text_view) as AppCompatTextView
        required(R.id.theme_title_text_view) as AppCompatTextView
        val toolbarContainer = required(R.id.toolbar_container) as FrameLayout
        required(R.id.top_divider_view)

        // Arguments are positional, so this order decides which view each numbered binding
        // property points to; the observer below relies on firstRadio through thirdRadio being the
        // classic, compact and modern cards, fourth and fifth being bottom and burger navigation,
        // and sixth through eighth being dark, light and system themes.
        return RadioFilterBinding(
            root, designButton, designValueTextView,
            classicButton, classicRadio, compactButton, compactRadio, matchTypeScroll,
            modernButton, modernRadio, bottomButton, bottomRadio,
            burgerButton, burgerRadio, navStyleScroll, darkButton,
            darkRadio, themeScroll, lightButton, lightRadio,
            systemButton, systemRadio, toolbarContainer
        )
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.APPEARANCE_SETTINGS

    override fun bindComponents() {
        super.bindComponents()

        // The observer is tied to the view lifecycle, so it stops receiving states once the view
        // is destroyed; if viewState itself is null, nothing is observed at all.
        viewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            // The binding can already be null when a state arrives, and in that case the update is
            // skipped rather than applied to views that are gone.
            val binding = binding ?: return@observe

            // Each radio is set from its own flag in the state, so which option in a row appears
            // checked depends entirely on the view model; none of these calls changes another
            // radio.
            binding.sixthRadio.setRadioChecked(viewState.darkTheme)
            binding.seventhRadio.setRadioChecked(viewState.lightTheme)
            binding.eighthRadio.setRadioChecked(viewState.systemTheme)
            binding.thirdRadio.setRadioChecked(viewState.modernCard)
            binding.firstRadio.setRadioChecked(viewState.classicCard)
            binding.secondRadio.setRadioChecked(viewState.compactCard)
            binding.fifthRadio.setRadioChecked(viewState.burgerNav)
            binding.fourthRadio.setRadioChecked(viewState.bottomNav)
        }
    }

    override fun onBindingCreated(binding: RadioFilterBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The three horizontal option rows get the same over-scroll handling, which the helper's
        // name limits to devices below API 31.
        binding.thirdScroll.disableOverScrollBelowApi31()
        binding.secondScroll.disableOverScrollBelowApi31()
        binding.firstScroll.disableOverScrollBelowApi31()

        // One throttle interval, in milliseconds, is shared by all eight option listeners.
        val throttleInMillis = 750L
        val darkThemeListener = DebouncedClickListener(
            action = DarkThemeSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        // The same listener instance is set on the whole option row and on its radio button, so a
        // tap on either runs the same selector action.
        binding.sixthOption.setOnClickListener(darkThemeListener)
        binding.sixthRadio.setOnClickListener(darkThemeListener)

        val lightThemeListener = DebouncedClickListener(
            action = LightThemeSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.seventhOption.setOnClickListener(lightThemeListener)
        binding.seventhRadio.setOnClickListener(lightThemeListener)

        val systemThemeListener = DebouncedClickListener(
            action = SystemThemeSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.eighthOption.setOnClickListener(systemThemeListener)
        binding.eighthRadio.setOnClickListener(systemThemeListener)

        val classicCardListener = DebouncedClickListener(
            action = ClassicCardSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.firstOption.setOnClickListener(classicCardListener)
        binding.firstRadio.setOnClickListener(classicCardListener)

        val compactCardListener = DebouncedClickListener(
            action = CompactCardSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.secondOption.setOnClickListener(compactCardListener)
        binding.secondRadio.setOnClickListener(compactCardListener)

        val modernCardListener = DebouncedClickListener(
            action = ModernCardSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.thirdOption.setOnClickListener(modernCardListener)
        binding.thirdRadio.setOnClickListener(modernCardListener)

        val burgerMenuListener = DebouncedClickListener(
            action = BurgerMenuSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.fifthOption.setOnClickListener(burgerMenuListener)
        binding.fifthRadio.setOnClickListener(burgerMenuListener)

        val bottomMenuListener = DebouncedClickListener(
            action = BottomMenuSelector(fragment = this),
            delayMillis = throttleInMillis
        )
        binding.fourthOption.setOnClickListener(bottomMenuListener)
        binding.fourthRadio.setOnClickListener(bottomMenuListener)

        // This click sends the user to settings through OpenSettingsClick, which holds the view
        // model rather than the fragment.
        binding.divider.setOnClickAction(OpenSettingsClick(viewModel))

        // The design label is refreshed from designState through TextWrapperObserver; if
        // designState is null, no observer is registered and the label is never updated.
        viewModel.delegate.designState
            ?.observe(viewLifecycleOwner, TextWrapperObserver(binding))
    }

    /**
     * Only the toolbar container is passed, so it is the one view on this screen that takes a
     * background from the color config.
     */
    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: RadioFilterBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> =
        createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)

    /**
     * The toolbar is built inside toolbarContainer and titled with the appearance string resource.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: RadioFilterBinding): ToolbarController {
        return createToolbarController(
            R.string.appearance.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    companion object {
        /**
         * Does nothing if uiTheme equals the saved theme. Otherwise it reports the change, saves
         * it, and recreates the activity only when the effective dark mode differs between the old
         * and new choice.
         */
        fun setUiTheme(
            fragment: AppearanceFragment,
            uiTheme: UITheme
        ) = fragment.run {
            val viewModel = this.viewModel
            // Read once, before any setting changes, and used for SYSTEM on both the old and the
            // new side so both are compared against the same device state.
            val isDark = AndroidUtils.isDarkTheme(activity)

            val uiSettings = viewModel.uiSettings
            val lastUiTheme = uiSettings.getTheme()
            var isNeedToBeRecreated = false

            // Choosing the theme that is already saved sends no event and writes nothing.
            if (lastUiTheme != uiTheme) {
                viewModel.appReport.report(
                    SettingsChangeEvent(
                        SettingsHelper.getSettingModel(uiTheme),
                        AppearanceViewModel.screen,
                        null
                    )
                )

                uiSettings.setTheme(uiTheme)

                // Example: going from SYSTEM on a device that AndroidUtils.isDarkTheme reports as
                // dark to DARK gives true on both sides, so the setting is saved but no recreate
                // happens. Going from LIGHT to DARK gives false versus true, and the activity is
                // recreated.
                val newIsDark = when (uiTheme) {
                    UITheme.DARK -> true
                    UITheme.LIGHT -> false
                    UITheme.SYSTEM -> isDark
                }
                val oldIsDark = when (lastUiTheme) {
                    UITheme.DARK -> true
                    UITheme.LIGHT -> false
                    UITheme.SYSTEM -> isDark
                }

                if (newIsDark != oldIsDark) {
                    isNeedToBeRecreated = true
                }
            }

            if (isNeedToBeRecreated) {
                // With no attached activity, the new theme is still saved but the screen is not
                // recreated.
                activity?.let { activity ->
                    try {
                        activity.recreate()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        /**
         * Any change of navigation style, unlike a theme change, always leads to a restart,
         * because no finer check decides whether it is needed.
         */
        fun setNavigationStyle(
            fragment: AppearanceFragment,
            navigationStyle: UINavigationStyle
        ) = fragment.run {
            val viewModel = this.viewModel
            val uiSettings = viewModel.uiSettings
            val lastNavigationStyle = uiSettings.getNavigationStyle()
            var isNeedToBeRecreated = false

            // Picking the style that is already saved does nothing: no event, no write and no
            // restart.
            if (lastNavigationStyle != navigationStyle) {
                viewModel.appReport.report(
                    SettingsChangeEvent(
                        SettingsHelper.getSettingModel(navigationStyle),
                        AppearanceViewModel.screen,
                        null
                    )
                )
                // The new style is saved before the restart, so the relaunched main screen can
                // read it from uiSettings.
                uiSettings.setNavigationStyle(navigationStyle)

                isNeedToBeRecreated = true
            }

            if (isNeedToBeRecreated) {
                // Starts a fresh main screen with no deep link URI and then finishes the current
                // activity. If the fragment has no activity, the style is saved but nothing is
                // relaunched.
                activity?.let { activity ->
                    MainActivity.Launcher.startMainScreen(
                        activity = activity,
                        uri = null
                    )
                    activity.finish()
                }
            }
        }
    }
}

/*
 * Shows a blocking force-update screen that the user cannot back out of into the app. Pressing
 * back finishes the whole activity. The update button is handled by ForceUpdateButtonHandler. A
 * second button opens the site URL from the tracking settings and is shown only when that URL is
 * present. The toolbar implementation depends on what kind of host activity the fragment is in.
 */
package com.welteza.app.ui.updateFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import databinding.FragmentForceUpdateBinding
import app.main2.DrawerHost
import app.main2.MainFlowHost
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.toolbar.ToolbarController
import toolbar3.DrawerToolbar
import toolbar3.FragmentToolbar
import toolbar3.NavHostToolbar
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.update.ForceUpdateButtonHandler
import app.update.ForceUpdateFragmentArgs
import app.update.OpenLinkClickHandler
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.ui.balance.UpdateViewModel

class ForceUpdateFragment : DrawerColorFragment<FragmentForceUpdateBinding>() {

    private val args by lazy { ForceUpdateFragmentArgs.fromBundle(safeArguments) }

    /**
     * Falls back to the forceUpdate bundle when the arguments carry none.
     */
    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle ?: IxreRenBundle.forceUpdate

     /**
      * The view model is created with the same screen that getScreen reports.
      */
     val viewModel: UpdateViewModel by viewModel {
        parametersOf(Screen.FORCE_UPDATE)
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.FORCE_UPDATE

    /**
     * Returning true marks back as consumed. Because the activity is finished, no earlier screen
     * is ever revealed.
     */
    override fun handleBack(): Boolean {
        activity?.finish()
        return true
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentForceUpdateBinding =
        FragmentForceUpdateBinding.inflate(inflater, parent, false)

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentForceUpdateBinding,
    ): ToolbarController {
        // DrawerHost is checked first, so an activity that is both a DrawerHost and a MainFlowHost
        // gets a DrawerToolbar.
        return when (activity) {
            is DrawerHost -> DrawerToolbar(binding.toolbarContainer, ixreRenBundle, activity)
            is MainFlowHost -> NavHostToolbar(binding.toolbarContainer, ixreRenBundle, activity)
            else -> FragmentToolbar(activity, binding.toolbarContainer, ixreRenBundle)
        }
    }

    override fun onBindingCreated(binding: FragmentForceUpdateBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.updateButton.setOnClickAction(ForceUpdateButtonHandler(this))

        // A null URL becomes an empty string, so a single emptiness check covers both the null and
        // the empty case.
        val link = settings.trackingConfig.siteUrl ?: ""
        val isHaveLink = link.isNotEmpty()
        binding.toSiteButton.apply {
            setVisibleOrGone(isHaveLink)
            // The handler is attached even when the link is empty, but the button is then gone and
            // cannot be clicked.
            setOnClickAction(OpenLinkClickHandler(link, this@ForceUpdateFragment))
        }
    }

    override fun getViewBackgrounds(
        colorConfig: ColorConfig,
        binding: FragmentForceUpdateBinding,
    ): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is tinted; the rest of the screen keeps its layout
        // background.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig)
    }
}

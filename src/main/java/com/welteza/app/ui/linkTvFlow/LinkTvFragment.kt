/*
 * Shows the link-TV screen: a toolbar titled from link_tv_title whose container also gets the
 * configured background color, and a tappable action area that hands the click to
 * ScanQrPermissionAction. Scan results come back through resultLauncher, which runs
 * ScanActivityContract and passes the outcome to LinkTvScanCallback. Both the action and the
 * callback receive the fragment itself, so they reach its launcher and view model through it.
 */
package com.welteza.app.ui.linkTvFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import callbacks.LinkTvScanCallback
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import databinding.FragmentLinkTvBinding
import app.linktv.LinkTvFragmentArgs
import app.linktv.LinkTvViewModel
import app.linktv.ScanQrPermissionAction
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import scanner.ScanActivityContract
import com.welteza.app.model.ColorChanger
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.setOnClickAction

class LinkTvFragment : DrawerColorFragment<FragmentLinkTvBinding>() {

    /**
     * Arguments are parsed once, on first access, so the bundle is only read after the fragment
     * has been created with it.
     */
    private val navArgs by lazy { LinkTvFragmentArgs.fromBundle(safeArguments) }

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    val viewModel: LinkTvViewModel by viewModel()
    override fun getRootComponent(): BaseViewModel
        = viewModel
    override fun getScreen(): Screen
        = OtherScreens.LINK_TV

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the fragment reaches the created state; a later call would throw.
     */
    val resultLauncher = registerForActivityResult(ScanActivityContract(), LinkTvScanCallback(this))

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLinkTvBinding {
        return FragmentLinkTvBinding.inflate(inflater, container, false)
    }

    override fun createNavigationController(activity: FragmentActivity, binding: FragmentLinkTvBinding): ToolbarController {
        return createToolbarController(R.string.link_tv_title.toTextWrapper(), activity, binding.toolbarContainer)
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentLinkTvBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun onBindingCreated(binding: FragmentLinkTvBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.actionBackgroundView.setOnClickAction(ScanQrPermissionAction(this))
    }
}

/*
 * Shows the proxy settings screen as a list of items supplied by a Koin-provided view model. Each
 * list the view model emits replaces the adapter's items. The adapter is built with this fragment,
 * which implements NavCmdEvents, and navigation commands that reach the fragment are posted back
 * to the view model. The toolbar title and the footer background are supplied through the base
 * class hooks.
 */
package com.welteza.app.ui.proxyFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.FramedListBinding
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.nav.settingsproxy.SettingsProxyFragmentArgs
import app.nav.settingsproxy.SettingsProxyViewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment

class SettingsProxyFragment : DrawerColorFragment<FramedListBinding>(), NavCmdEvents {

    /**
     * Parsed from the fragment's arguments on first access, so it must not be read before
     * arguments are attached; ixreRenBundle reads through it.
     */
    private val args: SettingsProxyFragmentArgs by lazy {
        SettingsProxyFragmentArgs.fromBundle(safeArguments)
    }
    public override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    /**
     * Receives this fragment, whose navigate override forwards commands to the view model.
     */
    private val adapter = FlexibleItemAdapter(this)

    private val viewModel: SettingsProxyViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FramedListBinding {
        return FramedListBinding.inflate(inflater, parent, false)
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    override fun getScreen(): Screen {
        return Screen.PROXY_SETTINGS
    }

    override fun bindComponents() {
        super.bindComponents()

        // Bound to viewLifecycleOwner so the observer goes away with the view and is added again
        // when the view is recreated. A null list is ignored and the previous items stay. If state
        // is null, nothing is observed.
        viewModel.state?.observe(viewLifecycleOwner, Observer { items ->
            items?.let { adapter.setItems(it) }
        })
    }

    override fun onBindingCreated(binding: FramedListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The layout manager is set before the adapter, after the base class setup has run.
        binding.itemList.layoutManager = WrappedLinearLayoutManager(context)
        binding.itemList.adapter = adapter
    }

    override fun navigate(screen: String?, navCmd: NavCmd) {
        // The screen argument is ignored, and only the command is passed on.
        viewModel.postNavCommand(navCmd)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FramedListBinding,
    ): ToolbarController {
        return binding.run {
            // Uses the proxy string as the title and gives the controller the footer frame.
            createToolbarController(R.string.proxy.toTextWrapper(), activity, footerFrame)
        }
    }

    override fun getViewBackgrounds(
        colorConfig: ColorConfig,
        binding: FramedListBinding,
    ) = binding.run { createViewBackgrounds(arrayOf<View>(footerFrame), colorConfig) }
}

/*
 * Shows a settings screen as a RecyclerView list below a titled toolbar whose container is
 * coloured from the colour config. The view model supplies the list, and each non-null item list
 * it emits replaces the adapter's contents. Navigation arguments are parsed lazily to provide the
 * bundle the base class reads. Navigation commands run against this fragment.
 */
package com.welteza.app.ui.lansaVoSettingsFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ui.binding.SettingsContentBinding
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.nav.fastbetsettings.LansaVoSettingsFragmentArgs
import app.nav.fastbetsettings.LansaVoSettingsViewModel
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.disableOverScrollBelowApi31

class LansaVoSettingsFragment : DrawerColorFragment<SettingsContentBinding>(), NavCmdEvents {

    private val vm: LansaVoSettingsViewModel by viewModel()

    override fun getScreen(): Screen {
        return Screen.FAST_BET_SETTINGS
    }

    /**
     * Parsed on first access, so the arguments must already be set when ixreRenBundle is first
     * read.
     */
    private val navArgs: LansaVoSettingsFragmentArgs by lazy {
        LansaVoSettingsFragmentArgs.fromBundle(safeArguments)
    }

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, container)
    }

    override fun getRootComponent(): BaseViewModel {
        return vm
    }

    /**
     * A field, so the same adapter instance is reattached to each new RecyclerView in
     * onBindingCreated.
     */
    private val adapter = FlexibleItemAdapter(this)

    override fun bindComponents() {
        super.bindComponents()

        // If viewItems is null, no observer is registered and the list stays empty. A null
        // emission is skipped and leaves the previous items shown.
        vm.viewItems?.observe(viewLifecycleOwner) { items ->
            if (items != null) adapter.setItems(items)
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.recyclerView) {
            adapter = this@LansaVoSettingsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@LansaVoSettingsFragment.context)
            disableOverScrollBelowApi31()
        }
    }

    /**
     * The key is ignored, and every command executes with this fragment as its target.
     */
    override fun navigate(key: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun createNavigationController(activity: FragmentActivity, binding: SettingsContentBinding): ToolbarController {
        return createToolbarController(R.string.fast_bet.toTextWrapper(), activity, binding.toolbarContainer)
    }

    /**
     * Only the toolbar container gets a background from colorConfig.
     */
    override fun getViewBackgrounds(colorConfig: ColorConfig, binding: SettingsContentBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            views = arrayOf(binding.toolbarContainer),
            colorConfig = colorConfig,
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Shows the list of items from ZalriTixViewModel in a RecyclerView inside a DrawerColorFragment
 * that also supplies a toolbar and background coloring. bindComponents observes the view model
 * state and hands each non-null list to the adapter. onBindingCreated attaches that adapter and a
 * layout manager to the recycler view. Navigation commands that arrive through NavCmdEvents are
 * run directly against this fragment. The toolbar is titled with R.string.bet, and the toolbar
 * container is the only view whose background is colored.
 */
package com.welteza.app.ui.zalriTixFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.quaneza.ZalriTixFragmentArgs
import app.quaneza.ZalriTixViewModel
import app.ui.binding.SettingsContentBinding
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.disableOverScrollBelowApi31

class ZalriTixFragment : DrawerColorFragment<SettingsContentBinding>(), NavCmdEvents {
    /**
     * The arguments are read lazily, so ixreRenBundle can only be accessed once the fragment has
     * arguments.
     */
    private val args by lazy { ZalriTixFragmentArgs.fromBundle(getSafeArguments()) }
    /**
     * The adapter is created with the fragment and outlives view recreation, so each new binding
     * reattaches the same adapter and its items.
     */
    private val adapter = FlexibleItemAdapter(this)

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SettingsContentBinding.inflate(inflater, container)

    val viewModel: ZalriTixViewModel by viewModel()
    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.BET_SETTINGS

    override fun bindComponents() {
        super.bindComponents()
        // A null list is ignored, and the adapter keeps its previous items.
        viewModel.state?.observe(viewLifecycleOwner) { if (it != null) adapter.setItems(it) }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.recyclerView.let {
            it.adapter = adapter
            // Each new binding gets a new layout manager, because a layout manager can serve only
            // one RecyclerView.
            it.layoutManager = WrappedLinearLayoutManager(context)
            it.disableOverScrollBelowApi31()
        }
    }

    override fun navigate(controllerId: String?, navCmd: NavCmd) {
        // controllerId is ignored: every command runs against this fragment.
        navCmd.execute(this)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: SettingsContentBinding,
    ): ToolbarController =
        createToolbarController(
            titleTW = R.string.bet.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
        )

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsContentBinding,
    ): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container gets a background from config.
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }
}

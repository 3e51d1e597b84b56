/*
 * Shows a settings list for subscriptions in a RecyclerView, titled with the notifications string.
 * The view model's content flow is collected into a single adapter while the view lifecycle is at
 * least STARTED. The repository is retried on every resume. Navigation commands run against this
 * fragment, and nav actions are handed to handleNavAction with a block that dismisses the
 * repository.
 */
package com.welteza.app.ui.subscriptionsSettingsFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenStarted
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.SettingsContentBinding
import kotlinx.coroutines.launch
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.profile.header.NavCmdEvents
import org.koin.core.component.inject
import ixreren.IxreRenFragmentArgs
import subscriptions.SubscriptionsSettingsViewModel
import app.ui.toolbar.ToolbarController
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment

class SubscriptionsSettingsFragment : DrawerColorFragment<SettingsContentBinding>(),
    NavCmdEvents,
    NavActionHandler {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getScreen(): Screen = Screen.SUBSCRIPTION_SETTINGS

    /**
     * Parsed lazily on first access, so safeArguments is read only when ixreRenBundle is first
     * requested.
     */
    private val args: IxreRenFragmentArgs by lazy { IxreRenFragmentArgs.fromBundle(safeArguments) }

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    private val viewModel: SubscriptionsSettingsViewModel by inject()
    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * Built once per fragment instance and attached to each new RecyclerView in onBindingCreated,
     * so items delivered by the flow survive view recreation.
     */
    private val adapter = FlexibleItemAdapter(
        bindingContext = this,
    )

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, container)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not just the first
        // display.
        viewModel.subscriptionsRepository.retry()
    }

    override fun bindComponents() {
        super.bindComponents()
        val lifecycle = viewLifecycleOwner.lifecycle
        // Scoped to the view lifecycle, so collection is cancelled when the view is destroyed.
        // whenStarted pauses it while the view is below STARTED, and each emitted list replaces
        // the adapter's items.
        lifecycle.coroutineScope.launch {
            lifecycle.whenStarted {
                viewModel.getContentFlow()
                    .collect(adapter::setItems)
            }
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
    }

    /**
     * Only the toolbar container is recolored from the config, not the list.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: SettingsContentBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            colorConfig = config,
        )
    }

    /**
     * The tag is ignored, and every command executes with this fragment as its target.
     */
    override fun navigate(tag: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }

    override fun createNavigationController(activity: FragmentActivity, binding: SettingsContentBinding): ToolbarController {
        return createToolbarController(
            R.string.notifications.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    override fun onNavAction(action: NavAction) {
        action.handleNavAction(4000, this) {
            viewModel.subscriptionsRepository.dismiss()
        }
    }
}

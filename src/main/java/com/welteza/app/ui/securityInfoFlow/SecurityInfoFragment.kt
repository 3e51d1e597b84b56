/*
 * Shows the security settings list: SecurityInfoViewModel's viewItems feed a FlexibleItemAdapter
 * in the RecyclerView under a titled toolbar. Navigation commands from the items are forwarded to
 * the view model, and only the toolbar container takes a background from the color config.
 */
package com.welteza.app.ui.securityInfoFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.SettingsContentBinding
import app.profile.header.NavCmdEvents
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.args.securityinfo.SecurityInfoFragmentArgs
import app.args.securityinfo.SecurityInfoViewModel
import app.uicore.DrawerColorFragment

class SecurityInfoFragment : DrawerColorFragment<SettingsContentBinding>(), NavCmdEvents {
    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    /**
     * Parsed from safeArguments on first access, so the first read of ixreRenBundle triggers the
     * parse.
     */
    private val args: SecurityInfoFragmentArgs by lazy { SecurityInfoFragmentArgs.fromBundle(safeArguments) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, parent)
    }

    override fun getScreen(): Screen =
        Screen.SECURITY_SETTINGS
    private val rootComponent: SecurityInfoViewModel by viewModel()
    override fun getRootComponent(): app.uicore.BaseViewModel = rootComponent

    /**
     * Created once with the fragment as its callback and re-attached to each new RecyclerView in
     * onBindingCreated.
     */
    private val adapter = FlexibleItemAdapter(this)


    override fun bindComponents() {
        super.bindComponents()
        // A null viewItems means no observation at all, and a null list is ignored, so the adapter
        // keeps showing what it had.
        rootComponent.viewItems?.observe(viewLifecycleOwner) { items ->
            if (items != null) {
                adapter.setItems(items)
            }
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = WrappedLinearLayoutManager(context)
        }
    }

    /**
     * The tag is ignored and every command goes through the view model.
     */
    override fun navigate(tag: String?, navCmd: NavCmd) {
        rootComponent.postNavCommand(navCmd)
    }

    /**
     * The toolbar has only a title and no right image, and the returned controller is not stored,
     * so nothing is wired to it after creation.
     */
    override fun createNavigationController(
        activity: FragmentActivity,
        binding: SettingsContentBinding
    ) = createToolbarController(
        titleTW = R.string.security.toTextWrapper(),
        activity = activity,
        toolbarContainer = binding.toolbarContainer
    )

    override fun getViewBackgrounds(config: ColorConfig, binding: SettingsContentBinding) = createViewBackgrounds(
        arrayOf<View>(binding.toolbarContainer),
        config
    )
}

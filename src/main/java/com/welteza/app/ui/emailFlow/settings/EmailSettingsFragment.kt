/*
 * Shows the email settings screen as a scrolling list. The view model is resolved from this
 * fragment's scope and exposes the content, and bindComponents passes each non-null list it emits
 * to the one adapter that onBindingCreated attaches to the recycler view. Navigation arguments
 * supply the bundle the base fragment reads, and navigation commands run directly against this
 * fragment. The toolbar carries the email title and is the only view recoloured by the color
 * config.
 */
package com.welteza.app.ui.emailFlow.settings

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.SettingsContentBinding
import ixreren.IxreRenFragmentArgs
import app.emailsettings.EmailSettingsViewModel
import app.profile.header.NavCmdEvents
import scope.FragmentScopeProvider
import app.ui.toolbar.ToolbarController
import app.uicore.DrawerColorFragment
import app.util.disableOverScrollBelowApi31
import app.viewmodel2.ScopedViewModels

class EmailSettingsFragment :
    DrawerColorFragment<SettingsContentBinding>(),
    NavCmdEvents {
    companion object

    /**
     * The bundle is parsed on first use rather than at construction, and ixreRenBundle reads
     * through it on every access.
     */
    private val args by lazy { IxreRenFragmentArgs.fromBundle(safeArguments) }

    /**
     * The adapter is created with the fragment, not with the view, so the same instance is
     * reattached each time the view is rebuilt.
     */
    private val adapter = FlexibleItemAdapter(this)

    // The fragment itself owns the view model store; the factory resolves the view model from the fragment's scope
    override fun getRootComponent(): app.uicore.BaseViewModel = viewModel
    val viewModel: EmailSettingsViewModel by createViewModelLazy(
        EmailSettingsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createScopedViewModel(this, EmailSettingsViewModel::class, null, FragmentScopeProvider.getScope(this))
        },
    )

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    override fun getScreen(): Screen =
        Screen.EMAIL_SETTINGS

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SettingsContentBinding = SettingsContentBinding.inflate(inflater, container)

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.recyclerView.apply {
            // The name is qualified because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@EmailSettingsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@EmailSettingsFragment.context)
            disableOverScrollBelowApi31()
        }
    }

    override fun bindComponents() {
        super.bindComponents()

        // If content is null nothing is observed and the list stays empty. The observer is bound
        // to the view lifecycle, so it stops when the view is destroyed.
        viewModel.content?.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the items already shown stay in place.
            it?.let { items -> adapter.setItems(items) }
        }
    }

    override fun navigate(key: String?, navCmd: NavCmd) {
        // The key is ignored, and every command executes with this fragment as its target.
        navCmd.execute(this)
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: SettingsContentBinding,
    ): ToolbarController {
        return createToolbarController(
            R.string.email.toTextWrapper(),
            activity,
            binding.toolbarContainer
        )
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: SettingsContentBinding,
    ): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> = createViewBackgrounds(
        arrayOf<View>(binding.toolbarContainer),
        config
    )
}

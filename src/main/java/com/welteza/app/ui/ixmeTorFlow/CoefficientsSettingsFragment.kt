/*
 * Shows the coefficient settings screen as a list. The view model's settings state feeds a
 * flexible item adapter on a RecyclerView, and the toolbar carries the coefficients title.
 * Navigation commands are executed directly against this fragment, and only the toolbar container
 * is recolored from the color config.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.ixmeTorFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import app.uicore.DrawerColorFragment
import app.uicore.BaseViewModel
import com.welteza.app.model.ColorChanger
import ixreren.IxreRenFragmentArgs
import ixmetor.CoefficientsSettingsViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.SettingsContentBinding
import adapter.FlexibleItemAdapter
import app.profile.header.NavCmdEvents
import app.ui.toolbar.ToolbarController
import app.util.disableOverScrollBelowApi31
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class CoefficientsSettingsFragment : DrawerColorFragment<SettingsContentBinding>(), NavCmdEvents {
    /**
     * Parsed on first access, so it must not be read before the fragment has its arguments;
     * ixreRenBundle reads through it.
     */
    private val args by lazy {
        IxreRenFragmentArgs.fromBundle(getSafeArguments())
    }

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle
    override fun getScreen(): Screen = Screen.COEFFICIENTS_SETTINGS

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached if the
     * view is recreated. The fragment is passed as its binding context.
     */
    private val adapter = FlexibleItemAdapter(bindingContext = this)

    // The factory is resolved from the fragment's own scope
    private val viewModel: CoefficientsSettingsViewModel by viewModels(
        factoryProducer = {
            KoinViewModelFactory(CoefficientsSettingsViewModel::class, getKoinScope())
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsContentBinding {
        return SettingsContentBinding.inflate(inflater, container)
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun bindComponents() {
        super.bindComponents()

        viewModel.settingsState?.observe(viewLifecycleOwner) {
            // Null states are skipped, so the list already shown stays on screen.
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }

    override fun onBindingCreated(binding: SettingsContentBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        with(binding.recyclerView) {
            // The qualified this selects the fragment's adapter field, because inside with a bare
            // adapter would name the RecyclerView's own property.
            adapter = this@CoefficientsSettingsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@CoefficientsSettingsFragment.context)

            disableOverScrollBelowApi31()
        }
    }

    /**
     * The tag is ignored, and every command runs with this fragment as its target.
     */
    override fun navigate(tag: String?, navCmd: NavCmd) { navCmd.execute(this) }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: SettingsContentBinding
    ): ToolbarController {
        return createToolbarController(
            titleTW = R.string.coefficients.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer
        )
    }

    /**
     * The toolbar container is the only view whose background follows the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: SettingsContentBinding): List<ColorChanger.Model.ViewBackground> =
        createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            colorConfig = config
        )
}

/*
 * Hosts the bet history screen: a ViewPager2 of HistoryFragment tabs linked to a TabLayout, under
 * a toolbar whose trash-can icon starts history clearing. The toolbar is created in
 * createNavigationController and kept in a field. Both the clear click handler and the canClear
 * observer reach its right image through that field with a null-safe call. Request code 2159
 * arriving in trackEvent launches wannaClearHistory on the view model, and reload is forwarded to
 * each child fragment that is Reloadable.
 */
package com.welteza.app.ui.historyFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import toolbar7.AbstractToolbar
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.stake.view.Reloadable
import app.ui.binding.TabPagerBinding
import history2.ClearHistoryClickHandler
import history2.HistoryTabsFragmentArgs
import history2.HistoryTabsViewModel
import history2.wannaClearHistory
import kotlinx.coroutines.launch
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import transport.TransportAdapter
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class HistoryTabsFragment : DrawerColorFragment<TabPagerBinding>(), Reloadable {

    private val args: HistoryTabsFragmentArgs by lazy {
        HistoryTabsFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Koin-provided view model, also returned as the root component for the base fragment.
     */
    internal val viewModel: HistoryTabsViewModel by viewModel()
    override fun getScreen(): Screen = Screen.HISTORY

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    private var toolbar: AbstractToolbar? = null

    override fun bindComponents() {
        super.bindComponents()

        with(viewModel) {
            // If canClearLiveData itself is null nothing is observed; null values are skipped, so
            // the trash icon keeps its last visibility.
            canClearLiveData?.observe(viewLifecycleOwner, { value ->
                if (value != null) {
                    // The receiver stays null until the toolbar is created
                    (toolbar?.rightImage).setVisibleOrGone(value)
                }
            })
        }
    }

    override fun trackEvent(requestCode: Int, data: Map<String, Any>) {
        super.trackEvent(requestCode, data)
        // The super call runs for every code, but only 2159 goes on to clear history.
        if (requestCode == 2159) {
            // The suspend wannaClearHistory runs inside a coroutine started by launch on the view
            // model.
            viewModel.launch { viewModel.wannaClearHistory() }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: TabPagerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val pagerAdapter = HistoryPagerAdapter(this)
        with(binding) {
            pager.adapter = pagerAdapter
            // Keeps one page on each side of the current one created, so a neighbouring tab is
            // ready before it is swiped in.
            pager.offscreenPageLimit = 1
            // TransportAdapter supplies each tab's configuration, and attach keeps tab selection
            // and pager position in step.
            TabLayoutMediator(
                tabLayout,
                pager,
                TransportAdapter()
            ).attach()
        }

        // The receiver stays null until the toolbar is created
        (toolbar?.rightImage).setOnClickAction(ClearHistoryClickHandler(this))
    }

    override fun reload() {
        // FragmentStateAdapter created from this fragment places its pages in
        // childFragmentManager, so only pages currently held there are reloaded.
        childFragmentManager.fragments.forEach {
            if (it is Reloadable) it.reload()
        }
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: TabPagerBinding
    ): ToolbarController {
        // The returned toolbar is also stored in the field so the right-image handler and the
        // visibility observer can reach it.
        return AbstractToolbar.ToolbarFactory.create(
            titleTW = R.string.bets_history.toTextWrapper(), activity = activity,
            rightImageRes = R.drawable.ic_trash_can, binding.contentFrame,
            ixreRenBundle = ixreRenBundle
        ).also { toolbar = it }
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: TabPagerBinding): List<ColorChanger.Model.ViewBackground> {
        // The tab strip and the content frame receive the configured background colours.
        return createViewBackgrounds(
            arrayOf<View>(binding.tabLayout, binding.contentFrame),
            config
        )
    }
}

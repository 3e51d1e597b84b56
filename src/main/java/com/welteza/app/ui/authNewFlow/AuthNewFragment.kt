/*
 * Shows the authorization screen as tabs over a ViewPager2 whose pages come from a view model
 * built from the fragment's arguments. When the binding is created, the fragment sets the toolbar
 * title, creates an empty page adapter, wires it to the pager, tab layout and tab listener, and
 * then waits for state. Each view state replaces the pages and toggles the lock view while
 * loading. The adapter is lateinit, so any state must arrive after onBindingCreated has assigned
 * it.
 */
package com.welteza.app.ui.authNewFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.authnew.AuthNewArgs
import authnew.AuthNewClickListener
import app.authnew.AuthNewViewModel
import app.authnew.AuthTabSelectListener
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import app.ui.binding.TabPagerBinding2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import adapter.FlexiblePageAdapter
import app.ui.bind.TabPagerBinder
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.disableOverScrollBelowApi31
import app.util.sendModelToActivity
import app.util.setVisibleOrGone

class AuthNewFragment : BaseFragment<TabPagerBinding2>() {

    /**
     * Lazy, so the arguments are read only when the view model is first requested.
     */
    private val argsLazy = lazy { AuthNewArgs.from(safeArguments) }
    val viewModel: AuthNewViewModel by viewModel {
        // The parsed args are handed to Koin as the view model's constructor parameter.
        parametersOf(argsLazy.value.args)
    }

    lateinit var adapter: FlexiblePageAdapter

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.AUTHORIZATION_SCREEN

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TabPagerBinding2.inflate(inflater, container, false)

    override fun bindComponents() {
        super.bindComponents()
        viewModel.viewState?.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // States that arrive while no view binding exists are dropped instead of touching
            // views.
            val binding = binding ?: return@observe

            state.pageViewItems.submit(
                adapter = adapter,
                needScroll = state.needSelectTab,
                viewPager2 = binding.viewPager,
            )

            binding.lockView.setVisibleOrGone(state.isLoading)
        }
    }

    override fun onBindingCreated(binding: TabPagerBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // set toolbar
        sendModelToActivity(ToolbarActivityModel(R.string.authorization.toTextWrapper()))

        // adapter
        adapter = FlexiblePageAdapter(this, emptyList())

        binding.viewPager.apply {
            disableOverScrollBelowApi31()
            // The qualified this is needed because a bare adapter inside apply resolves to the
            // pager's own property.
            adapter = this@AuthNewFragment.adapter
            // Keeps one page on each side of the current page built.
            offscreenPageLimit = 1
        }

        // Must run after the pager has its adapter, since TabLayoutMediator.attach throws when
        // ViewPager2 has none.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabPagerBinder(adapter, this)).attach()
        binding.tabLayout.addOnTabSelectedListener(AuthTabSelectListener(adapter, this))

        binding.lockView.setOnClickListener(AuthNewClickListener())
    }
}

/*
 * Shows a list of items in a RecyclerView for the live videos screen, under a toolbar titled "Live
 * videos" that is placed in binding.secondFrame. createBinding builds the binding by hand,
 * onBindingCreated attaches the adapter and layout manager, and bindComponents feeds each non-null
 * list from viewModel.viewItems into that adapter. The AuthView callbacks change view model state
 * instead of views: refresh and showError write loadedState, updateState edits selectedIds, and
 * showStatus forwards to requestTranslation.
 */
package com.welteza.app.ui.liveVideosFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import authView.AuthView
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.ui.binding.FrameRecyclerBinding
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import mainnav.LiveVideosFragmentArgs
import mainnav.LiveVideosViewModel
import model.Match
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.match2.Provider
import app.ui.toolbar.ToolbarController

class LiveVideosFragment : DrawerColorFragment<FrameRecyclerBinding>(), AuthView {

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Parsed lazily, so safeArguments is read only when args or ixreRenBundle is first used.
     */
    private val args by lazy {
        LiveVideosFragmentArgs.fromBundle(safeArguments)
    }
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle

    private val adapter = FlexibleItemAdapter(this)
    private val viewModel: LiveVideosViewModel by viewModel()

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun getScreen(): Screen = Screen.LIVE_VIDEOS

    override fun refresh() {
        viewModel.loadedState.value = null
    }

    override fun showError(provider: Provider) {
        viewModel.loadedState.value = provider
    }

    /**
     * Builds a new set from a copy rather than mutating the current one, so the property receives
     * a new value. Example: {1, 2} with match 3 and showStatus true becomes {1, 2, 3}; with match
     * 2 and false it becomes {1}. Adding an id that is already present leaves the contents
     * unchanged.
     */
    override fun updateState(match: Match, showStatus: Boolean) {
        viewModel.selectedIds.apply {
            value = value.toMutableSet().apply {
                if (showStatus) add(match.id) else remove(match.id)
            }
        }
    }

    override fun showStatus(match: Match, showStatus: Boolean) {
        viewModel.requestTranslation(match, showStatus)
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FrameRecyclerBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(
            arrayOf<View>(binding.secondFrame),
            config,
        )
    }

    override fun bindComponents() {
        super.bindComponents()
        // If viewItems is null, nothing is observed. Null emissions are skipped, so the adapter
        // keeps its last items. The observer is tied to viewLifecycleOwner, so it stops when the
        // view is destroyed.
        viewModel.viewItems?.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) adapter.setItems(items)
        })
    }

    /**
     * Looks up the recycler first and the toolbar container second. missingId records which lookup
     * failed, so the exception names that resource. The cast requires the layout root to be a
     * FrameLayout; otherwise it throws ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameRecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_live_videos, container, false)
        var missingId = R.id.notifications_list
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.notifications_list)
        if (rv != null) {
            val rootView = view as FrameLayout
            val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
            if (toolbarContainer != null) {
                return FrameRecyclerBinding(rootView, toolbarContainer, rv)
            }
            missingId = R.id.toolbar_container
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: FrameRecyclerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The adapter is created once per fragment instance and is attached again each time a new
        // binding is created.
        with(binding.recyclerView) {
            adapter = this@LiveVideosFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@LiveVideosFragment.context)
        }
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FrameRecyclerBinding
    ): ToolbarController = createToolbarController(
        titleTW = "Live videos".toTextWrapper(),
        activity = activity,
        toolbarContainer = binding.secondFrame
    )
}

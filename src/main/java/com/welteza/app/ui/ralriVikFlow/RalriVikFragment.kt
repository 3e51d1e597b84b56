/*
 * Shows a toolbar and a list of support items. createBinding inflates the layout and looks up its
 * two child views, building the binding by hand. A SupportViewModel is held in the fragment's own
 * ViewModelStore and created through a Koin factory. Once bound, the recycler view gets the shared
 * adapter, and non-null supportContent values replace the adapter's items. Navigation commands run
 * directly against this fragment, and only the toolbar container takes a colour background.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.ralriVikFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import ixreren.IxreRenFragmentArgs
import support.SupportViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.FrameRecyclerBinding2
import app.util.disableOverScrollBelowApi31
import app.profile.header.NavCmdEvents
import adapter.FlexibleItemAdapter
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class RalriVikFragment : DrawerColorFragment<FrameRecyclerBinding2>(), NavCmdEvents {
    companion object {
        const val index: Int = 0
    }

    /**
     * Parsed from safeArguments once, on first access; ixreRenBundle reads through these cached
     * args on every call.
     */
    private val args: IxreRenFragmentArgs by lazy { IxreRenFragmentArgs.fromBundle(safeArguments) }
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle
    /**
     * This is a property, so the adapter lives as long as the fragment instance and is attached
     * again to each new recycler view in onBindingCreated.
     */
    private val adapter = FlexibleItemAdapter(this)

    // View model whose factory is built from the fragment's scope
    private val viewModel: SupportViewModel by run {
        // The owner is this fragment rather than its activity, so the view model is private to
        // this screen and cleared with the fragment, not shared with siblings.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            SupportViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { KoinViewModelFactory(SupportViewModel::class, getKoinScope()) }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameRecyclerBinding2 {
        // attachToRoot is false; the fragment machinery adds the returned root to the container
        // later.
        val view = inflater.inflate(R.layout.fragment_choose_support, container, false)
        // id of the child view that could not be found
        var missingId = R.id.content_recycler_view
        // The recycler view is checked first, then the toolbar. If the recycler view is absent,
        // missingId keeps its initial value. If only the toolbar is absent, missingId is
        // reassigned before the throw, so the error always names the first view that is missing.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view)
        if (recyclerView != null) {
            // The cast assumes the layout root is a FrameLayout; any other root type throws
            // ClassCastException here.
            val root = view as FrameLayout
            val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
            if (toolbarContainer != null) {
                return FrameRecyclerBinding2(root, toolbarContainer, recyclerView)
            }
            missingId = R.id.toolbar_container
        }
        // Resolves the numeric id to its full resource name so the exception message is readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getRootComponent(): BaseViewModel = viewModel

    override fun navigate(fragmentTag: String?, navCmd: NavCmd) {
        // fragmentTag is ignored; every command executes with this fragment as its target.
        navCmd.execute(this)
    }

    override fun getScreen(): Screen {
        return OtherScreens.CHOOSE_SUPPORT
    }

    override fun createNavigationController(activity: FragmentActivity, binding: FrameRecyclerBinding2) =
        createToolbarController(
            titleTW = R.string.support.toTextWrapper(),
            toolbarContainer = binding.toolbarContainer,
            activity = activity,
        )

    override fun onBindingCreated(binding: FrameRecyclerBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.recyclerView.also { rv ->
            rv.adapter = adapter
            rv.layoutManager = WrappedLinearLayoutManager(context)
            // The layout manager depends on the fragment's current context, which is nullable if
            // the fragment is detached.
            rv.disableOverScrollBelowApi31()
        }
    }

    override fun getViewBackgrounds(
        config: ColorConfig,
        binding: FrameRecyclerBinding2,
    ) = createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), colorConfig = config)

    override fun bindComponents() {
        super.bindComponents()
        // If supportContent is null, no observer is registered. Because the observer is bound to
        // viewLifecycleOwner, it is dropped when the view is destroyed.
        viewModel.supportContent?.observe(viewLifecycleOwner) { support ->
            support ?: return@observe
            adapter.setItems(support)
        }
    }
}

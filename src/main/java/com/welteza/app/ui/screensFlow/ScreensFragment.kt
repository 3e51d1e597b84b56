/*
 * Shows a searchable list of screens in a drawer-colored fragment. createBinding validates the
 * layout's required children into a RecyclerSearchBinding. onBindingCreated attaches the search
 * watcher, the clear action and the recycler setup. bindComponents observes the view model's state
 * and pushes each non-null item list into one adapter that is kept for the fragment's lifetime.
 * Navigation commands run against this fragment, and the toolbar title and background color come
 * from base-class helpers.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.screensFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.RecyclerSearchBinding
import app.ui.navcmd.NavCmdHandler
import screens.ClearAndFocusLambda
import screens.ScreensFragmentArgs
import screens.ScreensSearchWatcher
import screens.ScreensViewModel
import app.ui.toolbar.ToolbarController
import app.util.setOnClickAction
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ScreensFragment : DrawerColorFragment<RecyclerSearchBinding>(), NavCmdHandler {

    /**
     * Arguments are parsed once, on first access. ixreRenBundle reads through them on every call.
     */
    private val args by lazy {
        ScreensFragmentArgs.fromBundle(getSafeArguments())
    }
    override val ixreRenBundle: IxreRenBundle get() = args.ixreRenBundle

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerSearchBinding {
        val view = inflater.inflate(R.layout.fragment_screens, container, false)
        // Id of the first required child that could not be found, for the error below
        var missingId = R.id.content_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view)
        if (recyclerView != null) {
            val root = view as ConstraintLayout
            missingId = R.id.search_close_image_view
            val searchCloseImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.search_close_image_view)
            if (searchCloseImageView != null) {
                missingId = R.id.search_edit_text
                val searchEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.search_edit_text)
                if (searchEditText != null) {
                    missingId = R.id.search_image_view
                    // search_image_view must exist, but it is not passed into the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.search_image_view) as AppCompatImageView?) != null) {
                        missingId = R.id.toolbar_container
                        val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                        if (toolbarContainer != null) {
                            return RecyclerSearchBinding(
                                root,
                                recyclerView,
                                searchCloseImageView,
                                searchEditText,
                                toolbarContainer
                            )
                        }
                    }
                }
            }
        }
        // For example, if the recycler and close image exist but search_edit_text is absent, the
        // message names search_edit_text.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The view model serves as the base class's root component.
     */
    override fun getRootComponent(): BaseViewModel = vm

    override fun getScreen(): Screen = Screen.SCREENS

    override fun bindComponents() {
        super.bindComponents()

        // state may be null, in which case nothing is observed. Null emissions are skipped, so the
        // adapter keeps its previous items. Observing with viewLifecycleOwner stops delivery when
        // the view is destroyed.
        vm.state?.observe(viewLifecycleOwner) { i ->
            i?.let { adapter.setItems(it) }
        }
    }

    override fun handleNavCmd(command: NavCmd) {
        command.execute(this)
    }

    // Store and factory both come from this fragment
    internal val vm: ScreensViewModel by run {
        val ownerProducer = { this }
        createViewModelLazy(
            ScreensViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(ScreensViewModel::class, getKoinScope())
            }
        )
    }

    /**
     * Built once per fragment instance. It outlives recreated views and is reattached to each new
     * recycler in onBindingCreated.
     */
    private val adapter = FlexibleItemAdapter(this)

    override fun onBindingCreated(binding: RecyclerSearchBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)


        val searchEditText = binding.searchField
        // The watcher receives both the fragment and the binding, so search text changes can reach
        // them.
        searchEditText.addTextChangedListener(ScreensSearchWatcher(this, binding))
        // Tapping iconImage runs this action with the same binding.
        val onClear = ClearAndFocusLambda(binding)
        binding.iconImage.setOnClickAction(onClear)

        // The layout manager is set before the adapter so the recycler can lay out items as soon
        // as they arrive.
        binding.recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: RecyclerSearchBinding
    ): ToolbarController {
        // The toolbar is placed inside binding.frame, with the screens string resource as its
        // title.
        return createToolbarController(
            titleTW = R.string.screens.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.frame
        )
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: RecyclerSearchBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        // Only binding.frame takes a background from the color config. The list and search views
        // keep their own.
        return createViewBackgrounds(
            views = arrayOf<View>(
                binding.frame
            ),
            colorConfig = config
        )
    }
}

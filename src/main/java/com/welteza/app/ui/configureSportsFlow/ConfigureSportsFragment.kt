/*
 * Shows a reorderable list of sports with a search field for the sports-sorting screen. The view
 * model's item list feeds a diff adapter on a RecyclerView, and its query text is written back
 * into the search field. Dragging is handled by an ItemTouchHelper built in onBindingCreated and
 * stored in a field, which getLayoutManager hands back; it stays null until then. The adapter
 * reports item changes back to this fragment, which passes each sport id to the view model's
 * configure-sports repository. Navigation actions can reload the all-sports repository.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.configureSportsFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.uicore.DrawerColorFragment
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.configureSports.ConfigureSportsArgs
import app.ui.configureSports.ConfigureSportsViewModel
import app.ui.configureSports.SearchFieldFocusHandler
import app.ui.configureSports.SearchTextWatcher
import app.ui.configureSports.SportsDragCallback
import app.ui.binding.ConstraintSearchListBinding
import app.callbacks.TimerEventListener
import listdiff.ConfigProvider
import listdiff.DiffListAdapter
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import model.Sport
import app.ui.toolbar.ToolbarController
import app.util.disableOverScrollBelowApi31
import app.util.setEditTextWithCursorAtEnd
import app.util.setOnClickAction
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ConfigureSportsFragment : DrawerColorFragment<ConstraintSearchListBinding>(), NavActionHandler,
    TimerEventListener, ConfigProvider {
    /**
     * Lazy, so the arguments are parsed on the first read of ixreRenBundle rather than when the
     * fragment is constructed.
     */
    private val args by lazy {
        ConfigureSportsArgs.fromBundle(safeArguments)
    }

    override val ixreRenBundle: IxreRenBundle
        get() = args.ixreRenBundle
    override fun getScreen(): Screen
        = Screen.SPORTS_SORTING

    /**
     * Created with the fragment, not the view, so the same adapter is reattached if the view is
     * recreated; the fragment itself is passed as its listener.
     */
    private val adapter = DiffListAdapter(listener = this)
    /**
     * Null until onBindingCreated runs.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    // The factory is resolved from the fragment's own scope
    val viewModel: ConfigureSportsViewModel by viewModels(
        factoryProducer = {
            KoinViewModelFactory(ConfigureSportsViewModel::class, getKoinScope())
        }
    )

    override fun getRootComponent(): BaseViewModel = viewModel

    /**
     * The layout is bound by hand through a chain of lookups. Each step sets missingViewId before
     * it searches, so when a lookup returns null the exception below names that view. For example,
     * if search_edit_text is absent, missingViewId already holds R.id.search_edit_text when
     * control falls through. The cast to ConstraintLayout requires the layout root to be of that
     * type.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConstraintSearchListBinding {
        val view = inflater.inflate(R.layout.fragment_configure_sports, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingViewId = R.id.content_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view)
        if (recyclerView != null) {
            val root = view as ConstraintLayout
            missingViewId = R.id.search_close_image_view
            val searchCloseImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.search_close_image_view)
            if (searchCloseImageView != null) {
                missingViewId = R.id.search_edit_text
                val searchEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.search_edit_text)
                if (searchEditText != null) {
                    missingViewId = R.id.search_image_view
                    // This view is only checked for presence; it is not passed to the binding.
                    if (ViewBindings.findChildViewById(view, R.id.search_image_view) as AppCompatImageView? != null) {
                        missingViewId = R.id.toolbar_container
                        val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                        if (toolbarContainer != null) {
                            return ConstraintSearchListBinding(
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
        // Reached only when one of the lookups above failed.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindComponents() {
        super.bindComponents()

        viewModel.viewItems?.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the list already shown stays on screen.
            if (it != null) {
                adapter.submitList(it, null)
            }
        }
        viewModel.queryLiveData?.observe(viewLifecycleOwner) {
            if (it != null) {
                binding?.searchInput.setEditTextWithCursorAtEnd(it)
            }
        }
    }

    override fun onBindingCreated(binding: ConstraintSearchListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The drag callback gets both the adapter and the view model.
        val callback = SportsDragCallback(adapter, viewModel)
        val itemTouchHelper = ItemTouchHelper(callback)

        with(binding.itemsRecyclerView) {
            itemTouchHelper.attachToRecyclerView(this)
            // Kept in the field so getLayoutManager can return the helper after it has been
            // attached.
            this@ConfigureSportsFragment.itemTouchHelper = itemTouchHelper

            // Inside with, a bare adapter would name the RecyclerView's own property, so the
            // qualified this is needed to pick the fragment's adapter.
            adapter = this@ConfigureSportsFragment.adapter
            layoutManager = WrappedLinearLayoutManager(this@ConfigureSportsFragment.context)

            disableOverScrollBelowApi31()
        }

        with(binding) {
            searchInput.addTextChangedListener(SearchTextWatcher(fragment = this@ConfigureSportsFragment, binding = this))
            searchIcon.setOnClickAction(SearchFieldFocusHandler(this))
        }
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: ConstraintSearchListBinding
    ): ToolbarController {
        return createToolbarController(
            titleTW = R.string.configure_sports_title.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.emptyContainerView
        )
    }

    override fun onNavAction(action: NavAction) {
        handleNavAction(action, 4100, this) {
            viewModel.allSportsRepository.reload()
        }
    }

    override fun onVisibilityChanged2(isVisible: Boolean) {
        // Focus is dropped only when the screen becomes hidden, so the search field does not hold
        // focus while it is off screen; becoming visible changes nothing.
        if (!isVisible) {
            binding?.searchInput?.clearFocus()
        }
    }

    /**
     * Only the toolbar container view is recolored from the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: ConstraintSearchListBinding): List<ColorChanger.Model.ViewBackground> =
        createViewBackgrounds(
            arrayOf<View>(binding.emptyContainerView),
            colorConfig = config
        )

    /**
     * Only the sport id reaches the repository; the same holds for removal. The repository's
     * remove() adds the id to the pinned list and select() drops it.
     */
    override fun onItemAdded(sport: Sport) {
        viewModel.configureSportsRepository.remove(sport.id)
    }

    override fun onItemRemoved(sport: Sport) {
        viewModel.configureSportsRepository.select(sport.id)
    }

    /**
     * Returns null if onBindingCreated has not run yet.
     */
    override fun getLayoutManager(): ItemTouchHelper? = itemTouchHelper
}

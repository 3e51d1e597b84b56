/*
 * Shows the notifications list screen, with the view model's view state driving the list adapter,
 * the swipe-refresh indicator and the toolbar's read-all button and progress bar. Tapping an item
 * posts a navigation command and, for unread messages, also launches a read request in the view
 * model. The toolbar is built in createNavigationController and kept in toolbarPresenter, which
 * onBindingCreated and the state observer use, and it is dropped in onDestroyView. A nav action
 * handled under code 4100 starts a fresh load with the full loading indicator.
 */
package com.welteza.app.ui.notificationsFlow

import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.callback.ItemCallback
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.isRead
import com.welteza.app.model.navCmd.NotificationReadCmd
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.Message
import databinding.FragmentNotificationsBinding
import app.main2.DrawerHost
import app.main2.MainFlowHost
import kotlinx.coroutines.launch
import app.callbacks6.FragmentCallback
import app.notifications.NotificationsArgs
import app.notifications.NotificationsViewModel
import app.notifications.ReadAllClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.toolbar.ToolbarController
import app.toolbar5.ActivityToolbar
import app.toolbar5.DrawerToolbar
import app.toolbar5.FragmentActivityToolbar
import app.toolbar5.NotificationsToolbar
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.applyRefreshColors
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setVisibleScaled

class NotificationsFragment : DrawerColorFragment<FragmentNotificationsBinding>(), NavActionHandler, ItemCallback {

    /**
     * The adapter is given this fragment as its ItemCallback, so item events come back through
     * onMatch.
     */
    private val notificationsAdapter = FlexibleItemAdapter(this)

    /**
     * Holds the toolbar from createNavigationController until onDestroyView, so the toolbar views
     * are not kept past the view's life; uses go through ?. and do nothing while it is null.
     */
    private var toolbarPresenter: NotificationsToolbar? = null

    val viewModel by viewModel<NotificationsViewModel>()

    /**
     * Parsed once, on first access, and then reused for every ixreRenBundle read.
     */
    private val bundleArgs by lazy {
        NotificationsArgs.fromBundle(safeArguments)
    }

    override val ixreRenBundle: IxreRenBundle
        get() = bundleArgs.ixreRenBundle

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentNotificationsBinding {
        return FragmentNotificationsBinding.inflate(inflater, viewGroup, false)
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    override fun getScreen(): Screen = Screen.NOTIFICATIONS

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarPresenter = null
    }

    /**
     * Navigation is posted for every tapped message, but the read request only runs when the
     * message is unread, so reopening a read notification makes no extra call.
     */
    override fun onMatch(message: Message) {
        viewModel.postNavCommand(NotificationReadCmd(message))

        if (!message.isRead) {
            viewModel.launch {
                viewModel.wannaReadNotification(message)
            }
        }
    }

    override fun bindComponents() {
        super.bindComponents()
        // If viewStateLiveData is null no observer is registered; observing with
        // viewLifecycleOwner stops updates once the view is destroyed, and null states are
        // skipped.
        viewModel.viewStateLiveData?.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe

            notificationsAdapter.setItems(viewState.items)
            binding?.swipeRefreshLayout?.isRefreshing = viewState.isRefreshing

            toolbarPresenter?.run {
                readAllButton.setVisibleScaled(viewState.isReadAllButtonVisible, true)
                // Clickability follows the same flag as visibility, so the read-all button is not
                // clickable while hidden.
                readAllButton.setClickableIfChanged(viewState.isReadAllButtonVisible)

                progressBar.setVisibleScaled(viewState.isReadAllProgressVisible, true)
            }
        }
    }

    override fun onBindingCreated(binding: FragmentNotificationsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.swipeRefreshLayout.applyRefreshColors(activity)
        binding.swipeRefreshLayout.setOnRefreshListener(FragmentCallback(this))

        // The adapter field outlives the view and is reattached to each newly created list.
        binding.notificationsList.adapter = notificationsAdapter
        binding.notificationsList.layoutManager = WrappedLinearLayoutManager(context)

        // The read-all button gets its click handler only if the toolbar already exists at this
        // point.
        toolbarPresenter?.readAllButton.setOnClickAction(ReadAllClickHandler(this))
    }

    override fun createNavigationController(
        activity: FragmentActivity,
        binding: FragmentNotificationsBinding
    ): ToolbarController {
        val toolbarContainer = binding.toolbarContainer
        val ixreRenBundle = this.ixreRenBundle
        // The toolbar flavour depends on what kind of host the activity is
        val toolbar: NotificationsToolbar = when (activity) {
            is DrawerHost -> DrawerToolbar(toolbarContainer, ixreRenBundle, activity)
            is MainFlowHost -> ActivityToolbar(toolbarContainer, ixreRenBundle, activity)
            else -> FragmentActivityToolbar(activity, toolbarContainer, ixreRenBundle)
        }
        // Stored so that onBindingCreated and the state observer can reach the read-all button and
        // progress bar.
        return toolbar.also {
            toolbarPresenter = it
        }
    }

    override fun onNavAction(action: NavAction) {
        // handleNavAction is given code 4100 and this fragment; the block reloads with showLoading
        // true and showRefreshing false, so the full loading indicator is shown instead of the
        // swipe-refresh spinner.
        action.handleNavAction(4100, this) {
            viewModel.launch {
                viewModel.loadAsync(showLoading = true, showRefreshing = false)
            }
        }
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentNotificationsBinding): List<ColorChanger.Model.ViewBackground> {
        // Only the toolbar container is recoloured from the colour config.
        return createViewBackgrounds(
            arrayOf<View>(binding.toolbarContainer),
            colorConfig = config,
        )
    }
}

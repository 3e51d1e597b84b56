/*
 * Lists links and lets the user search, add, edit, delete and open them. The view model's
 * viewItems feed the FlexibleItemAdapter, and row actions come back through the LinkActionListener
 * methods here. Deletion takes two steps. First, onLinkDeleted posts a confirmation dialog tagged
 * with id 842123 and the link id. Then trackEvent picks up the event with that id and passes the
 * link id to linksStorage.setLinkTarget. Opening a link sends the text through URI parsing and the
 * deep-link analyzer, and network URLs fall back to an in-app web view.
 */
package com.welteza.app.ui.linksFlow

import adapter.FlexibleItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.LinkModel
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.navCmd.LinkEditDialogNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.navCmd.SilenceNavCmd
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import databinding.FragmentLinksBinding
import links.LinkActionListener
import app.nav.links.AddLinkClickAction
import app.nav.links.LinksFragmentArgs
import app.nav.links.LinksSearchTextWatcher
import app.nav.links.LinksViewModel
import app.nav.links.SearchClearAction
import app.ui.toolbar.ToolbarController
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbar7.AbstractToolbar
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.AndroidUtils
import app.util.disableOverScrollBelowApi31
import app.util.parseUri
import app.util.setOnClickAction

class LinksFragment : DrawerColorFragment<FragmentLinksBinding>(), LinkActionListener {

    private val navArgs by lazy { LinksFragmentArgs.fromBundle(safeArguments) }

    override val ixreRenBundle: IxreRenBundle
        get() = navArgs.ixreRenBundle

    val viewModel: LinksViewModel by viewModel()
    override fun getRootComponent(): BaseViewModel =
        viewModel
    override fun getScreen(): Screen =
        Screen.LINKS

    /**
     * Lives as long as the fragment, not the view, so it is re-attached to each new RecyclerView
     * in onBindingCreated.
     */
    private val adapter: FlexibleItemAdapter = FlexibleItemAdapter(this)

    override fun bindComponents() {
        super.bindComponents()

        // Observed with the view lifecycle so updates stop when the view is destroyed; a null list
        // is ignored and the adapter keeps showing the previous one.
        viewModel.viewItems?.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.submitList(it)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLinksBinding {
        return FragmentLinksBinding.inflate(inflater, container, false)
    }

    /**
     * Set in createNavigationController and read in onBindingCreated to wire the plus button; if
     * it is still null at that point, the add action is silently skipped.
     */
    var toolbarDelegate: AbstractToolbar? = null

    override fun createNavigationController(activity: FragmentActivity, binding: FragmentLinksBinding): ToolbarController {
        return AbstractToolbar.ToolbarFactory.create(
            titleTW = R.string.links.toTextWrapper(),
            activity = activity,
            rightImageRes = R.drawable.ic_plus_2,
            toolbarContainer = binding.toolbarContainer,
            ixreRenBundle = ixreRenBundle,
        ).also {
            toolbarDelegate = it
        }
    }

    override fun getViewBackgrounds(config: ColorConfig, binding: FragmentLinksBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }

    override fun onBindingCreated(binding: FragmentLinksBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.contentRecyclerView.adapter = adapter
        binding.contentRecyclerView.layoutManager = WrappedLinearLayoutManager(context)
        binding.contentRecyclerView.disableOverScrollBelowApi31()

        binding.searchEditText.internalEditText.addTextChangedListener(LinksSearchTextWatcher(this, binding))
        binding.searchCloseImageView.setOnClickAction(SearchClearAction(binding))

        toolbarDelegate?.rightImage?.setOnClickAction(AddLinkClickAction(this))
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)

        // 842123 is the id of the delete-link confirmation dialog
        if (eventId == 842123) {
            // Safe cast: an event without a String under link_model_id leaves storage untouched.
            val linkModelId = data["link_model_id"] as? String

            linkModelId?.let { linkId ->
                viewModel.linksStorage.setLinkTarget(linkId)
            }
        }
    }

    override fun onUrlOpened(linkValue: String) {
        // Hides the keyboard first, since the search field may still have focus.
        AndroidUtils.hideKeyboard(activity)
        val uri = linkValue.parseUri()
        if (uri == null) {
            if (URLUtil.isNetworkUrl(linkValue)) {
                viewModel.postNavCommand(WebViewNavCmd(linkValue))
            } else {
                viewModel.showNotParsedError()
            }
        } else {
            val navCmd = viewModel.deepLinkAnalyzer.parse(uri)
            // SilenceNavCmd is checked first, so it is posted as-is without the authorization
            // check applied to other commands.
            if (navCmd is SilenceNavCmd) {
                viewModel.postNavCommand(navCmd)
            } else if (navCmd != null) {
                // A command in the AUTH zone for a user who is not authorized is replaced by
                // AuthorizeNavCmd carrying the original URI instead of being posted.
                if (navCmd.zone == NavCmd.Zone.AUTH &&
                    !viewModel.userRepository.isAuthorized()
                ) {
                    viewModel.postNavCommand(AuthorizeNavCmd(deepLink = uri))
                } else {
                    viewModel.postNavCommand(navCmd)
                }
            } else {
                // A URI the analyzer does not recognize gets the same web-view-or-error fallback
                // as unparsable text.
                if (URLUtil.isNetworkUrl(linkValue)) {
                    viewModel.postNavCommand(WebViewNavCmd(linkValue))
                } else {
                    viewModel.showNotParsedError()
                }
            }
        }
    }

    override fun onLinkEdited(linkModel: LinkModel) {
        AndroidUtils.hideKeyboard(activity)
        // Only the link id is passed on, not the model.
        viewModel.postNavCommand(LinkEditDialogNavCmd(linkModel.id))
    }

    override fun onLinkDeleted(linkModel: LinkModel) {
        viewModel.postMessage(
            DialogUIMessage.Builder()
                .withMessage(R.string.confirm_delete_link_message)
                .withPositiveActionText(R.string.yes)
                .withNegativeActionText(R.string.no)
                .withId(842123)
                .withData("link_model_id", linkModel.id)
                .create()
        )
    }
}

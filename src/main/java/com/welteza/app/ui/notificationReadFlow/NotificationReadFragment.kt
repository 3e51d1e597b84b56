/*
 * Shows one notification message on a screen of its own. The message is read lazily from the
 * fragment arguments, and the layout is inflated and checked view by view before a
 * FrameTextBinding is built. Once the binding exists, onBindingCreated fills in the formatted
 * date, the read or not-read status and the message text, which is parsed from HTML, given links
 * and made clickable. createNavigationController builds the toolbar and keeps it in
 * toolbarComponent, which onBindingCreated reads to attach the rules click handler; onDestroyView
 * drops that reference. Link commands arrive through navigate and are posted to the
 * PlaceholderViewModel, which also serves as the root component.
 */
package com.welteza.app.ui.notificationReadFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.ColorChanger
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.isRead
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.BaseActivity
import app.ui.binding.FrameTextBinding
import java.text.SimpleDateFormat
import app.contract.ActivityLinkMovementMethod
import app.profile.header.NavCmdEvents
import app.ui.toolbar.ToolbarController
import app.notification2.CopyTextOnLongClickListener
import app.notification2.NotificationReadArgs
import app.notification2.OpenRulesClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbar6.ToolbarBase
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.createDateTimeFormat
import app.util.formatTimestamp
import app.util.fromHtml
import app.util.resolveThemeAttribute
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setTextResId
import app.util.setVisibleOrGone
import app.ui.balance.PlaceholderViewModel

class NotificationReadFragment : DrawerColorFragment<FrameTextBinding>(), NavCmdEvents {

    /**
     * Evaluated on first access rather than at construction, so the arguments bundle is parsed
     * once, when ixreRenBundle or the message is first needed.
     */
    private val argsLazy = lazy {
        NotificationReadArgs.fromBundle(safeArguments)
    }

    /**
     * Taken from the same parsed arguments and passed unchanged to the toolbar factory in
     * createNavigationController.
     */
    override val ixreRenBundle: IxreRenBundle
        get() = argsLazy.value.ixreRenBundle

    /**
     * Cached so that the read flag, date and text used in onBindingCreated all come from one
     * message object.
     */
    private val messageLazy = lazy {
        argsLazy.value.messageHolder.message
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameTextBinding {
        val view = inflater.inflate(R.layout.fragment_notification_read, parent, false)
        // Every view of the layout must be present; the first missing one is reported
        var missingId = R.id.background_view
        // Several views checked here (background, dividers, content, labels, scroll view) only
        // have to exist and are not passed to the binding.
        if (ViewBindings.findChildViewById<View>(view, R.id.background_view) != null) {
            missingId = R.id.bottom_divider_view
            if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
                missingId = R.id.content
                if ((ViewBindings.findChildViewById(view, R.id.content) as ConstraintLayout?) != null) {
                    missingId = R.id.date_label_text_view
                    if ((ViewBindings.findChildViewById(view, R.id.date_label_text_view) as AppCompatTextView?) != null) {
                        missingId = R.id.date_value_text_view
                        val dateValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.date_value_text_view)
                        if (dateValueTextView != null) {
                            missingId = R.id.message_text_view
                            val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.message_text_view)
                            if (messageTextView != null) {
                                missingId = R.id.middle_divider_view
                                if (ViewBindings.findChildViewById<View>(view, R.id.middle_divider_view) != null) {
                                    missingId = R.id.nested_scroll_view
                                    if ((ViewBindings.findChildViewById(view, R.id.nested_scroll_view) as NestedScrollView?) != null) {
                                        missingId = R.id.not_read_badge_view
                                        val notReadBadgeView = ViewBindings.findChildViewById<View>(view, R.id.not_read_badge_view)
                                        if (notReadBadgeView != null) {
                                            // The root must be a FrameLayout; any other root type
                                            // fails this cast with a ClassCastException rather
                                            // than with the missing-view error.
                                            val root = view as FrameLayout
                                            missingId = R.id.status_label_text_view
                                            if ((ViewBindings.findChildViewById(view, R.id.status_label_text_view) as AppCompatTextView?) != null) {
                                                missingId = R.id.status_value_text_view
                                                val statusValueTextView =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.status_value_text_view)
                                                if (statusValueTextView != null) {
                                                    missingId = R.id.toolbar_container
                                                    val toolbarContainer =
                                                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                                                    if (toolbarContainer != null) {
                                                        missingId = R.id.top_divider_view
                                                        if (ViewBindings.findChildViewById<View>(view, R.id.top_divider_view) != null) {
                                                            return FrameTextBinding(
                                                                root,
                                                                dateValueTextView,
                                                                messageTextView,
                                                                notReadBadgeView,
                                                                statusValueTextView,
                                                                toolbarContainer
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the exception message carries the full
        // resource name of that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Set only in createNavigationController and cleared in onDestroyView, so the toolbar is not
     * held after its views are gone.
     */
    private var toolbarComponent: ToolbarBase? = null

    override fun getRootComponent(): BaseViewModel = viewModelLazy.value

    override fun getScreen(): Screen = Screen.READ_NOTIFICATION

    /**
     * Koin-provided view model that serves both as the root component and as the target of
     * navigation commands.
     */
    private val viewModelLazy = viewModel<PlaceholderViewModel>()
    /**
     * Created once per fragment and reused to format the message date.
     */
    private val dateFormat: SimpleDateFormat = createDateTimeFormat()
    /**
     * Resolved from KoinHelper on first use in onBindingCreated.
     */
    private val customLinkifyLazy = lazy { KoinHelper.customLinkify }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbarComponent = null
    }

    override fun onBindingCreated(binding: FrameTextBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // The unread flag drives the visibility of binding.divider; the status text below branches
        // on the same isRead value.
        val isUnread = !messageLazy.value.isRead
        setVisibleOrGone(binding.divider, isUnread)

        val dialogDate = messageLazy.value.date
        binding.titleText.setTextIfChanged(formatTimestamp(dialogDate, dateFormat))

        // A read message shows notification_status_read; any other shows
        // notification_status_not_read.
        binding.footerText.setTextResId(
            if (messageLazy.value.isRead) R.string.notification_status_read
            else R.string.notification_status_not_read
        )

        // A long press on the message text goes to CopyTextOnLongClickListener, which receives the
        // binding and this fragment.
        val copyTextOnLongClickListener = CopyTextOnLongClickListener(binding, this)
        binding.subtitleText.setOnLongClickListener(copyTextOnLongClickListener)

        logger.log("on binding created", CUSTOM_LINKIFY_DEBUG_TAG)
        // Inside this block, getString and the this passed to resolveThemeAttribute refer to the
        // context, which is why the fragment has to be named as this@NotificationReadFragment;
        // requireContext throws IllegalStateException if the fragment is not attached.
        with(requireContext()) {
            // The text is prepared in a fixed order: newlines become br tags so they survive the
            // HTML parse, the {scheme} placeholder becomes the deep_link_app_scheme string, then
            // fromHtml parses the result and addLinks adds links in the theme's colorLink. For
            // example, "Hi\nOpen {scheme}://x" becomes "Hi<br>Open " plus the scheme string plus
            // "://x" before parsing. Both replacements are case-sensitive because ignoreCase is
            // false.
            binding.subtitleText.setTextIfChanged(
                customLinkifyLazy.value
                    .addLinks(
                        messageLazy.value.text
                            .replace("\n", "<br>", false)
                            .replace("{scheme}", getString(R.string.deep_link_app_scheme), false)
                            .fromHtml(),
                        resolveThemeAttribute(R.attr.colorLink, this),
                        navCmdEvents = this@NotificationReadFragment,
                    )
            )
        }
        // Without a movement method the links in a TextView do not react to taps; the host
        // activity must be a BaseActivity, or this cast throws.
        binding.subtitleText.movementMethod = ActivityLinkMovementMethod(activity as BaseActivity<*>)

        // The click action is set even when the toolbar is absent
        toolbarComponent?.rightTextView.setOnClickAction(OpenRulesClickHandler(this))
    }

    /**
     * feature is ignored, and every command is forwarded to the view model.
     */
    override fun navigate(feature: String?, navCmd: NavCmd) {
        viewModelLazy.value.postNavCommand(navCmd)
    }

    /**
     * Builds the toolbar inside binding.toolbarContainer, with a notification title and an
     * underlined rules label on the right.
     */
    override fun createNavigationController(activity: FragmentActivity, binding: FrameTextBinding): ToolbarController {
        val toolbarComponent = ToolbarBase.ToolbarFactory.create(
            rightTW = R.string.rules_underline.toTextWrapper(),
            titleTW = R.string.notification.toTextWrapper(),
            activity = activity,
            toolbarContainer = binding.toolbarContainer,
            ixreRenBundle = ixreRenBundle
        )

        // Stored so that onBindingCreated can attach the rules handler to the toolbar's right text
        // view.
        this.toolbarComponent = toolbarComponent

        return toolbarComponent
    }

    /**
     * Only the toolbar container is listed, so it alone gets a background from the color config.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: FrameTextBinding): List<ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContainer), config)
    }
}

/**
 * Tag passed to logger.log in onBindingCreated.
 */
const val CUSTOM_LINKIFY_DEBUG_TAG = "CUSTOM_LINKIFY_DEBUG_TAG"

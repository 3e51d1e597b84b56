/*
 * Runs the live chat screen. It inflates the layout into a ListScreenBinding, attaches click, text
 * and IME handlers to the views, and redraws the views from three LiveData streams of
 * LivechatViewModel. Each chat state snapshot sets margins, visibility, the subtitle and the input
 * text. Message and attachment lists go to two FlexibleItemAdapter instances. LiveChatCallbacks
 * methods and tracked events turn into repository calls, navigation commands or a retry dialog.
 * Observers reach the views through binding?.apply, so updates that arrive while there is no
 * binding are dropped.
 */
package com.welteza.app.ui.livechatFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.livechat.LCButton
import com.welteza.app.model.livechat.LCMessage
import com.welteza.app.model.navCmd.CallToPhoneNavCmd
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.navCmd.ImageViewerNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.ui.binding.ListScreenBinding
import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import app.livechat.ui.AttachFileClickHandler
import app.livechat.ui.AttachmentResultHandler
import app.livechat.ui.ChatActionClickHandler
import app.livechat.ui.ChatFlagToggleListener
import app.livechat.ui.ChatInputWatcher
import app.livechat.ui.CloseActivityHandler
import app.livechat.ui.CloseChatDialogHandler
import app.livechat.ui.LivechatViewModel
import app.livechat.ui.DorreNoClickHandler
import app.livechat.LiveChatCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.LayoutAnimator
import app.util.animateAlphaDefault
import app.util.animateScale
import app.util.disableOverScrollBelowApi31
import app.util.openLink
import app.util.setClickableIfChanged
import app.util.setEnabledIfChanged
import app.util.setImeActionListener
import app.util.setMarginEnd
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

/**
 * Serves both as the screen and as the LiveChatCallbacks receiver; both adapters and every handler
 * built in onBindingCreated receive this instance.
 */
class LivechatFragment : BaseFragment<ListScreenBinding>(), LiveChatCallbacks {

    // lazy
    val viewModel: LivechatViewModel by viewModel()
    /**
     * Lazy because Fragment resources need an attached context, and reading the dimension in the
     * constructor would throw; this margin applies while the send button is hidden.
     */
    val messageEndMargin by lazy { resources.getDimensionPixelSize(R.dimen.livechatMessageEndMargin) }
    /**
     * Used instead of messageEndMargin while isSendButtonVisible is true; the switch between the
     * two values is what starts the send button animation in bindComponents.
     */
    val messageEndMarginExtra by lazy { resources.getDimensionPixelSize(R.dimen.livechatMessageEndMarginExtra) }

    // other fields
    val messagesAdapter = FlexibleItemAdapter(this)
    val attachmentsAdapter = FlexibleItemAdapter(this)
    /**
     * Read and cleared by MessagesScrollRunnable, so the attachments list scrolls only while this
     * is true, and at most once each time it is set.
     */
    var needsScroll = false

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires; results go to AttachmentResultHandler.
     */
    val attachmentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AttachmentResultHandler(this)
    )

    override fun getScreen(): Screen = Screen.LIVE_CHAT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding {
        // Inflated without attaching to container; the fragment framework adds the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_livechat, container, false)

        // The first required child view that the layout lacks is reported by its resource name
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        val attachmentImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.attachment_image_view)
            ?: missingView(R.id.attachment_image_view)
        val attachmentsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.attachments_recycler_view)
            ?: missingView(R.id.attachments_recycler_view)
        // The divider and shadow views are looked up only so that binding fails early when the
        // layout lacks them; they are not stored in the binding.
        ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) ?: missingView(R.id.bottom_divider_view)
        ViewBindings.findChildViewById<View>(view, R.id.bottom_shadow_view) ?: missingView(R.id.bottom_shadow_view)
        val closeChatButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.close_chat_button)
            ?: missingView(R.id.close_chat_button)
        val closeChatDividerView = ViewBindings.findChildViewById<View>(view, R.id.close_chat_divider_view)
            ?: missingView(R.id.close_chat_divider_view)
        val closeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_image_view)
            ?: missingView(R.id.close_image_view)
        val contentRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.content_recycler_view)
            ?: missingView(R.id.content_recycler_view)
        val messageEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.message_edit_text)
            ?: missingView(R.id.message_edit_text)
        val rateDislikeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rate_dislike_image_view)
            ?: missingView(R.id.rate_dislike_image_view)
        val rateLikeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rate_like_image_view)
            ?: missingView(R.id.rate_like_image_view)
        val rateSeenIndicatorView = ViewBindings.findChildViewById<View>(view, R.id.rate_seen_indicator_view)
            ?: missingView(R.id.rate_seen_indicator_view)
        val rateView = ViewBindings.findChildViewById<View>(view, R.id.rate_view)
            ?: missingView(R.id.rate_view)
        // The cast throws ClassCastException if the layout root is any other view type.
        val rootLayout = view as ConstraintLayout
        val sendImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.send_image_view)
            ?: missingView(R.id.send_image_view)
        val subtitleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitle_text_view)
            ?: missingView(R.id.subtitle_text_view)
        val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
            ?: missingView(R.id.title_text_view)
        ViewBindings.findChildViewById<View>(view, R.id.top_divider_view) ?: missingView(R.id.top_divider_view)
        ViewBindings.findChildViewById<View>(view, R.id.top_shadow_view) ?: missingView(R.id.top_shadow_view)

        // The arguments are positional and must follow the order of ListScreenBinding's
        // constructor; rootLayout is passed first and again before sendImageView.
        return ListScreenBinding(
            rootLayout,
            attachmentImageView,
            attachmentsRecyclerView,
            closeChatButton,
            closeChatDividerView,
            closeImageView,
            contentRecyclerView,
            messageEditText,
            rateDislikeImageView,
            rateLikeImageView,
            rateSeenIndicatorView,
            rateView,
            rootLayout,
            sendImageView,
            subtitleTextView,
            titleTextView
        )
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    /**
     * The three observers are tied to viewLifecycleOwner, so they stop when the view is destroyed;
     * a null emission is skipped.
     */
    override fun bindComponents() {
        super.bindComponents()

        viewModel.chatStateData.observe(viewLifecycleOwner) { x ->
            x ?: return@observe
            binding?.apply {
                // For example, isSendButtonVisible true selects messageEndMarginExtra and false
                // selects messageEndMargin.
                val messageEndMargin = if (x.state.isSendButtonVisible) messageEndMarginExtra else messageEndMargin

                // The Boolean that setMarginEnd returns, named hasChanged here, gates both
                // animations, so the send button fades and scales only when its margin flips, not
                // on every state update.
                messageEditText.setMarginEnd(messageEndMargin).let { hasChanged ->
                    val isVisible = x.state.isSendButtonVisible
                    sendImageView.apply {
                        if (hasChanged) {
                            // Alpha and scale share one target: a visible button gets 1f for both,
                            // and a hidden one gets 0f, so it shrinks while it fades out.
                            val alpha = if (isVisible) 1f else 0f
                            val scale = alpha

                            animateAlphaDefault(alpha)
                            animateScale(scaleX = scale, scaleY = scale, durationMillis = 250)
                        }
                    }

                    rateView.setVisibleOrGone(x.state.rateContentVisible)

                    // Enabled and clickable follow isVisible on every update, independent of
                    // hasChanged, so a button faded to alpha 0 takes no clicks.
                    sendImageView.setEnabledIfChanged(isVisible)
                    sendImageView.setClickableIfChanged(isVisible)

                    closeChatButton.setVisibleOrGone(x.state.isCloseButtonVisible)

                    subtitleTextView.setTextIfChanged(x.state.subtitle)

                    rateLikeImageView.setVisibleOrGone(x.state.rateContentVisible)
                    closeChatDividerView.setVisibleOrGone(x.state.isCloseButtonVisible)
                    rateDislikeImageView.setVisibleOrGone(x.state.rateContentVisible)
                    rateSeenIndicatorView.setVisibleOrGone(x.state.rateIndicatorVisible)

                    attachmentsRecyclerView.setVisibleOrGone(x.state.isVisibleAttachments)

                    // A null Editable counts as "". typedText is written only when it differs,
                    // because setText notifies the ChatInputWatcher again and moves the cursor.
                    if ((messageEditText.text?.toString() ?: "") != x.state.typedText) {
                        messageEditText.setText(x.state.typedText)
                    }

                    if (hasChanged) {
                        // The layout animation on rootView is requested only when the margin
                        // changed, after every view in this update has been set.
                        LayoutAnimator.animateLayoutDefault(rootView)
                    }
                }
            }
        }

        viewModel.messages2.observe(viewLifecycleOwner) { x ->
            x ?: return@observe
            messagesAdapter.submitList(x)
        }

        viewModel.attachments.observe(viewLifecycleOwner) { x ->
            x ?: return@observe
            // The runnable keeps this same list x, so the scroll targets its last index; an empty
            // list gives lastIndex -1.
            attachmentsAdapter.submitList(x, MessagesScrollRunnable(x))
        }
    }

    override fun onBindingCreated(binding: ListScreenBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.apply {
            titleTextView.setOnClickListener(ChatTitleClickListener(this@LivechatFragment))
            subtitleTextView.setOnClickListener(ChatFlagToggleListener(this@LivechatFragment))
            rateView.setOnClickAction(DorreNoClickHandler(this@LivechatFragment))
            closeImageView.setOnClickAction(CloseActivityHandler(this@LivechatFragment))
            closeChatButton.setOnClickAction(CloseChatDialogHandler(this@LivechatFragment))

            // The third constructor argument is true here and false for the attachments list
            // below, so only the vertical message list is laid out in reverse.
            contentRecyclerView.apply {
                adapter = messagesAdapter
                layoutManager = WrappedLinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
                disableOverScrollBelowApi31()
            }

            attachmentsRecyclerView.apply {
                adapter = attachmentsAdapter
                layoutManager = WrappedLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                disableOverScrollBelowApi31()
            }

            messageEditText.apply {
                addTextChangedListener(ChatInputWatcher(this@LivechatFragment))
                setImeActionListener()
            }
            sendImageView.setOnClickAction(ChatActionClickHandler(this@LivechatFragment))
            attachmentImageView.setOnClickAction(AttachFileClickHandler(this@LivechatFragment))
        }
    }

    /**
     * The url is posted to the view model as an ExternalLinkNavCmd instead of being opened here.
     */
    override fun onTextMessage(url: String) {
        viewModel.postNavCommand(ExternalLinkNavCmd(url))
    }

    override fun onAttachmentAdded(attachment: LCAttachment) {
        viewModel.repository.sendAttachment(attachment)
    }

    /**
     * Builds a cancelable yes/no dialog with id 332 that carries the message under
     * TRY_AGAIN_DATA_KEY; when trackEvent is called with 332, it reads the message back under the
     * same key and resends it.
     */
    override fun onMessageReceived(message: LCMessage) {
        val data = DialogUIMessage.Builder()
            .withMessage(R.string.try_again_question)
            .withPositiveActionText(R.string.yes)
            .withNegativeActionText(R.string.no)
            .withData("TRY_AGAIN_DATA_KEY", message)
            .withId(332)
            .withCancelable(true)
            .create()

        viewModel.postMessage(data)
    }

    /**
     * Only SEND_MESSAGE, OPEN_URL and CALL do anything; any other action is ignored.
     */
    override fun onButtonClicked(message: LCMessage, button: LCButton) {
        when (button.action) {
            LCButton.Action.SEND_MESSAGE -> {
                // The button's text, not its value, goes to editMessage.
                viewModel.repository.editMessage(message, button.text)
            }
            LCButton.Action.OPEN_URL -> {
                // An invalid button.value becomes null here, and openLink receives that null.
                val url = button.value.takeIf { URLUtil.isValidUrl(it) }
                openLink(context, url)
            }
            LCButton.Action.CALL -> {
                // navigate ignores the null tag and runs the command against this fragment.
                navigate(null, CallToPhoneNavCmd(button.value))
            }
            else -> Unit
        }
    }

    override fun onAttachmentOpened(attachment: LCAttachment) {
        viewModel.repository.removeAttachment(attachment)
    }

    override fun onLinkOpened(url: String) {
        // The url is wrapped in an ImageViewerNavCmd with a null second argument and posted
        // through the view model.
        viewModel.postNavCommand(ImageViewerNavCmd(url, null))
    }

    // Scrolls the attachments list to its last item once the new list is committed
    inner class MessagesScrollRunnable(private val items: List<FlexibleItem>) : Runnable {
        override fun run() {
            // Clearing the flag before scrolling means later list commits skip the scroll until
            // needsScroll is set again.
            if (!needsScroll) return
            needsScroll = false
            // If the binding is gone by the time the runnable runs, nothing scrolls.
            binding?.attachmentsRecyclerView?.apply {
                val index = items.lastIndex
                scrollToPosition(index)
            }
        }
    }

    override fun trackEvent(eventId: Int, data: Map<String, Any>) {
        super.trackEvent(eventId, data)
        // super.trackEvent always runs first; only ids 332 and 9044 get extra handling here, and
        // 9044 calls repository.close().
        when (eventId) {
            332 -> {
                // A missing value, or one that is not an LCMessage, ends the branch without a
                // resend.
                val message = data.get("TRY_AGAIN_DATA_KEY") as? LCMessage ?: return
                viewModel.repository.resendMessage(message)
            }
            9044 -> {
                viewModel.repository.close()
            }
        }
    }

    /**
     * fragmentTag is ignored; every command executes with this fragment as its target.
     */
    override fun navigate(fragmentTag: String?, navCmd: NavCmd) {
        navCmd.execute(this)
    }
}

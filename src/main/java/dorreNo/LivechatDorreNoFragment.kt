/*
 * Bottom-sheet dialog where a live chat rating is liked or disliked, commented on and sent. The
 * rating arrives in the arguments, seeds a Koin-built LivechatDorreNoViewModel, and is also used
 * to prefill the views on a first open. createBinding inflates and checks the layout,
 * onBindingCreated wires the clicks and the text watcher to the view model, and subscribeObservers
 * feeds every posted state into renewState. renewState updates the enabled and selected flags and
 * the send button. searchIcon acts as the like control and clearIcon as the dislike control, by
 * how they are wired here.
 */
@file:OptIn(KoinInternalApi::class)

package dorreNo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import app.ui.binding.EditFormBinding
import app.uicore.BaseBottomSheetDialog
import app.util.AndroidUtils
import app.util.containsAny
import app.util.disableOverScrollBelowApi31
import app.util.setEditTextWithCursorAtEnd
import app.util.setEnabledIfChanged
import app.util.setOnClickAction
import app.util.setSelectedIfChanged
import com.welteza.app.bet.R
import com.welteza.app.model.livechat.LCRating
import com.welteza.app.uiCore.widget.LoadingButton
import androidx.viewbinding.ViewBinding
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class LivechatDorreNoFragment : BaseBottomSheetDialog<ViewBinding>() {

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments, and
     * the cast fails if no LCRating is stored under ARGS_LC_RATING.
     */
    private val lcRating: LCRating by lazy {
        requireArguments().getSerializable(ARGS_LC_RATING) as LCRating
    }

    // The view model is created with the rating passed in as its parameter.
    internal val viewModel: LivechatDorreNoViewModel by createViewModelLazy(
        LivechatDorreNoViewModel::class,
        { viewModelStore },
        factoryProducer = {
            KoinViewModelFactory(LivechatDorreNoViewModel::class, getKoinScope(), null, { parametersOf(lcRating) })
        }
    )

    override fun getViewModel(): app.uicore.BaseViewModel = viewModel

    /**
     * Each required child is looked up in a fixed order, and the nesting stops at the first one
     * not found, so the thrown message names that view. content and title_text_view are only
     * checked for presence and are not kept.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding {
        val view = inflater.inflate(R.layout.dialog_livechat_rate_chat, container, false)
        // Remembers the id of the view being looked up, so a missing one can be reported.
        var missingId = R.id.comment_edit_text
        val commentEditText = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.comment_edit_text)
        if (commentEditText != null) {
            missingId = R.id.content
            if (ViewBindings.findChildViewById(view, R.id.content) as ConstraintLayout? != null) {
                missingId = R.id.dislike_image_view
                val dislikeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.dislike_image_view)
                if (dislikeImageView != null) {
                    missingId = R.id.like_image_view
                    val likeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.like_image_view)
                    if (likeImageView != null) {
                        // The root view itself must be a NestedScrollView or this cast throws. The
                        // same root is passed twice to EditFormBinding.
                        val scrollView = view as NestedScrollView
                        missingId = R.id.send_button
                        val sendButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.send_button)
                        if (sendButton != null) {
                            missingId = R.id.title_text_view
                            if (ViewBindings.findChildViewById(view, R.id.title_text_view) as AppCompatTextView? != null) {
                                return EditFormBinding(
                                    scrollView,
                                    commentEditText,
                                    dislikeImageView,
                                    likeImageView,
                                    scrollView,
                                    sendButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and missingId then holds that view's id. For example,
        // a layout without like_image_view reports like_image_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun subscribeObservers() {
        super.subscribeObservers()
        viewModel.liveState.observe(viewLifecycleOwner) { renewState(it) }
    }

    private fun renewState(state: DorreNoState?) {
        // Null states are ignored, and the nullable binding cast makes the update a no-op when no
        // binding exists.
        if (state == null) return
        (binding as EditFormBinding?)?.run {
            commentEditText.setEnabledIfChanged(!state.isLoading)
            searchIcon.setSelectedIfChanged(state.isLiked)
            clearIcon.setSelectedIfChanged(state.isDisliked)
            sendButton.applyModel(state.sendButton)
        }
    }

    /**
     * Listeners are attached on every view creation, including after a restore. The prefill below
     * runs only on a fresh start with the first-open flag set.
     */
    override fun onBindingCreated(binding: ViewBinding, savedInstanceState: Bundle?) {
        val binding = binding as EditFormBinding
        binding.contentScrollView.disableOverScrollBelowApi31()
        binding.commentEditText.addTextChangedListener(CommentTextWatcher(this))
        binding.searchIcon.setOnClickAction { like(binding) }
        binding.clearIcon.setOnClickAction { dislike(binding) }
        binding.sendButton.setOnClickAction { submitRating() }
        val isFirstOpen = arguments?.getBoolean(ARGS_FIRST_FLAG, false) ?: false
        if (savedInstanceState != null) return
        if (isFirstOpen) {
            // Clearing the flag in the arguments keeps a later recreation from overwriting the
            // user's changes with the original rating.
            arguments?.putBoolean(ARGS_FIRST_FLAG, false)
            binding.searchIcon.setSelectedIfChanged(lcRating.score == LCRating.Score.LIKED)
            binding.clearIcon.setSelectedIfChanged(lcRating.score == LCRating.Score.DISLIKED)
            binding.commentEditText.setEditTextWithCursorAtEnd(lcRating.comment)
            // If a score is already chosen, focus and the keyboard move to the comment after
            // SHOW_KEYBOARD_DELAY milliseconds.
            if (lcRating.score.containsAny(LCRating.Score.LIKED, LCRating.Score.DISLIKED)) {
                binding.commentEditText.postDelayed({
                    binding.commentEditText.requestFocus()
                    AndroidUtils.showKeyboard(binding.commentEditText)
                }, SHOW_KEYBOARD_DELAY)
            }
        }
    }

    private fun like(binding: EditFormBinding) {
        viewModel.like(binding)
    }

    private fun dislike(binding: EditFormBinding) {
        viewModel.dislike(binding)
    }

    /**
     * This only asks the view model to send; dismissal is requested by the view model when the
     * submit succeeds.
     */
    private fun submitRating() {
        viewModel.wannaSend()
    }

    companion object {

        private const val ARGS_LC_RATING = "lcRating"
        private const val ARGS_FIRST_FLAG = "firstFlag"
        private const val SHOW_KEYBOARD_DELAY = 300L
    }
}

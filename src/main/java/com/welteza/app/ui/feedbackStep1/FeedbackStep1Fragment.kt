/*
 * Shows the first feedback step, where a like and a dislike button lead to separate click
 * handlers. createBinding inflates the layout, checks seven child views in a fixed order and keeps
 * only the root and the two buttons, throwing if any checked view is absent. The view model is
 * built lazily in this fragment's own store, using a Koin factory from the fragment's scope, and
 * is handed to the base class as the root component. After binding, the activity gets a toolbar
 * model with no title and no right action. Each button handler is then given both the binding and
 * the fragment.
 */
package com.welteza.app.ui.feedbackStep1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.uiCore.widget.AppCompatIconTextView
import app.ui.binding.IconTextPairBinding2
import app.feedback.FeedbackViewModel
import app.feedback.NegativeFeedbackClick
import app.feedback.PositiveFeedbackClick
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class FeedbackStep1Fragment : BaseFragment<IconTextPairBinding2>() {

    // the view model's factory is resolved through the fragment's scope
    val viewModel: FeedbackViewModel by run {
        // The store owner is this fragment, and the factory lambda only runs when viewModel is
        // first read.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            FeedbackViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                val scope = FragmentScopeProvider.getScope(this)
                KoinViewModelFactory(FeedbackViewModel::class, scope)
            }
        )
    }

    override fun getScreen(): Screen {
        return Screen.FEEDBACK_STEP_1
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): IconTextPairBinding2 {
        val view = inflater.inflate(R.layout.fragment_feedback_step_1, container, false)
        // missingId is moved ahead of each lookup so that, on failure, it names the first missing
        // view: dislike_button, imageView, like_button, logo_image_view, sub_title_text_view,
        // title_2_text_view, title_text_view.
        var missingId = R.id.dislike_button
        val dislikeButton = ViewBindings.findChildViewById<AppCompatIconTextView>(view, R.id.dislike_button)
        if (dislikeButton != null) {
            missingId = R.id.imageView
            // imageView, logo_image_view and the three title text views only have to exist; they
            // are not stored in the binding.
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageView) != null) {
                missingId = R.id.like_button
                val likeButton = ViewBindings.findChildViewById<AppCompatIconTextView>(view, R.id.like_button)
                if (likeButton != null) {
                    missingId = R.id.logo_image_view
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.logo_image_view) != null) {
                        // The root must be a ConstraintLayout or this cast throws before the
                        // remaining title checks.
                        val root = view as ConstraintLayout
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sub_title_text_view) != null) {
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_2_text_view) != null) {
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) != null) {
                                    // Argument order is root, dislike button, like button, and
                                    // onBindingCreated reads these back as dislikeButton and
                                    // likeButton.
                                    return IconTextPairBinding2(root, dislikeButton, likeButton)
                                }
                                // Reached when the two earlier titles exist but title_text_view
                                // does not.
                                missingId = R.id.title_text_view
                            } else {
                                missingId = R.id.title_2_text_view
                            }
                        } else {
                            missingId = R.id.sub_title_text_view
                        }
                    }
                }
            }
        }
        // For example, if only sub_title_text_view is absent, the two outer else branches leave
        // missingId at sub_title_text_view, and that name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: IconTextPairBinding2, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // toolbar
        run {
            // Same toolbar setup as the result screen: empty title and no right action.
            sendModelToActivity(
                ToolbarActivityModel(
                    titleTW = EmptyTextWrapper,
                    rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction,
                )
            )
        }

        // click actions
        run {
            // Both handlers get the whole binding and this fragment, not just the clicked button.
            setOnClickAction(binding.likeButton, PositiveFeedbackClick(binding, this))
            setOnClickAction(binding.dislikeButton, NegativeFeedbackClick(binding, this))
        }
    }
}

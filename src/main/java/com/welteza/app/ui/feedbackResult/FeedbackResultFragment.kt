/*
 * Shows a result screen with a looping Lottie animation and a close button. createBinding inflates
 * the layout and checks each required child in a fixed order, throwing if one is absent, and keeps
 * only the close button, root and animation view. The view model is created lazily in this
 * fragment's own store, through a Koin factory taken from the fragment's scope, and the base class
 * receives it through getRootComponent. Once the binding exists, onBindingCreated sends the
 * activity a toolbar with no title and no right action, and wires the close button.
 */
package com.welteza.app.ui.feedbackResult

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.FinishNavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import binding.FragmentFeedbackResultBinding
import app.ui.feedbackresult.FeedbackResultCloseHandler
import app.ui.feedbackresult.FeedbackResultViewModel
import scope.FragmentScopeProvider
import app.support.chat.ToolbarActivityModel
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.sendModelToActivity
import app.util.setOnClickAction
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class FeedbackResultFragment : BaseFragment<FragmentFeedbackResultBinding>() {

    // the view model's factory is resolved through the fragment's scope
    val viewModel: FeedbackResultViewModel by run {
        // ownerProducer returns the fragment itself, so the view model is stored in this
        // fragment's ViewModelStore; the factory lambda runs only the first time viewModel is
        // read.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            FeedbackResultViewModel::class,
            storeProducer = { ownerProducer().viewModelStore },
            factoryProducer = {
                val scope = FragmentScopeProvider.getScope(this)
                KoinViewModelFactory(FeedbackResultViewModel::class, scope)
            }
        )
    }

    override fun getScreen(): Screen {
        return Screen.FEEDBACK_RESULT
    }

    override fun getRootComponent(): BaseViewModel {
        return viewModel
    }

    /**
     * Returning true marks the back press as consumed, so closing the screen is left to the view
     * model through FinishNavCmd.
     */
    override fun handleBack(): Boolean {
        viewModel.postNavCommand(FinishNavCmd)
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFeedbackResultBinding {
        val view = inflater.inflate(R.layout.fragment_feedback_result, container, false)
        // missingId always holds the id of the view about to be checked, so a failed lookup leaves
        // it naming the first absent view in the order appCompatTextView2, appCompatTextView3,
        // feedback_close_button, lottieAnimationView.
        var missingId = R.id.appCompatTextView2
        // Both text views must exist, but neither is kept in the binding.
        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView2) != null) {
            missingId = R.id.appCompatTextView3
            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appCompatTextView3) != null) {
                missingId = R.id.feedback_close_button
                val closeButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.feedback_close_button)
                if (closeButton != null) {
                    // The layout root must be a ConstraintLayout; any other root type fails this
                    // cast with a ClassCastException rather than the error below.
                    val root = view as ConstraintLayout
                    val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.lottieAnimationView)
                    if (animationView != null) {
                        return FragmentFeedbackResultBinding(closeButton, root, animationView)
                    }
                    missingId = R.id.lottieAnimationView
                }
            }
        }
        // This is reached only after a null lookup. For example, if every view but the Lottie one
        // is present, the message names lottieAnimationView.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingCreated(binding: FragmentFeedbackResultBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // loop the animation endlessly
        binding.animationView.repeatCount = ValueAnimator.INFINITE

        // toolbar
        run {
            // The toolbar shows an empty title and no right-hand action.
            sendModelToActivity(
                ToolbarActivityModel(
                    titleTW = EmptyTextWrapper,
                    rightAction = ToolbarActivityModel.ToolbarRightAction.NoneAction,
                )
            )
        }

        // click actions
        run {
            // The handler gets the fragment itself rather than the binding.
            setOnClickAction(binding.closeButton, FeedbackResultCloseHandler(this))
        }
    }
}

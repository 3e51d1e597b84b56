/*
 * Shows a beta-test screen for an application that is under review. It checks the layout's
 * required views and binds the root, the cancel-order button and the subscribe-to-updates button.
 * The view model is created lazily from the needUpdate argument and given to the base class
 * through obtainViewModel. Once the binding exists, cancel clicks go to a
 * CancelOrderClickListener. The subscribe button is shown with an ExternalLinkClickListener only
 * when the billing config from settings supplies a subscribeToUpdatesUrl; otherwise the button is
 * hidden.
 */
package com.welteza.app.ui.betaTestFlow.onReview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import ui.betatestflow.BetaTestBaseFragment
import ui.betatestflow.BetaTestViewModel
import app.draveZo.DraveZoViewModel
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import app.draveZo.CancelOrderClickListener
import app.draveZo.ExternalLinkClickListener
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import databinding.FragmentBtOnReviewBinding
import params.ParamsFactory
import scope.FragmentScopeProvider
import app.viewmodel2.ScopedViewModels
import app.util.setOnClickAction
import app.util.setVisibleOrGone

class BTOnReviewFragment : BetaTestBaseFragment<FragmentBtOnReviewBinding>() {

    /**
     * Parsed from safeArguments on first access. Only needUpdate is read, and only by the view
     * model factory below.
     */
    private val args by lazy { BTNotSubscribedFragmentArgs.fromBundle(safeArguments) }

    override fun getScreen(): Screen =
        Screen.BT_ON_REVIEW

    // The fragment is its own view model store owner; the factory resolves the view model in the fragment's scope
     val viewModel: DraveZoViewModel by createViewModelLazy(
        DraveZoViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ScopedViewModels.createScopedViewModel(
                this,
                DraveZoViewModel::class,
                { ParamsFactory.create(args.needUpdate) },
                FragmentScopeProvider.getScope(this),
            )
        },
    )

    /**
     * Inflates without attaching to the container. The dividers, texts and images are only checked
     * for presence; the binding keeps just the root and the two clickable views.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBtOnReviewBinding {
        val view = inflater.inflate(R.layout.fragment_bt_on_review, container, false)

        // Fails on the first required child view that the layout lacks
        fun missing(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        ViewBindings.findChildViewById<View>(view, R.id.bottom_divider) ?: missing(R.id.bottom_divider)
        val cancelOrderButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cancel_order_button)
            ?: missing(R.id.cancel_order_button)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.chevron_image_view) ?: missing(R.id.chevron_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_1_text_view) ?: missing(R.id.description_1_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_2_text_view) ?: missing(R.id.description_2_text_view)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_image_view) ?: missing(R.id.icon_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view) ?: missing(R.id.name_text_view)
        // This cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        // The subscribe button is a ConstraintLayout container rather than a button widget, so it
        // receives the click action as a whole view.
        val subscribeToUpdatesButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.subscribe_to_updates_button)
            ?: missing(R.id.subscribe_to_updates_button)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.title_image_view) ?: missing(R.id.title_image_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view) ?: missing(R.id.title_text_view)
        ViewBindings.findChildViewById<View>(view, R.id.top_divider) ?: missing(R.id.top_divider)
        return FragmentBtOnReviewBinding(root, cancelOrderButton, subscribeToUpdatesButton)
    }

    override fun onBindingCreated(binding: FragmentBtOnReviewBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.cancelOrderButton.setOnClickAction(CancelOrderClickListener(this))

        // The URL is read from the billing config each time a binding is created, so every new
        // view reflects the current settings.
        handleBetTestUrlButton(binding, settings.getBillingConfig().subscribeToUpdatesUrl)
    }

    /**
     * Both branches set visibility explicitly, so the outcome does not depend on the layout's
     * default. For example, a null url leaves the button gone with no click action, while a
     * non-null url shows it and opens that exact url when tapped.
     */
    private fun handleBetTestUrlButton(
        viewBinding: FragmentBtOnReviewBinding,
        url: String?,
    ) {
        val buttonView = viewBinding.subscribeToUpdatesButton
        if (url != null) {
            buttonView.setVisibleOrGone(true)
            buttonView.setOnClickAction(ExternalLinkClickListener(url, this))
        } else {
            buttonView.setVisibleOrGone(false)
        }
    }

    /**
     * Hands the base class the lazy view model, creating it on this call if it does not exist yet.
     */
    override fun obtainViewModel(): BetaTestViewModel = viewModel
}

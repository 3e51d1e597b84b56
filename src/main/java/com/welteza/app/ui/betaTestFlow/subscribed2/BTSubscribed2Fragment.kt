/*
 * Shows a beta-test detail screen whose link rows and dividers appear or disappear according to
 * the view model's state. createBinding inflates fragment_bt_subscribed_2, checks every required
 * view and packs thirteen of them into a DetailScrollBinding. onBindingCreated attaches the two
 * link click actions once. bindComponents observes viewState, and on each state it sets the
 * wrapped name text, toggles visibility and attaches the cancel action again. The view model is
 * created lazily with the needUpdate argument, and the base class reaches it through
 * obtainViewModel.
 */
package com.welteza.app.ui.betaTestFlow.subscribed2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import ui.betatestflow.BetaTestBaseFragment
import ui.betatestflow.BetaTestViewModel
import app.pelsario.flow.PelsaRioViewModel
import app.ui.binding.DetailScrollBinding
import app.betatest.subscribed2.BetaTestSubscribed2ViewModel
import app.args.btnotsubscribed.BTNotSubscribedFragmentArgs
import app.betatest.subscribed2.CancelParticipationClick
import app.betatest.subscribed2.OpenFirstLinkClick
import app.betatest.subscribed2.OpenSecondLinkClick
import com.welteza.app.bet.R
import com.welteza.app.model.Screen
import app.viewmodel2.ScopedViewModels.createScopedViewModel as viewModelFactory
import org.koin.core.parameter.parametersOf
import scope.FragmentScopeProvider.getScope as fragmentScope
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.util.setWrappedText

class BTSubscribed2Fragment : BetaTestBaseFragment<DetailScrollBinding>() {

    /**
     * Parsed lazily from safeArguments with BTNotSubscribedFragmentArgs; only needUpdate is read,
     * and it becomes the view model parameter.
     */
    private val args by lazy { BTNotSubscribedFragmentArgs.fromBundle(safeArguments) }

    // View model scoped to this fragment, created with the navigation argument as its parameter
    private val viewModel by run {
        // The lambda defers reading args until the factory requests parameters.
        val parameters = { parametersOf(args.needUpdate) }
        val ownerProducer = { this }
        createViewModelLazy(
            BetaTestSubscribed2ViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = { viewModelFactory(ownerProducer(), BetaTestSubscribed2ViewModel::class, parameters, fragmentScope(this)) }
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailScrollBinding {
        val view = inflater.inflate(R.layout.fragment_bt_subscribed_2, container, false)

        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup fails through missingView as soon as one view is absent, so views later in
        // this sequence are never checked.
        val cancelButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.cancel_partition_button)
            ?: missingView(R.id.cancel_partition_button)
        val contactChevron = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.contact_developers_chevron_image_view)
            ?: missingView(R.id.contact_developers_chevron_image_view)
        val contactImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.contact_developers_image_view)
            ?: missingView(R.id.contact_developers_image_view)
        val contactText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.contact_developers_text_view)
            ?: missingView(R.id.contact_developers_text_view)
        // Lookups whose results are not stored only require the view to exist in the layout.
        ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content) ?: missingView(com.appsflyer.R.id.content)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_1_text_view) ?: missingView(R.id.description_1_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_2_text_view) ?: missingView(R.id.description_2_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_3_text_view) ?: missingView(R.id.description_3_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_4_text_view) ?: missingView(R.id.description_4_text_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_5_text_view) ?: missingView(R.id.description_5_text_view)
        val description6 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_6_text_view)
            ?: missingView(R.id.description_6_text_view)
        val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider_1_view) ?: missingView(R.id.divider_1_view)
        val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider_2_view) ?: missingView(R.id.divider_2_view)
        val divider3 = ViewBindings.findChildViewById<View>(view, R.id.divider_3_view) ?: missingView(R.id.divider_3_view)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.participate_text_view) ?: missingView(R.id.participate_text_view)
        // Throws ClassCastException unless the layout root is a NestedScrollView.
        val root = view as NestedScrollView
        val subscribeChevron = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.subscribe_to_updates_chevron_image_view)
            ?: missingView(R.id.subscribe_to_updates_chevron_image_view)
        val subscribeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.subscribe_to_updates_image_view)
            ?: missingView(R.id.subscribe_to_updates_image_view)
        val subscribeText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subscribe_to_updates_text_view)
            ?: missingView(R.id.subscribe_to_updates_text_view)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.title_image_view) ?: missingView(R.id.title_image_view)
        val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title_text_view)
            ?: missingView(R.id.title_text_view)
        return DetailScrollBinding(
            root, cancelButton, contactChevron, contactImage,
            contactText, description6, divider1, divider2, divider3,
            subscribeChevron, subscribeImage, subscribeText, titleTextView
        )
    }

    override fun getScreen(): Screen =
        Screen.BT_SUBSCRIBED_2

    override fun bindComponents() {
        super.bindComponents()

        // When viewState is null, no observer is registered. Observing with viewLifecycleOwner
        // stops updates once the fragment's view is destroyed.
        subscribed2ViewModel.viewState?.observe(viewLifecycleOwner, Observer {
            // Null states are skipped, and so are states that arrive while binding is null, for
            // example when the view is not present.
            if (it == null) return@Observer
            val binding = binding ?: return@Observer

            binding.priceText.setWrappedText(it.nameTW)

            // Example: with hasFirstLink true and hasSecondLink false, the top divider,
            // descriptionText, bottom divider, infoText, thumbImage and heroImage are shown, while
            // the middle divider, footerText and both icons are hidden. With both false, all ten
            // views are hidden.
            val dividerVisible = it.hasFirstLink || it.hasSecondLink

            // The top divider and descriptionText depend on either link, so they show when at
            // least one link row is present.
            binding.topDivider.setVisibleOrGone(dividerVisible)
            binding.descriptionText.setVisibleOrGone(dividerVisible)
            // These four views follow only hasSecondLink.
            binding.middleDivider.setVisibleOrGone(it.hasSecondLink)
            binding.footerText.setVisibleOrGone(it.hasSecondLink)
            binding.rightIcon.setVisibleOrGone(it.hasSecondLink)
            binding.leftIcon.setVisibleOrGone(it.hasSecondLink)
            // These four views follow only hasFirstLink.
            binding.bottomDivider.setVisibleOrGone(it.hasFirstLink)
            binding.infoText.setVisibleOrGone(it.hasFirstLink)
            binding.thumbImage.setVisibleOrGone(it.hasFirstLink)
            binding.heroImage.setVisibleOrGone(it.hasFirstLink)
            // Set inside the observer, so the cancel action is attached again on every non-null
            // state and is absent until the first one arrives.
            binding.titleText.setOnClickAction(CancelParticipationClick(this))
        })
    }

    override fun onBindingCreated(binding: DetailScrollBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The link actions are attached once per binding, no matter which links the current state
        // reports.
        binding.infoText.setOnClickAction(OpenFirstLinkClick(this))
        binding.footerText.setOnClickAction(OpenSecondLinkClick(this))
    }

    /**
     * Returns the same instance as subscribed2ViewModel; the first access creates it.
     */
    override fun obtainViewModel(): BetaTestViewModel {
        return subscribed2ViewModel
    }

    /**
     * Public getter over the private lazy viewModel, used by bindComponents and obtainViewModel.
     */
    val subscribed2ViewModel get() = viewModel
}

/*
 * Runs the referral screen: it inflates the referral layout into a binding, fills a two-tab pager
 * with custom tab views, and redraws the promo-code, error, loading, login and edit controls from
 * each view model state. The view model comes from Koin, using the internal-API opt-in above.
 * onBindingCreated sets up the pager, tabs, click actions and the referrals tab badge. The state
 * observer then writes the referral count into that badge through a null-safe call, so an update
 * that arrives while the badge is null simply skips it. onDestroyView clears the badge reference.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.referralFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welteza.app.bet.R
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.OtherScreens
import com.welteza.app.model.Screen
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import com.welteza.app.uiCore.widget.TabWithBadge
import app.ui.binding.HomeTabsBinding
import app.ui.toolbar.ToolbarController
import referral.OnAuthorizeClick
import referral.OnBonusInfoClick
import referral.OnCopyPromoCodeClick
import referral.OnEditPromoCodeClick
import referral.OnPromoCodeInfoClick
import referral.OnSharePromoCodeClick
import referral.ReferralFragmentArgs
import referral.ReferralPageChangeListener
import referral.ReferralPagerAdapter
import referral.ReferralViewModel
import app.referral.tabs.ReferralTabCallbacks
import toolbar7.AbstractToolbar
import app.uicore.BaseViewModel
import app.uicore.DrawerColorFragment
import app.util.animateAlpha
import app.util.setClickableIfChanged
import app.util.setOnClickAction
import app.util.setTextIfChanged
import app.util.setVisibilityIfChanged
import app.util.setVisibleOrGone
import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class ReferralFragment : DrawerColorFragment<HomeTabsBinding>() {

    /**
     * Reads the arguments only on first access, so the bundle is not read at construction time;
     * ixreRenBundle goes through this value.
     */
    val navArgsLazy: Lazy<ReferralFragmentArgs> = lazy {
        ReferralFragmentArgs.fromBundle(safeArguments)
    }

    /**
     * Scoped to this fragment's own viewModelStore. The Koin scope is fetched inside
     * factoryProducer, so it is resolved only when the view model is first created.
     */
    val referralViewModel: ReferralViewModel by createViewModelLazy(
        ReferralViewModel::class,
        { viewModelStore },
        factoryProducer = {
            val scope: Scope = getKoinScope()
            KoinViewModelFactory(ReferralViewModel::class, scope)
        }
    )

    /**
     * Set only in onBindingCreated, and only when a context is available. Reset to null in
     * onDestroyView, so the observer's badge update is skipped whenever it is null.
     */
    var referralsTabBadge: TabWithBadge? = null

    override fun getRootComponent(): BaseViewModel =
        referralViewModel

    override val ixreRenBundle: IxreRenBundle
        get() = navArgsLazy.value.getIxreRenBundle()

    /**
     * Finds each required view by id, in a fixed order, and throws on the first one that is
     * missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeTabsBinding {
        val view = inflater.inflate(R.layout.fragment_referral, container, false)
        // Id of the first required view that is missing from the layout
        var missingId = R.id.copy_image_view
        // Each step sets missingId before its lookup. A null result leaves the block through
        // return@run and falls through to the throw. For example, if label_text_view is absent,
        // missingId already holds R.id.label_text_view, so the message names that id.
        run {
            val iconOne = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.copy_image_view) ?: return@run
            missingId = R.id.edit_image_view
            val iconTwo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.edit_image_view) ?: return@run
            missingId = R.id.error_text_view
            val textOne = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.error_text_view) ?: return@run
            missingId = R.id.label_text_view
            val textTwo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.label_text_view) ?: return@run
            missingId = R.id.login_button
            val textThree = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.login_button) ?: return@run
            missingId = R.id.promo_code_text_view
            val textFour = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.promo_code_text_view) ?: return@run
            missingId = R.id.reload_image_view
            val iconThree = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.reload_image_view) ?: return@run
            // The layout root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException rather than the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.share_button
            val shareButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.share_button) ?: return@run
            missingId = R.id.shimmer
            val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer) ?: return@run
            missingId = R.id.shimmer_content
            // Only checked for presence; its view is not passed into the binding.
            ViewBindings.findChildViewById<View>(view, R.id.shimmer_content) ?: return@run
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout) ?: return@run
            missingId = R.id.toolbar_container
            val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container) ?: return@run
            missingId = R.id.toolbar_content
            val toolbarContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar_content) ?: return@run
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: return@run
            // run is inline, so this return exits createBinding itself, and the throw below is
            // reached only after a failed lookup.
            return HomeTabsBinding(
                root,
                iconOne,
                iconTwo,
                textOne,
                textTwo,
                textThree,
                textFour,
                iconThree,
                shareButton,
                shimmerLayout,
                tabLayout,
                toolbarContainer,
                toolbarContent,
                viewPager
            )
        }
        // getResourceName gives the full package:type/entry name, which makes the error message
        // readable instead of showing a bare integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindComponents() {
        super.bindComponents()
        // Null states are ignored, and updates are dropped when the binding is gone.
        referralViewModel.viewState?.observe(viewLifecycleOwner) { viewState ->
            if (viewState == null) return@observe
            binding?.apply {
                referralsTabBadge?.apply {
                    badgeNumber = viewState.count
                    // The badge shows only for a positive count: 0 hides it, while 3 shows it with
                    // the number 3.
                    setVisibleBadge(viewState.count > 0)
                }
                textFour.setTextIfChanged(viewState.promoCode)
                shareButton.applyModel(viewState.shareButtonModel)
                // Only the share button's opacity follows the flag; it is animated toward 1 or 0
                // over 250 ms.
                shareButton.animateAlpha(if (viewState.isVisibleShareButton) 1.0f else 0.0f, 250L, false)

                // The error text and the reload icon follow the same flag, so they appear and
                // disappear together.
                textOne.setVisibleOrGone(viewState.isVisibleError)
                iconThree.setVisibleOrGone(viewState.isVisibleError)
                shimmerLayout.setVisibleOrGone(viewState.isVisibleLoading)
                iconOne.setVisibleOrGone(viewState.isVisiblePromoCode)
                textTwo.setVisibleOrGone(viewState.isVisiblePromoCode)
                // INVISIBLE rather than GONE keeps the edit icon's space in the layout. The next
                // line ties its clickability to the same flag, so a hidden icon cannot be tapped.
                setVisibilityIfChanged(if (viewState.isVisibleEditButton) View.VISIBLE else View.INVISIBLE, iconTwo)
                iconTwo.setClickableIfChanged(viewState.isVisibleEditButton)
                textThree.setVisibleOrGone(viewState.isVisibleLoginButton)
                // Shares isVisiblePromoCode with the copy icon and the label, so all three toggle
                // together.
                textFour.setVisibleOrGone(viewState.isVisiblePromoCode)
            }
        }
    }

    override fun onBindingCreated(binding: HomeTabsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        val referralPagerAdapter = ReferralPagerAdapter(requireActivity())
        // The adapter must be set before attach, because TabLayoutMediator.attach throws when the
        // pager has no adapter.
        binding.viewPager.adapter = referralPagerAdapter
        // attach creates the tabs from the pager's pages. The getTabAt calls below depend on this
        // having run first; otherwise they return null and the custom views are silently skipped.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            ReferralTabCallbacks()
        ).attach()
        binding.viewPager.registerOnPageChangeCallback(ReferralPageChangeListener(this))
        binding.iconThree.setOnClickAction(OnPromoCodeInfoClick(this))
        binding.iconOne.setOnClickAction(OnCopyPromoCodeClick(this))
        binding.shareButton.setOnClickAction(OnSharePromoCodeClick(this))
        binding.iconTwo.setOnClickAction(OnEditPromoCodeClick(this))
        binding.textThree.setOnClickAction(OnAuthorizeClick(this))

        // Without a context, no custom tab views are installed and referralsTabBadge stays null.
        context?.also { context ->
            val infoBadge = TabWithBadge(context)
            referralsTabBadge = TabWithBadge(context)
            infoBadge.setTitleRes(R.string.information, true)
            referralsTabBadge?.setTitleRes(R.string.referral_tab_referrals, true)
            // Tab 0 is the information tab. Tab 1 holds the badge that bindComponents updates with
            // the referral count.
            binding.tabLayout.getTabAt(0)?.customView = infoBadge
            binding.tabLayout.getTabAt(1)?.customView = referralsTabBadge
        }

        (statusBarController as? AbstractToolbar)?.rightImage.setOnClickAction(OnBonusInfoClick(this))
    }

    /**
     * Builds the toolbar with the referral title and a question icon inside toolbarContainer. It
     * uses the same ixreRenBundle that is read from the navigation arguments.
     */
    override fun createNavigationController(
        activity: FragmentActivity,
        binding: HomeTabsBinding
    ): ToolbarController {
        return AbstractToolbar.ToolbarFactory.create(
            R.string.title_referral.toTextWrapper(),
            activity,
            R.drawable.ic_question,
            binding.toolbarContainer,
            ixreRenBundle
        )
    }

    /**
     * Only the toolbar content and its container get the color-config backgrounds.
     */
    override fun getViewBackgrounds(config: ColorConfig, binding: HomeTabsBinding): List<com.welteza.app.model.ColorChanger.Model.ViewBackground> {
        return createViewBackgrounds(arrayOf<View>(binding.toolbarContent, binding.toolbarContainer), config)
    }

    override fun getScreen(): Screen = OtherScreens.INVITE_FRIEND

    /**
     * Drops the badge reference, which belongs to the destroyed view's tab layout;
     * onBindingCreated makes a new one the next time the view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        referralsTabBadge = null
    }
}

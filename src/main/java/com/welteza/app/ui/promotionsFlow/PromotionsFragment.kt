/*
 * Runs the promotions screen: a swipe-to-refresh list of banners above a single promo-code field
 * with an apply button. The view model comes from Koin and is scoped to this fragment, and
 * LiveData observers feed its banner list into the adapter and its loading flag into the refresh
 * spinner. The layout is bound by hand in createBinding. The form is defined in createFieldStates,
 * and onFieldsChanged updates the apply button and the fields from each new form state. Banner
 * clicks are reported to analytics and then turned into navigation commands, while retry
 * navigation actions reset loading and reload the banners.
 */
@file:OptIn(KoinInternalApi::class)

package com.welteza.app.ui.promotionsFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.analytics2.ClickBannerEvent
import callbacks2.BannerListener
import com.welteza.app.bet.R
import com.welteza.app.model.Banner
import com.welteza.app.model.ColorConfig
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.Screen
import com.welteza.app.model.navCmd.AuthorizeNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import com.welteza.app.uiCore.widget.EditTextWrapper
import com.welteza.app.uiCore.widget.LoadingButton
import app.stake.view.LinkNavigator.toNavCmd as createNavCmd
import app.ui.dialogs.ClearableEditTextController
import app.uicore.BaseDrawerInputFragment
import app.uicore.BaseInputViewModel
import kotlinx.coroutines.launch
import adapter.FlexibleItemAdapter
import app.error3.NavAction
import app.error3.NavActionHandler
import app.error3.handleNavAction
import app.promo.PromotionsFragmentArgs
import app.promo.PromotionsItemsBase
import app.promo.PromotionsRefreshListener
import app.promo.PromotionsRetryAction
import app.promo.PromotionsViewClickHandler
import app.promo.PromotionsViewModel
import app.promo.applyPromoCode
import app.form.validation.EditTextInputWidget
import app.form.validation.ValidatedInput
import app.form.validation.requiredRule
import app.ui.binding.FormRecyclerBinding
import app.util.applyRefreshColors
import app.util.animateLayoutDefault
import app.util.disableOverScrollBelowApi31
import app.util.setImeActionCallback
import app.util.setOnClickAction
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class PromotionsFragment : BaseDrawerInputFragment<FormRecyclerBinding, PromotionsItemsBase>(),
    NavActionHandler, BannerListener {

    companion object {

        /**
         * Applies the code only for an authorized user, and only when focusAndScroll returns true;
         * applyPromoCode then runs in the view model's launch. A user who is not authorized is
         * sent through AuthorizeNavCmd instead, and no code is applied.
         */
        fun applyPromoOrAuthorize(fragment: PromotionsFragment) {
            if (fragment.stakeProcessor.isAuthorized()) {
                val viewModel = fragment.viewModel
                if (viewModel.focusAndScroll()) {
                    viewModel.launch { viewModel.applyPromoCode() }
                }
            } else {
                AuthorizeNavCmd().execute(fragment)
            }
        }
    }

    /**
     * Parsed from safeArguments on first access and reused after that, so the arguments are read
     * once per fragment instance.
     */
    private val args by lazy {
        PromotionsFragmentArgs.fromBundle(safeArguments)
    }

    override fun getIxreRenBundle3(): IxreRenBundle = args.ixreRenBundle

    private val adapter = FlexibleItemAdapter(this)

     /**
      * Tied to this fragment's viewModelStore, so the same instance survives configuration
      * changes. The Koin factory passes fieldIds as a constructor parameter, read when the view
      * model is first created.
      */
     val viewModel: PromotionsViewModel by createViewModelLazy(
        PromotionsViewModel::class,
        { this.viewModelStore },
        factoryProducer = {
            KoinViewModelFactory(
                PromotionsViewModel::class,
                getKoinScope(),
                null,
                { parametersOf(fieldIds) }
            )
        }
    )

    override fun getScreen(): Screen = Screen.PROMOTIONS

    override fun bindComponents() {
        super.bindComponents()
        // If banners is itself null, the safe call registers no observer. Null emissions are
        // skipped, so the adapter keeps its last list.
        viewModel.banners?.observe(viewLifecycleOwner, {
            if (it != null) adapter.setItems(it)
        })

        // Observed with viewLifecycleOwner, and the binding is null-checked, so updates that
        // arrive without a view are dropped.
        viewModel.loading4?.observe(viewLifecycleOwner, {
            if (it != null) binding?.swipeRefreshLayout?.isRefreshing = it
        })
    }

    /**
     * Hands the base class the same lazily created instance used throughout this fragment.
     */
    override fun createViewModel(): BaseInputViewModel<PromotionsItemsBase> = viewModel

    override fun onNavAction(action: NavAction) {
        // In the retry block, the loading state is set to false before the banners reload.
        action.handleNavAction(4100, this) {
            val model = viewModel
            model.loadingState.postValue(false)
            model.bannersRepository.reload()
        }
    }

    /**
     * Returning null means no NestedScrollView is offered to the base class; the content scrolls
     * inside the RecyclerView.
     */
    override fun getScrollView(): NestedScrollView? = null

    /**
     * The top content and the toolbar container take their backgrounds from the given colorConfig.
     */
    override fun createColorChangers(colorConfig: ColorConfig, binding: FormRecyclerBinding) =
        createViewBackgrounds(
            arrayOf<View>(binding.topContent, binding.toolbarContainer),
            colorConfig
        )

    override fun createToolbarController(activity: FragmentActivity, binding: FormRecyclerBinding) =
        createToolbarPresenter(
            toTextWrapper(R.string.promotions_and_promo_code), activity, binding.toolbarContainer
        )

    override fun onVisibilityChanged2(isVisible: Boolean) {
        // Returns early when the view has already been destroyed and the binding is null.
        val b = binding ?: return

        // drop the promo code focus while the screen is hidden
        if (!isVisible) {
            // Focus is cleared on both the wrapper and its inner EditText, since either one may be
            // holding it.
            b.promoCodeEditText.run {
                clearFocus()
                internalEditText.clearFocus()
            }
        }
    }

    override fun onBindingCreated(binding: FormRecyclerBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // The list gets a linear layout manager and the shared adapter, and overscroll is disabled
        // on API levels below 31.
        with(binding.recyclerView) {
            disableOverScrollBelowApi31()
            layoutManager = WrappedLinearLayoutManager(this@PromotionsFragment.context)
            adapter = this@PromotionsFragment.adapter
        }
        // The apply button, the keyboard action and pull-to-refresh each get a handler object
        // built around this fragment.
        binding.applyButton.setOnClickAction(PromotionsViewClickHandler(this))
        binding.promoCodeEditText.internalEditText.setImeActionCallback(PromotionsRetryAction(this))
        binding.swipeRefreshLayout.apply {
            applyRefreshColors(activity)
            setOnRefreshListener(PromotionsRefreshListener(this@PromotionsFragment))
        }
        // Only on a first creation; after a restore, the focus state restored with the views is
        // left as is.
        if (savedInstanceState == null) {
            binding.promoCodeEditText.run {
                clearFocus()
                internalEditText.clearFocus()
            }
        }

    }

    override fun onFieldsChanged(binding: FormRecyclerBinding, formState: PromotionsItemsBase, currentIndex: Int) {
        if (formState.isApplyEnabled()) setFieldsEnabled(false) else setFieldsEnabled(true)
        //update apply button state
        LoadingButton.applyModel(binding.applyButton, formState.buildState())

        // An index of 0 skips the layout animation of the top content; any higher index animates
        // it.
        if (currentIndex > 0) {
            binding.topContent.animateLayoutDefault()
        }
    }

    override fun createFieldStates(binding: FormRecyclerBinding): List<ValidatedInput> {

        // The promo code is the only validated input, and its single rule reports
        // validation_promo_code_is_empty when the field is empty.
        val promoCodeRule = requiredRule(R.string.validation_promo_code_is_empty, this)
        val rules = listOf(promoCodeRule)

        return listOf(
            ValidatedInput(
                binding.promoCodeEditText.run { EditTextInputWidget(this) },
                rules,
                true
            )
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FormRecyclerBinding {
        val view = inflater.inflate(R.layout.fragment_promotions, container, false)
        // id of the view that is looked up last, reported if it is missing
        var missingId = R.id.apply_button
        val applyButton = ViewBindings.findChildViewById<LoadingButton>(view, R.id.apply_button)
        if (applyButton != null) {
            missingId = R.id.promo_code_edit_text
            val promoCodeEditText = ViewBindings.findChildViewById<EditTextWrapper>(view, R.id.promo_code_edit_text)
            if (promoCodeEditText != null) {
                missingId = R.id.promotions_recycler_view
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.promotions_recycler_view)
                if (recyclerView != null) {
                    // The inflated root is cast to FrameLayout, so a layout with a different root
                    // type fails here with a ClassCastException.
                    val root = view as FrameLayout
                    missingId = R.id.swipe_refresh_layout
                    val swipeRefreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh_layout)
                    if (swipeRefreshLayout != null) {
                        missingId = R.id.toolbar_container
                        val toolbarContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.toolbar_container)
                        if (toolbarContainer != null) {
                            missingId = R.id.top_content
                            val topContent = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.top_content)
                            if (topContent != null) {
                                return FormRecyclerBinding(
                                    root,
                                    applyButton,
                                    promoCodeEditText,
                                    recyclerView,
                                    swipeRefreshLayout,
                                    toolbarContainer,
                                    topContent
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingReady(binding: FormRecyclerBinding) {
        ClearableEditTextController(binding.promoCodeEditText)
    }

    override fun showBanner(banner: Banner) {
        val model = viewModel
        // createNavCmd may return null for a link it cannot turn into a command. The click is
        // reported either way, but navigation happens only when a command exists.
        val cmd = createNavCmd(banner.link, activity)
        model.appReport.report(ClickBannerEvent(banner, Screen.PROMOTIONS))
        if (cmd != null) {
            model.navigate(cmd)
        }
    }
}

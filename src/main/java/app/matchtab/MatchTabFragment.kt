/*
 * A fragment that shows a match tab as a horizontal tags list above a grid of items, both fed from
 * MatchTabViewModel's tabContent. User events such as tag taps, category selection, stakes, coupon
 * items and nav actions go to the view model, and most of them then hide the ordinar UI. The
 * isLoading LiveData is read as "show tags". It starts one of two 300 ms animators that slide the
 * content list's top margin between 0 and the tags height. Both animators share the listeners in
 * this package, which read the tags height and binding back from this fragment.
 */
package app.matchtab

import adapter.FlexibleItem
import adapter.FlexibleItemAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.error3.NavAction
import app.error3.NavActionHandler
import app.events3.CategoryInfoListener
import app.events3.CategoryTagListener
import app.events3.GridColumns
import app.events3.ItemSelectionListener
import app.stake.view.ScrollToItemHelper
import app.ui.binding.CustomListBinding
import app.uicore.BaseFragment
import app.uicore.BaseViewModel
import app.util.disableOverScrollBelowApi31
import app.viewmodel2.ScopedViewModels
import callbacks2.CouponListener
import com.welteza.app.bet.R
import com.welteza.app.model.CategoryInfoBundle
import com.welteza.app.model.CategoryTag
import com.welteza.app.model.CouponItemState
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.CategoryInfoDialogNavCmd
import com.welteza.app.ui.matchFlow.MatchFragment
import com.welteza.app.uiCore.listCore.WrappedGridLayoutManager
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import model.CategoryIdInfo
import params.ParamsFactory
import scope.FragmentScopeProvider

class MatchTabFragment : BaseFragment<CustomListBinding>(),
    NavActionHandler,
    CouponListener,
    ItemSelectionListener,
    CategoryInfoListener,
    CategoryTagListener {

    /**
     * Read lazily from the "match_id" argument. requireArguments throws if the fragment was
     * created without an arguments bundle.
     */
    internal val matchIdLazy = lazy { requireArguments().getLong("match_id") }

    // View model scoped to this fragment, built with the match id and the parent match's data store
    private val tabViewModelLazy: Lazy<MatchTabViewModel> = run {
        // Runs only when the view model is first created. It casts parentFragment to
        // MatchFragment, so building the view model throws if this fragment is hosted by any other
        // parent.
        val paramsProducer = {
            val matchId = matchIdLazy.value
            val matchFragment = parentFragment as MatchFragment
            val matchDataStore = matchFragment.viewModel.matchRepository
            ParamsFactory.create(matchId, matchDataStore)
        }
        val ownerProducer = { this@MatchTabFragment }
        // The view model lives in this fragment's own viewModelStore. The factory builds it
        // through ScopedViewModels with this fragment's scope and the params above.
        createViewModelLazy(
            MatchTabViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                ScopedViewModels.createScopedViewModel(
                    ownerProducer(),
                    MatchTabViewModel::class,
                    paramsProducer,
                    FragmentScopeProvider.getScope(this@MatchTabFragment)
                )
            }
        )
    }

    /**
     * Resolved to pixels once on first use. Because it uses resources, the first call must happen
     * while the fragment is attached.
     */
    private val tagsHeightLazy = lazy { resources.getDimensionPixelSize(R.dimen.categories_tags_height) }

    /**
     * Feeds the content grid. TagSpanSizeLookup and the scroll helper in onOrdinarShown also read
     * its current list.
     */
    val itemsAdapter: FlexibleItemAdapter = FlexibleItemAdapter(this)

    val tagsAdapter: FlexibleItemAdapter = FlexibleItemAdapter(this)

    /**
     * Toggles the selection. Tapping the tag that is already selected clears it to null, and any
     * other tag becomes the selected one.
     */
    override fun onCategoryTag(tag: CategoryTag) {
        val selectedCategoryTagLiveData = tabViewModel.selectedCategoryTag
        if (selectedCategoryTagLiveData.value != tag) {
            selectedCategoryTagLiveData.value = tag
        } else {
            selectedCategoryTagLiveData.value = null
        }

        hideOrdinarUi()
    }

    override fun onItemSelected(item: CategoryIdInfo) {
        tabViewModel.selectCategory(item)
        hideOrdinarUi()
    }

    override fun onStake(item: StakeModel) {
        tabViewModel.proceedStakeModel(item)
        hideOrdinarUi()
    }

    /**
     * Unlike the other handlers, this one passes the view model's result on to handleStakeResult
     * and does not hide the ordinar UI.
     */
    override fun onCouponItem(item: CouponItemState) {
        val stakeResult = tabViewModel.proceedCouponItem(item)
        handleStakeResult(stakeResult)
    }

    override fun onCategoryInfo(item: CategoryInfoBundle) {
        tabViewModel.postNavCommand(CategoryInfoDialogNavCmd(item))
    }

    override fun onClear() {
        tabViewModel.clearCoupon()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CustomListBinding = CustomListBinding.inflate(inflater, container, false)

    override fun getRootComponent(): BaseViewModel = tabViewModel

    override fun getScreen(): Screen? = null

    @Suppress("SimpleRedundantLet")
    override fun bindComponents() {
        super.bindComponents()

        // The hide animator runs progress from 1 to 0 at a linear rate. Its listener shrinks the
        // margin from the tags height to 0 over 300 ms. Both animators are created on each
        // bindComponents call and captured by the observers below.
        val animation = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(HideTabsUpdateListener(this@MatchTabFragment))
            duration = 300
        }

        val showAnimation = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            addUpdateListener(ShowTabsUpdateListener(this@MatchTabFragment))
            duration = 300
        }

        // Any non-null content is cast to TagsAndItems, and the cast throws for any other type.
        // Items go to the grid and tags go to the horizontal list.
        tabViewModel.tabContent?.observe(viewLifecycleOwner, Observer{
            it?.let{
                val names = it as TagsAndItems
                itemsAdapter.submitList(names.items)
                tagsAdapter.submitList(names.tags)
            }
        })

        // An animator starts only if the current margin is not already at the target. For example,
        // with margin 0 and true, the show animator grows it to the tags height; with a margin
        // equal to the tags height and false, it hides. A list without margin params counts as
        // margin ZERO.
        tabViewModel.isLoading?.observe(viewLifecycleOwner, Observer{
            it?.let{
                val isShowTags: Boolean = it as Boolean
                binding?.contentRecyclerView?.let { contentRecyclerView ->
                    val margin = (contentRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: ZERO
                    if (isShowTags) {
                        if (margin != getTagsHeight()) {
                            showAnimation.start()
                        }
                    } else {
                        if (margin != ZERO) {
                            animation.start()
                        }
                    }
                }
            }
        })
    }

    @Suppress("SimpleRedundantLet")
    override fun onBindingCreated(binding: CustomListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        binding.customRecyclerView.let { rv ->
            rv.disableOverScrollBelowApi31()
            rv.adapter = tagsAdapter
            rv.layoutManager = WrappedLinearLayoutManager(context, orientation = LinearLayoutManager.HORIZONTAL)
        }
        binding.contentRecyclerView.let { rv ->
            rv.adapter = itemsAdapter
            rv.disableOverScrollBelowApi31()
            // The grid has GridColumns.itemSpanCount spans, and TagSpanSizeLookup sets each row's
            // width per item.
            rv.layoutManager = WrappedGridLayoutManager(context, GridColumns.itemSpanCount).apply {
                spanSizeLookup = TagSpanSizeLookup(this@MatchTabFragment)
            }
        }
    }

    override fun onOrdinarShown(item: OrdinarItem) {
        // The parent's app bar collapses with animation only when the helper reports that it
        // scrolled to the item.
        val result = ScrollToItemHelper.scrollToItemInAdapter(itemsAdapter, item, binding?.contentRecyclerView)
        if (result) {
            (parentFragment as? MatchFragment)
                ?.binding
                ?.appBar
                ?.setExpanded(false, true)
        }
    }

    fun getTagsHeight(): Int = tagsHeightLazy.value

    /**
     * The first access creates the view model, so it needs the fragment's arguments and a
     * MatchFragment parent.
     */
    val tabViewModel: MatchTabViewModel get() = tabViewModelLazy.value

    /**
     * The action is forwarded only when the parent handles nav actions. Otherwise it is dropped
     * and the ordinar UI stays as it is.
     */
    override fun onNavAction(action: NavAction) {
        (parentFragment as? NavActionHandler)?.let {
            it.onNavAction(action)
            hideOrdinarUi()
        }
    }

    companion object {
        const val ZERO = 0
    }
}

/*
 * Shows coupon items in one RecyclerView and hands the list's coupon actions to
 * CouponTabViewModel, which Koin builds from the CouponTabBundle stored in the fragment arguments.
 * Items flow from the view model's couponLiveData into FlexibleItemAdapter once bindComponents has
 * run. When the fragment sits inside CouponDialogFragment, a PaddingLayoutListener is attached to
 * the dialog's bottomContent in onBindingCreated and removed in onDestroyView. This keeps the
 * list's bottom padding in step with that view. Actions that open a match dismiss the parent
 * dialog afterwards.
 */
package app.cyvoza.tab

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import adapter.FlexibleItemAdapter
import com.welteza.app.bet.R
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import com.welteza.app.uiCore.listCore.WrappedLinearLayoutManager
import app.coupon.CouponDialogFragment
import app.coupon.TryClearSFlag
import app.coupon2.CouponActions
import app.ui.binding.DualListBinding
import app.ui.binding.MainScreenBinding2
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.uicore.BaseFragment
import app.util.disableOverScrollBelowApi31

class CouponTabFragment : BaseFragment<DualListBinding>(),
    CouponActions {

    /**
     * newInstance stores the bundle under the key that tabBundle reads below API 33. A fragment
     * created without these arguments throws on the first access to tabBundle.
     */
    object Factory2 {
        fun newInstance(couponTabBundle: CouponTabBundle) = CouponTabFragment().apply {
            arguments = Bundle().apply {
                putSerializable("coupon_tab_bundle_key", couponTabBundle)
            }
        }
    }

    /**
     * The adapter is given this fragment, which implements CouponActions.
     */
    private val adapter = FlexibleItemAdapter(this)
    /**
     * This field and the next keep the exact listener and view it was added to, so onDestroyView
     * can detach it. Both stay null when there is no parent CouponDialogFragment.
     */
    private var paddingListener: PaddingLayoutListener? = null
    private var paddingListenerTarget: View? = null
    /**
     * Read lazily, on first access, which happens when the view model is created. On API 33+ it
     * goes through CouponTabBundles.getCouponTabBundle, otherwise through getSerializable with the
     * Factory2 key. checkNotNull throws IllegalStateException if nothing was read.
     */
    private val tabBundle: CouponTabBundle by lazy {
        val bundle = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { CouponTabBundles.getCouponTabBundle(it) as CouponTabBundle? }
        } else {
            arguments?.getSerializable("coupon_tab_bundle_key") as CouponTabBundle
        }
        checkNotNull(bundle)
    }
    /**
     * Koin passes tabBundle as the constructor parameter, so the first use of the view model also
     * reads the arguments.
     */
    private val viewModel: CouponTabViewModel by viewModel { parametersOf(tabBundle) }
    val couponViewModel: CouponTabViewModel
        get() = viewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DualListBinding {
        // The layout root must be a RecyclerView, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_coupon_tab, container, false)
            ?: throw NullPointerException("rootView")
        val recyclerView = view as RecyclerView
        // The same RecyclerView fills both slots of DualListBinding; onBindingCreated works with
        // secondList.
        return DualListBinding(recyclerView, recyclerView)
    }

    override fun getRootComponent(): CouponTabViewModel = couponViewModel

    override fun getScreen(): Screen? = null

    override fun bindComponents() {
        super.bindComponents()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
        // emission is skipped and the adapter keeps its previous items.
        couponViewModel.couponLiveData?.observe(viewLifecycleOwner) { items ->
            items?.let {
                adapter.setItems(items)
            }
        }
    }

    override fun onBindingCreated(binding: DualListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        val recyclerView = binding.secondList
        recyclerView.disableOverScrollBelowApi31()
        recyclerView.layoutManager = WrappedLinearLayoutManager(context)
        recyclerView.adapter = adapter

        // This holds the largest bottom padding applied so far, starting from the layout's own
        // paddingBottom. The object is shared with PaddingLayoutListener, which only ever raises
        // it.
        val padding = Ref.IntRef().apply {
            element = recyclerView.paddingBottom
        }
        // Padding tracks bottomContent of the parent coupon dialog; outside that dialog no listener
        // is attached.
        val dialog = (parentFragment as? CouponDialogFragment)
        val bottomContent = (dialog?.mainBinding as MainScreenBinding2?)?.bottomContent
        bottomContent?.addOnLayoutChangeListener(
            PaddingLayoutListener(
                padding = padding,
                binding = binding,
            ).also {
                paddingListener = it
                paddingListenerTarget = bottomContent
            }
        )
    }

    /**
     * The listener is removed before super because bottomContent belongs to the parent dialog.
     * Left attached, it would keep padding this fragment's old list after the view is gone.
     */
    override fun onDestroyView() {
        paddingListenerTarget?.removeOnLayoutChangeListener(paddingListener)
        paddingListenerTarget = null
        paddingListener = null
        super.onDestroyView()
    }

    /**
     * An ORDINAR item already in the coupon yields NoAction. In that case the dialog's viewModel2
     * gets a TryClearSFlag posted. Every other add opens the match and then dismisses the dialog,
     * allowing state loss so this also works after state is saved.
     */
    override fun onCouponItemAdded(couponType: CouponType, couponItem: CouponItem) {
        val dialog = (parentFragment as? CouponDialogFragment)
        when (val command = couponViewModel.addItem(couponType, couponItem)) {
            is CouponCommand.ExecuteNavCmd -> {
                command.navCmd.execute(activity)
                dialog?.dismissAllowingStateLoss()
            }
            is CouponCommand.NoAction -> {
                if (dialog != null) {
                    val dialogViewModel = dialog.viewModel2
                    dialogViewModel.postIfChanged(TryClearSFlag(dialogViewModel))
                }
            }
            else -> Unit
        }
    }

    /**
     * singleItemModeAction must run before removeItem because it checks for exactly one item in
     * the coupon. After the removal that count would already be lower.
     */
    override fun onCouponItemSelected(couponItem: CouponItem) {
        couponViewModel.singleItemModeAction()
        couponViewModel.removeItem(item = couponItem)
    }

    override fun onCouponItemChanged(couponType: CouponType, couponItem: CouponItem) {
        couponViewModel.postMessageCouponItemRecalculated(couponType, couponItem)
    }

    /**
     * Opens the item's match and dismisses the dialog. The coupon itself is not changed here.
     */
    override fun onCouponItemRemoved(couponItem: CouponItem) {
        val dialog = (parentFragment as? CouponDialogFragment)
        couponViewModel.createMatchCmd(couponItem).execute(activity)
        dialog?.dismissAllowingStateLoss()
    }

    override fun resetCoupon() {
        couponViewModel.promptTallaRoInfo()
    }

    override fun clearCoupon() {
        couponViewModel.postMessageCleaningCoupon()
    }

    override fun trackEvent(id: Int, data: Map<String, Any>) {
        super.trackEvent(id, data)
        // 2088 is the id postMessageCleaningCoupon gives the clear-coupon dialog. An event
        // carrying that id triggers clearing the coupon.
        if (id == 2088) {
            couponViewModel.sendCommandToDoIfWannaClearCoupon()
        }
    }
}

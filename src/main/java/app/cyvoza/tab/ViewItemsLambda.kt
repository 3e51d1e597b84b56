/*
 * Turns a coupon wrapper into the items a coupon tab shows, first closing the dialog when a
 * single-item view has become empty. The coupon type and the old total or handicap entries come
 * from the bundle and go, with the wrapper and the refresh flag, to the view model's content
 * mapper.
 */
package app.cyvoza.tab

import adapter.FlexibleItem
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.TotalOrHandicapChanging
import com.welteza.app.model.navCmd.DismissDialogNavCmd

class ViewItemsLambda(private val viewModel: CouponTabViewModel, private val bundle: CouponTabBundle) {

    suspend operator fun invoke(wrapper: CouponWrapper, needsRefresh: Boolean): List<FlexibleItem> {
        if (viewModel.singleItemMode && wrapper.coupon.items.isEmpty() && !wrapper.hasAddingOrDeleting) {
            viewModel.postNavCommand(DismissDialogNavCmd())

            // Cleared so the dismiss command is posted once, not again on every later empty
            // update.
            viewModel.singleItemMode = false
        }

        val couponType = bundle.couponType

        // With no changes the mapper gets an empty list of old entries.
        val oldMatchIds = when (val totalOrHandicapChanging = bundle.totalOrHandicapChanging) {
            is TotalOrHandicapChanging.HasChanges -> totalOrHandicapChanging.oldTotalOrHandicapList
            is TotalOrHandicapChanging.HasNotChanges -> listOf()
        }

        return viewModel.contentMapper.mapCoupon(couponType, wrapper, oldMatchIds, needsRefresh)
    }
}

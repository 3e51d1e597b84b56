/*
 * Keeps the coupon dialog in step with its pager. When a page is selected whose position maps to a
 * coupon type, it highlights the matching tab, stores the type in the shared coupon cache and
 * updates the view model's coupon state.
 */
package app.coupon

import androidx.viewpager2.widget.ViewPager2
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponType

class CouponPageChangeListener(
    private val couponFragment: CouponDialogFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Positions without a coupon type are ignored, so tab, cache and state stay as they were.
        CouponType.ofPosition(position)?.let { selectedCouponType ->
            with(couponFragment) {
                selectCouponTab(selectedCouponType)
                val couponViewModel = viewModel4
                CouponCache.selectedCouponType = selectedCouponType
                // The state is reported as changed only when the coupon type differs
                couponViewModel.postIfChanged {
                    val couponState = couponViewModel.couponState
                    // Reselecting the current type returns false and leaves isUpToDate untouched.
                    if (couponState.couponType != selectedCouponType) {
                        couponState.couponType = selectedCouponType
                        couponState.isUpToDate = false
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
}

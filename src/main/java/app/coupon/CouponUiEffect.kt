package app.coupon

import com.welteza.app.model.CouponItem

/** One-off effects of the coupon dialog on its list. */
sealed class CouponUiEffect {
    /** Shakes the rows of these items, e.g. those whose odds changed before the bet was placed. */
    class ShakeItems(val items: List<CouponItem>) : CouponUiEffect()

    /** Scrolls the list to the row of this item. */
    class ScrollToItem(val item: CouponItem) : CouponUiEffect()
}

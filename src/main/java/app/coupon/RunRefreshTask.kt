/*
 * Wraps the fragment's refresh call as a function that returns nothing.
 */
package app.coupon

internal class RunRefreshTask(
    private val fragment: CouponDialogFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.refresh()
    }

}

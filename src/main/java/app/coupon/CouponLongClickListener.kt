/*
 * On a long click, posts an action to the fragment's viewModel2 that hides the bonus button unless
 * it is already hidden.
 */
package app.coupon

import android.view.View

internal class CouponLongClickListener(
    private val fragment: CouponDialogFragment,
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val viewModel = fragment.viewModel2
        viewModel.postIfChanged(
            SetBonusButtonHiddenIfUnset(
                viewModel = viewModel,
            )
        )

        // Returning true marks the long click as consumed.
        return true
    }
}

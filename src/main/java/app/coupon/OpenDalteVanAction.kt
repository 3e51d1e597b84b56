/*
 * Click handler that posts a navigation command to open the DalteVan dialog, with the coupon
 * screen given as the origin.
 */
package app.coupon

import android.view.View
import com.welteza.app.model.navCmd.DalteVanDialogNavCmd

class OpenDalteVanAction(private val dialog: CouponDialogFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.viewModel2.postNavCommand(DalteVanDialogNavCmd(CouponViewModel.COUPON_SCREEN))
    }
}

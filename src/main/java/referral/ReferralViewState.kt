/*
 * Serializable referral screen state: a count, the promo code, the share button model, and flags
 * that show or hide the error, loading, promo code and buttons.
 */
package referral

import app.popup.LoadingButtonModel
import java.io.Serializable

data class ReferralViewState(
    val count: Int,
    val promoCode: String,
    val isVisibleError: Boolean,
    val shareButtonModel: LoadingButtonModel,
    val isVisibleLoading: Boolean,
    val isVisiblePromoCode: Boolean,
    val isVisibleEditButton: Boolean,
    val isVisibleLoginButton: Boolean,
    val isVisibleShareButton: Boolean,
) : Serializable

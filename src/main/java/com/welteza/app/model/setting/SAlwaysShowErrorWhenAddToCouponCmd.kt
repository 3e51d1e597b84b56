/*
 * Command that writes toValue into the flags storage as the
 * always-show-error-when-adding-to-coupon flag; it ignores the activity and reports nothing.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper

data class SAlwaysShowErrorWhenAddToCouponCmd(private val toValue: Boolean): SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Always show error when add to coupon\""

    override fun execute(activity: Activity?) {
        KoinHelper.flagsStorage.setAlwaysShowErrorWhenAddToCoupon(toValue)
    }

}

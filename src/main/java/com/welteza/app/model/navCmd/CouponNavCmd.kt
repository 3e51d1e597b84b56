/*
 * Opens the coupon dialog on a fragment manager taken either from an activity or from a fragment's
 * child manager. Both entry points return false when no manager can be found; otherwise they share
 * one path that builds a CouponDialogBundle, attaches it to a new CouponDialogFragment and shows
 * it. The coupon tab comes from CouponCache.selectedCouponType when one is cached and falls back
 * to initialCouponType otherwise, so a cached selection wins over the requested tab. description()
 * reports the same choice.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.coupon.CouponDialogFragment
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponDialogBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.Screen
import com.welteza.app.model.TotalOrHandicapChanging
import app.uicore.BaseFragment
import app.util.getChildManagerOrNull
import app.util.getFragmentManager

class CouponNavCmd(
    private val initialCouponType: CouponType,
    private val totalOrHandicapChanging: TotalOrHandicapChanging = TotalOrHandicapChanging.HasNotChanges
) : AbstractNavCmd() {

    override val zone: Zone = Zone.NOT_AUTH
    override val uniqueLabel = "Coupon"

    override fun description(): String {
        return "Initial coupon type (tab) = ${CouponCache.selectedCouponType ?: initialCouponType}"
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        val fragmentManager = getFragmentManager(activity) ?: return false
        return concreteExecute(activity, fragmentManager)
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        val fragmentManager = fragment.getChildManagerOrNull() ?: return false
        // A fragment with no attached activity still reaches the dialog, but the bundle's screen
        // is then null.
        return concreteExecute(fragment?.activity, fragmentManager)
    }

    private fun concreteExecute(activity: Activity?, fragmentManager: FragmentManager): Boolean {
        // A null activity skips the lookup, leaving currentFragment null.
        val currentFragment = activity?.let { getCurrentFragment(it) }
        // The screen is set only when the current fragment is a BaseFragment; any other fragment,
        // or none, yields null. For example, if the cache holds a type, that type is used whatever
        // initialCouponType was passed.
        val couponDialogBundle = CouponDialogBundle(
            (currentFragment as? BaseFragment<*>)?.getScreen(),
            CouponCache.selectedCouponType ?: initialCouponType,
            totalOrHandicapChanging
        )
        val couponDialog = CouponDialogFragment()
        val arguments = Bundle()
        arguments.putSerializable("COUPON_DIALOG_BUNDLE", couponDialogBundle)
        couponDialog.arguments = arguments
        // The tag here is the simple class name, not the fully qualified one.
        couponDialog.show(fragmentManager, CouponDialogFragment::class.java.simpleName)
        return true
    }

}

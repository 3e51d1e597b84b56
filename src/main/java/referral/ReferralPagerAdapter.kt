/*
 * Supplies the two referral pages to a ViewPager2 and keeps fragment state through the activity's
 * fragment manager and lifecycle.
 */
package referral

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.referral.ReferralInfoFragment
import referral.myreferrals.MyReferralsFragment

class ReferralPagerAdapter(
    activity: FragmentActivity,
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the referral info page and position 1 is my referrals. Any other position
        // throws, which the item count of 2 keeps from happening.
        return when (position) {
            0 -> ReferralInfoFragment()
            1 -> MyReferralsFragment()
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }
}

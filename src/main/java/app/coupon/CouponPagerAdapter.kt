/*
 * Supplies three coupon tabs to a ViewPager2: positions 0, 1 and 2 create tab fragments for
 * ORDINAR, EXPRESS and SYSTEM coupons, each built with the same totalOrHandicapChanging value.
 */
package app.coupon

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.cyvoza.tab.CouponTabFragment
import com.welteza.app.model.CouponTabBundle
import com.welteza.app.model.CouponType
import com.welteza.app.model.TotalOrHandicapChanging

class CouponPagerAdapter(
    fragment: Fragment,
    private val totalOrHandicapChanging: TotalOrHandicapChanging
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the positions handled in createFragment.
     */
    override fun getItemCount(): Int = 3

    /**
     * Any position outside 0 to 2 throws; the pager asks only for positions below getItemCount,
     * which is 3.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CouponTabFragment.Factory2.newInstance(CouponTabBundle(CouponType.ORDINAR, totalOrHandicapChanging))
            1 -> CouponTabFragment.Factory2.newInstance(CouponTabBundle(CouponType.EXPRESS, totalOrHandicapChanging))
            2 -> CouponTabFragment.Factory2.newInstance(CouponTabBundle(CouponType.SYSTEM, totalOrHandicapChanging))
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }
}

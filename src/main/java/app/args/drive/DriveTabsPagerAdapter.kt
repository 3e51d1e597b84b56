/*
 * Supplies two pages to a ViewPager2. Position 0 gets a new SytaLioFragment and position 1 a new
 * MyTicketsFragment.
 */
package app.args.drive

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.welnovan.mytickets.MyTicketsFragment
import sytaLio.SytaLioFragment

class DriveTabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches in createFragment, which throws for any other position.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SytaLioFragment()
            1 -> MyTicketsFragment()
            else -> throw RuntimeException("Not fragment for position $position")
        }
    }
}

/*
 * Supplies ViewPager2 with one HistoryFragment per entry of HistoryPages.pages, passing that
 * page's HistoryRequest in the arguments bundle under the HistoryFragment_historyType key so each
 * tab shows its own history type.
 */
package com.welteza.app.ui.historyFlow

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import history2.HistoryFragment

class HistoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = HistoryPages.pages.size

    override fun createFragment(position: Int): Fragment {
        // A position outside pages throws instead of falling back to a default page; getItemCount
        // keeps normal positions in range.
        val page = HistoryPages.pages.getOrNull(position)
            ?: throw RuntimeException("Not page for position $position")
        val bundle = Bundle()
        bundle.putSerializable("HistoryFragment_historyType", page.type)
        val fragment = HistoryFragment()
        fragment.arguments = bundle
        return fragment
    }

}

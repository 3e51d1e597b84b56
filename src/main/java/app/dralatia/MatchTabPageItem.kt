/*
 * Wraps a MatchTab as a pager page whose fragment is a MatchTabFragment given the match id as its
 * argument, and whose item id is that same match id.
 */
package app.dralatia

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.matchtab.MatchTabFragment
import model.MatchTab

data class MatchTabPageItem(val matchTab: MatchTab) : FlexiblePageItem() {

    val matchId = matchTab.matchId

    override fun getFragment(): Fragment {
        val bundle = Bundle()
        bundle.putLong("match_id", matchTab.matchId)
        val fragment: Fragment = MatchTabFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(): Long {
        return matchId
    }
}

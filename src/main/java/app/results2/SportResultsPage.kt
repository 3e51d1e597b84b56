/*
 * Wraps one sport as a pager item: it builds a ResultsMatchesFragment that gets the sport as a
 * serialized argument, and uses the sport's id as the item id.
 */
package app.results2

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.settings.items.HasSport
import model.Sport
import results.ResultsMatchesFragment

internal class SportResultsPage(override val sport: Sport) : FlexiblePageItem(), HasSport {

    private val sportId = sport.id

    override fun getFragment(): Fragment {
        val bundle = Bundle()
        bundle.putSerializable("ResultsMatchesFragment_sport", sport)
        val fragment = ResultsMatchesFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(): Long = sportId.toLong()
}

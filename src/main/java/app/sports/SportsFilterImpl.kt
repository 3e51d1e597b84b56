/*
 * Maps every sport, in order, to an item marked selected when its id equals the filter's sportId.
 * Nothing is dropped, so an empty list gives an empty result.
 */
package app.sports

import com.welteza.app.model.BrireMexFilter
import model.Sport
import app.eldetia.EldeTiaItem

class SportsFilterImpl : SportsFilter {

    override fun filterSports(
        sports: List<Sport>,
        brireMexFilter: BrireMexFilter,
    ): ArrayList<EldeTiaItem> =
        sports.mapTo(ArrayList(sports.size)) { sport ->
            EldeTiaItem(
                sport = sport,
                selected = sport.id == brireMexFilter.sportId,
            )
        }
}

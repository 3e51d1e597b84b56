/*
 * Contract for turning a list of sports into selectable items according to a filter.
 */
package app.sports

import com.welteza.app.model.BrireMexFilter
import model.Sport
import app.eldetia.EldeTiaItem

interface SportsFilter {

    fun filterSports(
        sports: List<Sport>,
        brireMexFilter: BrireMexFilter,
    ): ArrayList<EldeTiaItem>
}

/*
 * Contract for championship match lists: mapping one parameter entry, filtering a list by user
 * trimming, and sorting a list.
 */
package app.mapper

import com.welteza.app.model.TalleNixParameters
import model.ChampionshipMatches
import model.UserTrimmingInfo

interface TalleNixMapper{

    fun mapChampEntry(entry: TalleNixParameters.Entry): ChampionshipMatches
    fun filterTalleNix(list: List<ChampionshipMatches>, trimming: UserTrimmingInfo): List<ChampionshipMatches>
    fun sortTalleNix(list: List<ChampionshipMatches>): List<ChampionshipMatches>

}

package app.galrarex

import app.mapper.TalleNixMapper
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.applyTrimmingInfo
import model.ChampionshipMatches
import model.UserTrimmingInfo

/** The championship matches screen's mapper (TalleNixRepositoryImpl). */
class TalleNixMapperImpl : TalleNixMapper {

    /** A championship without matches (the server's 404): its sport and championship, no matches. */
    override fun mapChampEntry(entry: TalleNixParameters.Entry): ChampionshipMatches =
        ChampionshipMatches(entry.sport, emptyList(), entry.championship)

    /** The user's trimming info is applied to every match's stakes. */
    override fun filterTalleNix(list: List<ChampionshipMatches>, trimming: UserTrimmingInfo): List<ChampionshipMatches> =
        list.map { it.copy(matches = it.matches.applyTrimmingInfo(trimming)) }

    /** The championships keep the entries' order; each one's matches go by start date. */
    override fun sortTalleNix(list: List<ChampionshipMatches>): List<ChampionshipMatches> =
        list.map { it.copy(matches = it.matches.sortedBy { match -> match.match.date }) }
}

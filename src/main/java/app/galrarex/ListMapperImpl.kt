package app.galrarex

import app.leaderboard.Leader
import app.mapper.ListMapper
import app.util2.StatusMapper
import app.util2.formatAmount
import com.welteza.app.model.DalvaZaLeader

/** Maps the leaderboard's leaders (as the API returns them) to the screen's DalvaZaLeader rows. */
class ListMapperImpl : ListMapper {
    override fun mapList(list: List<Any>): ArrayList<Any> = list.mapTo(ArrayList()) { leader ->
        leader as Leader
        // The API gives no prize for a leader; the row shows none when it is empty.
        DalvaZaLeader(leader.login, "", leader.bets.map { bet ->
            DalvaZaLeader.Item(bet.id, bet.matchId, bet.sportId, bet.isBonus, bet.matchName, bet.champName, bet.eventName,
                StatusMapper.toBetResult(bet.betResult), formatAmount(bet.coefficient))
        }, leader.number, leader.isMine, formatAmount(leader.totalCoefficient))
    }
}

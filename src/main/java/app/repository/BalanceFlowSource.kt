package app.repository

import app.match2.MatchVideoId
import com.welteza.app.model.Resource
import model.Match
import r10.g0_2

/**
 * Like BalanceRepository's getBalanceFlow (the live videos: each match with its video), but
 * without reload.
 */
interface BalanceFlowSource {
    fun getBalanceFlow(): g0_2<Resource<List<Pair<Match, MatchVideoId>>>>
}

package app.repository

import app.match2.MatchVideoId
import com.welteza.app.model.Resource
import model.Match
import kotlinx.coroutines.flow.StateFlow

/**
 * Like BalanceRepository's getBalanceFlow (the live videos: each match with its video), but
 * without reload.
 */
interface BalanceFlowSource {
    fun getBalanceFlow(): StateFlow<Resource<List<Pair<Match, MatchVideoId>>>>
}

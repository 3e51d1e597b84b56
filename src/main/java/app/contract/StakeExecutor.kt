/*
 * Holds the API scope, match mapper, navigation pipeline and user repository that stake actions
 * use through their owner. It also has a background scope, and it loads the item for one stake
 * from a fetched and mapped match page.
 */
package app.contract

import app.impl.NavCmdPipeline
import app.api.ApiScope
import app.mapper.CurrentMatchMapper
import app.repository.UserRepository2
import com.welteza.app.model.OrdinarItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import model.MatchTypeWrapper
import model.isExtended

class StakeExecutor(
    val apiScope: ApiScope,
    val matchMapper: CurrentMatchMapper,
    val navCmdPipeline: NavCmdPipeline,
    val userRepository: UserRepository2,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default + SupervisorJob()

    suspend fun loadOrdinarItem(stakeId: Long, bet: MatchTypeWrapper): OrdinarItem? {

        val appComponent = apiScope.apiCall().provide()

        val matchApi = appComponent.matchApi

        val result = matchApi.getMatchesPage(
            bet.matchType.isExtended(),
            bet.matchId,
            bet.sportId,
        )
        val success = matchMapper.matchDataFromFullMatch(result)
        // Categories are scanned in order and the first matching stake wins. For example, if stake
        // 7 is in categories two and three, category two's stake is used. The result is null when
        // no category has it.
        return success.categories.firstNotNullOfOrNull { category ->
            category.stakes.find { it.stakeId == stakeId }
                ?.let { OrdinarItem(it, success.match.preferableMatch) }
        }
    }
}

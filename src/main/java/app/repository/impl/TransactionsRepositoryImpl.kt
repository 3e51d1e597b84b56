/*
 * Maps a page of user bets at an offset into a TransactionsPage, adding withdrawal statuses for
 * visible transactions. checkAvailability sends the transaction id to the user API, logs out, and
 * returns the API's result.
 */
package app.repository.impl

import app.api.ApiScope
import app.mapper.ItemListMapper
import app.repository.AvailabilityChecker
import app.repository.UserRepository2
import galvenor.config.cpsApi
import model.Transaction
import model.TransactionsPage
import java.io.Serializable

class TransactionsRepositoryImpl(
    private val apiScope: ApiScope,
    private val userRepository: UserRepository2,
    private val transactionsMapper: ItemListMapper,
) : AvailabilityChecker {

    override suspend fun checkAvailability(search: Transaction): Boolean {
        val res = apiScope.apiCall.call().userApi.changeNickname(search.id)
        userRepository.logout()
        return res
    }

    override suspend fun loadPage(offset: Int): TransactionsPage {
        val userBets: TransactionsPage = apiScope.apiCall.call().userApi2.getUserBets(offset)
        val withdrawalApi = apiScope.cpsApi()
        // Only ids of non-hidden transactions are queried; for example, ids 1 (hidden), 2 and 3
        // give [2, 3]. The whole page still goes to the mapper.
        val uiState = transactionsMapper.mapItemList(userBets, withdrawalApi.settings.getWithdrawalStatus(ArrayList(userBets.transactions.filter { !it.isHidden }.map { it.id })))
        return uiState
    }
}

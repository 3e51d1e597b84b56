package app.repository.impl

import app.api.ApiScope
import app.config.ApiSettings
import app.config.SettingsStore
import app.repository.PaymentRepository
import app.storage.SearchQueriesStorageImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.MatchWithStakes

/**
 * The match search repository (the type is PaymentRepository): submitPayment searches the matches
 * through the match API, setPaymentAmount keeps a query whose result was opened among the recent
 * queries (oldest first, newest last, as the search screen lists them), resetPayment clears them.
 * The settings are taken as the module hands them and not read.
 */
class PaymentRepositoryImpl(
    private val bonusesService: ApiScope,
    private val paymentService: SearchQueriesStorageImpl,
    bonusMapper: SettingsStore,
    paymentTypeMapper: ApiSettings,
) : PaymentRepository {

    private val queries = MutableStateFlow<List<String>>(paymentService.getList())

    override fun getPaymentFlow(): StateFlow<List<String>> = queries

    /** No screen calls this form; a query given here leaves the recent queries. */
    override fun setPaymentMethod(currency: String) {
        save(queries.value - currency)
    }

    override fun setPaymentAmount(amount: String) {
        if (amount.isBlank()) return
        save((queries.value - amount + amount).takeLast(MAX_QUERIES))
    }

    override suspend fun submitPayment(paymentRequest: String): List<MatchWithStakes> =
        bonusesService.apiCall().call().matchApi.getMatchesBySlug(paymentRequest)

    override fun resetPayment() {
        paymentService.clear()
        queries.value = emptyList()
    }

    private fun save(list: List<String>) {
        paymentService.saveList(list)
        queries.value = list
    }

    private companion object {
        const val MAX_QUERIES = 10
    }
}

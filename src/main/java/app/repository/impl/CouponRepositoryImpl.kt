package app.repository.impl

import app.analytics.AnalyticsListener
import app.analytics2.CouponEvent
import app.api.ApiScope
import app.contract.BetCurrencyFormatter
import app.contract.CoefficientsChangesStore
import app.contract.MessagePipeline
import app.livechat2.CoefficientStrategyStorage
import app.livechat2.CouponStorage
import app.livechat2.FlagsStorage
import app.mapper.CouponItemMapper
import app.mapper.CouponMapper
import app.repository.CouponController
import app.repository.UserRepository2
import app.repository.impl.removeItem as removeItemNow
import app.config.ApiSettings
import app.ui.dialogs.ErrorMessageHandler
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.ExpressSystemAnalyticsBundle
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.MessageType
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.Screen
import com.welteza.app.model.StakeModel
import com.welteza.app.model.UpdateType
import com.welteza.app.model.asToRemove
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.toLightMatch
import com.work.networkext.exceptions.BaseNetworkException
import java.io.Serializable
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.obvabex.calcAccumulatedPayout
import com.welteza.app.model.System2
import model.Bet
import model.CalculationStatus
import model.PlaceBetResult
import model.HistoryItem
import model.LightMatch
import model.MatchType
import model.Stake

fun createRefreshBundle(
    lastUpdate: LastUpdate,
    updateType: UpdateType,
    isAuthorized: Boolean,
): CouponRepositoryImpl.RefreshBundle =
    CouponRepositoryImpl.RefreshBundle(lastUpdate, updateType, isAuthorized)

// Emits the current wrapper, waits for the next refresh and reloads the coupon.
suspend fun CouponRepositoryImpl.emitCouponWrapper(
    collector: FlowCollector<CouponWrapper>,
    bundle: CouponRepositoryImpl.RefreshBundle,
) {
    // Stakes are cached by item id before the wrapper is built.
    for (item in currentCoupon.items) {
        stakeCache.put(item.id, item.stake.coefficient.valueBigDecimal)
    }
    val wrapper = couponMapper.buildWrapper(currentCoupon, itemsById, excludedIds, pendingIds)
    collector.emit(wrapper)
    delay(bundle.lastUpdate.calculateDelay(bundle.updateType.updateDelay))
    val loadedCoupon = loadCoupon()
    if (loadedCoupon != null) {
        currentCoupon = loadedCoupon
    }
    // The update time advances even when loading returns null, so the next delay counts from now.
    lastUpdateFlow.value = LastUpdate.createNow()
}

suspend fun CouponRepositoryImpl.emitDefaultCouponWrapper(collector: FlowCollector<CouponWrapper>) {
    resetState()
    collector.emit(Defaults.couponWrapper)
}

const val SPORTS_COUPON_ERROR_CODE = 400

suspend fun CouponRepositoryImpl.removeItem(item: CouponItem, screen: Screen) {
        runCatching {
            // Mark the item as being removed
            stakeMutex.withLock {
                delay(15)
                excludedIds = excludedIds + item.id
                lastUpdateFlow.value = lastUpdateFlow.value.almostTheSame()
            }
            delay(300)
            var newCoupon = couponMutex.withLock {
                // The selected ordinar mode is read before the call so the rebuilt coupon keeps
                // it.
                val uiMode = currentCoupon.ordinar.selected
                val couponResponse = apiScope.apiCall().provide().couponApi.removeFromCoupon(
                    item.asToRemove(),
                    zalriTix.isCoefficientChangeEnabled(),
                )
                val fetchedCoupon = couponMapper.createCoupon(uiMode, couponResponse)
                delay(50)
                return@withLock fetchedCoupon
            }
            // Removing the last item also clears CouponCache.
            if (newCoupon.items.isEmpty()) {
                CouponCache.clear()
            }
            stakeMutex.withLock {
                delay(15)
                // Swapping the coupon and lifting the exclusion under one lock keeps them from
                // being seen apart.
                currentCoupon = newCoupon
                excludedIds = excludedIds - item.id
                lastUpdateFlow.value = LastUpdate.createNow()
            }
            appReport.onReportReady(CouponEvent(CouponEvent.Type.DELETE, newCoupon, screen))
        }.onFailure { error ->
            // Restore the item, then reset the coupon or report the error
            stakeMutex.withLock {
                // Any failure in the block lifts the exclusion, so the item is shown again.
                delay(15)
                excludedIds = excludedIds - item.id
                lastUpdateFlow.value = lastUpdateFlow.value.almostTheSame()
            }
            // Only a network error with code 400 clears the whole coupon; every other failure,
            // network or not, is shown to the user.
            if (error is BaseNetworkException && error.code == SPORTS_COUPON_ERROR_CODE) {
                clearCoupon()
            } else {
                showError(error)
            }
        }
    }

/**
 * The coupon (bet slip) of the signed-in user, kept on the server's basket: stakes tapped on a
 * match go in, placing a bet sends the basket (or a single stake) to the server, which checks the
 * balance and records the bet. [couponState] polls the basket at the pace [applyUpdate] sets.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CouponRepositoryImpl(
    private val messagePipeline: MessagePipeline,
    private val errorMessageHandler: ErrorMessageHandler,
    val apiScope: ApiScope,
    val appReport: AnalyticsListener,
    val zalriTix: CoefficientStrategyStorage,
    private val couponItemMapper: CouponItemMapper,
    private val couponStorage: CouponStorage,
    private val userRepository: UserRepository2,
    val couponMapper: CouponMapper,
    currencyFormatter: BetCurrencyFormatter,
    flagsStorage: FlagsStorage,
    private val coefficientsChangesStore: CoefficientsChangesStore,
    apiSettings: ApiSettings,
) : CouponController, CoroutineScope {

    class RefreshBundle(val lastUpdate: LastUpdate, val updateType: UpdateType, val isAuthorized: Boolean)

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    val stakeMutex = Mutex()
    val couponMutex = Mutex()

    /** The basket as the server last returned it. */
    var currentCoupon: Coupon = Defaults.couponWrapper.coupon

    /** Stakes being added, by apid, until the server answers. */
    var itemsById: Map<String, CouponItem> = emptyMap()

    /** Coupon item ids being removed. */
    var excludedIds: Set<String> = emptySet()

    /** Stake apids with a request in flight. */
    var pendingIds: Set<String> = emptySet()

    /** The last odds seen for each coupon item, by item id. */
    val stakeCache = HashMap<String, BigDecimal>()

    val lastUpdateFlow = MutableStateFlow(LastUpdate.longAgo)
    private val updateTypeFlow = MutableStateFlow(UpdateType.INFREQUENTLY)

    override val couponState: StateFlow<CouponWrapper> =
        combine(lastUpdateFlow, updateTypeFlow, userRepository.userState) { lastUpdate, updateType, user ->
            createRefreshBundle(lastUpdate, updateType, user != null)
        }.transformLatest<RefreshBundle, CouponWrapper> { bundle ->
            if (bundle.isAuthorized) emitCouponWrapper(this, bundle) else emitDefaultCouponWrapper(this)
        }.stateIn(this, SharingStarted.Eagerly, Defaults.couponWrapper)

    override val coupon: CouponWrapper
        get() = couponMapper.buildWrapper(currentCoupon, itemsById, excludedIds, pendingIds)

    private suspend fun api() = apiScope.apiCall().provide().couponApi

    private val anyHandicap: Boolean
        get() = zalriTix.isCoefficientChangeEnabled()

    /**
     * Reloads the basket; null when the server can't be reached, so the last coupon stays. Each
     * item's new odds are recorded, so the coupon shows which went up or down.
     */
    suspend fun loadCoupon(): Coupon? = runCatching {
        couponMutex.withLock {
            couponMapper.createCoupon(currentCoupon.ordinar.selected, api().refreshCoupon(anyHandicap))
        }
    }.getOrNull()?.also { loaded ->
        loaded.items.forEach { coefficientsChangesStore.load(it.id, it.stake.coefficient) }
    }

    /** Forgets the coupon, e.g. when the user signs out. */
    suspend fun resetState() {
        stakeMutex.withLock {
            currentCoupon = couponMapper.clearItems(currentCoupon)
            itemsById = emptyMap()
            excludedIds = emptySet()
            pendingIds = emptySet()
            stakeCache.clear()
        }
        coefficientsChangesStore.clear()
    }

    private fun refreshNow() {
        lastUpdateFlow.value = LastUpdate.createNow()
    }

    /** Clears the basket on the server; a failure reaches the caller. */
    override suspend fun submitCoupon() {
        val cleared = couponMutex.withLock { api().clearCoupon(anyHandicap) }
        CouponCache.clear()
        couponStorage.deleteAll()
        stakeMutex.withLock {
            currentCoupon = couponMapper.createCoupon(null, cleared)
            itemsById = emptyMap()
            excludedIds = emptySet()
        }
        refreshNow()
    }

    /** Empties the coupon here and, where it can, on the server (after a bet, or when the basket is gone). */
    override suspend fun clearCoupon() {
        runCatching { submitCoupon() }.onFailure {
            CouponCache.clear()
            couponStorage.deleteAll()
            resetState()
            refreshNow()
        }
    }

    /** A tap on a stake: adds it to the coupon, or takes it out when it is there already. */
    override suspend fun setStake(stake: StakeModel) {
        val state = stake.couponItemState
        if (state.inProgress) return
        when (state) {
            is com.welteza.app.model.CouponItemState.Added -> removeItemNow(state.item, Screen.COUPON)
            is com.welteza.app.model.CouponItemState.NotAdded -> addStake(stake.stake, stake.match.toLightMatch(), Screen.COUPON)
            else -> Unit
        }
    }

    /** Puts a stake whose odds changed into the coupon again, so the coupon holds the new odds. */
    override suspend fun updateStake(couponStake: StakeModel) {
        addStake(couponStake.stake, couponStake.match.toLightMatch(), Screen.COUPON)
    }

    override fun applyUpdate(update: UpdateType) {
        updateTypeFlow.value = update
    }

    override fun showError(error: String, sourceScreen: Screen) {
        messagePipeline.postError(
            com.welteza.app.model.ErrorMessage(message = error.toTextWrapper()),
            MessageType.BOTTOM_DIALOG,
        )
    }

    fun showError(error: Throwable) {
        messagePipeline.postError(errorMessageHandler.toErrorMessage(error), MessageType.BOTTOM_DIALOG)
    }

    override fun removeItem(item: CouponItem, sourceScreen: Screen) {
        launch { removeItemNow(item, sourceScreen) }
    }

    override fun containsItem(item: CouponItem): Boolean =
        currentCoupon.items.any { it.id == item.id } && item.id !in excludedIds

    /** A stake tapped on a match goes into the coupon (the screen is kept for analytics). */
    override fun trackScreen(match: LightMatch, stake: Stake, sourceScreen: Screen) {
        launch { addStake(stake, match, sourceScreen) }
    }

    private suspend fun addStake(stake: Stake, match: LightMatch, screen: Screen) {
        val adding = CouponItem(stake.apid, stake, match, Defaults.couponItemConstraints, false)
        stakeMutex.withLock {
            itemsById = itemsById + (stake.apid to adding)
            pendingIds = pendingIds + stake.apid
            lastUpdateFlow.value = lastUpdateFlow.value.almostTheSame()
        }
        runCatching {
            couponMutex.withLock {
                val response = api().addToCoupon(
                    stake.apid,
                    stake.marketData,
                    match.type == MatchType.LIVE,
                    "",
                    match.sport.id.toInt(),
                    anyHandicap,
                )
                couponMapper.createCoupon(currentCoupon.ordinar.selected, response)
            }
        }.onSuccess { newCoupon ->
            couponStorage.saveCoupon(adding)
            stakeMutex.withLock {
                currentCoupon = newCoupon
                itemsById = itemsById - stake.apid
                pendingIds = pendingIds - stake.apid
            }
            refreshNow()
            appReport.onReportReady(CouponEvent(CouponEvent.Type.ADD, newCoupon, screen))
        }.onFailure { error ->
            stakeMutex.withLock {
                itemsById = itemsById - stake.apid
                pendingIds = pendingIds - stake.apid
                lastUpdateFlow.value = lastUpdateFlow.value.almostTheSame()
            }
            showError(error)
        }
    }

    /** A single bet on one stake, sent as a fast bet: the server takes the sum from the balance. */
    override suspend fun placeOrdinarBet(
        ordinar: PlaceBet.Ordinar,
        forceMultiBet: Boolean,
        unionAll: Boolean,
        bundle: OrdinarAnalyticsBundle,
    ): Serializable? = ordinarBet(ordinar.event, ordinar.amountBd, null) {
        api().updateCouponSelection(
            ordinar.amount,
            ordinar.apid,
            ordinar.value,
            ordinar.isLive,
            null,
            ordinar.event.match.sport.id.toInt(),
            zalriTix.getStrategy(),
            forceMultiBet,
        )
    }

    override suspend fun placeOrdinarBonusBet(
        ordinar: PlaceBet.OrdinarBonus,
        forceMultiBet: Boolean,
        unionAll: Boolean,
        bundle: OrdinarAnalyticsBundle,
    ): Serializable? = ordinarBet(ordinar.event, ordinar.amountBd, ordinar.bonus.id) {
        api().updateCouponSelection(
            ordinar.amount,
            ordinar.apid,
            ordinar.value,
            ordinar.isLive,
            ordinar.bonus.id,
            ordinar.event.match.sport.id.toInt(),
            zalriTix.getStrategy(),
            forceMultiBet,
        )
    }

    /** An express: one bet on all stakes of the coupon, its odds the product of theirs. */
    override suspend fun placeExpressBet(express: PlaceBet.Express, bundle: ExpressSystemAnalyticsBundle): Serializable? =
        expressBet(express.amountBd, null) { api().updateCouponBet(express.amount, null, zalriTix.getStrategy(), false) }

    override suspend fun placeTallaRoBet(tallaRo: PlaceBet.TallaRo, bundle: ExpressSystemAnalyticsBundle): Serializable? =
        expressBet(tallaRo.amountBd, tallaRo.bonus.id) { api().updateCouponBet(tallaRo.amount, tallaRo.bonus.id, zalriTix.getStrategy(), false) }

    /** A system k of n: the sum is split over every combination of k stakes of the coupon. */
    override suspend fun placeSystemBet(systemBet: PlaceBet.System, bundle: ExpressSystemAnalyticsBundle): Serializable? =
        systemBet(systemBet.item, systemBet.amountBd, null) { api().placeCouponBet(systemBet.amount, null, zalriTix.getStrategy(), systemBet.item.id, false) }

    override suspend fun placeSystemBonusBet(bonusBet: PlaceBet.SystemBonus, bundle: ExpressSystemAnalyticsBundle): Serializable? =
        systemBet(bonusBet.item, bonusBet.amountBd, bonusBet.bonus.id) { api().placeCouponBet(bonusBet.amount, bonusBet.bonus.id, zalriTix.getStrategy(), bonusBet.item.id, false) }

    /** Places the whole basket as it stands (what the server keeps for the user); answers the coupon left after it. */
    override suspend fun placeAllBets(): Serializable? {
        placed { api().updateCouponBet("", null, zalriTix.getStrategy(), true) }
        return loadCoupon()?.also { loaded -> stakeMutex.withLock { currentCoupon = loaded } } ?: currentCoupon
    }

    /** Repeats an earlier bet: its stakes go into the coupon again. */
    override suspend fun placeBetsFromSource(source: HistoryItem): Serializable? {
        val events = when (val bet = source.placedBet) {
            is Bet.OrdinaryBet -> listOf(bet.event)
            is Bet.Express2 -> bet.events
            is Bet.SystemBet -> bet.events
        }
        val result = couponMutex.withLock { api().formatIdList(events.mapTo(ArrayList()) { api3.RepeatEntry(it.id, if (it.match.type == MatchType.LIVE) 1 else 0, it.match.sport.id, it.coeffNum) }) }
        loadCoupon()?.let { loaded -> stakeMutex.withLock { currentCoupon = loaded } }
        refreshNow()
        return result as? Serializable
    }

    /** Sends a bet; once the server has recorded it, the coupon is reloaded and the balance too. */
    private suspend fun <T> placed(request: suspend () -> T): T {
        val result = request()
        loadCoupon()?.let { loaded -> stakeMutex.withLock { currentCoupon = loaded } }
        runCatching { userRepository.loadUser() }
        refreshNow()
        return result
    }

    /** The placed single bet, at the odds the server took it at (the result dialog shows it). */
    private suspend fun ordinarBet(event: Bet.Event2, amount: BigDecimal, bonusId: Int?, request: suspend () -> PlaceBetResult): Bet {
        val result = placed(request)
        val placedEvent = event.copy(coefficient = result.coefficients.firstOrNull() ?: event.coefficient)
        return Bet.OrdinaryBet(placedEvent, null, amount, bonusId, CalculationStatus.NOT_CALCULATED)
    }

    /** The placed express: the coupon's stakes as its events, at the odds the server took it at. */
    private suspend fun expressBet(amount: BigDecimal, bonusId: Int?, request: suspend () -> Any?): Bet {
        val coupon = currentCoupon
        val result = placed(request) as PlaceBetResult
        val express = coupon.express
        return Bet.Express2(
            couponEvents(coupon), result.coefficients.firstOrNull() ?: express.coefficient,
            express.coefficientWithBonus.takeIf { express.hasBonus }, null, amount, bonusId, CalculationStatus.NOT_CALCULATED,
        )
    }

    /** The placed system k of n: the coupon's stakes as its events; its most is every combination won. */
    private suspend fun systemBet(item: System2.Item, amount: BigDecimal, bonusId: Int?, request: suspend () -> Any?): Bet {
        val coupon = currentCoupon
        placed(request) as PlaceBetResult
        val maxWin = calcAccumulatedPayout(item.k, item.n, amount, coupon.items.mapTo(ArrayList()) { it.stake.coefficient.valueBigDecimal })
        return Bet.SystemBet(item.k, item.n, couponEvents(coupon), maxWin, null, amount, bonusId, CalculationStatus.NOT_CALCULATED)
    }

    private fun couponEvents(coupon: Coupon): List<Bet.Event2> =
        coupon.items.map { couponItemMapper.createCouponItem(it.id, it, it.stake.coefficient) }
}

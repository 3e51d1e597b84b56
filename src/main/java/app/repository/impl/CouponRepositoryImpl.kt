package app.repository.impl

import app.analytics2.CouponEvent
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.LastUpdate
import com.welteza.app.model.Screen
import com.welteza.app.model.UpdateType
import com.welteza.app.model.asToRemove
import com.work.networkext.exceptions.BaseNetworkException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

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
    for (item in coupon.items) {
        stakeCache.put(item.id, item.stake.value)
    }
    val wrapper = couponMapper.createWrapper(coupon, itemsById, excludedIds, pendingIds)
    collector.emit(wrapper)
    delay(bundle.lastUpdate.calculateDelay(bundle.updateType.updateDelay))
    val loadedCoupon = loadCoupon()
    if (loadedCoupon != null) {
        coupon = loadedCoupon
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
                val uiMode = coupon.ordinar.selected
                val couponResponse = apiScope.apiCall().provide().couponApi().removeFromCoupon(
                    item.asToRemove(),
                    zalriTix.isEnabled(),
                )
                val fetchedCoupon = couponMapper.createCoupon(
                    uiMode = uiMode,
                    response = couponResponse
                )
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
                coupon = newCoupon
                excludedIds = excludedIds - item.id
                lastUpdateFlow.value = LastUpdate.createNow()
            }
            appReport.send(CouponEvent(CouponEvent.Type.DELETE, newCoupon, screen))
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

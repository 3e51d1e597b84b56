package bonuschest.ui

import app.analytics2.ClickGetFreebetEvent
import com.welteza.app.bet.R
import com.welteza.app.model.SbaFreebet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import util.resolveString

/**
 * The claimed and refreshing flags are set before the request and rolled back only on failure.
 */
private suspend fun SbaBonusViewModel.wannaGetBonus(asUserId: Int?, freebet: SbaFreebet) {
    runCatching {
        sbaBridge.show(sbaBonusChest)

        _isRefreshing.value = true
        _isClaimed.value = true
        delay(300L)
        sbaRepository.placeBet(
            asUserId = asUserId,
            value = resolveString(app, R.string.bonus),
            level = sbaBonusChest.levelNumber,
            levelFreebet = freebet.value,
        )
    }.onSuccess {
        appReport.trackEvent(ClickGetFreebetEvent())

        sbaBridge.show(sbaBonusChest)

        _isRefreshing.value = false
        _isClaimed.value = true
        bonusChestEventsMutable.postValue(sbaBonusChest)
    }.onFailure {
        // A cancellation without a cause returns here and leaves the bridge shown and both flags
        // set to true.
        val throwable = when (it) {
            is CancellationException -> it.cause  // a cancellation is handled only through its cause
            else -> it
        } ?: return@onFailure

        sbaBridge.dismiss()

        _isRefreshing.value = false
        _isClaimed.value = false
        showError(errorMessageHandler.handle(throwable))
    }
}

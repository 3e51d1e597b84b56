package bonuschest.ui

import app.analytics2.ClickGetFreebetEvent
import com.welteza.app.bet.R
import com.welteza.app.model.SbaFreebet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.getStringOrEmpty as resolveString

/**
 * The claimed and refreshing flags are set before the request and rolled back only on failure.
 */
private suspend fun SbaBonusViewModel.wannaGetBonus(asUserId: Int?, freebet: SbaFreebet) {
    runCatching {
        sbaBridge.show(sbaBonusChest)

        isRefreshing.value = true
        isClaimed.value = true
        delay(300L)
        sbaRepository.placeBet(
            asUserId,
            resolveString(application, R.string.bonus),
            sbaBonusChest.levelNumber,
            freebet.value,
        )
    }.onSuccess {
        appReport.onReportReady(ClickGetFreebetEvent())

        sbaBridge.show(sbaBonusChest)

        isRefreshing.value = false
        isClaimed.value = true
        mutableBonusChestEvents.postValue(sbaBonusChest)
    }.onFailure {
        // A cancellation without a cause returns here and leaves the bridge shown and both flags
        // set to true.
        val throwable = when (it) {
            is CancellationException -> it.cause  // a cancellation is handled only through its cause
            else -> it
        } ?: return@onFailure

        sbaBridge.dismiss()

        isRefreshing.value = false
        isClaimed.value = false
        showError(errorMessageHandler.handle(throwable))
    }
}

/**
 * The chest's action button: claims the level's freebet (its id keys the local bonus). The button
 * is clickable only while the freebet can be got; after a claim a second tap does nothing.
 */
fun SbaBonusViewModel.onActionButtonClick() {
    if (isClaimed.value) return
    val freebet = viewState.value?.freebet ?: return
    launch { wannaGetBonus(freebet.id, freebet) }
}

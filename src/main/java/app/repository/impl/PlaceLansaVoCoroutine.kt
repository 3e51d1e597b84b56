package app.repository.impl

import com.welteza.app.model.AmountWrapper
import com.welteza.app.model.LansaVoProblem
import com.welteza.app.model.OrdinarAnalyticsBundle
import com.welteza.app.model.OrdinarItem
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.StakeModel
import com.welteza.app.model.navCmd.ErrorDialogNavCmd
import failure.FailFastBetCause
import kotlinx.coroutines.CancellationException
import lansavo.component.LansaVoType

/**
 * Places the fast bet once its countdown has run out: the popup shows it in progress, then done;
 * a refused bet becomes the problem its error maps to (a dialog, or the error state in fullscreen).
 */
@Suppress("FunctionName")
internal suspend fun PlaceLansaVoCoroutine(
    stakeScreen: LansaVoRepositoryImpl,
    stakeToAdd: StakeModel,
    amountWrapper: AmountWrapper,
    ordinar: PlaceBet.Ordinar,
    bundle: OrdinarAnalyticsBundle,
    ordinarItem: OrdinarItem,
) = with(stakeScreen) {
    lansaVoState.value = LansaVoType.Process(amountWrapper.amountStr)
    try {
        couponRepository.placeOrdinarBet(ordinar, false, false, bundle)
        lansaVoState.value = LansaVoType.Success(amountWrapper.amountStr)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val message = errorMessageHandler.toErrorMessage(e)
        val cause = FailFastBetCause.UNACCEPTABLE_ERROR
        when (val problem = createProblem(ErrorDialogNavCmd(message), amountWrapper, message.message, stakeToAdd, cause)) {
            is LansaVoProblem.WithErrorState -> { appReport.onReportReady(problem.event); lansaVoState.value = problem.lansaVoErrorState }
            is LansaVoProblem.WithNavCmd -> { appReport.onReportReady(problem.event); lansaVoState.value = LansaVoType.Idle; navigate(problem.navCmd) }
            else -> lansaVoState.value = LansaVoType.Idle
        }
    }
}

/*
 * After a 300 ms delay, resets the amount, bonus and flags to their defaults inside updateState
 * and unlocks the state, then sets enabledFlow to true.
 */
package app.coupon5

import kotlinx.coroutines.delay

internal class WannaHideOrdinarByUserJob(
  val viewModel: CouponViewModel
) {

    suspend operator fun invoke() {
        // Failures, including cancellation during the delay, are swallowed and skip the
        // enabledFlow update.
        runCatching {
            delay(300)
            viewModel.updateState {
                viewModel.state.apply {
                    amountText = OrdinarBetState.StakeFormatter.formatAmount(
                        ordinarItem,
                        gameSettings
                    )
                    amount = null
                    selectedBonus = null
                    hasBonus = false
                    isEnabled = false
                    isLocked = false
                }
                true
            }
            viewModel.enabledFlow.value = true
        }
    }
}

/*
 * Whatever Boolean arrives, asks the view model for a non-forced LOADING state.
 */
package app.balance

internal class BalanceInitCollector(
    private val viewModel: BalanceViewModel
) {
    suspend operator fun invoke(value: Boolean) {
        viewModel.setLoadState(BalanceViewModel.LoadType.LOADING, forceRefresh = false)
    }
}

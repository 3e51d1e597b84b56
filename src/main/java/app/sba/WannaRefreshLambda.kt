package app.sba

import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class WannaRefreshLambda(private val viewModel: SbaViewModel) {
    suspend operator fun invoke() {
        // runCatching also catches CancellationException, so it is rethrown below after the
        // flag is reset.
        runCatching {
            // The flag is raised before the 300 ms delay, so it reads true for at least that long.
            viewModel.isChecking.value = true
            delay(300)
            viewModel.userRepository.requestData()
        }.onSuccess {
            viewModel.isChecking.value = false
        }.onFailure { e ->
            // The flag is reset in every case; a cancellation is then passed on
            viewModel.isChecking.value = false
            if (e is CancellationException) throw e
        }
    }
}

package app.sba

import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class WannaRefreshLambda(private val viewModel: SbaViewModel) {
    suspend operator fun invoke() {
        // runCatching also catches CancellationException, so it is handled below rather than
        // propagated.
        runCatching {
            // The flag is raised before the 300 ms delay, so it reads true for at least that long.
            viewModel.isChecking.value = true
            delay(300)
            viewModel.userRepository.requestData()
        }.onSuccess {
            viewModel.isChecking.value = false
        }.onFailure { e ->
            // A plain cancellation leaves the flag untouched
            if (e !is CancellationException || e.cause != null) {
                viewModel.isChecking.value = false
            }
        }
    }
}

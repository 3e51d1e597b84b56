package app.sba

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Shows the reload state, then refreshes user data; isReloading is cleared in every case.
 */
internal fun SbaViewModel.reload() = launch {
    runCatching {
        isReloading.value = true
        delay(300)
        userRepository.requestData()
    }
        .onSuccess {
            isReloading.value = false
        }
        .exceptionOrNull()
        // A cancellation is only reported when it carries a cause
        ?.let { error ->
            isReloading.value = false
            if (error is CancellationException) error.cause else error
        }
        ?.let { error ->
            bottomModel.log(error)
        }
}

/*
 * Fetches WAIT-status GIF pages into _thirdResource while isCollecting is set. After an error or
 * while loading, it resets to page one and replaces the list. After a success, it asks for
 * currentPage + 1 and appends that page's models to the ones already held.
 */
package app.fenrinor

import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import app.model2.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun FenriNorViewModel.loadEmotionWait() {
    runCatching {
        isCollecting = true

        val currentResource = _thirdResource.value
        val page = when (currentResource.status) {
            Status.ERROR, Status.LOADING -> {
                _thirdResource.value = Resource.loading()
                1
            }
            Status.SUCCESS -> {
                currentResource.requireData().pagination.currentPage + 1
            }
        }

        gifRepository.placeBet(page, LoadStatus.WAIT)
    }.onSuccess { newLazyList ->
        isCollecting = false
        val currentResource = _thirdResource.value
        when (currentResource.status) {
            Status.ERROR, Status.LOADING -> {
                _thirdResource.value = Resource.success(newLazyList)
            }
            Status.SUCCESS -> {
                // Old models come first, then the new page's models. Pagination and all other
                // fields are taken from the new page.
                val resource = newLazyList.copy(models = currentResource.requireData().models + newLazyList.models)
                _thirdResource.value = Resource.success(resource)
            }
        }
    }.onFailure { th ->
        if (th is CancellationException) {
            // If the cancellation has no cause, nothing is cleared, so isCollecting remains true
            // and the resource keeps its previous state.
            th.cause?.let {
                isCollecting = false
                _thirdResource.value = Resource.error(it)
            }
        } else {
            isCollecting = false
            _thirdResource.value = Resource.error(th)
        }
    }
}

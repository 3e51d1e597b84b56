/*
 * Loads the next page of FAIL-status GIFs through gifRepository into _secondResource. After an
 * error or while loading, it restarts from page one and replaces the list. After a success, it
 * requests the following page and appends to the list. hasPendingUpdate stays true while the
 * request runs.
 */
package app.fenrinor

import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import app.model2.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun FenriNorViewModel.loadEmotionFail() {
    runCatching {
        hasPendingUpdate = true

        val currentResource = _secondResource.value
        // Example: if page 2 was the last page loaded successfully, this requests page 3.
        val page = when (currentResource.status) {
            Status.ERROR, Status.LOADING -> {
                _secondResource.value = Resource.loading()
                1
            }
            Status.SUCCESS -> {
                currentResource.requireData().pagination.currentPage + 1
            }
        }

        gifRepository.placeBet(page, LoadStatus.FAIL)
    }.onSuccess { newLazyList ->
        hasPendingUpdate = false
        val currentResource = _secondResource.value
        when (currentResource.status) {
            Status.ERROR, Status.LOADING -> {
                _secondResource.value = Resource.success(newLazyList)
            }
            Status.SUCCESS -> {
                val resource = newLazyList.copy(models = currentResource.requireData().models + newLazyList.models)
                _secondResource.value = Resource.success(resource)
            }
        }
    }.onFailure { th ->
        if (th is CancellationException) {
            // A cancellation without a cause leaves hasPendingUpdate true and the resource
            // unchanged. A cancellation with a cause is published as an error.
            th.cause?.let {
                hasPendingUpdate = false
                _secondResource.value = Resource.error(it)
            }
        } else {
            hasPendingUpdate = false
            _secondResource.value = Resource.error(th)
        }
    }
}

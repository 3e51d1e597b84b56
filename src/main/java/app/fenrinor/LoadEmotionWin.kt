/*
 * Pages WIN-status GIFs into _firstResource, with hasPendingDispatch raised for the duration.
 * After an error or while loading, it sets loading, requests page one and replaces the data. After
 * a success, it requests the next page and concatenates it onto the held models. A failure
 * publishes an error.
 */
package app.fenrinor

import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import app.model2.LoadStatus
import java.util.concurrent.CancellationException

internal suspend fun FenriNorViewModel.loadEmotionWin() {
    runCatching {
        hasPendingDispatch = true

        val currentResource = _firstResource.value
        val page = when (currentResource.status) {
            Status.ERROR, Status.LOADING -> {
                _firstResource.value = Resource.loading()
                1
            }
            Status.SUCCESS -> {
                // For example, a held currentPage of 4 produces a request for page 5.
                currentResource.requireData().pagination.currentPage + 1
            }
        }

        gifRepository.placeBet(page, LoadStatus.WIN)
    }.onSuccess { newLazyList ->
        hasPendingDispatch = false
        val currentResource = _firstResource.value
        when (currentResource.status) {
            Status.ERROR, Status.LOADING -> {
                _firstResource.value = Resource.success(newLazyList)
            }
            Status.SUCCESS -> {
                val resource = newLazyList.copy(models = currentResource.requireData().models + newLazyList.models)
                _firstResource.value = Resource.success(resource)
            }
        }
    }.onFailure { th ->
        if (th is CancellationException) {
            // Only a cancellation carrying a cause clears hasPendingDispatch and reports that
            // cause. A bare cancellation changes nothing.
            th.cause?.let {
                hasPendingDispatch = false
                _firstResource.value = Resource.error(it)
            }
        } else {
            hasPendingDispatch = false
            _firstResource.value = Resource.error(th)
        }
    }
}

/*
 * After a 300 ms pause, sets the view model's loading flag to whether any tags exist. runCatching
 * swallows any failure, including cancellation during the delay.
 */
package app.matchtab

import kotlinx.coroutines.delay

suspend fun proceedItemsAndTagsDelayed(viewModel: MatchTabViewModel, tagsAndItems: TagsAndItems) {
    runCatching {
        delay(300)
        viewModel.isLoadingState.value = tagsAndItems.tags.isNotEmpty()
    }
}

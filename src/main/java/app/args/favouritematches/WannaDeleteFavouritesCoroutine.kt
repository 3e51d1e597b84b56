/*
 * Extension that, in a coroutine, shows loading and waits twice for 300 ms. It then either
 * re-syncs favourites under key with only RESULTS matches or removes key's favourite. It ends with
 * a done toast or an error message.
 */
package app.args.favouritematches

import com.welteza.app.bet.R
import com.welteza.app.model.uiMessage.ToastUIMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.MatchType

fun FavouriteMatchesViewModel.wannaDeleteFavourites(onlyResults: Boolean, key: String) {
    launch {
        // runCatching also catches CancellationException, so cancellation reaches onFailure.
        runCatching {
            setLoading(true)

            delay(300L)
            delay(300L)

            val store = favouriteMatchesRepository

            if (onlyResults) {
                // Null entries sync an empty list.
                val matches = store.getEntries()
                    ?.filter { it.data.match.type == MatchType.RESULTS }
                    ?.map { it.data.match }
                    ?: emptyList()
                store.syncFavourites(key, matches)
            } else {
                store.removeFavourite(key)
            }
        }.onSuccess {
            setLoading(false)
            postMessage(ToastUIMessage(R.string.done))
        }.onFailure { e ->
            // a cancellation is only reported when it carries an underlying error
            val error = if (e is CancellationException) e.cause else e
            // A cancellation with no cause leaves loading on and shows nothing.
            if (error != null) {
                setLoading(false)
                showError(errorMessageHandler.toErrorMessage(error))
            }
        }
    }
}

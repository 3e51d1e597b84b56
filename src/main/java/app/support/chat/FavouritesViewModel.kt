/*
 * Registers the optional favourites observer with the matches store in onSetup and unregisters it
 * in onTearDown; with a null observer both hooks do nothing.
 */
package app.support.chat

import app.repository.FavouriteMatchesStore
import app.uicore.BaseViewModel
import com.welteza.app.model.FavouritesObserver

abstract class FavouritesViewModel(
    val favouritesObserver: FavouritesObserver?,
    val favouriteMatchesRepository: FavouriteMatchesStore,
): BaseViewModel() {
    /**
     * Final so subclasses keep this add and remove pairing intact.
     */
    final override fun onSetup() {
        favouritesObserver?.let { observer ->
            favouriteMatchesRepository.addObserver(observer)
        }
    }

    final override fun onTearDown() {
        favouritesObserver?.let { observer ->
            favouriteMatchesRepository.removeObserver(observer)
        }
    }
}

/*
 * Immutable, serializable snapshot of the add-to-favourites controls: the lock flag, the selected
 * type button and unsubscribe visibility.
 */
package app.alreVo

import java.io.Serializable

data class AddToFavouriteMatchesViewState(
    val isLocked: Boolean,
    val isSelectedTypeLiteButton: Boolean,
    val isSelectedTypeFullButton: Boolean,
    val isVisibleUnsubscribeButton: Boolean,
    val isSelectedTypeFavouriteButton: Boolean,
) : Serializable

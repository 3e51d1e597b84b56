/*
 * Describes a serializable request to add or delete a favourite match. Both variants carry the
 * same fields, and delayBefore defaults to zero.
 */
package com.welteza.app.model

import model.Match
import java.io.Serializable

sealed class FavouriteMatchesAction : Serializable {

    /**
     * Both variants override these, so callers can read the type and match without checking which
     * action it is.
     */
    abstract val type: FavouriteType
    abstract val match: Match


    data class Add(
        override val type: FavouriteType,
        val login: String,
        override val match: Match,
        val screen: Screen,
        val notify: Boolean,
        val delayBefore: Long = 0L,
        val interactionType: InteractionType
    ) : FavouriteMatchesAction()

    data class Delete(
        override val type: FavouriteType,
        val login: String,
        override val match: Match,
        val screen: Screen,
        val notify: Boolean,
        val delayBefore: Long = 0L,
        val interactionType: InteractionType
    ) : FavouriteMatchesAction()

}

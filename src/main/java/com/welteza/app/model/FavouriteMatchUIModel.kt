/*
 * Holds a match's favourite flag and clickability, with hand-written equality, hashing and
 * toString over all three fields, including the private id.
 */
package com.welteza.app.model

import java.io.Serializable

class FavouriteMatchUIModel(
    private val id: Long,
    val isAdded: Boolean, // Is match added in favourites
    val isClickable: Boolean,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavouriteMatchUIModel) return false

        if (id != other.id) return false
        if (isAdded != other.isAdded) return false
        return isClickable == other.isClickable
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each Boolean becomes 1 or 0 and is folded in by multiplying by 31, using the same fields
        // as equals so equal models hash alike.
        result = 31 * result + (if (isAdded) 1 else 0)
        result = 31 * result + (if (isClickable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "FavouriteMatchUIModel(id=$id, isAdded=$isAdded, isClickable=$isClickable)"
    }
}

package model

import java.io.Serializable

/**
 * A market group of a match: its id, how many events it holds and its name.
 */
data class CategoryIdInfo(
    val id: Int,
    val eventsCount: Int,
    val time: String,
) : Serializable {
    val categoryId: Int get() = id
    val name: String get() = time
}

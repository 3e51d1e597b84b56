package model

import java.io.Serializable

/**
 * One market group of a match: its stakes and the group it belongs to.
 */
data class CategoryEntry(
    val stakes: List<Stake>,
    val category: CategoryIdInfo,
) : Serializable {
    val info: CategoryIdInfo get() = category
}

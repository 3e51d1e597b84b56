package model

import java.io.Serializable

/**
 * Группа ставок
 */
data class CategoryWithStakes(
    val stakes: List<Stake>,
    val category: Category,
) : Serializable

package model

import java.io.Serializable

/**
 * Чемпионат
 * @param id - ид-чемпионата
 * @param name - название
 * @param comment - комментарий
 */
data class Championship(
    val id: Long,
    val name: String,
    val comment: String,
    val matchesCount: Int?,
): Serializable

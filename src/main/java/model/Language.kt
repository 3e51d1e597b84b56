package model

import java.io.Serializable

/**
 * Data-class equality compares both id and name, not id alone.
 */
data class Language(
    val id: Int,
    val name: String
) : Serializable

package model

import java.io.Serializable

/**
 * A language as the server lists it (its server id and title); the app's own languages are
 * [Language].
 */
data class Language2(
    val id: Int?,
    val name: String?,
) : Serializable

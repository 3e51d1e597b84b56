/*
 * Holds a serializable category carrying both an id and a serverId.
 */
package model

import java.io.Serializable

data class Category(
    val id: Int,
    val name: String,
    val serverId: Int,
) : Serializable

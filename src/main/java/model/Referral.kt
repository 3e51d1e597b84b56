/*
 * Holds one referral record; date is kept as text, not a timestamp.
 */
package model

import java.io.Serializable

data class Referral(
        val id: Long,
        val text: String,
        val date: String,
        val activated: Boolean,
        val phoneOrLogin: String
) : Serializable

/*
 * Serializable value keyed by a String id; isLive is stored as an Int, and coeffNum may be null.
 */
package api3

import java.io.Serializable

data class RepeatEntry(val id: String, val isLive: Int, val sportId: Int, val coeffNum: String?): Serializable

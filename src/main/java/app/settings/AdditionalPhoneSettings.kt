/*
 * Holds one integer flag as a serializable settings value; it is zero when not given.
 */
package app.settings

import java.io.Serializable

data class AdditionalPhoneSettings(
    val flag: Int = 0,
) : Serializable

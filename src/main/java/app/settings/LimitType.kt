/*
 * Models a limit as either unlimited or a fixed integer value; being sealed, a when over it can be
 * exhaustive.
 */
package app.settings

import java.io.Serializable

sealed class LimitType : Serializable {
    object Unlimited : LimitType()
    data class Fixed(val value: Int) : LimitType()
}

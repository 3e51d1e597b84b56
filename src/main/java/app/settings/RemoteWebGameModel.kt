/*
 * Describes one web game screen: its name, whether it needs auth, whether any orientation is
 * allowed and whether the balance is shown. Custom hashCode and toString replace the generated
 * ones, while equals stays generated over the same four fields, so equal models still hash alike.
 */
package app.settings

import java.io.Serializable

data class RemoteWebGameModel(
    val screenName: String,
    val needAuth: Boolean,
    val isAnyOrientation: Boolean,
    val isBalanceVisible: Boolean
) : Serializable {

    // needAuth comes first in the hash and the string, ahead of screenName
    override fun hashCode(): Int {
        // With needAuth=false and both flags false, the result works out to screenName.hashCode()
        // * 961, wrapping on Int overflow.
        var result = if (needAuth) 1 else 0
        result = result * 31 + screenName.hashCode()
        result = result * 31 + (if (isAnyOrientation) 1 else 0)
        result = result * 31 + (if (isBalanceVisible) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RemoteWebGameModel(needAuth=$needAuth, screenName=$screenName, " +
            "isAnyOrientation=$isAnyOrientation, isBalanceVisible=$isBalanceVisible)"
    }
}

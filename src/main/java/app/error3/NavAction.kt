/*
 * Serializable navigation actions that match a numeric id, run a NavCmd that is also Serializable,
 * or hold a list of further actions.
 */
package app.error3

import com.welteza.app.model.navCmd.NavCmd

import java.io.Serializable

sealed class NavAction : Serializable {
    data class ActionList(
        val list: List<NavAction>,
    ) : NavAction()

    data class ById(
        val id: Int,
    ) : NavAction()

    data class ByNavCmd<T>(
        val navCmd: T,
    ) : NavAction() where T : NavCmd, T : Serializable
}

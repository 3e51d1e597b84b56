/*
 * Dispatches a NavAction. An id action runs the callback only when its id matches, a NavCmd action
 * executes against the activity, and a list is walked recursively in order. Fragment variants pass
 * fragment.activity, and the helpers wrap lists or NavCmds into actions.
 */
package app.error3

import android.app.Activity

import androidx.fragment.app.Fragment

import com.welteza.app.model.navCmd.NavCmd

import java.io.Serializable

fun performAction(
    action: NavAction,
    id: Int,
    activity: Activity?,
    function: () -> Unit,
) {
    when (action) {
        is NavAction.ById -> {
            // Example: ById(3) with id 3 runs function, while with id 4 nothing happens.
            if (action.id == id) {
                function()
            }
        }
        is NavAction.ByNavCmd<*> -> {
            action.navCmd.execute(activity)
        }
        is NavAction.ActionList -> {
            // Example: [ById(1), ById(1)] with id 1 calls function twice. An empty list does
            // nothing.
            action.list.forEach { t ->
                performAction(
                    action = t,
                    id = id,
                    activity = activity,
                    function = function,
                )
            }
        }
    }
}

fun performActionFromFragment(
    action: NavAction,
    id: Int,
    fragment: Fragment,
    function: () -> Unit,
) {
    performAction(
        action = action,
        id = id,
        activity = fragment.activity,
        function = function,
    )
}

fun List<NavAction>.toActionList(): NavAction.ActionList {
    return NavAction.ActionList(this)
}

fun <T> T.toNavCmdAction(): NavAction.ByNavCmd<T> where T : NavCmd, T : Serializable {
    return NavAction.ByNavCmd(this)
}

/** performActionFromFragment under the names the screens call it by. */
fun handleNavAction(action: NavAction, id: Int, fragment: Fragment, function: () -> Unit) =
    performActionFromFragment(action, id, fragment, function)

/**
 * Both functions compile to the same JVM parameters, so JvmName keeps their signatures apart.
 */
@JvmName("handleNavActionExt")
fun NavAction.handleNavAction(id: Int, fragment: Fragment, function: () -> Unit) =
    performActionFromFragment(this, id, fragment, function)

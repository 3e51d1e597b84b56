/*
 * Fragment helpers: they pass toolbar models to the host activity, read required Serializable
 * arguments and reload child fragments.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.stake.view.Reloadable
import app.support.chat.ToolbarActivityModel
import app.support.chat.ToolbarModelListener
import java.io.Serializable

/**
 * Does nothing when the fragment is null or its activity does not implement ToolbarModelListener.
 */
fun Fragment?.sendModelToActivity(model: ToolbarActivityModel) {
    this ?: return
    (activity as? ToolbarModelListener)?.show(model)
}

@JvmName("sendModelToActivityOf")
fun sendModelToActivity(fragment: Fragment?, model: ToolbarActivityModel) = fragment.sendModelToActivity(model)

val Fragment?.childManagerOrNull: FragmentManager? get() = this?.childFragmentManager

fun Fragment.requireSerializableArgument(key: String): Serializable {
    // Throws NullPointerException when arguments are missing or the key has no value.
    return arguments!!.getSerializable(key)!!
}

fun FragmentManager.notifyBackPressedFragments() {
    fragments.forEach {
        // Only children implementing Reloadable are reloaded, and the others are skipped.
        if (it is Reloadable) {
            it.reload()
        }
    }
}

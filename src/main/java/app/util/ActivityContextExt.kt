/*
 * Helpers for view holders and context chains. The holder functions read resources through the
 * item view's context. findActivity unwraps a ContextWrapper chain to the Activity underneath it,
 * or returns null.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getItemContext(): Context {
    return itemView.context
}

fun RecyclerView.ViewHolder.getItemString(id: Int): String {
    val context = itemView.context
    return AndroidUtils.getStringOrEmpty(context, id)
}

/**
 * Recurses one base context at a time. A plain Context, meaning one that is neither an Activity
 * nor a wrapper, ends the search with null.
 */
fun findActivity(contextWrapper: ContextWrapper): Activity? {
    if (contextWrapper is Activity) return contextWrapper
    val baseContext = contextWrapper.baseContext
    return when {
        baseContext is Activity -> baseContext
        baseContext is ContextWrapper -> findActivity(baseContext)
        else -> null
    }
}

/*
 * Describes a selector's content: an id, a title and list items built from a possibly null
 * context. It is Serializable so it can be passed in fragment arguments.
 */
package selector

import adapter.FlexibleItem
import android.content.Context
import java.io.Serializable

interface SelectorBundle : Serializable {
    val id: Int

    fun createTitle(context: Context?): String?

    fun createItems(context: Context?): List<FlexibleItem>
}

/*
 * Listener notified with one System2.Item.
 */
package callbacks2

import com.welteza.app.model.System2

interface ItemListener {
    fun onItem(item: System2.Item)
}

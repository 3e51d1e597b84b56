/*
 * Listener for receiving an UpdateStrategy and for a reset.
 */
package callbacks2

import com.welteza.app.model.UpdateStrategy

interface UpdateListener {
    fun onStrategy(strategy: UpdateStrategy)
    fun onReset()
}

/*
 * Remembers flag keys in memory only; setting a key twice changes nothing.
 */
package app.storage

import app.livechat2.StringFlagStorage
import java.util.LinkedHashSet

class KeyRegistry : StringFlagStorage {

    private val keys = LinkedHashSet<String>()

    override fun hasFlag(key: String): Boolean = keys.contains(key)

    override fun setFlag(key: String) {
        keys.add(key)
    }
}

/*
 * Looks up a stored string by cache id and returns null when the id has no entry.
 */
package app.impl

import app.contract.StringMapper
import java.util.HashMap

class CacheIdStore: StringMapper {

    private val values = HashMap<String, String>()

    override fun map(cacheId: String): String? {
        return values.get(cacheId)
    }

}

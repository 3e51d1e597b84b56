/*
 * Keeps one coefficients-changes record per id. load merges a new coefficient into the stored
 * record and saves the result, while loadCopy reads without writing.
 */
package app.impl

import com.welteza.app.model.CoefficientsChanges
import com.welteza.app.model.applyData
import java.util.concurrent.ConcurrentHashMap
import model.Coefficient

class CoefficientsChangesStore : app.contract.CoefficientsChangesStore {

    private val changesById: MutableMap<String, CoefficientsChanges> = ConcurrentHashMap()

    override fun load(id: String, coefficient: Coefficient): CoefficientsChanges {
        // The lock makes read, merge and write atomic between load calls; save and loadCopy do not
        // take it.
        val coefficientsChanges: CoefficientsChanges = synchronized(changesById) {
            val prevCoefficientsChanges: CoefficientsChanges? = changesById[id]
            // With no earlier record, applyData receives null as its receiver.
            prevCoefficientsChanges.applyData(id, coefficient).also { changesById[id] = it }
        }

        return coefficientsChanges
    }

    override fun save(id: String, coefficientsChanges: CoefficientsChanges) {
        changesById[id] = coefficientsChanges
    }

    override fun loadCopy(id: String, coefficient: Coefficient): CoefficientsChanges {
        // The nothingChanged fallback is returned but not stored.
        return changesById[id] ?: CoefficientsChanges.nothingChanged(id, coefficient)
    }

    override fun clear() {
        changesById.clear()
    }

}

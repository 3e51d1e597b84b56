/*
 * Stores CoefficientsChanges per user key, loaded per coefficient, saved per user key, and
 * clearable as a whole.
 */
package app.contract

import com.welteza.app.model.CoefficientsChanges
import model.Coefficient

interface CoefficientsChangesStore {
    fun load(userKey: String, coefficient: Coefficient) : CoefficientsChanges
    fun loadCopy(userKey: String, coefficient: Coefficient) : CoefficientsChanges
    fun save(userKey: String, coefficientsChanges: CoefficientsChanges)
    fun clear()
}

/*
 * Declares one operation that narrows a sport list by integer ids.
 */
package app.contract

import model.Sport

interface ListFilter {
    fun filter(sports: List<Sport>, ids: List<Int>): List<Sport>
}

/*
 * Orders links newest first by comparing createAtMs with the arguments swapped.
 */
package app.storage

import com.welteza.app.model.LinkModel

class LinkCreateAtComparator : Comparator<LinkModel> {
    override fun compare(o1: LinkModel, o2: LinkModel): Int {
        return compareValues(o2.createAtMs, o1.createAtMs)
    }
}

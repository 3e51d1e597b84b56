/*
 * Sorts SbaLevelInfo entries ascending by levelNumber via compareValues; entries with equal level
 * numbers compare as equal.
 */
package app.galrarex

import com.welteza.app.model.SbaLevelInfo

class SbaLevelInfoComparator : Comparator<SbaLevelInfo> {
    override fun compare(item1: SbaLevelInfo, item2: SbaLevelInfo): Int {
        val value1 = item1.levelNumber
        val value2 = item2.levelNumber
        return compareValues(value1, value2)
    }
}

/*
 * Orders SbaLevelInfo by levelNumber ascending, the same rule that SbaLevelInfoComparator applies.
 */
package app.galrarex

import com.welteza.app.model.SbaLevelInfo

class SbaLevelNumberComparator : Comparator<SbaLevelInfo> {
    override fun compare(item1: SbaLevelInfo, item2: SbaLevelInfo): Int {
        return compareValues(item1.levelNumber, item2.levelNumber)
    }
}

/*
 * Orders navigation commands by uniqueLabel with compareValues; NavCmdSearcher sorts with it
 * before numbering results.
 */
package app.search2

import com.welteza.app.model.navCmd.NavCmd
import java.util.Comparator

class NavCmdLabelComparator: Comparator<NavCmd> {
    override fun compare(lhs: NavCmd, rhs: NavCmd): Int {
        // for sorted by label
        return compareValues(lhs.uniqueLabel, rhs.uniqueLabel)
    }
}

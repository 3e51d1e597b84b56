/*
 * Builds search-screen items from navigation commands. A CrutchVerticalItem comes first, then the
 * commands sorted by uniqueLabel. The commands are filtered only for a non-blank query of at least
 * three characters, matching label or description regardless of case. In QA builds, lottie items
 * collected at construction follow, but only when the list is unfiltered.
 */
package app.search2

import app.items.LottieItem
import app.items.ScreenItem
import adapter.FlexibleItem
import com.welteza.app.model.IS_QA
import com.welteza.app.model.navCmd.NavCmd
import app.repository.impl.TechInfoRepositoryImpl
import app.settings.items.CrutchVerticalItem

class NavCmdSearcher(navCmdList: ArrayList<NavCmd>) : SearchSource {

    val navCommands: List<NavCmd> = navCmdList

    /**
     * This is computed once per searcher by reflection: each field of TechInfoRepositoryImpl named
     * lottie_… in any case is read with a null receiver and cast to Int.
     */
    val lottieEntries: List<FlexibleItem> =
        if (IS_QA) {
            TechInfoRepositoryImpl::class.java
                .fields
                .filter {
                    it.name.startsWith(prefix = "lottie_", ignoreCase = true)
                }
                .map {
                    val polishResourceId = it.get(null) as Int
                    LottieItem(polishResourceId)
                }
        } else {
            emptyList()
        }

    override fun search(query: String): ArrayList<FlexibleItem> {
        val list = ArrayList<FlexibleItem>()

        list.add(CrutchVerticalItem)

        // For example, "ab" lists every command, while "abc" filters them.
        val isQuery = when {
            query.isBlank() -> false
            query.length < 3 -> false
            else -> true
        }

        navCommands
            .sortedWith(NavCmdLabelComparator())
            .forEachIndexed { index, cmd ->

                if (isQuery) {
                    val desc = (cmd.description() ?: "")

                    if (cmd.uniqueLabel.contains(query, true) ||
                        desc.contains(query, true)
                    ) {
                        // The number is the command's position in the full sorted list plus one,
                        // so filtered results can skip numbers, such as 2 then 5.
                        list.add(ScreenItem(query, cmd, index + 1))
                    }
                } else {
                    list.add(ScreenItem("", cmd, index + 1))
                }
            }

        if (isQuery.not() && lottieEntries.isNotEmpty()) {
            list.addAll(lottieEntries)
        }

        return list
    }


}

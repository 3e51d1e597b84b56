/*
 * Holds an immutable set of list filters in two variants. Full has timeline and statistics flags
 * on top of the four shared filters, and NewFull has only the shared ones. To change one filter,
 * callers use a change method, which returns a new object of the same variant through copy instead
 * of mutating the receiver. hasAnyFilter is computed at construction and is true exactly when the
 * object differs from its variant's default.
 */
package com.welteza.app.model

sealed class ElteRel {

    abstract val timeFilter: TimeFilter
    abstract val onlyWithVideo: Boolean
    abstract val hideCompleted: Boolean
    abstract val matchTypeFilter: MatchTypeFilter
    /**
     * True when at least one filter is off its neutral value: a filter other than ALL, or a flag
     * that is switched on.
     */
    abstract val hasAnyFilter: Boolean

    /**
     * Each change method keeps the receiver's variant and all its other fields, so a Full stays a
     * Full.
     */
    abstract fun changeTimeFilter(timeFilter: TimeFilter): ElteRel
    abstract fun changeOnlyWithVideo(onlyWithVideo: Boolean): ElteRel
    abstract fun changeHideCompleted(hideCompleted: Boolean): ElteRel
    abstract fun changeMatchTypeFilter(matchTypeFilter: MatchTypeFilter): ElteRel

    data class Full(
        val onlyWithTimeline: Boolean,
        val onlyWithStatistics: Boolean,
        override val timeFilter: TimeFilter,
        override val onlyWithVideo: Boolean,
        override val hideCompleted: Boolean,
        override val matchTypeFilter: MatchTypeFilter,
    ) : ElteRel() {

        /**
         * This is stored, not recomputed, but it stays correct because every field is a val and
         * changes go through copy. For example, default with hideCompleted set to true gives true.
         */
        override val hasAnyFilter: Boolean =
            (timeFilter != TimeFilter.ALL)
                    || hideCompleted
                    || onlyWithVideo
                    || matchTypeFilter != MatchTypeFilter.ALL
                    || onlyWithTimeline
                    || onlyWithStatistics

        override fun changeTimeFilter(timeFilter: TimeFilter): ElteRel {
            // onlyWithTimeline and onlyWithStatistics have no change method, so they can only be
            // set at construction; copy carries them over as they are.
            return copy(timeFilter = timeFilter)
        }

        override fun changeOnlyWithVideo(onlyWithVideo: Boolean): ElteRel {
            return copy(onlyWithVideo = onlyWithVideo)
        }

        override fun changeHideCompleted(hideCompleted: Boolean): ElteRel {
            return copy(hideCompleted = hideCompleted)
        }

        override fun changeMatchTypeFilter(matchTypeFilter: MatchTypeFilter): ElteRel {
            return copy(matchTypeFilter = matchTypeFilter)
        }

        companion object {
            /**
             * Every flag is off and both filters are ALL, so hasAnyFilter is false here.
             */
            val default = Full(
                onlyWithTimeline = false,
                onlyWithStatistics = false,
                timeFilter = TimeFilter.ALL,
                onlyWithVideo = false,
                hideCompleted = false,
                matchTypeFilter = MatchTypeFilter.ALL,
            )
        }
    }

    data class NewFull(
        override val timeFilter: TimeFilter,
        override val onlyWithVideo: Boolean,
        override val hideCompleted: Boolean,
        override val matchTypeFilter: MatchTypeFilter,
    ) : ElteRel() {

        /**
         * The same test as Full, without the timeline and statistics flags.
         */
        override val hasAnyFilter: Boolean =
            (timeFilter != TimeFilter.ALL)
                    || hideCompleted
                    || onlyWithVideo
                    || matchTypeFilter != MatchTypeFilter.ALL

        override fun changeTimeFilter(timeFilter: TimeFilter): ElteRel {
            return copy(timeFilter = timeFilter)
        }

        override fun changeOnlyWithVideo(onlyWithVideo: Boolean): ElteRel {
            return copy(onlyWithVideo = onlyWithVideo)
        }

        override fun changeHideCompleted(hideCompleted: Boolean): ElteRel {
            return copy(hideCompleted = hideCompleted)
        }

        override fun changeMatchTypeFilter(matchTypeFilter: MatchTypeFilter): ElteRel {
            return copy(matchTypeFilter = matchTypeFilter)
        }

        companion object {
            val default = NewFull(
                timeFilter = TimeFilter.ALL,
                onlyWithVideo = false,
                hideCompleted = false,
                matchTypeFilter = MatchTypeFilter.ALL,
            )
        }
    }
}

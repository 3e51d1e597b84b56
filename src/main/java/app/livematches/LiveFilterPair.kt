/*
 * Groups the video and statistics chip models with one shared selection flag.
 */
package app.livematches

import com.welteza.app.uiCore.widget.FilterChip

class LiveFilterPair(
    val videoModel: FilterChip.Model,
    val statisticsModel: FilterChip.Model,
    val isSelected: Boolean
)

/*
 * Holds four prebuilt chip models for the two live match filters, video and statistics, each in a
 * selected and an unselected form. Each pair shares a label and differs in its boolean flag and
 * icon. The last argument is null in all four.
 */
package app.livematches

import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip

class FilterChipModels {
    val withVideoSelected = FilterChip.Model(
        R.string.with_videos.toTextWrapper(),
        true,
        R.drawable.ic_filter_video_selected,
        null
    )
    val withVideoUnselected = FilterChip.Model(
        R.string.with_videos.toTextWrapper(),
        false,
        R.drawable.ic_filter_video_not_selected,
        null
    )

    val withStatisticsSelected = FilterChip.Model(
        R.string.with_statistics.toTextWrapper(),
        true,
        R.drawable.ic_filter_statistics_selected,
        null
    )
    val withStatisticsUnselected = FilterChip.Model(
        R.string.with_statistics.toTextWrapper(),
        false,
        R.drawable.ic_filter_statistics_not_selected,
        null
    )
}

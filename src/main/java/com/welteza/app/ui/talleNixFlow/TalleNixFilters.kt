package com.welteza.app.ui.talleNixFlow

import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip

class TalleNixFilters(val talleNixParameters: TalleNixParameters) {
    val timeChip = FilterChip.Model(
        textWrapper = R.string.for_time.toTextWrapper(),
        selected = false,
        iconRes = null,
        endIconRes = R.drawable.ic_chevron
    )
    /**
     * The selected and unselected video chips share the same text and differ only in the selected
     * flag and the icon.
     */
    val videoChip = FilterChip.Model(
        textWrapper = R.string.with_videos.toTextWrapper(),
        selected = true,
        iconRes = R.drawable.ic_filter_video_selected,
        endIconRes = null
    )
    val videoOffChip = FilterChip.Model(
        textWrapper = R.string.with_videos.toTextWrapper(),
        selected = false,
        iconRes = R.drawable.ic_filter_video_not_selected,
        endIconRes = null
    )
    companion object{
        // Chip for an applied filter: always selected, no start icon, and a close icon at the end.
        fun createCloseChip(textResId: Int): FilterChip.Model {
            return FilterChip.Model(
                textWrapper = textResId.toTextWrapper(),
                selected = true,
                iconRes = null,
                endIconRes = R.drawable.ic_close_2,
            )
        }
    }
}

/*
 * Prebuilt chip models for a filter bar. There is a time chip with a trailing chevron, and a
 * videos chip in selected and unselected forms, each with its own leading icon. The companion
 * builds a selected chip with a trailing close icon for any label.
 */
package com.welteza.app.ui.talleNixFlow

import com.welteza.app.bet.R
import com.welteza.app.model.TalleNixParameters
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.uiCore.widget.FilterChip

class TalleNixFilters(val talleNixParameters: TalleNixParameters) {
    val timeChip = FilterChip.Model(
        labelTW = R.string.for_time.toTextWrapper(),
        selected = false,
        leftImageResId = null,
        rightImageResId = R.drawable.ic_chevron
    )
    val videoChip = FilterChip.Model(
        labelTW = R.string.with_videos.toTextWrapper(),
        selected = true,
        leftImageResId = R.drawable.ic_filter_video_selected,
        rightImageResId = null
    )
    /**
     * Shares its label with videoChip and differs only in selection and icon, so toggling swaps
     * one model for the other.
     */
    val videoOffChip = FilterChip.Model(
        labelTW = R.string.with_videos.toTextWrapper(),
        selected = false,
        leftImageResId = R.drawable.ic_filter_video_not_selected,
        rightImageResId = null
    )
    companion object{
        // textResId must be a string resource; the result is always selected and has no leading
        // icon.
        fun createCloseChip(textResId: Int): FilterChip.Model {
            return FilterChip.Model(
                labelTW = textResId.toTextWrapper(),
                selected = true,
                leftImageResId = null,
                rightImageResId = R.drawable.ic_close_2,
            )
        }
    }
}

/*
 * Holds one FilterChip.Model for each of the seven time ranges, from three days to today.
 */
package app.filter

import com.welteza.app.uiCore.widget.FilterChip

class TimeFilterModels(
    val time3dModel: FilterChip.Model,
    val time2hModel: FilterChip.Model,
    val time6hModel: FilterChip.Model,
    val time12hModel: FilterChip.Model,
    val time24hModel: FilterChip.Model,
    val timeWeekModel: FilterChip.Model,
    val timeTodayModel: FilterChip.Model
)

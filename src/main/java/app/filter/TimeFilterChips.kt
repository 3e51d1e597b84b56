/*
 * Creates a selected and an unselected filter chip for each of seven time ranges: three days, two,
 * six, twelve and twenty-four hours, week, and today. Selected chips come from
 * createCheckedFilterChip and unselected ones from createFilterChip, each pair sharing one string
 * resource. A caller shows either form of a range by picking the matching property, and all
 * fourteen chips are created when the instance is constructed.
 */
package app.filter

import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.createCheckedFilterChip
import com.welteza.app.uiCore.widget.createFilterChip

class TimeFilterChips {
    val time3dChipSelected = createCheckedFilterChip(R.string.filter_for_3d)
    val time3dChipUnselected = createFilterChip(R.string.filter_for_3d)
    
    val time2hChipSelected = createCheckedFilterChip(R.string.filter_for_2h)
    val time2hChipUnselected = createFilterChip(R.string.filter_for_2h)
    
    val time6hChipSelected = createCheckedFilterChip(R.string.filter_for_6h)
    val time6hChipUnselected = createFilterChip(R.string.filter_for_6h)
    
    val time12hChipSelected = createCheckedFilterChip(R.string.filter_for_12h)
    val time12hChipUnselected = createFilterChip(R.string.filter_for_12h)
    
    val time24hChipSelected = createCheckedFilterChip(R.string.filter_for_24h)
    val time24hChipUnselected = createFilterChip(R.string.filter_for_24h)
    
    val timeWeekChipSelected = createCheckedFilterChip(R.string.filter_for_week)
    val timeWeekChipUnselected = createFilterChip(R.string.filter_for_week)
    
    val timeTodayChipSelected = createCheckedFilterChip(R.string.filter_for_today)
    val timeTodayChipUnselected = createFilterChip(R.string.filter_for_today)
}

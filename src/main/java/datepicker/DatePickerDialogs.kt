/*
 * Shows a date picker dialog whose first shown day is pulled into the optional min and max bounds,
 * then hands the chosen date to the action as start-of-day milliseconds. The same bounds are also
 * set on the dialog's DatePicker, and the dialog is shown without a title.
 */
package datepicker

import android.app.DatePickerDialog
import android.content.Context
import android.view.Window
import android.widget.DatePicker
import app.util.DateFormats
import java.util.Calendar

object DatePickerDialogs {

	/**
	 * @param timeMillis await any time in the day.
	 * @param action will await start of day time
	 */
	fun showDatePicker(
		context: Context?,
		timeMillis: Long,
		maxDateMillis: Long?,
		minDateMillis: Long?,
		action: (dateTimeMillis: Long) -> Unit
	) {
		// With no context nothing is shown and the action is never called.
		if (context == null) return

		val startOfDayMillis = DateFormats.startOfDay(timeMillis)
		var initialDateMillis = startOfDayMillis

		// Both bounds are compared against the start of the given day
		if (minDateMillis != null) {
			if (startOfDayMillis < minDateMillis) {
				initialDateMillis = minDateMillis
			}
		}

		if (maxDateMillis != null) {
			// This check runs after the min check, so if both bounds apply, the max bound decides
			// the first shown day.
			if (startOfDayMillis > maxDateMillis) {
				initialDateMillis = maxDateMillis
			}
		}

		val calendar = Calendar.getInstance().apply {
			this.timeInMillis = initialDateMillis
		}

		val picker = DatePickerDialog(
			context,
			{ _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
				val selectedDateCal = Calendar.getInstance().apply {
					set(Calendar.YEAR, year)
					set(Calendar.MONTH, month)
					set(Calendar.DAY_OF_MONTH, dayOfMonth)
				}

				// Calendar.getInstance() keeps the current time of day, so startOfDay removes it
				// before the action is called.
				action(DateFormats.startOfDay(selectedDateCal.timeInMillis))
			},
			calendar[Calendar.YEAR],
			calendar[Calendar.MONTH],
			calendar[Calendar.DAY_OF_MONTH]
		)

		if (maxDateMillis != null) {
			// An exception while setting a bound is swallowed and the dialog is still shown.
			kotlin.runCatching { picker.datePicker?.maxDate = maxDateMillis }
		}

		if (minDateMillis != null) {
			kotlin.runCatching { picker.datePicker?.minDate = minDateMillis }
		}

		picker.requestWindowFeature(Window.FEATURE_NO_TITLE)
		picker.show()
	}
}

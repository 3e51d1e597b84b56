/*
 * Sets up a date field. The right-hand image shows a calendar icon wired to the given click
 * listener, and a text watcher rewrites each edit into day.month.year form. The watcher splits the
 * text on dots and settles day, month and year in turn, padding single digits with a zero and
 * appending the next dot once a part is complete. Any deletion or unreadable input empties the
 * field, and two-digit years get a century chosen by comparison with the current year's last two
 * digits.
 */
package app.ui.dialogs

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.welteza.app.bet.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.util.loadResourceImage
import app.util.setCursorPosition
import app.util.setEditTextWithCursorAtEnd
import app.util.setVisibleOrGone
import java.util.Calendar

class DateInputBinder(
    openCalendarPickListener: View.OnClickListener,
    editTextWrapper: EditTextWrapper,
) {

    init {
        editTextWrapper.rightImageView.apply {
            loadResourceImage(R.drawable.ic_calendar)
            setVisibleOrGone(true)
            this?.setOnClickListener(openCalendarPickListener)
        }

        editTextWrapper.internalEditText.apply {
            addTextChangedListener(DateTextWatcher(this))
        }
    }

    /**
     * Takes the third and fourth characters of the current calendar year, so a year ending in 05
     * yields 5. It needs the year to have at least four digits.
     */
    private object TwoDigitYearProvider : () -> Int {
        override fun invoke(): Int {
            return Calendar.getInstance().get(Calendar.YEAR).toString().substring(2, 4).toInt()
        }
    }

    /**
     * This is lazy, so the year is read the first time a year part is evaluated and then kept for
     * the life of this binder.
     */
    private val currentYear by lazy(TwoDigitYearProvider)

    private inner class DateTextWatcher(private val editText: EditText) : TextWatcher {
        // Starts from the field's existing text, so the first callback can tell a real edit from
        // no change.
        private var previous: String = editText.text?.toString().orEmpty()

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        private fun Char?.parseDigit(): Int? {
            return this?.toString()?.toIntOrNull()?.takeIf { it in 0..9 }
        }

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString().orEmpty()
            // applyText and reset store the new value in previous before setting the text, so the
            // callback triggered by their own write stops here instead of recursing.
            if (text == previous) return
            // Any shortening, even by one character, wipes the whole field instead of trimming the
            // part being edited.
            if (text.length < previous.length) {
                reset()
                return
            }

            // Parts after the third are ignored, so "12.05.1985.7" is rewritten to "12.05.1985".
            val dayMonthYearParts = text.split(".")
            val dayPart = dayMonthYearParts.getOrNull(0)
            val monthPart = dayMonthYearParts.getOrNull(1)
            val yearPart = dayMonthYearParts.getOrNull(2)

            if (dayPart == null) {
                reset()
                return
            }

            val dayText = when (dayPart.length) {
                0 -> {
                    reset(); return
                }
                // A single day digit from 0 to 3 may still start a two-digit day and is left as
                // is. A digit from 4 to 9 can only be a whole day, so "5" becomes "05.".
                1 -> {
                    val firstDigit = dayPart[0].parseDigit()
                    if (firstDigit == null) {
                        reset(); return
                    }
                    when (firstDigit) {
                        in 0..3 -> {
                            // allow single digit day
                            applyText(firstDigit.toString())
                            return
                        }
                        else -> {
                            // valid date but add 0 first number
                            applyText("0${firstDigit}.")
                            return
                        }
                    }
                }

                // With two day digits, "00" becomes "01" and "32" to "39" become "31". A first
                // digit above 3 clears the field.
                2 -> {
                    val firstDigit = dayPart[0].parseDigit()
                    val secondDigit = dayPart[1].parseDigit()
                    if (firstDigit == null || secondDigit == null) {
                        reset(); return
                    }
                    when (firstDigit) {
                        0 -> {
                            if (secondDigit == 0) {
                                "$firstDigit" + "1"
                            } else {
                                "$firstDigit" + "$secondDigit"
                            }
                        }
                        1, 2 -> {
                            "$firstDigit" + "$secondDigit"
                        }
                        3 -> {
                            if (secondDigit == 0 || secondDigit == 1) {
                                "$firstDigit" + "$secondDigit"
                            } else {
                                "$firstDigit" + "1"
                            }
                        }
                        else -> {
                            reset(); return
                        }
                    }
                }
                else -> {
                    // Three or more characters before the first dot, such as "123", clear the
                    // field.
                    reset(); return
                }
            }

            // A settled day with no dot yet gets its dot appended, so "12" becomes "12.".
            if (monthPart == null) {
                applyText("${dayText}.")
                return
            }

            val monthText = when (monthPart.length) {
                0 -> {
                    applyText("${dayText}.")
                    return
                }
                // A single month digit of 0 or 1 may start a two-digit month and stays. A digit
                // from 2 to 9 is padded and closed, so "12.5" becomes "12.05.".
                1 -> {
                    val firstDigit = monthPart[0].parseDigit()
                    if (firstDigit == null) {
                        reset()
                        return
                    }
                    when (firstDigit) {
                        in 0..1 -> {
                            // allow single digit
                            applyText("${dayText}.$firstDigit")
                            return
                        }
                        else -> {
                            // valid date but add 0 first number
                            applyText("${dayText}.0${firstDigit}.")
                            return
                        }
                    }
                }

                // With two month digits, "00" becomes "01" and "13" to "19" become "12". A first
                // digit of 2 or more clears the field.
                2 -> {
                    val firstDigit = monthPart[0].parseDigit()
                    val secondDigit = monthPart[1].parseDigit()
                    if (firstDigit == null || secondDigit == null) {
                        reset(); return
                    }
                    when (firstDigit) {
                        0 -> {
                            if (secondDigit == 0) {
                                "$firstDigit" + "1"
                            } else {
                                "$firstDigit" + "$secondDigit"
                            }
                        }
                        1 -> {
                            when (secondDigit) {
                                0, 1, 2 -> {
                                    "$firstDigit" + "$secondDigit"
                                }
                                else -> {
                                    "$firstDigit" + "2"
                                }
                            }
                        }
                        else -> {
                            reset(); return
                        }
                    }
                }
                else -> {
                    reset(); return
                }
            }

            // A settled month gets the second dot appended, so "12.05" becomes "12.05.".
            if (yearPart == null) {
                applyText("${dayText}.${monthText}.")
                return
            }

            val yearText = when (yearPart.length) {
                0 -> {
                    applyText("${dayText}.${monthText}.")
                    return
                }
                // Up to four year digits are read as a number. Five or more clear the field.
                1, 2, 3, 4 -> {
                    val year = yearPart.toIntOrNull()
                    if (year == null || year < 0 || year > 9999) {
                        reset()
                        return
                    }

                    // Branch order matters. The values 1, 2, 19 and 20 are kept as the likely
                    // start of a four-digit year, and 3 to 9 get "19" prepended, so "8" becomes
                    // "198". A value equal to currentYear goes to the 2000s, one above it up to 99
                    // goes to the 1900s, and one below it goes to the 2000s. With currentYear 24,
                    // "85" becomes "1985" and "10" becomes "2010". Values of 100 or more are kept.
                    when (year) {
                        1, 2, 19, 20 -> year.toString()
                        in 3..9 -> "19$year"
                        currentYear -> "20$currentYear"
                        in currentYear..99 -> "19${year}"
                        in 0..currentYear -> "20${year}"
                        else -> year.toString()
                    }
                }
                else -> {
                    reset(); return
                }
            }

            applyText("${dayText}.${monthText}.${yearText}")
        }

        // Clears the field and previous together, so the re-entrant callback sees equal strings
        // and returns.
        private fun reset() {
            previous = ""
            editText.setEditTextWithCursorAtEnd("")
            editText.setCursorPosition(0)
        }

        // Puts the cursor at the end of the written text, so typing continues after any added zero
        // or dot.
        private fun applyText(newText: String) {
            previous = newText
            editText.setEditTextWithCursorAtEnd(newText)
            editText.setCursorPosition(newText.length)
        }
    }
}

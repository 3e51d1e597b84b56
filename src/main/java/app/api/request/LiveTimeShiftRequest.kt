package app.api.request

import oc.b_2

class LiveTimeShiftRequest(
    @b_2("time_shift")
    val timeShift: Int,
    @b_2("platforma")
    private val platform: String,
    @b_2("lang_id")
    private val langId: Int,
) {
    /**
     * Not a constructor parameter, so every instance carries 1.
     */
    @b_2("live")
    private val live = 1
}

package app.settings

/**
 * Settings of the bonus chest (SBA): the free bet refresh delay, the offset of the shown time and
 * the scale the opened chest grows to. No remote block sets them yet, so DEFAULT is used.
 */
data class SbaSettings(
    val freeBetConfig: FreeBetConfig,
    val timeConfig: TimeConfig,
    val animConfig: AnimConfig,
) {
    /** With a refresh delay of 0 or less only the user data is reloaded after a free bet. */
    data class FreeBetConfig(val refreshDelay: Long)

    data class TimeConfig(val timeOffsetInMillis: Long)

    data class AnimConfig(val chestOpenedValue: Float)

    companion object {
        val DEFAULT = SbaSettings(FreeBetConfig(0L), TimeConfig(0L), AnimConfig(1.2f))
    }
}

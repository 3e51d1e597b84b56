package app.guide

/**
 * Which match card type the guide's radios show as checked: modern, classic, compact.
 */
data class DriveState(
    val drivingStyle: Boolean,
    val classicChecked: Boolean,
    val compactChecked: Boolean,
)

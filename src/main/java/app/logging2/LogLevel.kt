/*
 * Severity levels in ascending order; Logger compares them by declaration order, so reordering the
 * entries changes filtering.
 */
package app.logging2

enum class LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE,
}

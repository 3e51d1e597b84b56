/*
 * Base logger that filters messages by level and leaves the actual output to subclasses. debug,
 * info and debugLazy all go through write, which calls output only when the level is enabled.
 */
package app.logging2

abstract class Logger(val level: LogLevel) {

    fun debug(msg: String) {
        write(LogLevel.DEBUG, msg)
    }

    fun info(msg: String) {
        write(LogLevel.INFO, msg)
    }

    fun isEnabled(lvl: LogLevel): Boolean {
        // Enum comparison follows declaration order. With level INFO (1), DEBUG (0) is filtered
        // out while INFO and ERROR pass. A NONE logger still passes writes made at NONE.
        return level <= lvl
    }

    /**
     * The lambda runs only when DEBUG is enabled, so building the message string is skipped
     * otherwise.
     */
    fun debugLazy(msg: () -> String) {
        if (isEnabled(LogLevel.DEBUG)) {
            write(LogLevel.DEBUG, msg())
        }
    }

    fun write(lvl: LogLevel, msg: String) {
        if (isEnabled(lvl)) {
            output(lvl, msg)
        }
    }

    abstract fun output(level: LogLevel, msg: String)
}

/*
 * A Logger at level NONE whose output discards everything it receives.
 */
package app.logging2

class NullLogger: Logger(LogLevel.NONE) {

    override fun output(level: LogLevel, msg: String) { }
}

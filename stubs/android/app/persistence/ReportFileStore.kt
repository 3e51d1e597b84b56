// Stand-in for the file helpers of Firebase Crashlytics' report store (see app/ui/refresh/CrashReporter.kt):
// the files of a folder that a filter takes, and several such lists as one.
package app.persistence

import java.io.File
import java.io.FilenameFilter

object ReportFileStore {
    fun filter(dir: File, filter: FilenameFilter): List<File> = dir.listFiles(filter)?.toList().orEmpty()

    fun merge(vararg lists: List<File>): List<File> = lists.flatMap { it }
}

/** The files of one session: their names start with its id. */
class SessionFilter(private val sessionId: String) : FilenameFilter {
    override fun accept(dir: File, name: String): Boolean = name.startsWith(sessionId)
}

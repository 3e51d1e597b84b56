package app.io

import java.io.File

/** Whole-file reads and writes of the app's own files; text is UTF-8. */
object FileUtils {
    fun read(file: File): String = file.readText()

    fun readText(file: File): String = file.readText()

    fun write(file: File, text: String) = file.writeText(text)

    fun writeText(file: File, text: String) = file.writeText(text)

    fun readBytes(file: File): ByteArray = file.readBytes()

    fun saveBytes(file: File, bytes: ByteArray) = file.writeBytes(bytes)
}

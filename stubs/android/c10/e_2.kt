// Stand-in for kotlin.io.FilesKt under its obfuscated name: e(file, text) writes the text to the file.
package c10

import java.io.File

object e_2 {
    @JvmStatic
    fun e(file: File, text: String) = file.writeText(text)
}

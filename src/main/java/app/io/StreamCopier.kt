/*
 * Provides a chunked copy from an InputStream into a ByteArrayOutputStream and implements c() for
 * a1_2.
 */
package app.io

import com.google.android.gms.internal.measurement.qa_2
import java.io.ByteArrayOutputStream
import java.io.InputStream
import w8.a1_2
import w8.c1_2

object StreamCopier : a1_2 {

    @JvmStatic
    fun InputStream.copyTo(out: ByteArrayOutputStream) {
        val buffer = ByteArray(8192)
        var bytesRead = read(buffer)
        while (bytesRead >= 0) {
            out.write(buffer, 0, bytesRead)
            bytesRead = read(buffer)
        }
    }

    override fun c(): Any {
        // The list itself is not used here.
        c1_2.a
        return qa_2.b.a.c().c().toInt()
    }
}

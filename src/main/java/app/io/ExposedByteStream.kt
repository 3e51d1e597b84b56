/*
 * A byte output stream, initially 8193 bytes, that exposes its internal buffer.
 */
package app.io

import java.io.ByteArrayOutputStream

class ExposedByteStream : ByteArrayOutputStream(8193) {

    /**
     * Returns the live backing array, not a copy. Only the first size() bytes hold written data.
     */
    fun getBuffer(): ByteArray = buf
}

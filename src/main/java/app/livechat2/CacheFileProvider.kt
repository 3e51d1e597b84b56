/*
 * Contract for locating a cached file by banner ids, directory and extension; it may return null
 * or throw FileNotFoundException.
 */
package app.livechat2

import java.io.File
import java.io.FileNotFoundException

interface CacheFileProvider {
    @Throws(FileNotFoundException::class)
    fun getCacheFile(
        mobileBannerId: Int,
        mobileBannerServerId: Int,
        directoryName: String?,
        fileExtension: String?
    ): File?
}

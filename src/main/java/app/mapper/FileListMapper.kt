package app.mapper

import java.io.FileNotFoundException

interface FileListMapper {
    /**
     * Declared so Java callers must handle FileNotFoundException from implementations.
     */
    @Throws(FileNotFoundException::class)
    fun mapFileList(list: List<String>): ArrayList<String>
}

package app.mapper

import com.welteza.app.model.Banner
import java.io.FileNotFoundException

interface FileListMapper {
    /**
     * Declared so Java callers must handle FileNotFoundException from implementations.
     */
    @Throws(FileNotFoundException::class)
    fun mapFileList(list: List<String>): ArrayList<String>

    /** The form BannersRepositoryImpl calls: each banner's blur hash becomes its preview file. */
    @Throws(FileNotFoundException::class)
    fun map(banners: List<Banner>): List<Banner>
}

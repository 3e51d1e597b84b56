package app.galrarex

import app.livechat2.CacheFileProvider
import app.mapper.FileListMapper
import app.model2.BannerFormat
import app.storage.BlurHashImageCache
import com.welteza.app.model.Banner
import com.welteza.app.model.defaultHeight
import com.welteza.app.model.defaultWidth

/** The image cache files (placeholders drawn from BlurHash strings) that the blur-hash cache keeps. */
class ImageCache(blurHashImageCache: BlurHashImageCache) : CacheFileProvider by blurHashImageCache, FileListMapper {

    /**
     * Each blur hash gives the path of its placeholder file, drawn at the rectangle banner's size
     * and cached under the hash's hashCode; "" when there is none (a blank or malformed hash).
     */
    override fun mapFileList(list: List<String>): ArrayList<String> = list.mapTo(ArrayList()) { blurHash ->
        getCacheFile(BannerFormat.RECTANGLE.defaultWidth, BannerFormat.RECTANGLE.defaultHeight,
            blurHash.hashCode().toString(), blurHash)?.absolutePath.orEmpty()
    }

    /** BannersApiImpl hands each banner's blur hash in previewFilePath; here it becomes the file's path. */
    override fun map(banners: List<Banner>): List<Banner> =
        banners.zip(mapFileList(banners.map { it.previewFilePath.orEmpty() })) { banner, path ->
            Banner(banner.id, banner.sort, banner.link, banner.title, banner.endsIt, banner.startsAt,
                banner.imageUrl, banner.displays, banner.viewFormat, path.ifEmpty { null })
        }
}

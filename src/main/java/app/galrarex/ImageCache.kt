package app.galrarex

import app.livechat2.CacheFileProvider
import app.storage.BlurHashImageCache

/** The image cache files (placeholders drawn from BlurHash strings) that the blur-hash cache keeps. */
class ImageCache(blurHashImageCache: BlurHashImageCache) : CacheFileProvider by blurHashImageCache

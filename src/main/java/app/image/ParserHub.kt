/*
 * Lazily builds Glide helpers for GIF decoding from one context: the Glide instance, a bitmap
 * provider using its bitmap and array pools, and a pool of reusable header parsers.
 */
package app.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifHeaderParser as HeaderParser
import com.bumptech.glide.load.resource.gif.GifBitmapProvider as BitmapPoolProvider
import java.util.ArrayDeque

class ParserHub(val context: Context) {
    val glide by lazy {
        Glide.get(context)
    }

    val bitmapProvider by lazy {
        BitmapPoolProvider(glide.bitmapPool, glide.arrayPool)
    }

    val parserPool by lazy() {
        ParserPool()
    }

    class ParserPool {
        /**
         * Starts with zero capacity and grows as released parsers are offered.
         */
        val parsers = ArrayDeque<HeaderParser>(0)

        // Clears the parser's state before returning it to the pool
        @Synchronized
        fun release(item: HeaderParser) {
            item.clear()
            parsers.offer(item)
        }
    }
}

package app.image

import android.content.Context
import com.bumptech.glide.Glide
import gif.BitmapPoolProvider
import gifdecoder.HeaderParser
import java.util.ArrayDeque

class ParserHub(val context: Context) {
    val glide by lazy {
        Glide.get(context)
    }

    val client by lazy {
        BitmapPoolProvider(glide.a, glide.d)
    }

    val parserPool by lazy() {
        ParserPool()
    }

    class ParserPool {
        /**
         * Unbounded: every recycled parser stays queued. ArrayDeque is not thread-safe, so reads
         * elsewhere need this pool's lock too.
         */
        val pool = ArrayDeque<HeaderParser>(0)

        // Clears the parser's state before returning it to the pool
        @Synchronized
        fun recycle(item: HeaderParser) {
            item.data = null
            item.header = null
            pool.offer(item)
        }
    }
}

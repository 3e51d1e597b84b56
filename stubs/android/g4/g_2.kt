// Stand-in for the obfuscated Glide name g4.g_2: Glide's own RequestListener, with d(...) as the
// name the code overrides for onResourceReady and h(...) for onLoadFailed.
package g4

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface g_2<R : Any> : RequestListener<R> {
    fun d(resource: R, model: Any, dataSource: DataSource): Boolean

    fun h(e: GlideException?, target: Target<*>): Boolean

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean) =
        d(resource, model, dataSource)

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean) = h(e, target)
}

// Stand-in for the obfuscated Glide name g4.h_2: Glide's own RequestOptions, with x(...) as the name
// the image rows call for transform(...).
package g4

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

open class h_2 : RequestOptions() {
    fun x(vararg transformations: Transformation<Bitmap>): h_2 {
        transform(*transformations)
        return this
    }
}

// Stand-in for an obfuscated name of androidx ResourcesCompat: hands on to the real class.
package i0

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

@Suppress("ClassName")
object h_2 {
    /** ResourcesCompat.getFont. */
    @JvmStatic fun b(fontRes: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, fontRes)
}

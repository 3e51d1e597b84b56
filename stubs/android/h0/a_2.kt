// Stand-in for an obfuscated name of androidx ContextCompat: hands on to the real class.
package h0

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

@Suppress("ClassName")
object a_2 {
    /** ContextCompat.getColor. */
    @JvmStatic fun b(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
    /** ContextCompat.getColorStateList. */
    @JvmStatic fun c(colorRes: Int, context: Context): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)
}

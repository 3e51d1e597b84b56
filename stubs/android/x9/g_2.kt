// Stand-in for the obfuscated name x9.g_2: Material's MaterialShapeDrawable, whose state (a) holds
// the fill colour (c); handed on to the real drawable's getFillColor().
package x9

import android.content.res.ColorStateList
import com.google.android.material.shape.MaterialShapeDrawable

typealias g_2 = MaterialShapeDrawable

class ShapeState(val c: ColorStateList?)

val MaterialShapeDrawable.a: ShapeState get() = ShapeState(fillColor)

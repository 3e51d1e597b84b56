package imaging

import android.graphics.Bitmap

/** Scales the bitmap to exactly width x height, filtering, without keeping the aspect ratio. */
fun Bitmap.resize(width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(this, width, height, true)

/*
 * Supplies a bitmap drawable for an optional directory and resources, or null.
 */
package app.contract

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable

public fun interface BitmapDrawableProvider {
    public fun getDrawable(directory: String?, res: Resources): BitmapDrawable?
}

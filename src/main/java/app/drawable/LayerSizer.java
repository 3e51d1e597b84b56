/*
 * Sets the width and height of the second layer, at index 1, of a LayerDrawable.
 */
package app.drawable;

import android.graphics.drawable.LayerDrawable;

public final class LayerSizer {
    public static void applyLayerSize(LayerDrawable layerDrawable, int intrinsicWidth, int intrinsicHeight) {
        layerDrawable.setLayerSize(1, intrinsicWidth, intrinsicHeight);
    }
}

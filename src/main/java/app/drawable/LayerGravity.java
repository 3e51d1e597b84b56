/*
 * Centres the second layer, at index 1, of a LayerDrawable.
 */
package app.drawable;

import android.graphics.drawable.LayerDrawable;

public final class LayerGravity {
    public static void applyLayerGravity(LayerDrawable layerDrawable) {
        // 17 is Gravity.CENTER
        layerDrawable.setLayerGravity(1, 17);
    }
}

/*
 * Wraps a drawable and reports a fixed width and height as its intrinsic size, while
 * DrawableWrapperCompat forwards drawing and other calls to the wrapped drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class FixedSizeDrawable extends DrawableWrapperCompat {
    public final int intrinsicHeight;
    public final int intrinsicWidth;

    /**
     * These sizes override whatever the wrapped drawable reports.
     */
    public FixedSizeDrawable(@NonNull Drawable drawable, int width, int height) {
        super(drawable);
        this.intrinsicWidth = width;
        this.intrinsicHeight = height;
    }

    @Override // DrawableWrapperCompat, android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override // DrawableWrapperCompat, android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }
}

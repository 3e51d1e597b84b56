/*
 * Helpers that apply tints to drawables, choosing the approach by API level.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableTint {
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean preMarshmallow = Build.VERSION.SDK_INT < 23;
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            // mutate after wrap so the tint does not reach other drawables sharing the same
            // constant state.
            Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTintList(wrapped, colorStateList);
            if (mode != null) {
                DrawableCompat.setTintMode(wrapped, mode);
            }
            return wrapped;
        }
        // Without a tint list, API 23 and later return the drawable untouched, while older levels
        // only mutate it.
        if (!preMarshmallow) {
            return drawable;
        }
        drawable.mutate();
        return drawable;
    }

    public static void setTintColor(@NonNull Drawable drawable, int color) {
        // A color of zero means clearing the tint, not applying color 0.
        boolean hasColor = color != 0;
        // Exactly API 21 uses a SRC_IN color filter instead of DrawableCompat tinting.
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                return;
            } else {
                drawable.setColorFilter(null);
                return;
            }
        }
        if (hasColor) {
            DrawableCompat.setTint(drawable, color);
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }
}

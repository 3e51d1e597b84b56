/*
 * Creates a PrecomputedText.Params.Builder from the given TextPaint; callers set options and build
 * it themselves.
 */
package text.compat;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class PrecomputedParamsFactory {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}

/*
 * Calls build on a PrecomputedText.Params.Builder and discards the resulting Params.
 */
package text.compat;

import android.text.PrecomputedText;

public final class PrecomputedParamsBuilder {
    public static void buildParams(PrecomputedText.Params.Builder paramsBuilder) {
        paramsBuilder.build();
    }
}

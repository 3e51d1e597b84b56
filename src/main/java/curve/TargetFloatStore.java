/*
 * Looks up float arrays first by target object and then by property name, and returns the first
 * element of the matching array.
 */
package curve;

import java.util.HashMap;

public final class TargetFloatStore {
    public final HashMap<Object, HashMap<String, float[]>> valuesByTarget = new HashMap<>();

    /**
     * NaN covers every miss: an unknown target, a null property map, a missing key, or a null or
     * empty array.
     */
    public final float getFloat(String key, Object target) {
        float[] values;
        if (!this.valuesByTarget.containsKey(target)) {
            return Float.NaN;
        }
        HashMap<String, float[]> valuesByProperty = this.valuesByTarget.get(target);
        if (valuesByProperty == null || !valuesByProperty.containsKey(key) || (values = valuesByProperty.get(key)) == null || values.length <= 0) {
            return Float.NaN;
        }
        return values[0];
    }
}

/*
 * Folds a list's hash into a seed: (seed + hash) * multiplier, with int overflow wrapping.
 */
package cloud.galvenor.galvenor_huawei;

import java.util.List;

public final class HashCombiner {
    public static int combineListHash(List<?> list, int seed, int multiplier) {
        int base = seed;
        base += list.hashCode();
        base = base * multiplier;

        return base;
    }
}

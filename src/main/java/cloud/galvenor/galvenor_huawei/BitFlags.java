/*
 * Static helpers for combining int flag masks and for appending a value and a suffix to a builder.
 */
package cloud.galvenor.galvenor_huawei;

public final class BitFlags {
    public static int combineFlags(int flags1, int flags2, int flags3) {
        int base = 0;
        base |= flags1;
        base |= flags2;
        base |= flags3;
        // 0x80 is always set
        base |= 0x80;
        return base;
    }

    public static int extractMask0x180(int value) {
        // The mask is 0x180 (384), so 0x1FF gives 0x180.
        return value & (1 << 7 | 1 << 8);
    }

    public static int hasFlag0x40(int value) {
        // Returns 0x40 or 0 rather than a boolean.
        return value & (1 << 6);
    }

    public static String appendSuffix(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);

        // Returns the builder's entire contents, including any text it held before the append.
        return builder.toString();
    }
}

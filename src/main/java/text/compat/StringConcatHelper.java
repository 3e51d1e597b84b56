/*
 * Joins two strings, rendering a null part as the text null, and also offers a throwing helper.
 */
package text.compat;

public final class StringConcatHelper {
    public static String concat(String head, String tail) {
        return head + tail;
    }

    // Always throws a NullPointerException.
    public static void throwNullPointer(Object target, int first, int second, int third) {
        throw null;
    }
}

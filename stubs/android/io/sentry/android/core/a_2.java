// Stand-in for an obfuscated helper that R8 outlined into this package: the hash step
// (a + b) * c + d that the nav actions' hashCode() methods share. It has nothing to do with Sentry itself.
package io.sentry.android.core;

public final class a_2 {
    private a_2() {
    }

    public static int b(int a, int b, int c, int d) {
        return (a + b) * c + d;
    }
}

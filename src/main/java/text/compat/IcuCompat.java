/*
 * Finds the likely script of a locale, filling in subtags the locale omits. From API 24 it goes
 * through android.icu ULocale; below that it calls an ICU method looked up once by reflection in
 * the static block, and if that call fails it logs a warning and reads the script of the locale as
 * given.
 */
package text.compat;

import android.icu.util.ULocale;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class IcuCompat {
    private static final String TAG = "ICUCompat";

    /**
     * Null from API 24 up, where it is never invoked; set once by the static block.
     */
    public static final Method icuAddLikelySubtags;

    public static String getLikelyScript(@NonNull Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return IcuApi24Helper.getScript(IcuApi24Helper.addLikelySubtags(IcuApi24Helper.forLocale(locale)));
        }
        try {
            Object[] args = {locale};
            // The target is a static method, so invoke gets a null receiver; its result is cast
            // back to Locale.
            return LocaleScriptHelper.getScript((Locale) icuAddLikelySubtags.invoke(null, args));
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.w(TAG, e);
        }
        return LocaleScriptHelper.getScript(locale);
    }

    /**
     * Holds the ULocale calls used on the API 24 path; parameters typed Object are cast to
     * ULocale.
     */
    public static final class IcuApi24Helper {
        public static ULocale addLikelySubtags(Object obj) {
            return ULocale.addLikelySubtags((ULocale) obj);
        }

        public static ULocale forLocale(Locale locale) {
            return ULocale.forLocale(locale);
        }

        public static String getScript(Object obj) {
            return ((ULocale) obj).getScript();
        }
    }

    public static final class LocaleScriptHelper {
        public static String getScript(Locale locale) {
            return locale.getScript();
        }
    }

    static {
        Method method = null;
        // Before API 24 the likely-subtags lookup is only reachable through the hidden ICU class.
        if (Build.VERSION.SDK_INT < 24) {
            try {
                method = Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                // A failed lookup makes class initialization fail, so every later use of IcuCompat
                // throws as well.
                throw new IllegalStateException(e);
            }
        }
        icuAddLikelySubtags = method;
    }
}

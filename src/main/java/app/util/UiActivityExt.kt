/*
 * Activity and fragment helpers that accept nullable receivers and quietly do nothing on null.
 * They cover orientation locks, fragment manager lookup, depth-first fragment walks, system bar
 * visibility and reading deep links from an intent. getDeepLink removes the value it reads from
 * the intent, so repeated calls on the same intent move on to the next source.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import app.network.parsing.isTruthy


fun FragmentActivity?.lockPortrait() {
    this ?: return
    // The guard means an orientation that is already portrait is not assigned again.
    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/** Hands the orientation back to the system, undoing lockPortrait or lockLandscape. */
fun FragmentActivity?.unlockOrientation() {
    this ?: return
    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}

fun FragmentActivity?.lockLandscape() {
    this ?: return
    // Sensor landscape lets the device turn between either landscape direction.
    if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}

/**
 * Only an AppCompatActivity provides its support fragment manager. A null activity, or any other
 * Activity type, gives null.
 */
fun getFragmentManager(fragmentActivity: Activity?): FragmentManager? {
    val activity = fragmentActivity ?: return null
    val fragmentManager = if (activity is AppCompatActivity) {
        activity.supportFragmentManager
    } else {
        null
    }
    return fragmentManager
}

/** The activity's fragment manager, as [getFragmentManager] gives it. */
fun Activity?.getFragmentManagerOrNull(): FragmentManager? = getFragmentManager(this)

/** The fragment's child manager; null for no fragment or one not attached, whose manager can't be had. */
fun Fragment?.getChildManagerOrNull(): FragmentManager? = this?.takeIf { it.isAdded }?.childFragmentManager

/**
 * Without the rename, this function and the extension above would compile to the same static JVM
 * signature.
 */
@JvmName("childManagerOrNullOf")
fun getChildManagerOrNull(fragment: Fragment?): FragmentManager? = fragment.getChildManagerOrNull()

// Yields the fragments of child managers (when usable) before each fragment itself.
fun FragmentManager?.fragmentsSequence(): Sequence<Fragment> {
    val fragments = this?.fragments ?: emptyList()
    return sequence {
        fragments.forEach {
            // Child managers that are destroyed or have saved their state are skipped, but their
            // parent fragment is still yielded. For a fragment A holding a child B, the sequence
            // yields B and then A.
            if (!it.childFragmentManager.isDestroyed && !it.childFragmentManager.isStateSaved) {
                yieldAll(it.childFragmentManager.fragmentsSequence())
            }
            yield(it)
        }
    }
}

/**
 * Sources are checked in this order: the data URI, then the "link", "link_android" and "push_url"
 * extras. The first one present is cleared and used.
 */
fun getDeepLink(intent: Intent?): Uri? {
    intent ?: return null

    intent.data?.let {
        // The data is cleared before the check, so it is consumed even when the function returns
        // null.
        intent.data = null

        val afDeepLink = it.getQueryParameter("af_deeplink")
            ?: it.getQueryParameter("af_deeplink".lowercase())
            ?: it.getQueryParameter("af_deeplink".uppercase())

        // The data URI is returned only if isTruthy rejects its af_deeplink parameter. The
        // parameter is tried as written, then lowercase, then uppercase.
        return if (!afDeepLink.isTruthy()) it else null
    }
    intent.getStringExtra("link")?.let {
        intent.removeExtra("link")
        return it.parseUri()
    }
    intent.getStringExtra("link_android")?.let {
        intent.removeExtra("link_android")
        return it.parseUri()
    }
    intent.getStringExtra("push_url")?.let {
        intent.removeExtra("push_url")
        return it.parseUri()
    }
    return null
}

/** True hides the status and navigation bars (a swipe shows them for a moment); false shows them. */
fun Activity?.setLightSystemBars(isLight: Boolean) {
    this ?: return
    val controller = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
    // A swipe shows the hidden bars only for a moment, and they then hide again.
    controller.systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    if (isLight) {
        controller.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
    } else {
        controller.show(androidx.core.view.WindowInsetsCompat.Type.systemBars())
    }
}

/*
 * Holds two unrelated jobs. One is a static inflation helper that the item classes call instead of
 * using LayoutInflater directly. The other is a Bundleable.Creator that rebuilds a
 * TrackSelectionOverride from a Bundle holding a track group and an array of track indices.
 */
package app.balance.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.util.Util
import com.google.common.primitives.Ints
import java.util.Collections
import kotlin.jvm.internal.Intrinsics

class BundleableInflater : Bundleable.Creator<Bundleable> {
    companion object {
        // Checks both arguments under the names given for them, then inflates the layout.
        @JvmStatic
        fun inflateView(inflater: LayoutInflater, inflaterName: String, parent: ViewGroup, parentName: String, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            // Throws if inflater or parent is null, using the given strings as the parameter names
            // in the message; inflation happens only after both checks pass.
            Intrinsics.checkNotNullParameter(inflater, inflaterName)
            Intrinsics.checkNotNullParameter(parent, parentName)
            return inflater.inflate(resId, root, attachToRoot)
        }

        /**
         * Same as inflateView, kept under a second name.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, inflaterName: String, parent: ViewGroup, parentName: String, resId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
            inflateView(inflater, inflaterName, parent, parentName, resId, root, attachToRoot)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Both keys are built from field numbers 0 and 1. A missing entry makes the !! throw
        // NullPointerException before any override is built.
        val trackGroupBundle = bundle.getBundle(Util.intToStringMaxRadix(0))!!
        val trackGroup = TrackGroup.CREATOR.fromBundle(trackGroupBundle)
        val tracks = bundle.getIntArray(Util.intToStringMaxRadix(1))!!
        // An empty index array becomes an empty list. Otherwise Ints.asList wraps the array as a
        // List<Int>, e.g. [0, 2] selects tracks 0 and 2 of the group.
        return TrackSelectionOverride(trackGroup, if (tracks.isEmpty()) Collections.emptyList() else Ints.asList(*tracks))
    }
}

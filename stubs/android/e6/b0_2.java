// Stand-in for the obfuscated ExoPlayer TrackGroup name (e6.b0_2): it holds a real TrackGroup,
// and its creator h reads one from a bundle through TrackGroup.CREATOR.
package e6;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;

public final class b0_2 implements Bundleable {
  public static final Bundleable.Creator<b0_2> h =
      bundle -> new b0_2(TrackGroup.CREATOR.fromBundle(bundle));

  public final TrackGroup group;

  public b0_2(TrackGroup group) {
    this.group = group;
  }

  @Override
  public android.os.Bundle toBundle() {
    return group.toBundle();
  }
}

package badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

/**
 * Interface a badge counter implements.
 */
public interface BadgeCounter {

  /**
   * Returns the supported launchers.
   *
   * @return the supported launchers
   */
  List<String> getSupportedLaunchers();

  /**
   * Applies the badge count.
   *
   * @param context the context
   * @param componentName the component name
   * @param badgeCount the badge count
   * @throws ShortcutBadgeException if the badge can't be applied
   */
  void applyCount(Context context, ComponentName componentName, int badgeCount)
      throws ShortcutBadgeException;
}

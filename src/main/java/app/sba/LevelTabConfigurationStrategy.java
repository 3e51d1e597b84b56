package app.sba;

import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.welteza.app.bet.R;

/**
 * Tab set-up of the bonus club pager: every tab gets the level tab layout as its custom view,
 * which SbaFragment binds with SbaLevelTabItemBinding.
 */
public final class LevelTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
  @Override
  public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
    tab.setCustomView(R.layout.sba_level_tab_item);
  }
}

package app.sba;

import android.view.MotionEvent;
import android.view.View;

/**
 * To skip touch events from view below
 */
public final class ConsumingTouchListener implements View.OnTouchListener {
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    int position = SbaFragment.defaultPosition;
    // ACTION_DOWN is consumed too, so the whole gesture stays here.
    return true;
  }
}

/*
 * Supplies a Chip's view outline from its ChipDrawable, so shadows and clipping follow the
 * drawable's shape. When the chip has no drawable, the outline is made fully transparent.
 */
package ui.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void getOutline(View view, @NonNull Outline outline) {
    ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
    if (chipDrawable != null) {
      chipDrawable.getOutline(outline);
    } else {
      // With alpha zero, the outline casts no visible shadow.
      outline.setAlpha(0.0f);
    }
  }
}

/*
 * Holds typed references to a scanner screen's views: a root frame, an inner frame container and
 * the barcode scanner view, with getRoot handing out the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeScannerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final DecoratedBarcodeView barcodeView;


    // The close button is accepted but not kept.
    public BarcodeScannerBinding(@NonNull FrameLayout rootView, @NonNull DecoratedBarcodeView barcodeView,
            @NonNull AppCompatImageView closeButton, @NonNull FrameLayout container) {
        this.rootView = rootView;
        // container and rootView are both FrameLayout, so swapping the constructor's first and
        // last arguments still compiles but exchanges the two frames.
        this.container = container;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Bundles a detected Aztec symbol's bit matrix and result points, which DetectorResult stores,
 * with four values fixed at construction: the compact flag, data block count, layer count and
 * bitCount, which AztecReader adds into its errors-corrected total.
 */
package aztec;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

import com.google.zxing.ResultPoint;

public final class AztecDetectorResult extends DetectorResult {

    public final boolean compact;
    public final int dataBlocks;
    public final int layers;
    public final int bitCount;

    public AztecDetectorResult(BitMatrix bits,
                               ResultPoint[] points,
                               boolean compact,
                               int dataBlocks,
                               int layers,
                               int bitCount) {
        super(bits, points);
        this.compact = compact;
        this.dataBlocks = dataBlocks;
        this.layers = layers;
        this.bitCount = bitCount;
    }
}

/*
 * Decodes an Aztec symbol from a binary image by running a Detector over the image's black matrix
 * and passing each detection to a new Decoder. The detect flag is tried false first, then true
 * only if the first attempt gave no decoder result. On success the decoded text, raw bytes and
 * points become a Result tagged AZTEC. Optional byte segments, the error-correction level, an
 * errors-corrected count and a symbology identifier are then attached as metadata. No state is
 * kept between calls.
 */
package aztec;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import common.DecoderResult;
import decoder.Decoder;
import detector.Detector;

import geometry.BarcodeFormat;
import geometry.BinaryBitmap;
import geometry.DecodeHintType;
import geometry.Reader;
import contract.Result;
import geometry.ResultMetadataType;
import geometry.ResultPoint;
import geometry.ResultPointCallback;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 *
 */
@SuppressWarnings("WeakerAccess")
public final class AztecReader implements Reader {

    /**
     * Locates and decodes an Aztec code in an image.
     *
     * @return a Result representing the content encoded by the Aztec code
     * @throws NotFoundException if an Aztec code cannot be found
     * @throws FormatException   if an Aztec code cannot be decoded
     */
    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
        // Passing null hints means no result-point callback is invoked.
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, FormatException {
        // The first attempt's exception is kept so that, if the retry also fails, the caller sees
        // the first failure rather than the second.
        NotFoundException notFoundException = null;
        FormatException formatException = null;
        Detector detector = new Detector(image.getBlackMatrix());
        DecoderResult decoderResult = null;
        AztecDetectorResult detectorResult = null;
        ResultPoint[] points = null;
        int bitCount = 0;
        try {
            detectorResult = detector.detect(false);
            points = detectorResult.points;
            bitCount = detectorResult.bitCount;
            decoderResult = new Decoder().decode(detectorResult);
        } catch (NotFoundException e) {
            notFoundException = e;
        } catch (FormatException e) {
            formatException = e;
        }
        // A null decoderResult means the first attempt threw one of the two caught exceptions; any
        // other exception is not caught and leaves the method at once.
        if (decoderResult == null) {
            try {
                detectorResult = detector.detect(true);
                points = detectorResult.points;
                bitCount = detectorResult.bitCount;
                decoderResult = new Decoder().decode(detectorResult);
            } catch (FormatException | NotFoundException e) {
                // Rethrows whichever exception the first attempt stored; the retry's own exception
                // propagates only when the first attempt stored none, e.g. when its decoder
                // returned null.
                if (notFoundException != null) {
                    throw notFoundException;
                }
                if (formatException != null) {
                    throw formatException;
                }
                throw e;
            }
        }
        if (hints != null) {
            ResultPointCallback rpcl = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
            if (rpcl != null) {
                // points comes from the detection whose decode succeeded, and each point is
                // reported once, in array order.
                for (ResultPoint point : points) {
                    rpcl.foundPossibleResultPoint(point);
                }
            }
        }
        long timestamp = System.currentTimeMillis();
        Result result = new Result(decoderResult.text,
                decoderResult.rawBytes,
                points,
                BarcodeFormat.AZTEC,
                timestamp);
        List<byte[]> byteSegments = decoderResult.byteSegments;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.ecLevel;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // Adds the detector's bitCount to the decoder's count, e.g. 3 and 2 give 5.
        int errorsCorrected = bitCount + decoderResult.errorsCorrected;
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
        // Prefixes the decoder's modifier with ]z, so a modifier of 0 yields ]z0.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]z" + decoderResult.symbologyModifier);
        return result;
    }

    /**
     * Nothing to clear, since decode creates its Detector and Decoder on every call.
     */
    @Override
    public final void reset() {
        // do nothing
    }

}

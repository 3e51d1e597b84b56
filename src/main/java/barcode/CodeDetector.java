/*
 * Keeps a ZXing BitMatrix together with a WhiteRectangleDetector built over it and offers pixel
 * geometry helpers on Point2. The helpers nudge a point one pixel outward, step part of the way
 * between two points, check bounds, and count colour changes along a segment. The helpers are
 * independent, and only isInside and countTransitions read the matrix.
 */
package barcode;

import com.google.zxing.NotFoundException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.detector.WhiteRectangleDetector;

import geometry.Point2;

public final class CodeDetector {

    public final BitMatrix image;
    public final WhiteRectangleDetector patternFinder;

    public CodeDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        // A NotFoundException thrown while the detector is created propagates out of this
        // constructor.
        this.patternFinder = new WhiteRectangleDetector(image);
    }

    /**
     * Moves a point one pixel away from the reference lines on each axis, and a coordinate equal
     * to the reference moves up. For example, (3, 7) against (5, 5) becomes (2, 8).
     */
    public static Point2 moveOutward(Point2 point, float besides, float below) {
        return
                new Point2(
                        point.x < besides ?
                                (point.x - 1.0F) :
                                (point.x + 1.0F),
                        point.y < below ?
                                (point.y - 1.0F) :
                                (point.y + 1.0F)
                );
    }

    /**
     * Steps 1/(amount+1) of the way from start toward end. For example, (0, 0) to (10, 20) with
     * amount 4 gives (2, 4).
     */
    public static Point2 interpolate(Point2 start, Point2 end, int amount) {
        float amountPlusOne;
        amountPlusOne = amount + 1;
        return (
                new Point2(
                        start.x + (end.x - start.x) / amountPlusOne,
                        start.y + (end.y - start.y) / amountPlusOne
                )
        );
    }

    /**
     * Both bounds are inclusive, so a point exactly at width-1 or height-1 still counts as inside.
     */
    public final boolean isInside(Point2 point) {
        return
                point.x >= 0.0F &&
                        point.x <= image.getWidth() - 1 &&
                        point.y >= 0.0F &&
                        point.y <= image.getHeight() - 1;
    }

    // Walks the line from start to end (Bresenham) and counts colour changes along it.
    public final int countTransitions(Point2 start, Point2 end) {
        BitMatrix image;
        int from0X, from0Y, to0X, to0Y, dx, dy, error, ystep, xstep,
                state, x, y, temp;
        boolean steep, state1;
        image = this.image;
        from0X = (int)start.x;
        from0Y = (int)start.y;
        to0X = (int)end.x;
        // Only the end y is clamped to the last row. The other coordinates are truncated to int
        // and used as given.
        to0Y = Math.min(image.getHeight() - 1, (int)end.y);
        // On a steep line the axes are swapped so that the loop always advances along the longer
        // axis. The image.get calls swap them back when sampling.
        steep = Math.abs(to0Y - from0Y) > Math.abs(to0X - from0X);
        if(steep) {
            temp = from0X;
            from0X = from0Y;
            from0Y = temp;
            temp = to0X;
            to0X = to0Y;
            to0Y = temp;
        }
        dx = Math.abs(to0X - from0X);
        dy = Math.abs(to0Y - from0Y);
        // Starting the error at minus half of dx centres the minor-axis steps along the line.
        error = -dx / 2;
        ystep = from0Y < to0Y ? 1 : -1;
        xstep = from0X < to0X ? 1 : -1;
        state = 0;
        x = from0X;
        y = from0Y;
        state1 = image.get(
                steep ?
                        y :
                        x,
                steep ?
                        x :
                        y
        );
        // The end pixel is never sampled. For example, (0,0) to (4,0) over the pixels T,T,F,T at
        // x=0..3 counts 2 changes.
        for(; x != to0X; x += xstep) {
            if(
                    image.get(
                            steep ?
                                    y :
                                    x,
                            steep ?
                                    x :
                                    y
                    ) != state1
            ) {
                ++state;
                state1 = !state1;
            }
            error += dy;
            if(error > 0) {
                // Stops early once the minor axis has already reached its target, so y never steps
                // past the end.
                if(y == to0Y) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return state;
    }
}

/*
 * Builds a 2D path from a run of knots. Each span between consecutive knots is either a straight
 * line or a quarter ellipse joining its two points, and the path gives position and slope at any
 * time. For each curved span, Segment builds a lookup table at construction so the angle advances
 * with arc length, keeping speed constant across the span. Evaluation uses the first segment whose
 * end is at or past the time, and outside the knot range it extrapolates along the end slope.
 * updateTrig stores sine and cosine on the Segment, which posX, posY, derivX and derivY then read,
 * so it must run first.
 */
package curve;

import java.util.Arrays;

public final class ArcLengthSpline extends Spline {
    public final Segment[] segments;

    /**
     * Needs at least two rising knots, one segmentKind entry per span, and one points row of at
     * least two coordinates per knot; knots.length - 1 spans are built.
     */
    public ArcLengthSpline(int[] segmentKind, double[] knots, double[][] points) {
        this.segments = new Segment[knots.length - 1];
        // sign is the orientation handed to Segment; prevSign remembers the last curved
        // orientation so kind 3 can alternate, and both start at 1.
        int sign = 1;
        int prevSign = 1;
        for (int i = 0; i < this.segments.length; i++) {
            // Kind 0 gives a straight span (orientation 3) without touching prevSign, kinds 1 and
            // 2 fix the orientation, kind 3 flips it, and any other value reuses the last sign.
            // Example: kinds 3, 3, 0, 3 give orientations 2, 1, 3, 2.
            switch (segmentKind[i]) {
                case 0:
                    sign = 3;
                    break;
                case 1:
                    prevSign = 1;
                    sign = 1;
                    break;
                case 2:
                    prevSign = 2;
                    sign = 2;
                    break;
                case 3:
                    sign = prevSign == 1 ? 2 : 1;
                    prevSign = sign;
                    break;
            }
            // Span i runs from knot i to knot i+1 and from point i to point i+1, so neighbouring
            // segments share an end point.
            this.segments[i] = new Segment(sign, knots[i], knots[i + 1], points[i][0], points[i][1], points[i + 1][0], points[i + 1][1]);
        }
    }

    @Override
    public final void getPos(double time, double[] pos) {
        // Before the first knot, the position continues in a straight line from the first
        // segment's start point along its slope there.
        if (time < this.segments[0].start) {
            double time0 = this.segments[0].start;
            double dt = time - time0;
            if (this.segments[0].isArc) {
                double x0 = this.segments[0].lineX(time0);
                double y0 = this.segments[0].lineY(time0);
                pos[0] = this.segments[0].baseX * dt + x0;
                pos[1] = this.segments[0].baseY * dt + y0;
                return;
            }
            this.segments[0].updateTrig(time0);
            double x0 = this.segments[0].posX();
            double y0 = this.segments[0].posY();
            pos[0] = this.segments[0].derivX() * dt + x0;
            pos[1] = this.segments[0].derivY() * dt + y0;
            return;
        }
        // Past the last knot, the same straight-line extrapolation runs from the last segment's
        // end point.
        if (time > this.segments[this.segments.length - 1].end) {
            double lastTime = this.segments[this.segments.length - 1].end;
            double dt = time - lastTime;
            int last = this.segments.length - 1;
            if (this.segments[last].isArc) {
                double x0 = this.segments[last].lineX(lastTime);
                double y0 = this.segments[last].lineY(lastTime);
                pos[0] = this.segments[last].baseX * dt + x0;
                pos[1] = this.segments[last].baseY * dt + y0;
                return;
            }
            // Passing time instead of lastTime still yields the end angle, since updateTrig clamps
            // its progress to the range 0 to 1.
            this.segments[last].updateTrig(time);
            double x0 = this.segments[last].posX();
            double y0 = this.segments[last].posY();
            pos[0] = this.segments[last].derivX() * dt + x0;
            pos[1] = this.segments[last].derivY() * dt + y0;
            return;
        }
        // Segments are scanned in order, so a time equal to a shared knot belongs to the earlier
        // segment; a NaN time matches nothing and leaves pos unchanged.
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                Segment segment = this.segments[i];
                if (segment.isArc) {
                    pos[0] = segment.lineX(time);
                    pos[1] = this.segments[i].lineY(time);
                    return;
                } else {
                    segment.updateTrig(time);
                    pos[0] = this.segments[i].posX();
                    pos[1] = this.segments[i].posY();
                    return;
                }
            }
        }
    }

    /**
     * Same evaluation as the double version, narrowed to float only when each value is stored.
     */
    @Override
    public final void getPos(double time, float[] pos) {
        if (time < this.segments[0].start) {
            double time0 = this.segments[0].start;
            double dt = time - time0;
            if (this.segments[0].isArc) {
                double x0 = this.segments[0].lineX(time0);
                double y0 = this.segments[0].lineY(time0);
                pos[0] = (float) (this.segments[0].baseX * dt + x0);
                pos[1] = (float) (this.segments[0].baseY * dt + y0);
                return;
            }
            this.segments[0].updateTrig(time0);
            double x0 = this.segments[0].posX();
            double y0 = this.segments[0].posY();
            pos[0] = (float) (this.segments[0].derivX() * dt + x0);
            pos[1] = (float) (this.segments[0].derivY() * dt + y0);
            return;
        }
        if (time > this.segments[this.segments.length - 1].end) {
            double lastTime = this.segments[this.segments.length - 1].end;
            double dt = time - lastTime;
            int last = this.segments.length - 1;
            if (this.segments[last].isArc) {
                double x0 = this.segments[last].lineX(lastTime);
                double y0 = this.segments[last].lineY(lastTime);
                pos[0] = (float) (this.segments[last].baseX * dt + x0);
                pos[1] = (float) (this.segments[last].baseY * dt + y0);
                return;
            }
            this.segments[last].updateTrig(time);
            pos[0] = (float) (this.segments[last].derivX() * dt + this.segments[last].posX());
            pos[1] = (float) (this.segments[last].derivY() * dt + this.segments[last].posY());
            return;
        }
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                Segment segment = this.segments[i];
                if (segment.isArc) {
                    pos[0] = (float) segment.lineX(time);
                    pos[1] = (float) this.segments[i].lineY(time);
                    return;
                } else {
                    segment.updateTrig(time);
                    pos[0] = (float) this.segments[i].posX();
                    pos[1] = (float) this.segments[i].posY();
                    return;
                }
            }
        }
    }

    @Override
    public final void getSlope(double time, double[] slope) {
        double clamped;
        // Clamping makes the slope beyond the knot range equal the end slope, matching the
        // straight extrapolation in getPos.
        if (time < this.segments[0].start) {
            clamped = this.segments[0].start;
        } else if (time > this.segments[this.segments.length - 1].end) {
            clamped = this.segments[this.segments.length - 1].end;
        } else {
            clamped = time;
        }
        for (int i = 0; i < this.segments.length; i++) {
            if (clamped <= this.segments[i].end) {
                // A straight span moves at constant velocity, so its slope does not depend on
                // time.
                if (this.segments[i].isArc) {
                    slope[0] = this.segments[i].baseX;
                    slope[1] = this.segments[i].baseY;
                    return;
                } else {
                    this.segments[i].updateTrig(clamped);
                    slope[0] = this.segments[i].derivX();
                    slope[1] = this.segments[i].derivY();
                    return;
                }
            }
        }
    }

    /**
     * Returns only the first coordinate of the position, using the same extrapolation and segment
     * search as getPos.
     */
    @Override
    public final double getY(double v) {
        if (this.segments[0].start > v) {
            double start = this.segments[0].start;
            double dt = v - start;
            if (this.segments[0].isArc) {
                double x0 = this.segments[0].lineX(start);
                return (dt * this.segments[0].baseX) + x0;
            }
            this.segments[0].updateTrig(start);
            double x1 = this.segments[0].posX();
            double dx = this.segments[0].derivX();
            return (dx * dt) + x1;
        } else if (this.segments[this.segments.length - 1].end < v) {
            double end = this.segments[this.segments.length - 1].end;
            if (!this.segments[this.segments.length - 1].isArc) {
                this.segments[this.segments.length - 1].updateTrig(end);
                return (this.segments[this.segments.length - 1].derivX() * (v - end)) + this.segments[this.segments.length - 1].posX();
            }
            double lpos = this.segments[this.segments.length - 1].lineX(end);
            return ((v - end) * this.segments[this.segments.length - 1].baseX) + lpos;
        } else {
            for (int i = 0; i < this.segments.length; i++) {
                Segment segment = this.segments[i];
                if (v <= segment.end) {
                    if (segment.isArc) {
                        return this.segments[i].lineX(v);
                    }
                    this.segments[i].updateTrig(v);
                    return this.segments[i].posX();
                }
            }
            // Reached only when v matches no segment end, as with a NaN input.
            return Double.NaN;
        }
    }

    /**
     * One span of the path, which is either a straight line interpolated by time or a quarter
     * ellipse walked at constant speed through its table; sinAngle and cosAngle change on every
     * updateTrig call.
     */
    public static final class Segment {
        // Shared scratch table of normalized arc lengths sampled over a quarter turn.
        public static final double[] arcLengthTable = new double[91];
        /**
         * For a straight span, baseX and baseY are the velocity per unit time; for a curve they
         * are the ellipse centre, a corner of the box spanned by the two points.
         */
        public final double baseX;
        public final double baseY;
        /**
         * Maps a fraction of arc length, in 100 equal steps, to a fraction of the quarter turn; it
         * is left null for straight spans.
         */
        public double[] table;
        public double arcLength;
        public final double end;
        public boolean isArc = false;
        /**
         * Set by orientation 1; the ellipse angle then runs backwards, from a quarter turn at
         * start to zero at end.
         */
        public final boolean laneSign;
        /**
         * Arc length divided by duration, which is the constant speed of the span.
         */
        public final double lengthScale;
        /**
         * Reciprocal of the span duration, so equal knots make it infinite.
         */
        public final double deltaOfEnd;
        public double scaleX;
        public double scaleY;
        public final double start;
        public double x0;
        public double x1;
        public double y0;
        public double y1;

        public Segment(int orientation, double segmentStart, double segmentEnd, double xStart, double yStart, double xEnd, double yEnd) {
            boolean laneSign = orientation == 1;
            this.laneSign = laneSign;
            this.start = segmentStart;
            this.end = segmentEnd;
            this.deltaOfEnd = 1.0d / (segmentEnd - segmentStart);
            if (3 == orientation) {
                this.isArc = true;
            }
            double dx = xEnd - xStart;
            double dy = yEnd - yStart;
            // A span is drawn straight when orientation is 3 or when either coordinate change is
            // under 0.001, since one axis of the ellipse would then be almost zero.
            if (this.isArc || Math.abs(dx) < 0.001d || Math.abs(dy) < 0.001d) {
                this.isArc = true;
                this.x0 = xStart;
                this.x1 = xEnd;
                this.y0 = yStart;
                this.y1 = yEnd;
                // Straight distance between the points, e.g. 5 for dx 3 and dy 4.
                double hypotenuse = Math.hypot(dy, dx);
                this.arcLength = hypotenuse;
                this.lengthScale = hypotenuse * this.deltaOfEnd;
                this.baseX = dx / (segmentEnd - segmentStart);
                this.baseY = dy / (segmentEnd - segmentStart);
                return;
            }
            this.table = new double[101];
            // Signs put the curve's ends on the points: with laneSign, a quarter turn gives (xEnd
            // - dx, yStart) = (xStart, yStart) and angle zero gives (xEnd, yStart + dy) = (xEnd,
            // yEnd).
            this.scaleX = (laneSign ? -1 : 1) * dx;
            this.scaleY = dy * (laneSign ? 1 : -1);
            this.baseX = laneSign ? xEnd : xStart;
            this.baseY = laneSign ? yStart : yEnd;
            double prevX = 0.0d;
            double prevY = 0.0d;
            // Sampling (dx·sin, height·cos) traces an ellipse with the same axes as the drawn one,
            // so the chord lengths match whatever the orientation.
            double height = yStart - yEnd;
            double arcLen = 0.0d;
            // Takes 91 samples, one per degree from 0 to 90, and sums the chord lengths; entry 0
            // is never written and stays 0.
            for (int i = 0; i < arcLengthTable.length; i++) {
                double angle = Math.toRadians((i * 90.0d) / (arcLengthTable.length - 1));
                double arcX = dx * Math.sin(angle);
                double arcY = Math.cos(angle) * height;
                if (i > 0) {
                    arcLen += Math.hypot(arcX - prevX, arcY - prevY);
                    arcLengthTable[i] = arcLen;
                }
                prevX = arcX;
                prevY = arcY;
            }
            // The sum of 90 chords approximates the length of the quarter ellipse.
            this.arcLength = arcLen;
            // Dividing by the total makes the table rise from 0 to 1, as the binary search below
            // needs; each constructor overwrites this shared table.
            for (int i = 0; i < arcLengthTable.length; i++) {
                arcLengthTable[i] /= arcLen;
            }
            // Invert the arc-length table so equal steps in the table are equal steps along the arc.
            for (int i = 0; i < this.table.length; i++) {
                double partLen = (double) i / (this.table.length - 1);
                // For an absent value, binarySearch returns -(insertion point) - 1, so
                // insertionPoint below is one past the true insertion point and the bracketing
                // entries are insertionPoint - 2 and insertionPoint - 1.
                int index = Arrays.binarySearch(arcLengthTable, partLen);
                if (index >= 0) {
                    this.table[i] = (double) index / (arcLengthTable.length - 1);
                } else if (index == -1) {
                    this.table[i] = 0.0d;
                } else {
                    int insertionPoint = -index;
                    double lower = arcLengthTable[insertionPoint - 2];
                    double upper = arcLengthTable[insertionPoint - 1];
                    // Interpolates within the bracket: if partLen lies a quarter of the way from
                    // entry 44 to entry 45, the result is (0.25 + 44) / 90.
                    this.table[i] = (((partLen - lower) / (upper - lower)) + (insertionPoint - 2)) / (arcLengthTable.length - 1);
                }
            }
            // Example: a length of 10 over a span of 2 time units gives a speed of 5.
            this.lengthScale = this.arcLength * this.deltaOfEnd;
        }

        /**
         * Linear interpolation by the time fraction, giving x0 at start and x1 at end; x0 and x1
         * are set only for straight spans.
         */
        public final double lineX(double v) {
            double w1 = (v - this.start) * this.deltaOfEnd;
            return ((this.x1 - this.x0) * w1) + this.x0;
        }

        public final double lineY(double v) {
            double w1 = (v - this.start) * this.deltaOfEnd;
            return ((this.y1 - this.y0) * w1) + this.y0;
        }

        public double sinAngle;
        public double cosAngle;

        /**
         * Turns time into a fraction of the span, reversed under laneSign, maps it through table
         * with linear interpolation, and stores the sine and cosine of the resulting angle.
         */
        public final void updateTrig(double time) {
            // Reads table, so it serves curved spans only.
            double x = (this.laneSign ? this.end - time : time - this.start) * this.deltaOfEnd;
            double progress = 0.0d;
            // Fractions at or below 0 give angle 0, and fractions at or above 1 give a quarter
            // turn.
            if (!(x <= 0.0d)) {
                progress = 1.0d;
                if (!(x >= 1.0d)) {
                    // The fraction is below 1 here, so lowIndex is at most 99 and lowIndex + 1
                    // stays inside the table. Example: fraction 0.505 gives scaled 50.5, so
                    // progress lies midway between table[50] and table[51].
                    double scaled = x * (this.table.length - 1);
                    int lowIndex = (int) scaled;
                    double low = this.table[lowIndex];
                    progress = (this.table[lowIndex + 1] - low) * (scaled - lowIndex) + low;
                }
            }
            double angle = progress * (Math.PI / 2);
            this.sinAngle = Math.sin(angle);
            this.cosAngle = Math.cos(angle);
        }

        /**
         * Position on the ellipse around (baseX, baseY) at the angle last set by updateTrig.
         */
        public final double posX() {
            return (this.scaleX * sinAngle) + this.baseX;
        }

        public final double posY() {
            return (this.scaleY * cosAngle) + this.baseY;
        }

        /**
         * Differentiating the position by angle gives the tangent (scaleX·cos, -scaleY·sin). It is
         * rescaled to length lengthScale to keep the speed constant, and negated under laneSign
         * because the angle then falls as time rises.
         */
        public final double derivX() {
            double dx = this.scaleX * cosAngle;
            double dy = -this.scaleY * sinAngle;
            // The length is nonzero, since both scales come from changes of at least 0.001 and
            // sine and cosine are never both zero.
            double scale = this.lengthScale / Math.hypot(dx, dy);
            return (this.laneSign ? -dx : dx) * scale;
        }

        /**
         * Same rescaled tangent as derivX, returning its second component.
         */
        public final double derivY() {
            double dx = this.scaleX * cosAngle;
            double dy = -this.scaleY * sinAngle;
            double scale = this.lengthScale / Math.hypot(dx, dy);
            return this.laneSign ? -dy * scale : dy * scale;
        }
    }
}

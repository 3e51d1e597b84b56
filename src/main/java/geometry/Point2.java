/*
 * Immutable 2D point with float coordinates, value equality, a matching hash and Euclidean
 * distance.
 */
package geometry;

public class Point2 {

    public final float x;

    public final float y;

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float distance(Point2 one, Point2 another) {
        // The differences are computed in float and then widened, so only the squaring and square
        // root run in double; for example, (0,0) to (3,4) gives sqrt(25) = 5.0f.
        double dx = one.x - another.x;
        double dy = one.y - another.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Point2) {
            Point2 other = (Point2) o;
            // Comparing bits makes NaN equal to NaN and keeps 0.0f and -0.0f apart, which matches
            // hashCode.
            return Float.floatToIntBits(this.x) == Float.floatToIntBits(other.x)
                    && Float.floatToIntBits(this.y) == Float.floatToIntBits(other.y);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Float.floatToIntBits(x);
        result = 31 * result + Float.floatToIntBits(y);
        return result;
    }

    @Override
    public final String toString() {
        return '(' + Float.toString(x) + ',' + y + ')';
    }

}

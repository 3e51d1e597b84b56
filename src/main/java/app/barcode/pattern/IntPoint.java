/*
 * Immutable integer coordinate pair with value equality.
 */
package app.barcode.pattern;

public class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntPoint)) {
            return false;
        }
        IntPoint intPoint = (IntPoint) obj;
        return this.x == intPoint.x && this.y == intPoint.y;
    }

    @Override
    public final int hashCode() {
        // XOR hash: (1,2) and (2,1) both give 3, and any (n,n) gives 0.
        return this.x ^ this.y;
    }

    @Override
    public final String toString() {
        // Formats x followed by y in parentheses, so (3,4) prints as 3(4).
        StringBuilder builder = new StringBuilder();
        builder.append(this.x);
        builder.append('(');
        return builder.append(this.y).append(')').toString();
    }
}

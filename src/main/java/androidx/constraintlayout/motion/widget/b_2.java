/*
 * Reads one OnSwipe element's attributes from an XML resource into public fields, turning its side
 * and direction settings into rows of the static tables C and D. The constructor visits only the
 * attributes actually present, so every other field keeps its initializer. Method c rewrites D
 * rows 4 and 5 and C rows 5 and 6 according to its flag, then recomputes i and j from D; because
 * both tables are static, that choice is shared by every instance. Methods a and b look up the
 * view ids held in f and e and copy that view's bounds into a RectF the caller supplies.
 */
package androidx.constraintlayout.motion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.R;

public final class b_2 {
    /**
     * Seven rows of {x, y} fractions indexed by a; rows 5 and 6 start with the same contents as
     * rows 1 and 2 and are reassigned by c.
     */
    public static final float[][] C = {new float[]{0.5f, 0.0f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}, new float[]{0.5f, 1.0f}, new float[]{0.5f, 0.5f}, new float[]{0.0f, 0.5f}, new float[]{1.0f, 0.5f}};
    /**
     * Six {x, y} unit vectors indexed by b; rows 4 and 5 start with the same contents as rows 2
     * and 3 and are reassigned by c, and b values of 6 or more have no row.
     */
    public static final float[][] D = {new float[]{0.0f, -1.0f}, new float[]{0.0f, 1.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}, new float[]{-1.0f, 0.0f}, new float[]{1.0f, 0.0f}};
    public float n;
    public float o;
    public int a = 0;
    public int b = 0;
    public int c = 0;
    /**
     * The id fields d to g start at -1, the value a and b test for before calling findViewById.
     */
    public int d = -1;
    public int e = -1;
    public int f = -1;
    public int g = -1;
    public boolean h = false;
    public float i = 0.0f;
    public float j = 1.0f;
    public boolean k = false;
    public final float[] l = new float[2];
    public final int[] m = new int[2];
    public float q = 4.0f;
    public float r = 1.2f;
    public boolean s = true;
    public float t = 1.0f;
    public int u = 0;
    public float v = 10.0f;
    public float w = 10.0f;
    public float x = 1.0f;
    public float y = Float.NaN;
    public float z = Float.NaN;
    public int A = 0;
    public int B = 0;
    public final MotionLayout p;

    public b_2(Context context, MotionLayout layout, XmlResourceParser xmlResourceParser) {
        this.p = layout;
        // Only attributes present in the XML appear in the index list, and each index is compared
        // with positions in R.styleable.OnSwipe; the TypedArray is recycled once the loop ends.
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R.styleable.OnSwipe);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == 16) {
                this.d = attributes.getResourceId(index, this.d);
            } else if (index == 17) {
                // The side value indexes C directly, so it must lie between 0 and 6 or the lookup
                // throws ArrayIndexOutOfBoundsException.
                int side = this.a = attributes.getInt(index, this.a);
                float[] position = C[side];
                float positionX = position[0];
                float positionY = position[1];
            } else if (index == 1) {
                int direction = attributes.getInt(index, this.b);
                this.b = direction;
                // Values 0 to 5 pick a vector from D, e.g. 2 gives i = -1 and j = 0; 6 or more
                // sets both to NaN and sets h, which toString reports as rotation.
                if (direction < 6) {
                    float[] vector = D[direction];
                    this.i = vector[0];
                    this.j = vector[1];
                } else {
                    this.j = Float.NaN;
                    this.i = Float.NaN;
                    this.h = true;
                }
            } else if (index == 6) {
                this.q = attributes.getFloat(index, this.q);
            } else if (index == 5) {
                this.r = attributes.getFloat(index, this.r);
            } else if (index == 7) {
                this.s = attributes.getBoolean(index, this.s);
            } else if (index == 2) {
                this.t = attributes.getFloat(index, this.t);
            } else if (index == 3) {
                this.v = attributes.getFloat(index, this.v);
            } else if (index == 18) {
                this.e = attributes.getResourceId(index, this.e);
            } else if (index == 9) {
                this.c = attributes.getInt(index, this.c);
            } else if (index == 8) {
                this.u = attributes.getInteger(index, 0);
            } else if (index == 4) {
                // Falls back to 0 rather than to the current value of f.
                this.f = attributes.getResourceId(index, 0);
            } else if (index == 10) {
                this.g = attributes.getResourceId(index, this.g);
            } else if (index == 12) {
                this.w = attributes.getFloat(index, this.w);
            } else if (index == 13) {
                this.x = attributes.getFloat(index, this.x);
            } else if (index == 14) {
                this.y = attributes.getFloat(index, this.y);
            } else if (index == 15) {
                this.z = attributes.getFloat(index, this.z);
            } else if (index == 11) {
                this.A = attributes.getInt(index, this.A);
            } else if (index == 0) {
                this.B = attributes.getInt(index, this.B);
            }
        }
        attributes.recycle();
    }

    /**
     * Returns null when f is -1 or motionLayout has no view with that id; otherwise overwrites
     * rectF with the view's left, top, right and bottom and returns that same object, so the
     * caller can reuse one rectangle across calls.
     */
    public final RectF a(MotionLayout motionLayout, RectF rectF) {
        int viewId = this.f;
        if (viewId == -1) {
            return null;
        }
        View view = motionLayout.findViewById(viewId);
        if (view == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    /**
     * Same lookup as a, but keyed by e and searching any ViewGroup.
     */
    public final RectF b(ViewGroup viewGroup, RectF rectF) {
        int viewId = this.e;
        if (viewId == -1) {
            return null;
        }
        View view = viewGroup.findViewById(viewId);
        if (view == null) {
            return null;
        }
        rectF.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return rectF;
    }

    /**
     * Rewrites the static tables before reading them, so the rows it sets hold for all instances
     * until the next call; with the flag true, D[4] becomes {1, 0} and D[5] {-1, 0}, the reverse
     * of the false case.
     */
    public final void c(boolean rtl) {
        float[][] positions = C;
        float[][] directions = D;
        if (rtl) {
            directions[4] = directions[3];
            directions[5] = directions[2];
            positions[5] = positions[2];
            positions[6] = positions[1];
        } else {
            directions[4] = directions[2];
            directions[5] = directions[3];
            positions[5] = positions[1];
            positions[6] = positions[2];
        }
        float[] position = positions[this.a];
        float positionX = position[0];
        float positionY = position[1];
        int direction = this.b;
        // Direction 6 or more leaves i and j at the NaN values the constructor set.
        if (direction >= 6) {
            return;
        }
        float[] vector = directions[direction];
        this.i = vector[0];
        this.j = vector[1];
    }

    @Override
    public final String toString() {
        // NaN in i marks the case with no direction vector, so rotation is printed instead;
        // direction 1, for example, prints 0.0 , 1.0.
        return Float.isNaN(this.i) ? "rotation" : this.i + " , " + this.j;
    }
}

/*
 * Builds a fixed table of size entries, each with outer and inner width and height plus a group of
 * parts from which one int per entry is derived at construction. A ShapeGroup holds one or two
 * ShapeParts and a count. The SizeEntry constructor walks those parts in array order, threads a
 * running int through io.sentry.android.core.a_2.b and stores the final result in partSum. TABLE
 * is built in the static initializer, so every entry's partSum is computed when the class is first
 * initialized, and an exception there fails class initialization.
 */
package app.table;

/**
 * Every field is final and set once in the constructor. group is kept by reference, and its public
 * parts array can still have its slots reassigned.
 */
public final class SizeEntry {
    public final int id;
    public final int outerWidth;
    public final int outerHeight;
    public final int innerWidth;
    public final int innerHeight;
    public final ShapeGroup group;
    /**
     * Computed once from group in the constructor and not recomputed if group.parts is changed
     * later.
     */
    public final int partSum;

    /**
     * group must be non-null, and so must each of its parts, because the loop reads group.parts
     * and each part's fields.
     */
    public SizeEntry(int id, int outerWidth, int outerHeight, int innerWidth, int innerHeight, ShapeGroup group) {
        this.id = id;
        this.outerWidth = outerWidth;
        this.outerHeight = outerHeight;
        this.innerWidth = innerWidth;
        this.innerHeight = innerHeight;
        this.group = group;
        ShapeGroup _this = group;
        // The running value starts at 0 and is fed back into each call, so parts are combined in
        // array order. For entry 1 the loop makes one call, b(3, 5, 1, 0), and that result becomes
        // partSum.
        int sum = 0;
        for (ShapePart part : _this.parts) {
            // Arguments go as value, the group's count, multiplier, then the running value. For
            // the two-part entry 24 the calls are b(156, 62, 8, 0) and then b(155, 62, 2, r),
            // where r is the first result.
            sum = io.sentry.android.core.a_2.b(part.value, _this.count, part.multiplier, sum);
        }
        this.partSum = sum;
    }

    @Override
    public String toString() {
        // Renders just the id, for example "25" for the first entry in TABLE whose outer width and
        // height differ, so no sizes show where an entry is printed.
        return String.valueOf(id);
    }

    /**
     * One pair fed into the partSum computation: value is passed first and multiplier third.
     */
    public final static class ShapePart {
        public final int multiplier;
        public final int value;

        public ShapePart(int multiplier, int value){
            this.multiplier = multiplier;
            this.value = value;
        }
    }

    /**
     * Both constructors build a non-empty parts array of one or two elements, so the partSum loop
     * always makes at least one call.
     */
    public final static class ShapeGroup {
        public final ShapePart[] parts;
        public final int count;

        /**
         * Single-part form: count is taken as given and passed with that part on every call.
         */
        public ShapeGroup(int count, ShapePart part) {
            this.count = count;
            this.parts = new ShapePart[] { part };
        }

        // Two-part groups always use a fixed count of 62.
        public ShapeGroup(ShapePart part1, ShapePart part2) {
            this.count = 62;
            this.parts = new ShapePart[] { part1, part2 };
        }
    }

    /**
     * Holds 48 entries whose ids run 1 to 48 in array order, so id n sits at index n - 1. Ids 1 to
     * 24 have equal outer width and height and ids 25 to 48 do not. Only id 24 uses the two-part
     * group. Some entries repeat group inputs, such as ids 10 and 39, but each one builds its own
     * ShapeGroup.
     */
    public static final SizeEntry[] TABLE = {
            new SizeEntry(1, 10, 10, 8, 8, new ShapeGroup(5, new ShapePart(1, 3))),
            new SizeEntry(2, 12, 12, 10, 10, new ShapeGroup(7, new ShapePart(1, 5))),
            new SizeEntry(3, 14, 14, 12, 12, new ShapeGroup(10, new ShapePart(1, 8))),
            new SizeEntry(4, 16, 16, 14, 14, new ShapeGroup(12, new ShapePart(1, 12))),
            new SizeEntry(5, 18, 18, 16, 16, new ShapeGroup(14, new ShapePart(1, 18))),
            new SizeEntry(6, 20, 20, 18, 18, new ShapeGroup(18, new ShapePart(1, 22))),
            new SizeEntry(7, 22, 22, 20, 20, new ShapeGroup(20, new ShapePart(1, 30))),
            new SizeEntry(8, 24, 24, 22, 22, new ShapeGroup(24, new ShapePart(1, 36))),
            new SizeEntry(9, 26, 26, 24, 24, new ShapeGroup(28, new ShapePart(1, 44))),
            new SizeEntry(10, 32, 32, 14, 14, new ShapeGroup(36, new ShapePart(1, 62))),
            new SizeEntry(11, 36, 36, 16, 16, new ShapeGroup(42, new ShapePart(1, 86))),
            new SizeEntry(12, 40, 40, 18, 18, new ShapeGroup(48, new ShapePart(1, 114))),
            new SizeEntry(13, 44, 44, 20, 20, new ShapeGroup(56, new ShapePart(1, 144))),
            new SizeEntry(14, 48, 48, 22, 22, new ShapeGroup(68, new ShapePart(1, 174))),
            new SizeEntry(15, 52, 52, 24, 24, new ShapeGroup(42, new ShapePart(2, 102))),
            new SizeEntry(16, 64, 64, 14, 14, new ShapeGroup(56, new ShapePart(2, 140))),
            new SizeEntry(17, 72, 72, 16, 16, new ShapeGroup(36, new ShapePart(4, 92))),
            new SizeEntry(18, 80, 80, 18, 18, new ShapeGroup(48, new ShapePart(4, 114))),
            new SizeEntry(19, 88, 88, 20, 20, new ShapeGroup(56, new ShapePart(4, 144))),
            new SizeEntry(20, 96, 96, 22, 22, new ShapeGroup(68, new ShapePart(4, 174))),
            new SizeEntry(21, 104, 104, 24, 24, new ShapeGroup(56, new ShapePart(6, 136))),
            new SizeEntry(22, 120, 120, 18, 18, new ShapeGroup(68, new ShapePart(6, 175))),
            new SizeEntry(23, 132, 132, 20, 20, new ShapeGroup(62, new ShapePart(8, 163))),
            new SizeEntry(24, 144, 144, 22, 22, new ShapeGroup(new ShapePart(8, 156), new ShapePart(2, 155))),
            new SizeEntry(25, 8, 18, 6, 16, new ShapeGroup(7, new ShapePart(1, 5))),
            new SizeEntry(26, 8, 32, 6, 14, new ShapeGroup(11, new ShapePart(1, 10))),
            new SizeEntry(27, 12, 26, 10, 24, new ShapeGroup(14, new ShapePart(1, 16))),
            new SizeEntry(28, 12, 36, 10, 16, new ShapeGroup(18, new ShapePart(1, 22))),
            new SizeEntry(29, 16, 36, 14, 16, new ShapeGroup(24, new ShapePart(1, 32))),
            new SizeEntry(30, 16, 48, 14, 22, new ShapeGroup(28, new ShapePart(1, 49))),
            new SizeEntry(31, 8, 48, 6, 22, new ShapeGroup(15, new ShapePart(1, 18))),
            new SizeEntry(32, 8, 64, 6, 14, new ShapeGroup(18, new ShapePart(1, 24))),
            new SizeEntry(33, 8, 80, 6, 18, new ShapeGroup(22, new ShapePart(1, 32))),
            new SizeEntry(34, 8, 96, 6, 22, new ShapeGroup(28, new ShapePart(1, 38))),
            new SizeEntry(35, 8, 120, 6, 18, new ShapeGroup(32, new ShapePart(1, 49))),
            new SizeEntry(36, 8, 144, 6, 22, new ShapeGroup(36, new ShapePart(1, 63))),
            new SizeEntry(37, 12, 64, 10, 14, new ShapeGroup(27, new ShapePart(1, 43))),
            new SizeEntry(38, 12, 88, 10, 20, new ShapeGroup(36, new ShapePart(1, 64))),
            new SizeEntry(39, 16, 64, 14, 14, new ShapeGroup(36, new ShapePart(1, 62))),
            new SizeEntry(40, 20, 36, 18, 16, new ShapeGroup(28, new ShapePart(1, 44))),
            new SizeEntry(41, 20, 44, 18, 20, new ShapeGroup(34, new ShapePart(1, 56))),
            new SizeEntry(42, 20, 64, 18, 14, new ShapeGroup(42, new ShapePart(1, 84))),
            new SizeEntry(43, 22, 48, 20, 22, new ShapeGroup(38, new ShapePart(1, 72))),
            new SizeEntry(44, 24, 48, 22, 22, new ShapeGroup(41, new ShapePart(1, 80))),
            new SizeEntry(45, 24, 64, 22, 14, new ShapeGroup(46, new ShapePart(1, 108))),
            new SizeEntry(46, 26, 40, 24, 18, new ShapeGroup(38, new ShapePart(1, 70))),
            new SizeEntry(47, 26, 48, 24, 22, new ShapeGroup(42, new ShapePart(1, 90))),
            new SizeEntry(48, 26, 64, 24, 14, new ShapeGroup(50, new ShapePart(1, 118))),
    };

}

/*
 * Gathers int arrays as public static constants: thirteen literal arrays named attrIds0 to
 * attrIds12, and six more that reuse the app's generated R.styleable arrays under new names.
 */
package app.navigation.actions;

public final class StyleableIds {
    /**
     * The literal arrays are created once when the class is initialized and range in length from
     * one to thirteen entries; any index a caller uses must stay below the length of the array it
     * reads.
     */
    public static final int[] attrIds0 = {2130968624};
    public static final int[] attrIds1 = {2130968688};
    public static final int[] attrIds2 = {2130969436, 2130969437, 2130969438, 2130969439, 2130969440};
    public static final int[] attrIds3 = {2130968815};
    public static final int[] attrIds4 = {2130969037};
    public static final int[] attrIds5 = {2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157};
    public static final int[] attrIds6 = {2130969295, 2130969296};
    public static final int[] attrIds7 = {2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553};
    public static final int[] attrIds8 = {2130969793};
    public static final int[] attrIds9 = {2130969777};
    public static final int[] attrIds10 = {2130969841, 2130969842, 2130969843};
    public static final int[] attrIds11 = {2130970105, 2130970106, 2130970107};
    public static final int[] attrIds12 = {2130970244};
    /**
     * Array assignment copies the reference only, so each of these fields is the same array object
     * as its R.styleable source, not a copy.
     */
    public static final int[] amountView = com.welteza.app.bet.R.styleable.AmountView;
    public static final int[] addDocumentButton = com.welteza.app.bet.R.styleable.AddDocumentButton;
    public static final int[] historyActionButtonAttrs = com.welteza.app.bet.R.styleable.HistoryActionButton;
    public static final int[] nestedScrollableHostAttrs = com.welteza.app.bet.R.styleable.NestedScrollableHost;
    public static final int[] notAuthButtonsAttrs = com.welteza.app.bet.R.styleable.NotAuthButtons;
    public static final int[] loadingButtonAttrs = com.welteza.app.bet.R.styleable.LoadingButton;
}

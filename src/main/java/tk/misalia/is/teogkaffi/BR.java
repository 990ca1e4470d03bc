package tk.misalia.is.teogkaffi;

/**
 * Ids of the data-binding variables that the app's code names; the bindings test the same numbers
 * in setVariable.
 */
public class BR {
    /** The points row's Transactions item (item_points). */
    public static final int obj = 4;
}

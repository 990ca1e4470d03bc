package tk.misalia.is.teogkaffi;

/**
 * Ids of the data-binding variables, as the bindings test them in setVariable and pass them to
 * notifyPropertyChanged. 0 stands for every property of an observable at once.
 */
public class BR {
    public static final int _all = 0;

    public static final int article = 1;

    public static final int coupon = 2;

    public static final int product = 3;

    /** The points row's Transactions item (item_points). */
    public static final int obj = 4;

    public static final int viewModel = 5;
}

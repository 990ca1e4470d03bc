/*
 * Holds eleven column-index fields and lets copyColumnInfo copy all of them from one instance into
 * another. Both instances must be of this class.
 */
package app.realm.proxy;

import app.realm.proxy.internal.ColumnInfo;

public final class ProxyColumnInfo extends ColumnInfo {

    public long maxColumnIndex;
    public long firstColumnIndex;
    public long secondColumnIndex;
    public long thirdColumnIndex;
    public long fourthColumnIndex;
    public long fifthColumnIndex;
    public long sixthColumnIndex;
    public long seventhColumnIndex;
    public long eighthColumnIndex;
    public long ninthColumnIndex;
    public long tenthColumnIndex;

    @Override
    public final void copyColumnInfo(ColumnInfo rawSrc, ColumnInfo rawDst) {
        // Both casts are unchecked, so passing any other ColumnInfo subclass throws
        // ClassCastException before any field is copied.
        final ProxyColumnInfo src = (ProxyColumnInfo) rawSrc;
        final ProxyColumnInfo dst = (ProxyColumnInfo) rawDst;
        dst.firstColumnIndex = src.firstColumnIndex;
        dst.secondColumnIndex = src.secondColumnIndex;
        dst.thirdColumnIndex = src.thirdColumnIndex;
        dst.fourthColumnIndex = src.fourthColumnIndex;
        dst.fifthColumnIndex = src.fifthColumnIndex;
        dst.sixthColumnIndex = src.sixthColumnIndex;
        dst.seventhColumnIndex = src.seventhColumnIndex;
        dst.eighthColumnIndex = src.eighthColumnIndex;
        dst.ninthColumnIndex = src.ninthColumnIndex;
        dst.tenthColumnIndex = src.tenthColumnIndex;
        // maxColumnIndex is copied along with the ten indices, so dst ends up matching src in
        // every field this class declares.
        dst.maxColumnIndex = src.maxColumnIndex;
    }

    /**
     * The class is final and this constructor is protected, so only code in app.realm.proxy can
     * create instances.
     */
    protected ProxyColumnInfo() {
        super(0, false);
    }
}

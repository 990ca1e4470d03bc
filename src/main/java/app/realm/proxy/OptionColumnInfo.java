/*
 * Holds three long index fields and copies them between instances of this type through c.
 */
package app.realm.proxy;

import f.c.q0.c_2;

public final class OptionColumnInfo extends c_2 {
    public long nameIndex;
    public long valueIndex;
    public long idIndex;

    protected OptionColumnInfo() {
        super(0, false);
    }

    /**
     * Both arguments must be OptionColumnInfo instances; any other subclass fails the cast with
     * ClassCastException.
     */
    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
        final OptionColumnInfo src = (OptionColumnInfo) rawSrc;
        final OptionColumnInfo dst = (OptionColumnInfo) rawDst;
        dst.nameIndex = src.nameIndex;
        dst.valueIndex = src.valueIndex;
        dst.idIndex = src.idIndex;
    }
}

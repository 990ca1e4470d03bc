/*
 * Holds three long index fields and copies them from one instance to another through c.
 */
package app.realm.proxy;

import f.c.q0.c_2;

public final class MetafieldColumnInfo extends c_2 {
    public long keyIndex;
    public long valueIndex;
    public long metafieldIdIndex;

    protected MetafieldColumnInfo() {
        super(0, false);
    }

    /**
     * A field added to this class must also be copied here, or dst keeps its previous value.
     */
    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
        final MetafieldColumnInfo src = (MetafieldColumnInfo) rawSrc;
        final MetafieldColumnInfo dst = (MetafieldColumnInfo) rawDst;
        dst.keyIndex = src.keyIndex;
        dst.valueIndex = src.valueIndex;
        dst.metafieldIdIndex = src.metafieldIdIndex;
    }
}

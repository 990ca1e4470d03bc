/*
 * Holds three long index fields and copies each from a source instance into a destination through
 * c.
 */
package app.realm.proxy;

import f.c.q0.c_2;

public final class VariantColumnInfo extends c_2 {
    public long priceIndex;
    public long skuIndex;
    public long variantIdIndex;

    protected VariantColumnInfo() {
        super(0, false);
    }

    /**
     * Both casts fail with ClassCastException for any other subclass; new index fields must also
     * be copied here.
     */
    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
        final VariantColumnInfo src = (VariantColumnInfo) rawSrc;
        final VariantColumnInfo dst = (VariantColumnInfo) rawDst;
        dst.priceIndex = src.priceIndex;
        dst.skuIndex = src.skuIndex;
        dst.variantIdIndex = src.variantIdIndex;
    }
}

/*
 * Holds nine long index fields, including pKeyIndex, and c copies every one of them from a source
 * instance into a destination instance of the same type.
 */
package app.realm.proxy;

import f.c.q0.c_2;

public final class ProductColumnInfo extends c_2 {
    public long bodyHtmlIndex;
    public long handleIndex;
    public long imagesIndex;
    public long metafieldsIndex;
    public long optionsIndex;
    public long titleIndex;
    public long variantsIndex;
    public long vendorIndex;
    public long pKeyIndex;

    protected ProductColumnInfo() {
        super(0, false);
    }

    /**
     * Casting both arguments means a mismatched subclass throws ClassCastException; a new index
     * field must be added to this copy too, or the destination keeps its old value.
     */
    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
        final ProductColumnInfo src = (ProductColumnInfo) rawSrc;
        final ProductColumnInfo dst = (ProductColumnInfo) rawDst;
        dst.bodyHtmlIndex = src.bodyHtmlIndex;
        dst.handleIndex = src.handleIndex;
        dst.imagesIndex = src.imagesIndex;
        dst.metafieldsIndex = src.metafieldsIndex;
        dst.optionsIndex = src.optionsIndex;
        dst.titleIndex = src.titleIndex;
        dst.variantsIndex = src.variantsIndex;
        dst.vendorIndex = src.vendorIndex;
        dst.pKeyIndex = src.pKeyIndex;
    }
}

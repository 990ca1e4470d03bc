/*
 * Holds three long index fields and copies them between two instances of this type through c.
 */
package app.realm.proxy;

import f.c.q0.c_2;

public final class ImageColumnInfo extends c_2 {
    public long srcIndex;
    public long widthIndex;
    public long imageIdIndex;

    protected ImageColumnInfo() {
        super(0, false);
    }

    /**
     * Both arguments are cast to ImageColumnInfo, so any other subclass throws ClassCastException.
     */
    @Override
    public final void c(c_2 rawSrc, c_2 rawDst) {
        final ImageColumnInfo src = (ImageColumnInfo) rawSrc;
        final ImageColumnInfo dst = (ImageColumnInfo) rawDst;
        dst.srcIndex = src.srcIndex;
        dst.widthIndex = src.widthIndex;
        dst.imageIdIndex = src.imageIdIndex;
    }
}

// Stand-in for Google Play services vision's Barcode (format and values).
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int EAN_13 = 32;

    public int format;
    public String rawValue;
    public String displayValue;

    public Barcode(int format, String rawValue, String displayValue) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
    }
}

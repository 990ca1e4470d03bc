// Stand-in for DexProtector's annotation: a marker only, nothing is encrypted here.
package com.dexprotector.annotations;

public @interface StringEncryption {
}

/*
 * Holds one shared boxed Boolean constant whose value is true.
 */
package com.beldetia.pack;

public final class BoolConstants {

    public static final Boolean TRUE_FLAG = true;

}

/*
 * One method that returns a liIlu4e28il.u4e28IillIi_2 or throws Ilu4e28u4e28u4e28u4e281.
 */
package com.google.android.gms.internal.ads;

public interface Il1LIlll {
    liIlu4e28il.u4e28IillIi_2 IL1Iii_7() throws Ilu4e28u4e28u4e28u4e281;
}

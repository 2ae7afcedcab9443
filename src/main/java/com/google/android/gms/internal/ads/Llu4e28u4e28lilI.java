/*
 * Abstract type with two boolean queries and one String query, all left for subclasses to
 * implement.
 */
package com.google.android.gms.internal.ads;

public abstract class Llu4e28u4e28lilI {
    public abstract boolean I1I();

    public abstract boolean ILil();

    public abstract String IL1Iii();
}

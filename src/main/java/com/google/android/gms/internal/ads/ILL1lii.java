/*
 * Declares an empty interface with no members.
 */
package com.google.android.gms.internal.ads;

public interface ILL1lii {}

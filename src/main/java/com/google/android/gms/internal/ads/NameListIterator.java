/*
 * Adapts a ListIterator by passing every element through IL1Iii, which returns the element's LLLLi
 * name. Backward traversal and indices follow the wrapped iterator one for one, while values come
 * back as names, and add and set are refused.
 */
package com.google.android.gms.internal.ads;

import java.util.ListIterator;

// Read-only list iterator that yields the names of the wrapped iterator's elements.
public final class NameListIterator extends l1iu4e28lI implements ListIterator {
    public NameListIterator(ListIterator listIterator) {
        super(listIterator);
    }

    @Override
    public final Object IL1Iii(Object element) {
        return ((LLLLi) element).name();
    }

    /**
     * Always throws, so add and set fail with UnsupportedOperationException before their throw
     * null is reached.
     */
    public final void ILil(Object element) {
        throw new UnsupportedOperationException();
    }

    public final void iI丨LLL1(Object element) {
        throw new UnsupportedOperationException();
    }

    /**
     * The backward and index methods delegate straight to the wrapped iterator in lI丨II, so
     * positions always match it.
     */
    public final boolean I1I() {
        return ((ListIterator) lI丨II).hasPrevious();
    }

    /**
     * previous maps the element through IL1Iii too, so both directions yield names.
     */
    public final Object Ilil() {
        return IL1Iii(((ListIterator) lI丨II).previous());
    }

    public final int I丨L() {
        return ((ListIterator) lI丨II).nextIndex();
    }

    public final int l丨Li1LL() {
        return ((ListIterator) lI丨II).previousIndex();
    }

    @Override
    public final void add(Object element) {
        ILil(element);
        throw null;
    }

    @Override
    public final boolean hasPrevious() {
        return I1I();
    }

    @Override
    public final int nextIndex() {
        return I丨L();
    }

    @Override
    public final Object previous() {
        return Ilil();
    }

    @Override
    public final int previousIndex() {
        return l丨Li1LL();
    }

    @Override
    public final void set(Object element) {
        iI丨LLL1(element);
        throw null;
    }
}

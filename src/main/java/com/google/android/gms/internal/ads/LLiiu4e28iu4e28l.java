/*
 * Loads an ad through an adapter and connects its results to listeners. IL1Iii checks whether the
 * adapter is already initialized. If it is, it loads at once through I1I. If not, it stores an
 * Iu4e281LllL callback in the listener holder and starts initialization. ILil builds a component
 * from the registry and stores its four listeners in that same holder. Each write to the holder
 * locks the holder object itself.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class LLiiu4e28iu4e28l implements u4e28L1l1 {
    public final IlLllLIi I1I;
    public final Context IL1Iii;
    public final Executor ILil;

    public LLiiu4e28iu4e28l(Context context, Executor executor, IlLllLIi registry) {
        this.IL1Iii = context;
        this.ILil = executor;
        this.I1I = registry;
    }

    @Override
    public final void IL1Iii(u4e28ilLi task, u4e28ILu4e28llu4e28 response, IiIL1l adapterHolder) throws Ilu4e28u4e28u4e28u4e281 {
        // An already initialized adapter can load the ad right away.
        if (((lu4e281lu4e28I) adapterHolder.ILil).IL1Iii()) {
            I1I(task, response, adapterHolder);
            return;
        }
        Iu4e281LllL loadCallback = new Iu4e281LllL(this, task, response, adapterHolder);
        Iiu4e28Li1 listenerHolder = (Iiu4e28Li1) adapterHolder.I1I;
        synchronized (listenerHolder) {
            // The callback is stored before the adapter call below, so it is already in place when
            // the adapter reports back.
            listenerHolder.L11丨丨丨1 = loadCallback;
        }
        lu4e281lu4e28I adapter = (lu4e281lu4e28I) adapterHolder.ILil;
        Context context = this.IL1Iii;
        Ll1l1li config = (Ll1l1li) task.IL1Iii.LL1IL;
        u4e28LI1u4e28ilu4e28 listener = (u4e28LI1u4e28ilu4e28) adapterHolder.I1I;
        String serverParameters = response.丨lL.toString();
        liIlu4e28il.i1iL1_2 adRequest = config.I丨L;
        try {
            adapter.IL1Iii.i11LI(new Ll11LL11.ILil_2<>(context), adRequest, listener, serverParameters);
        } catch (Throwable th) {
            // Anything the adapter throws, including Errors, is rethrown as the declared
            // Ilu4e28u4e28u4e28u4e281.
            throw new Ilu4e28u4e28u4e28u4e281(th);
        }
    }

    @Override
    public final Object ILil(u4e28ilLi task, u4e28ILu4e28llu4e28 response, IiIL1l adapterHolder) {
        Iu4e28LlIu4e281 component = this.I1I.ILil(new ilu4e28lI1i(task, response, adapterHolder.IL1Iii), new Lu4e281i(new l1IIi1u4e28.lu4e28Li1LL_2(7, adapterHolder)));
        // A u4e28iLLu4e28u4e28 wrapping the adapter is registered with the component and given
        // this class's executor.
        component.lI丨II().iI丨Li丨lI(new u4e28iLLu4e28u4e28((lu4e281lu4e28I) adapterHolder.ILil), this.ILil);
        I1L1iLi listener = component.LL1IL();
        u4e28lIiu4e28 eventListener = component.iIi1();
        iIIu4e28II1l stateListener = component.L丨lLLL();
        IIu4e28lu4e28ill reportListener = component.I11L();
        Iiu4e28Li1 listenerHolder = (Iiu4e28Li1) adapterHolder.I1I;
        // The state, event, load and report listeners go into one ILIL1l, which replaces the
        // holder's lI丨II while the lock is held.
        ILIL1l listeners = new ILIL1l(stateListener, eventListener, listener, reportListener);
        synchronized (listenerHolder) {
            listenerHolder.lI丨II = listeners;
        }
        return component.丨l丨();
    }

    /**
     * Loads directly on an adapter that is already initialized, using the same request and server
     * parameters as IL1Iii.
     */
    public static final void I1I(u4e28ilLi task, u4e28ILu4e28llu4e28 response, IiIL1l adapterHolder) {
        try {
            lu4e281lu4e28I adapter = (lu4e281lu4e28I) adapterHolder.ILil;
            Ll1l1li config = (Ll1l1li) task.IL1Iii.LL1IL;
            String serverParameters = response.丨lL.toString();
            liIlu4e28il.i1iL1_2 adRequest = config.I丨L;
            try {
                adapter.IL1Iii.illl(adRequest, serverParameters);
            } catch (Throwable th) {
                throw new Ilu4e28u4e28u4e28u4e281(th);
            }
        } catch (Exception e) {
            "Fail to load ad from adapter ".concat(String.valueOf(adapterHolder.IL1Iii));
            u4e28lL1.iI丨LLL1(5);
        }
    }
}

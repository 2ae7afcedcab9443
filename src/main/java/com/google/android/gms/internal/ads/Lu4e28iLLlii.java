/*
 * A single class that serves several unrelated roles, chosen by the constructor and by the type
 * code lI丨II. It acts as an event dispatcher, a counter-backed handle over a LILlII, a wrapper
 * around an I1LilL.Iu4e28iL_2 registry, and a database step that deletes buffered ping rows. Each
 * method casts LL1IL and L11丨丨丨1 to the types its own role expects, so a method may only be called
 * on an instance built for that role.
 */
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

@Deprecated
public class Lu4e28iLLlii implements Iliu4e28l1I, Li1u4e28u4e28u4e2811, Lu4e2811l1Iu4e28, u4e28iu4e28u4e28, lu4e28lLLI {
    /**
     * Type code: 0 from the no-arg constructor, 5 from the registry constructor, and any value
     * from the three-argument constructor; iI丨LLL1 handles 1 and 4 specially and treats every
     * other code as the default case.
     */
    public final int lI丨II;
    public Object LL1IL;
    public final Object L11丨丨丨1;

    public Lu4e28iLLlii(Object target, int type, Object value) {
        this.lI丨II = type;
        this.LL1IL = target;
        this.L11丨丨丨1 = value;
    }

    /**
     * Starts L11丨丨丨1 as an AtomicInteger at zero, which I1I reads, and registers a LlLL_2 callback
     * bound to this instance on the new LILlII.
     */
    public Lu4e28iLLlii() {
        this.lI丨II = 0;
        this.LL1IL = new LILlII();
        this.L11丨丨丨1 = new AtomicInteger(0);
        u4e28LILLILI.llI((LILlII) this.LL1IL, new LlLL_2(1, this), iu4e28I11u4e28.l丨Li1LL);
    }

    /**
     * LL1IL stays null here, so only methods that use L11丨丨丨1 as the registry, such as ILil, apply
     * to this instance.
     */
    public Lu4e28iLLlii(I1LilL.Iu4e28iL_2 registry) {
        this.lI丨II = 5;
        this.L11丨丨丨1 = registry;
    }

    @Override
    public final void IL1Iii() {
        u4e28Ii1LiLI owner = (u4e28Ii1LiLI) this.LL1IL;
        i1lI listener = (i1lI) this.L11丨丨丨1;
        owner.IL1Iii.Lii1i丨i(listener);
    }

    /**
     * Example: with type 1, target "a" and value "b", this calls ILL("a", "b") on the event. Type
     * 4 unpacks an llu4e28Iu4e28 target into its two fields and passes the value on as the
     * Throwable.
     */
    @Override
    public final void iI丨LLL1(Object event) {
        int i = this.lI丨II;
        Object obj = this.L11丨丨丨1;
        switch (i) {
            case 1:
                ((u4e28lLiLl) event).ILL((String) this.LL1IL, (String) obj);
                return;
            case 4:
                llu4e28Iu4e28 payload = (llu4e28Iu4e28) this.LL1IL;
                ((Lu4e28iiI) event).I丨iL((iIu4e28u4e28IL) payload.lI丨II, payload.LL1IL, (Throwable) obj);
                return;
            // Every other type code, including 0 and 5, treats the value as an i1liu4e281 and
            // hands it to the event's ILil.
            default:
                u4e28lIllLi sink = (u4e28lIllLi) event;
                i1liu4e281 item = (i1liu4e281) obj;
                sink.ILil(item);
                int ignored = item.IL1Iii;
                return;
        }
    }

    public void ILil() {
        iIu4e28u4e28u4e281L1 reporter = new iIu4e28u4e28u4e281L1(this);
        ((I1LilL.Iu4e28iL_2) this.L11丨丨丨1).I丨iL(reporter);
    }

    @Deprecated
    public final int I1I() {
        return ((AtomicInteger) this.L11丨丨丨1).get();
    }

    @Deprecated
    public final void Ilil(Liiu4e28u4e28lil request, iiu4e28il task) {
        // Queues the request and task pair on the same LILlII that the no-arg constructor created,
        // with the same iu4e28I11u4e28.l丨Li1LL argument.
        iu4e28i1 pair = new iu4e28i1(request, task);
        u4e28LILLILI.llI((LILlII) this.LL1IL, pair, iu4e28I11u4e28.l丨Li1LL);
    }

    @Deprecated
    public final void I丨L() {
        Exception e = new Exception();
        ((LILlII) this.LL1IL).I1I(e);
    }

    /**
     * Applies when the value is a database and L11丨丨丨1 holds a query id string. It deletes the
     * offline_buffered_pings rows whose gws_query_id matches that id and whose event_state is 0,
     * and always returns null.
     */
    @Override
    public final Object iI丨LLL1_3(Object value) {
        SQLiteDatabase database = (SQLiteDatabase) value;
        String str = (String) this.L11丨丨丨1;
        int ignored = Llu4e28I1.L11丨丨丨1;
        // The state 0 is passed as the string "0" because selection arguments are bound as
        // strings.
        database.delete("offline_buffered_pings", "gws_query_id = ? AND event_state = ?", new String[]{str, Integer.toString(0)});
        return null;
    }
}

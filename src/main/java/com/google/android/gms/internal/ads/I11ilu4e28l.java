/*
 * Turns callbacks into timing updates on a shared session and counter updates on that session's
 * reporter. Every method that changes state takes session.I丨L first, then reporter.IL1Iii, then
 * stats.l丨Li1LL, and it keeps that nesting each time. Most timestamps come from the session's own
 * clock, session.IL1Iii. The start time in session.ILL comes from this object's clock through 丨丨.
 * Until 丨丨 has stored a value other than -1 in ILL, the segment and timing methods do nothing, so
 * 丨丨 must run before them.
 */
package com.google.android.gms.internal.ads;

public final class I11ilu4e28l implements IIlIiii, liIlu4e28il.IL1Iii_2, I1Iu4e28IIi1, ILlLiu4e28l, u4e28ILlIu4e28L,
        IiLliiii {
    
    /**
     * Clock that only 丨丨 reads, to stamp session.ILL.
     */
    public final u4e28I1IlL.I1I_2 lI丨II;
    
    public final iI1lL LL1IL;
    
    public I11ilu4e28l(u4e28I1IlL.I1I_2 clock, iI1lL session) {
        this.lI丨II = clock;
        this.LL1IL = session;
    }
    
    @Override
    public final void LlLiL丨L丨(lIu4e281IL event) {
    }
    
    @Override
    public final void I1I() {
    }
    
    @Override
    public final void ILil() {
    }
    
    @Override
    public final void Ilil() {
    }
    
    @Override
    public final void Lil() {
    }
    
    @Override
    public final void L丨1丨1丨I(L1u4e28iLu4e28L error, String string, String string2) {
    }
    
    @Override
    public final void ILL(boolean b) {
    }
    
    @Override
    public final void 丨丨LLlI1(I1II11i event) {
    }
    
    @Override
    public final void iIi1() {
    }
    
    @Override
    public final void iI丨LLL1(boolean b) {
    }
    
    /**
     * Reads one timestamp, stores it in session.丨il and passes that same value with marker to the
     * reporter's I丨L, all under both locks.
     */
    public final void I丨iL(liIlu4e28il.i1iL1_2 marker) {
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            long now = session.IL1Iii.ILil();
            session.丨il = now;
            iiLI1Lu4e28L reporter = session.ILil;
            synchronized (reporter.IL1Iii) {
                reporter.I丨L.IL1Iii(marker, now);
            }
        }
    }
    
    @Override
    public final void LI丨丨l丨l(I1II11i event) {
        // Calls ILil() on the reporter stats while holding the session and reporter locks, which
        // is the same work llI does.
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            iiLI1Lu4e28L reporter = session.ILil;
            synchronized (reporter.IL1Iii) {
                reporter.I丨L.ILil();
            }
        }
    }
    
    @Override
    public final void 丨lL() {
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            // While ILL is still -1, I丨iL is not stamped.
            if (session.ILL != -1L) {
                session.I丨iL = session.IL1Iii.ILil();
            }
        }
    }
    
    @Override
    public final void llI(I1II11i event) {
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            iiLI1Lu4e28L reporter = session.ILil;
            synchronized (reporter.IL1Iii) {
                reporter.I丨L.ILil();
            }
        }
    }
    
    @Override
    public final void IL1Iii() {
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            // The isEmpty check means getLast is reached only when at least one segment exists.
            if (session.ILL != -1L && !session.I1I.isEmpty()) {
                Iu4e28IlLl1i segment = (Iu4e28IlLl1i) session.I1I.getLast();
                // Close the most recent segment if it is still open
                if (segment.ILil == -1L) {
                    // The end time comes from the owning session's clock through segment.I1I. The
                    // session is reported only when a segment really closes, so calling this again
                    // on a closed segment reports nothing.
                    segment.ILil = segment.I1I.IL1Iii.ILil();
                    session.ILil.IL1Iii(session);
                }
            }
        }
    }
    
    @Override
    public final void 丨丨丨丨() {
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            if (session.ILL != -1L) {
                // Opens a segment stamped with its start time and appends it. It then counts the
                // segment on the session in L丨1丨1丨I and in the reporter stats, and reports the
                // session only after both counts are updated.
                Iu4e28IlLl1i segment = new Iu4e28IlLl1i(session);
                segment.IL1Iii = session.IL1Iii.ILil();
                session.I1I.add(segment);
                session.L丨1丨1丨I += 1L;
                iiLI1Lu4e28L reporter = session.ILil;
                synchronized (reporter.IL1Iii) {
                    u4e28u4e28Liu4e28Iu4e28 stats = reporter.I丨L;
                    synchronized (stats.l丨Li1LL) {
                        stats.L丨1丨1丨I++;
                    }
                }
                session.ILil.IL1Iii(session);
            }
        }
    }
    
    @Override
    public final void 丨丨(u4e28ilLi event) {
        u4e28I1IlL.I1I_2 clock = this.lI丨II;
        iI1lL session = this.LL1IL;
        // The time is read before the lock is taken. A reading of -1 is stored but not reported,
        // and it leaves the segment and timing methods inactive.
        long now = clock.ILil();
        synchronized (session.I丨L) {
            session.ILL = now;
            if (now != -1L) {
                session.ILil.IL1Iii(session);
            }
        }
    }
    
    @Override
    public final void iIlLiL() {
        iI1lL session = this.LL1IL;
        synchronized (session.I丨L) {
            // iI丨LLL1 is written only while it is still -1, so later calls keep the first value.
            // The stats counter 丨il below goes up on every call, even when the session has not
            // started.
            if (session.ILL != -1L && session.iI丨LLL1 == -1L) {
                session.iI丨LLL1 = session.IL1Iii.ILil();
                session.ILil.IL1Iii(session);
            }
            iiLI1Lu4e28L reporter = session.ILil;
            synchronized (reporter.IL1Iii) {
                u4e28u4e28Liu4e28Iu4e28 stats = reporter.I丨L;
                synchronized (stats.l丨Li1LL) {
                    stats.丨il++;
                }
            }
        }
    }
}

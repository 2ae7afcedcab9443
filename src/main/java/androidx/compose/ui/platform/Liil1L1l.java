package androidx.compose.ui.platform;

public interface Liil1L1l extends Lllii.iIu4e28LLL1.ILil_2 {
    Object i1();

    // Key under which implementations are looked up in a context
    final class IL1Iii_2 implements Lllii.iIu4e28LLL1.I1I_2<Liil1L1l> {
        public static final Liil1L1l.IL1Iii_2 lI丨II = new Liil1L1l.IL1Iii_2();
    }
}

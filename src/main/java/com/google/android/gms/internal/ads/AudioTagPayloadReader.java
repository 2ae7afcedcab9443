/*
 * Turns audio payloads into samples for the output held in lI丨II. ILil reads a one-byte header on
 * its first call, keeps the sound format in audioFormat, and for MPEG or G.711 audio sends a fixed
 * output format at once. I丨L relies on that audioFormat: outside format 2 it reads a packet-type
 * byte, builds an AAC format from a type-0 packet, and drops other non-type-1 packets of format
 * 10; the remaining bytes become one sample.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;

public final class AudioTagPayloadReader extends iu4e28lIILli {
    /**
     * Indexed by the two rate bits of the header, so values 0 to 3 select 5512 to 44100 Hz.
     */
    public static final int[] AUDIO_SAMPLING_RATE_TABLE = {5512, 11025, 22050, 44100};
    public int audioFormat;
    public boolean hasOutputFormat;
    public boolean hasParsedAudioDataHeader;

    public AudioTagPayloadReader(I1Lu4e2811L_2 output) {
        super(output);
    }

    @Override
    public final boolean ILil(i1u4e2811L data) throws u4e281_2 {
        if (!this.hasParsedAudioDataHeader) {
            int header = data.IL丨丨l();
            // The upper four bits hold the sound format.
            int i = header >> 4;
            this.audioFormat = i;
            if (i == 2) {
                // Header 0x2E gives format 46 >> 4 = 2 and rate bits (46 >> 2) & 3 = 3, so one
                // channel at 44100 Hz.
                int i2 = header >> 2;
                iu4e28liu4e28_2 mpegFormat = new iu4e28liu4e28_2();
                mpegFormat.丨il = "audio/mpeg";
                mpegFormat.I11L = 1;
                mpegFormat.llliI = AUDIO_SAMPLING_RATE_TABLE[i2 & 3];
                ((I1Lu4e2811L_2) this.lI丨II).I丨L(new u4e28i1iIiI_2(mpegFormat));
                this.hasOutputFormat = true;
            } else if (i == 7 || i == 8) {
                iu4e28liu4e28_2 g711Format = new iu4e28liu4e28_2();
                g711Format.丨il = i == 7 ? "audio/g711-alaw" : "audio/g711-mlaw";
                g711Format.I11L = 1;
                g711Format.llliI = 8000;
                ((I1Lu4e2811L_2) this.lI丨II).I丨L(new u4e28i1iIiI_2(g711Format));
                this.hasOutputFormat = true;
            } else if (i != 10) {
                throw new u4e281_2("Audio format not supported: " + i);
            }
            this.hasParsedAudioDataHeader = true;
        } else {
            // Later calls only skip the header byte, keeping the format found on the first call.
            data.l丨Li1LL(1);
        }
        return true;
    }

    @Override
    public final boolean I丨L(long j, i1u4e2811L data) throws u4e28u4e28I1Llu4e28 {
        int i = this.audioFormat;
        if (i != 2) {
            int packetType = data.IL丨丨l();
            // The whole remainder of the first type-0 packet is the decoder config; it yields the
            // codec string, channels and rate, is kept as initialization data, and writes no
            // sample.
            if (packetType == 0 && !this.hasOutputFormat) {
                int i4 = data.I1I;
                int i5 = data.ILil;
                int i6 = i4 - i5;
                byte[] bArr = new byte[i6];
                data.IL1Iii(bArr, 0, i6);
                lu4e28Li1LL_2 config = iIu4e28LLL1.IL1Iii(new Lu4e28L1l1(i6, bArr), false);
                iu4e28liu4e28_2 aacFormat = new iu4e28liu4e28_2();
                aacFormat.丨il = "audio/mp4a-latm";
                aacFormat.iI丨LLL1 = (String) config.I丨L;
                aacFormat.I11L = config.I1I;
                aacFormat.llliI = config.ILil;
                aacFormat.Ll丨1 = Collections.singletonList(bArr);
                ((I1Lu4e2811L_2) this.lI丨II).I丨L(new u4e28i1iIiI_2(aacFormat));
                this.hasOutputFormat = true;
                return false;
            }
            if (i == 10 && packetType != 1) {
                return false;
            }
        }
        // Bytes left, I1I minus ILil (200 - 2 = 198), are written and committed as one sample at
        // time j with flag value 1.
        int i8 = data.I1I;
        int i9 = data.ILil;
        int i10 = i8 - i9;
        I1Lu4e2811L_2 output = (I1Lu4e2811L_2) this.lI丨II;
        output.I1I(i10, data);
        output.IL1Iii(j, 1, i10, 0, null);
        return true;
    }
}

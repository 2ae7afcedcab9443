/*
 * Scans MPEG-4 video elementary stream data (mime type video/mp4v-es) for 3-byte start-code
 * prefixes and feeds three consumers. The track output receives every byte, and the sample reader
 * is told where each start code sits. A user-data buffer passes complete sections to the user-data
 * reader. Until a format is emitted, csdBuffer also gathers header bytes through a small state
 * machine; once the header is complete, the video object layer is parsed for width, height and
 * pixel aspect ratio and published as the track format. I丨L must run first, ILil resets scanning
 * state and IL1Iii closes the open sample.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.Collections;

public final class H263Reader implements u4e28Lillu4e28IL_2 {
    /**
     * Indexed by the 4-bit aspect code read from the header, so code 3 gives 0.90909094. Codes 7
     * to 14 fall outside the table and default to 1.0, and code 15 is handled separately with an
     * explicit width and height.
     */
    public static final float[] PIXEL_WIDTH_HEIGHT_RATIO_BY_ASPECT_RATIO_INFO = {1.0f, 1.0f, 1.0909091f, 0.90909094f, 1.4545455f, 1.2121212f, 1.0f};
    public String formatId;
    public I1Lu4e2811L_2 trackOutput;
    /**
     * Running count of every byte passed to I1I since the last ILil reset. Subtracting the bytes
     * that follow a start code gives that start code's absolute stream position.
     */
    public long totalBytesWritten;
    public liu4e28_2 sampleReader;
    public boolean hasOutputFormat;
    public final LiiLIiIL_2 userDataReader;
    /**
     * Partial-prefix state handed to the start-code finder so that a prefix split across two
     * buffers is still found; ILil clears it.
     */
    public final boolean[] prefixFlags;
    /**
     * Collects header bytes only while hasOutputFormat is false. Its ILil field is the state used
     * by the switch in I1I, and its I1I field is the number of bytes held.
     */
    public final llIl_2 csdBuffer;
    /**
     * The value -9223372036854775807 marks an unknown time: Ilil never stores it and ILil restores
     * it.
     */
    public long pesTimeUs;
    public final ll1i_2 userData;
    public final i1u4e2811L userDataParsable;

    public H263Reader(LiiLIiIL_2 userDataReader) {
        this.userDataReader = userDataReader;
        this.prefixFlags = new boolean[4];
        this.csdBuffer = new llIl_2();
        this.pesTimeUs = -9223372036854775807L;
        // Constructed with 178, the start code value whose sections are handed to the user-data
        // reader.
        this.userData = new ll1i_2(178);
        this.userDataParsable = new i1u4e2811L();
    }

    @Override
    public final void I丨L(Lu4e28lLLL_2 extractorOutput, iu4e28iIiiL_2 idGenerator) {
        idGenerator.IL1Iii();
        idGenerator.ILil();
        this.formatId = idGenerator.Ilil;
        idGenerator.ILil();
        I1Lu4e2811L_2 output = extractorOutput.丨lL(idGenerator.I丨L, 2);
        this.trackOutput = output;
        this.sampleReader = new liu4e28_2(output);
        userDataReader.ILil(extractorOutput, idGenerator);
    }

    @Override
    public final void Ilil(long timeUs, int flags) {
        if (timeUs != -9223372036854775807L) {
            this.pesTimeUs = timeUs;
        }
    }

    @Override
    public final void I1I(i1u4e2811L buffer) {
        IiLlL.Ll丨1(sampleReader);
        IiLlL.Ll丨1(trackOutput);
        int offset = buffer.ILil;
        int limit = buffer.I1I;
        byte[] data = buffer.IL1Iii;
        // Counted before the scan so that the positions computed later in this call include the
        // whole buffer.
        totalBytesWritten += limit - offset;
        trackOutput.I1I(limit - offset, buffer);
        while (true) {
            // Returns limit when no prefix is found. Otherwise it returns the prefix offset, which
            // lies before offset when the prefix began in the previous buffer.
            int startCodeOffset = ilL1Lu4e28.IL1Iii(data, offset, limit, prefixFlags);
            if (startCodeOffset == limit) {
                if (!hasOutputFormat) {
                    csdBuffer.IL1Iii(data, offset, limit);
                }
                sampleReader.IL1Iii(data, offset, limit);
                userData.IL1Iii(data, offset, limit);
                return;
            }
            int startCode = buffer.IL1Iii[startCodeOffset + 3] & 0xFF;
            // Negative when part of the prefix was consumed in an earlier call; bytesBeforeStart
            // then holds how many of those bytes were already appended.
            int distanceToStart = startCodeOffset - offset;
            if (!hasOutputFormat) {
                if (distanceToStart > 0) {
                    csdBuffer.IL1Iii(data, offset, startCodeOffset);
                }
                int bytesBeforeStart = distanceToStart < 0 ? -distanceToStart : 0;
                // Collect the configuration header until it is complete.
                boolean endStartCode = false;
                // State 0 waits for code 176, 1 expects 181, 2 expects a code of 31 or less, 3
                // expects a code from 32 to 47, and 4 runs until 179 or 181 completes the header.
                // An unexpected code in states 1 to 3 logs a warning and restarts collection from
                // state 0 with an empty buffer.
                switch (csdBuffer.ILil) {
                    case 0:
                        if (startCode == 176) {
                            csdBuffer.ILil = 1;
                            csdBuffer.IL1Iii = true;
                        }
                        break;
                    case 1:
                        if (startCode == 181) {
                            csdBuffer.ILil = 2;
                        } else {
                            iLIiLILI.I丨L("Unexpected start code value");
                            csdBuffer.IL1Iii = false;
                            csdBuffer.I1I = 0;
                            csdBuffer.ILil = 0;
                        }
                        break;
                    case 2:
                        if (startCode <= 31) {
                            csdBuffer.ILil = 3;
                        } else {
                            iLIiLILI.I丨L("Unexpected start code value");
                            csdBuffer.IL1Iii = false;
                            csdBuffer.I1I = 0;
                            csdBuffer.ILil = 0;
                        }
                        break;
                    case 3:
                        // Masking keeps the high four bits, so 0x23 & 0xF0 gives 0x20 and is
                        // accepted while 0x31 is rejected. The current length is saved as the
                        // start of this section for the parser below.
                        if ((startCode & 240) == 32) {
                            csdBuffer.I丨L = csdBuffer.I1I;
                            csdBuffer.ILil = 4;
                        } else {
                            iLIiLILI.I丨L("Unexpected start code value");
                            csdBuffer.IL1Iii = false;
                            csdBuffer.I1I = 0;
                            csdBuffer.ILil = 0;
                        }
                        break;
                    default:
                        if (startCode == 179 || startCode == 181) {
                            // Drops the prefix bytes already appended from the previous buffer, so
                            // the header ends just before this start code.
                            csdBuffer.I1I -= bytesBeforeStart;
                            csdBuffer.IL1Iii = false;
                            endStartCode = true;
                        }
                        break;
                }
                if (!endStartCode) {
                    // Appends three bytes of the static array l丨Li1LL, taking the place of the
                    // three prefix bytes that the next pass skips by resuming at startCodeOffset +
                    // 3.
                    csdBuffer.IL1Iii(llIl_2.l丨Li1LL, 0, 3);
                }
                if (endStartCode) {
                    // Parse the video object layer header for dimensions and pixel aspect ratio.
                    I1Lu4e2811L_2 output = trackOutput;
                    int vosStartOffset = csdBuffer.I丨L;
                    String trackId = this.formatId;
                    java.util.Objects.requireNonNull(trackId);
                    // The same header bytes are the parse input and, below, the format's
                    // initialization data.
                    byte[] vosData = Arrays.copyOf(csdBuffer.Ilil, csdBuffer.I1I);
                    Lu4e28L1l1 vosBitArray = new Lu4e28L1l1(vosData.length, vosData);
                    IiLlL.I11li1(vosBitArray.I1I == 0);
                    // Jumps to the byte offset that was saved on entering state 4.
                    vosBitArray.ILil += vosStartOffset;
                    vosBitArray.L丨1丨1丨I();
                    IiLlL.I11li1(vosBitArray.I1I == 0);
                    // Skips the three appended bytes and the start code value that open the saved
                    // section.
                    vosBitArray.ILil += 4;
                    vosBitArray.L丨1丨1丨I();
                    vosBitArray.l丨Li1LL();
                    vosBitArray.iI丨LLL1(8);
                    if (vosBitArray.I丨iL()) {
                        vosBitArray.iI丨LLL1(4);
                        vosBitArray.iI丨LLL1(3);
                    }
                    float pixelAspectRatio;
                    // For example, code 2 maps to 1.0909091 through the table, while code 15 reads
                    // an explicit pair, so 12 and 11 give about 1.0909. A zero height or a code
                    // from 7 to 14 logs a warning and falls back to 1.0.
                    int aspectRatioInfo = vosBitArray.ILil(4);
                    if (aspectRatioInfo == 15) {
                        int parWidth = vosBitArray.ILil(8);
                        int parHeight = vosBitArray.ILil(8);
                        if (parHeight == 0) {
                            iLIiLILI.I丨L("Invalid aspect ratio");
                            pixelAspectRatio = 1.0f;
                        } else {
                            pixelAspectRatio = (float) parWidth / (float) parHeight;
                        }
                    } else if (aspectRatioInfo < PIXEL_WIDTH_HEIGHT_RATIO_BY_ASPECT_RATIO_INFO.length) {
                        pixelAspectRatio = PIXEL_WIDTH_HEIGHT_RATIO_BY_ASPECT_RATIO_INFO[aspectRatioInfo];
                    } else {
                        iLIiLILI.I丨L("Invalid aspect ratio");
                        pixelAspectRatio = 1.0f;
                    }
                    if (vosBitArray.I丨iL()) {
                        vosBitArray.iI丨LLL1(2);
                        vosBitArray.iI丨LLL1(1);
                        if (vosBitArray.I丨iL()) {
                            vosBitArray.iI丨LLL1(15);
                            vosBitArray.l丨Li1LL();
                            vosBitArray.iI丨LLL1(15);
                            vosBitArray.l丨Li1LL();
                            vosBitArray.iI丨LLL1(15);
                            vosBitArray.l丨Li1LL();
                            vosBitArray.iI丨LLL1(3);
                            vosBitArray.iI丨LLL1(11);
                            vosBitArray.l丨Li1LL();
                            vosBitArray.iI丨LLL1(15);
                            vosBitArray.l丨Li1LL();
                        }
                    }
                    // A non-zero value is only logged; parsing continues with the same field
                    // layout.
                    if (vosBitArray.ILil(2) != 0) {
                        iLIiLILI.I丨L("Unhandled video object layer shape");
                    }
                    vosBitArray.l丨Li1LL();
                    int timeIncrementResolution = vosBitArray.ILil(16);
                    vosBitArray.l丨Li1LL();
                    if (vosBitArray.I丨iL()) {
                        if (timeIncrementResolution == 0) {
                            iLIiLILI.I丨L("Invalid vop_increment_time_resolution");
                        } else {
                            // Counts the bits needed to hold values below the resolution, and that
                            // many bits are skipped. A resolution of 30 steps i through 29, 14, 7,
                            // 3 and 1, giving 5, while a resolution of 1 gives 0.
                            int numBits = 0;
                            for (int i = timeIncrementResolution - 1; i > 0; i >>= 1) {
                                numBits++;
                            }
                            vosBitArray.iI丨LLL1(numBits);
                        }
                    }
                    vosBitArray.l丨Li1LL();
                    int frameWidth = vosBitArray.ILil(13);
                    vosBitArray.l丨Li1LL();
                    int frameHeight = vosBitArray.ILil(13);
                    vosBitArray.l丨Li1LL();
                    vosBitArray.l丨Li1LL();
                    iu4e28liu4e28_2 formatBuilder = new iu4e28liu4e28_2();
                    formatBuilder.IL1Iii = trackId;
                    formatBuilder.丨il = "video/mp4v-es";
                    formatBuilder.Lil = frameWidth;
                    formatBuilder.LlLI1 = frameHeight;
                    formatBuilder.iIi1 = pixelAspectRatio;
                    // The whole collected header is attached, not only the parsed section.
                    formatBuilder.Ll丨1 = Collections.singletonList(vosData);
                    output.I丨L(new u4e28i1iIiI_2(formatBuilder));
                    // ILil never clears this, so header collection stays off for the rest of this
                    // reader's life.
                    hasOutputFormat = true;
                }
            }
            // Bytes up to the start code belong to the sample that was open before it.
            sampleReader.IL1Iii(data, offset, startCodeOffset);
            int bytesToStart = 0;
            // With a negative distance there is nothing new to append, and the overshoot is passed
            // to userData.I丨L instead.
            if (distanceToStart > 0) {
                userData.IL1Iii(data, offset, startCodeOffset);
            } else {
                bytesToStart = -distanceToStart;
            }
            // Finishes any open user-data section. When a section is complete, its bytes are
            // unescaped in place, the returned length bounds the parsable view, and the section is
            // delivered with the current PES time.
            if (userData.I丨L(bytesToStart)) {
                int unescapedLength = ilL1Lu4e28.ILil(userData.Ilil, userData.I丨L);
                int vosStartOffset = u4e28LILIllL.IL1Iii;
                userDataParsable.I1I(unescapedLength, userData.Ilil);
                userDataReader.IL1Iii(pesTimeUs, userDataParsable);
            }
            // A new user-data section starts only at code 178 when the byte before the code value
            // is 1.
            if (startCode == 178 && buffer.IL1Iii[startCodeOffset + 2] == 1) {
                userData.I1I(178);
            }
            // Example: if 1000 bytes have been written and 40 run from this start code to the
            // limit, the code sits at stream position 960. The sample reader gets both numbers
            // before it is reset for the new code.
            int remainingBytes = limit - startCodeOffset;
            sampleReader.ILil(remainingBytes, totalBytesWritten - remainingBytes, hasOutputFormat);
            sampleReader.Ilil = startCode;
            sampleReader.I丨L = false;
            // Codes 182 and 179 set the ILil flag, and only 182 sets I1I; the new unit takes the
            // latest PES time.
            sampleReader.ILil = startCode == 182 || startCode == 179;
            sampleReader.I1I = startCode == 182;
            sampleReader.l丨Li1LL = 0;
            sampleReader.I丨iL = pesTimeUs;
            // Resumes at the start code value byte, just past the 3-byte prefix.
            offset = startCodeOffset + 3;
        }
    }

    @Override
    public final void IL1Iii(boolean allowSeekToNext) {
        IiLlL.Ll丨1(sampleReader);
        if (allowSeekToNext) {
            sampleReader.ILil(0, totalBytesWritten, hasOutputFormat);
            sampleReader.ILil = false;
            sampleReader.I1I = false;
            sampleReader.I丨L = false;
            sampleReader.Ilil = -1;
        }
    }

    @Override
    public final void ILil() {
        ilL1Lu4e28.Ilil(prefixFlags);
        csdBuffer.IL1Iii = false;
        csdBuffer.I1I = 0;
        csdBuffer.ILil = 0;
        // sampleReader stays null until I丨L has run, so a reset before initialization must skip
        // it.
        if (sampleReader != null) {
            sampleReader.ILil = false;
            sampleReader.I1I = false;
            sampleReader.I丨L = false;
            sampleReader.Ilil = -1;
        }
        userData.ILil();
        totalBytesWritten = 0L;
        pesTimeUs = -9223372036854775807L;
    }
}

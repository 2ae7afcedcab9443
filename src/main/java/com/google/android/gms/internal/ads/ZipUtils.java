/*
 * Locates the ZIP end of central directory record by reading the tail of a file into one
 * little-endian buffer and scanning backwards for a matching signature. On success it returns a
 * little-endian slice that starts at the record, together with the record's absolute offset in the
 * file. It returns null when the file is too short or no candidate matches.
 */
package com.google.android.gms.internal.ads;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipUtils {

    // Searches the last maxCommentLength + 22 bytes of the file for the ZIP end of central directory record.
    public static Pair<ByteBuffer, Long> findZipEndOfCentralDirectoryRecord(RandomAccessFile randomAccessFile, int maxCommentLength) throws IOException {
        long length = randomAccessFile.length();
        // 22 bytes is the record's fixed size without a comment, so a shorter file cannot hold
        // one.
        if (length < 22) {
            return null;
        }
        // The comment search is clamped to the bytes before the minimal record, e.g. a 100-byte
        // file with maxCommentLength 65535 gives searchLength 78, a 100-byte buffer and
        // bufferStart 0.
        int searchLength = (int) Math.min(maxCommentLength, length - 22);
        ByteBuffer buffer = ByteBuffer.allocate(searchLength + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferStart = length - buffer.capacity();
        randomAccessFile.seek(bufferStart);
        randomAccessFile.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        assertByteOrderLittleEndian(buffer);
        int maxOffset = buffer.capacity() - 22;
        // 65535 is the largest value the 16-bit comment length field can hold.
        int maxCommentSearch = Math.min(maxOffset, 65535);
        int recordOffset = -1;
        int commentLength = 0;
        while (true) {
            if (commentLength > maxCommentSearch) {
                break;
            }
            int offset = maxOffset - commentLength;
            // 0x06054b50 is the record signature; its comment length must reach exactly to the end of the file
            if (buffer.getInt(offset) == 101010256 && ((char) buffer.getShort(offset + 20)) == commentLength) {
                recordOffset = offset;
                break;
            }
            commentLength++;
        }
        if (recordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(recordOffset);
        // Slicing after the position is set makes index 0 of the slice the record's signature.
        ByteBuffer slice = buffer.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        return Pair.create(slice, Long.valueOf(bufferStart + recordOffset));
    }

    public static void assertByteOrderLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }
}

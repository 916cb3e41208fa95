/*
 * Tests BufferedRandomAccessFile with buffers smaller than the data, so reads must cross buffer
 * refills. It covers line splitting, unsigned bytes, big-endian ints, the EOFException from
 * readFully, and seeks both inside and past the loaded buffer. Each test writes its bytes to a
 * temp file and opens it read-only.
 */
package com.welrovan.scifilauncher.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.EOFException;
import java.io.File;
import java.nio.file.Files;

public class BufferedRandomAccessFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BufferedRandomAccessFile open(byte[] data, int bufferSize) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), data);
        return new BufferedRandomAccessFile(file.getPath(), "r", bufferSize);
    }

    @Test
    public void readsEmptyLineAsEmptyAndEndOfDataAsNull() throws Exception {
        // A 3-byte buffer holds "a\n\n" first, so "bc" comes from the second fill. An empty line
        // reads as "" and the end of the data as null.
        try (BufferedRandomAccessFile file = open("a\n\nbc".getBytes("US-ASCII"), 3)) {
            assertEquals("a", file.readBufferedLine());
            assertEquals("", file.readBufferedLine());
            assertEquals("bc", file.readBufferedLine());
            assertNull(file.readBufferedLine());
        }
    }

    @Test
    public void readsBytesAbove127Unsigned() throws Exception {
        try (BufferedRandomAccessFile file = open(new byte[] {(byte) 0xFF, (byte) 0x80, 0, 0, 1}, 4)) {
            assertEquals(0xFF, file.read());
            // After 0xFF, the four bytes 80 00 00 01 read big-endian as 0x80000001, a negative
            // int. The 4-byte buffer has to refill partway through to get the last byte.
            assertEquals(0x80000001, file.readInt());
            assertEquals(-1, file.read());
        }
    }

    /**
     * The 5 s timeout fails the test instead of letting it hang if readFully keeps waiting for the
     * two missing bytes.
     */
    @Test(timeout = 5000, expected = EOFException.class)
    public void readFullyPastEndThrows() throws Exception {
        try (BufferedRandomAccessFile file = open(new byte[] {1, 2, 3}, 2)) {
            file.readFully(new byte[5]);
        }
    }

    @Test
    public void seeksInsideAndOutsideBuffer() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        try (BufferedRandomAccessFile file = open(data, 16)) {
            byte[] block = new byte[10];
            // A 16-byte buffer means this read loads bytes 0 to 15. Each byte equals its offset,
            // so the values read double as positions.
            assertEquals(10, file.read(block, 0, 10));
            assertEquals(9, block[9]);
            assertEquals(10, file.getFilePointer());
            // Offset 3 lies inside the loaded buffer.
            file.seek(3);
            assertEquals(3, file.getFilePointer());
            assertEquals(3, file.read());
            // Offset 80 lies beyond the buffer, so the next read must reload from the file.
            file.seek(80);
            assertEquals(80, file.getFilePointer());
            assertEquals(80, file.read());
            assertEquals(81, file.getFilePointer());
        }
    }
}

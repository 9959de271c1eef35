/*
 * Checks BitSetUtil's left and right shifts on long[] words, where bit i is bit i%64 of word i/64.
 * Each test builds words directly or from a BitSet, then compares the result by value. Some tests
 * also check whether the passed array itself comes back, changed in place.
 */
package com.github.fentanex.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.BitSet;
import org.junit.Test;

public class BitSetUtilTest {

    /**
     * Builds the input through BitSet so toLongArray yields the word layout the shifts take.
     */
    private static BitSet bits(int... indexes) {
        BitSet set = new BitSet();
        for (int index : indexes) {
            set.set(index);
        }
        return set;
    }

    @Test
    public void shiftLeftMovesBitsAcrossWordBoundaries() {
        // For example, bit 63 plus 70 is bit 133, which is bit 5 of word 2.
        long[] shifted = BitSetUtil.shiftLeft(bits(0, 5, 63, 64, 100).toLongArray(), 70);
        assertEquals(bits(70, 75, 133, 134, 170), BitSet.valueOf(shifted));
    }

    @Test
    public void shiftRightMovesBitsAcrossWordBoundaries() {
        // Indexes below 66 (3, 63 and 65) fall off, while 129 and 130 become 63 and 64 and so
        // straddle a word boundary.
        long[] shifted = BitSetUtil.shiftRight(bits(3, 63, 65, 70, 129, 130).toLongArray(), 66);
        assertEquals(bits(4, 63, 64), BitSet.valueOf(shifted));
    }

    @Test
    public void negativeShiftIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> BitSetUtil.shiftLeft(new long[] {1L}, -1));
        assertThrows(IllegalArgumentException.class, () -> BitSetUtil.shiftRight(new long[] {1L}, -1));
    }

    @Test
    public void zeroShiftReturnsSameArray() {
        long[] words = {5L, 7L};
        assertSame(words, BitSetUtil.shiftLeft(words, 0));
        assertSame(words, BitSetUtil.shiftRight(words, 0));
        assertArrayEquals(new long[] {5L, 7L}, words);
    }

    @Test
    public void shiftsNeedingNoNewArrayChangePassedArray() {
        // bit 59 of the top word lands on bit 63, so nothing is pushed out and no word is added
        long[] left = {1L << 63, 1L << 59};
        assertSame(left, BitSetUtil.shiftLeft(left, 4));
        assertArrayEquals(new long[] {0L, (1L << 3) | (1L << 63)}, left);

        // Bits 64 and 65 move to 63 and 64, so two words still suffice and the passed array is
        // reused.
        long[] right = {0L, 3L};
        assertSame(right, BitSetUtil.shiftRight(right, 1));
        assertArrayEquals(new long[] {1L << 63, 1L}, right);
    }

    @Test
    public void multipleOf64ShiftsMoveWholeWords() {
        assertArrayEquals(new long[] {0L, 1L << 63, 1L},
                BitSetUtil.shiftLeft(new long[] {1L << 63, 1L}, 64));
        assertArrayEquals(new long[] {1L << 63, 2L},
                BitSetUtil.shiftRight(new long[] {1L, 1L << 63, 2L}, 64));
    }

    @Test
    public void shiftLeftAddsWordWhenTopBitsArePushedOut() {
        // Bit 60 plus 4 is bit 64, which needs a second word.
        assertArrayEquals(new long[] {0L, 1L}, BitSetUtil.shiftLeft(new long[] {1L << 60}, 4));
    }

    @Test
    public void shiftRightDropsEmptiedWords() {
        assertArrayEquals(new long[] {(1L << 62) | (1L << 63)},
                BitSetUtil.shiftRight(new long[] {1L << 63, 1L}, 1));
        // Bits 0 and 64 both drop below zero, yet one zero word remains rather than an empty
        // array.
        assertArrayEquals(new long[] {0L}, BitSetUtil.shiftRight(new long[] {1L, 1L}, 129));
    }
}

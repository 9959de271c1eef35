package com.github.fentanex.util;

/**
 * Static utility methods for {@link java.util.BitSet} operations.
 *
 */
public class BitSetUtil {

    /**
     * Making the constructor private, as it is just a utility class.
     */
    private BitSetUtil() {

    }

    /**
     * <p>
     * Shifts the words (longs) in the passed in word array to the left by the
     * specified number of bits (which need not be a multiple of 64).
     * Shifting left by 1 is the equivalent of multiplying by 2.</p>
     * <p>
     * Shifts and adjusts word array size such that no numbers are ever lost.
     * Is always able to adjust the bit-shifted array's capacity to
     * accommodate this.</p>
     * <p>
     * Modifies the passed in word array in place, unless a larger array
     * is needed.</p>
     *
     * @param words word array to be bit-shifted. Changed in-place if no larger array is needed
     * @param n the number of bits to shift to the left, must be >= 0
     * @return a bit-shifted word (long) array, be sure to re-assign
     * your array to the return of this method
     */
    public static long[] shiftLeft(final long[] words, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Number to shift left must be >= 0: " + n);
        } else if (n == 0) {
            return words;
        }
        // For example, n = 70 gives needed = 1 and a 6-bit partial shift.
        final int needed = n / 64;
        n = n % 64;

        int carryWords = 0;
        final int carry = 64 - n;
        // The top n bits of the highest word would be pushed out, so an extra word is added when
        // any of them is set.
        if (n > 0 && (words[words.length - 1] >>> carry) > 0) {
            carryWords++;
        }

        long[] tmp = words;
        if (needed > 0 || carryWords > 0) {
            tmp = new long[words.length + needed + carryWords];
            // Copying at offset needed performs the whole-word part of the shift, leaving the low
            // words zero.
            System.arraycopy(words, 0, tmp, needed, words.length);
        }

        // Runs from high to low so each word reads its lower neighbour before that neighbour is
        // shifted.
        for (int i = tmp.length - 1; i > 0; i--) {
            tmp[i] <<= n;
            // a shift by 64 would be masked to 0, so only carry for partial-word shifts
            if (n > 0) {
                tmp[i] |= tmp[i - 1] >>> carry;
            }
        }
        tmp[0] <<= n;

        return tmp;
    }

    /**
     * Shifts the words (longs) in the passed in word array to the right by
     * the specified number of bits (which need not be a multiple of 64).
     * Shifting right by 1 is the equivalent of dividing by 2 and truncating
     * the remainder.
     * <p>
     * Shrinks the word array size to drop words that are shifted out or
     * that become empty.</p>
     * <p>
     * Modifies the passed in word array in place; if a smaller array is
     * needed, a new array of smaller size will be returned.</p>
     *
     * @param words word array to be bit-shifted. Changed in-place
     * @param n the number of bits to shift to the right, must be >= 0
     * @return a bit-shifted word (long) array
     */
    public static long[] shiftRight(final long[] words, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Number to shift right must be >= 0: " + n);
        } else if (n == 0) {
            return words;
        }
        final int removed = n / 64;
        n = n % 64;

        int emptyTopWords = 0;
        // If the top word empties after the partial shift it is dropped; when n is a multiple of
        // 64, an already-zero top word is dropped too.
        if ((words[words.length - 1] >>> n) == 0) {
            emptyTopWords++;
        }

        final int carry = 64 - n;
        // Runs from low to high so each word reads its upper neighbour before that neighbour is
        // shifted.
        for (int i = 0; i < words.length - 1; i++) {
            words[i] >>>= n;
            // a shift by 64 would be masked to 0, so only carry for partial-word shifts
            if (n > 0) {
                words[i] |= (words[i + 1] << carry);
            }
        }
        words[words.length - 1] >>>= n;

        long[] tmp = words;
        if (removed > 0 || emptyTopWords > 0) {
            int newSize = words.length - removed - emptyTopWords;
            // Shifting out every word still yields a one-word zero array.
            tmp = new long[Math.max(1, newSize)];
            if (newSize <= 0) {
                tmp[0] = 0;
            } else {
                // Skipping the lowest removed words performs the whole-word part of the shift.
                System.arraycopy(words, removed, tmp, 0, tmp.length);
            }
        }

        return tmp;
    }

}

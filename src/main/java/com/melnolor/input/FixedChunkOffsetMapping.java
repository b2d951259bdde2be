/*
 * Translates cursor offsets between a text and a copy with a separator after each group of
 * groupSize characters. b maps original offsets to chunked ones, and a maps chunked offsets back.
 */
package com.melnolor.input;

import androidx.compose.ui.layout.M_2;

public final class FixedChunkOffsetMapping implements androidx.compose.ui.text.input.s {
    public int originalLength;
    public int groupSize;
    public int separatorLength;

    public FixedChunkOffsetMapping(int originalLength, int groupSize, int separatorLength) {
        this.originalLength = originalLength;
        this.groupSize = groupSize;
        this.separatorLength = separatorLength;
    }

    // Maps an offset in the chunked text back to the original text.
    @Override
    public int a(int offset) {
        // groupSize plus separatorLength must be nonzero, or the division throws
        // ArithmeticException.
        int chunkWithSeparator = separatorLength + groupSize;
        int fullChunks = offset / chunkWithSeparator;
        int remainder = offset % chunkWithSeparator;
        // An offset inside a separator clamps to the end of its group. With group 4 and separator
        // 1, offsets 4 and 5 both map to 4.
        int withinChunk = remainder > groupSize ? groupSize : remainder;
        return fullChunks * groupSize + withinChunk;
    }

    // Maps an offset in the original text to the chunked text.
    @Override
    public int b(int offset) {
        if (offset >= originalLength) {
            // Past the end, only separators between groups count: length 9 and group 4 give (8 /
            // 4) = 2 separators, so 11. Length 0 gives 0.
            int fullGroups = (originalLength - 1) / groupSize;
            return fullGroups * separatorLength + originalLength;
        }
        return M_2.C(offset, groupSize, separatorLength, offset);
    }

    public FixedChunkOffsetMapping() {}
}

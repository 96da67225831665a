/*
 * Splits the input string into QR segments of the lowest total size by dynamic programming over
 * character positions. An edge ends at position + characterLength and is kept in
 * edges[end][charset][modeSlot] only if it is smaller than the edge already there. Edges are
 * extended from left to right, so every edge ending at a position is settled before that position
 * is expanded. encodeSegments then takes the smallest edge at the end of the input and walks the
 * previous links back to build SegmentNode runs with ECI and optional FNC1 nodes. Finally it picks
 * a version that fits within the limits of the starting version's size class.
 */
package unnamed;

import com.google.zxing.qrcode.decoder.Version;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;

public final class SegmentEncoder {
    public Object input;
    public Object encoderSet;
    /**
     * When set, encodeSegments inserts an FNC1_FIRST_POSITION node at the front, after a leading
     * ECI node if there is one.
     */
    public boolean fnc1First;
    /**
     * Passed to QrEncodingUtils.fits when checking whether a version holds the bits.
     */
    public int encoderIndex;

    /**
     * Each end position and charset has four slots, one per mode: ordinals 1, 2, 4 and 6 use slots
     * 2, 1, 3 and 0, and any other mode goes to Raise.illegalValue. An edge replaces the slot only
     * if its totalSize is strictly smaller, so on a tie the earlier edge stays. For example, an
     * edge from position 3 covering 2 characters goes to edges[5][charsetIndex][slot].
     */
    public static void updateEdge(EncodingEdge[][][] edges, int position, EncodingEdge edge) {
        int end = position + edge.characterLength;
        int encoder = edge.charsetIndex;
        EncodingEdge[] available = edges[end][encoder];
        int index;
        switch (edge.mode.ordinal()) {
            case 1: {
                index = 2;
                break;
            }
            case 2: {
                index = 1;
                break;
            }
            case 4: {
                index = 3;
                break;
            }
            case 6: {
                index = 0;
                break;
            }
            default: {
                Raise.illegalValue(edge.mode, "Illegal mode ");
                return;
            }
        }
        EncodingEdge min2 = available[index];
        if (min2 != null && min2.totalSize <= edge.totalSize) {
            return;
        }
        available[index] = edge;
    }

    /**
     * Mode ordinal 1 accepts only ASCII digits. Ordinal 2 looks up alphanumericTable for
     * characters below '`' and rejects the rest. Ordinal 4 accepts every character, ordinal 6 asks
     * isDoubleByteKanji, and any other mode gives false.
     */
    public static boolean canEncodeAs(EncodingMode mode, char c) {
        switch (mode.ordinal()) {
            case 1: {
                return c >= '0' && c <= '9';
            }
            case 2: {
                return (c < '`' ? QrEncodingUtils.alphanumericTable[c] : -1) != -1;
            }
            case 4: {
                return true;
            }
            case 6: {
                return QrEncodingUtils.isDoubleByteKanji(String.valueOf(c));
            }
        }
        return false;
    }

    /**
     * Returns version 9, 26 or 40 for ordinal 0, 1 or any other, matching the upper limits used in
     * encodeSegments.
     */
    public static Version characterCountBits(int mode) {
        switch (MiscUtils.ordinalOf(mode)) {
            case 0: {
                return Version.getVersionForNumber(9);
            }
            case 1: {
                return Version.getVersionForNumber(26);
            }
            default: {
                return Version.getVersionForNumber(40);
            }
        }
    }

    /**
     * Adds every edge that can start at position after prev. That is a one-character byte edge for
     * each usable charset and a kanji edge with charset 0. It also adds alphanumeric and numeric
     * edges that take as many following characters as those modes accept, up to 2 and 3.
     */
    public void addCandidates(Version version, EncodingEdge[][][] edges, int position, EncodingEdge prev) {
        String input = (String) this.input;
        CharsetEncoderSet encoderSet = (CharsetEncoderSet) this.encoderSet;
        char currentVal = input.charAt(position);
        CharsetEncoder[] encoders = encoderSet.encoders;
        int end = encoders.length;
        int priorityIndex = encoderSet.priorityIndex;
        int from;
        // Only the priority encoder is tried when it can encode the character
        if (priorityIndex >= 0) {
            // When the priority encoder cannot encode the character, every encoder is tried, the
            // priority one included.
            if (encoders[priorityIndex].canEncode("" + currentVal)) {
                from = priorityIndex;
                end = priorityIndex + 1;
            } else {
                from = 0;
            }
        } else {
            from = 0;
        }

        while (from < end) {
            if (encoders[from].canEncode("" + currentVal)) {
                updateEdge(edges, position, new EncodingEdge(this, EncodingMode.BYTE, position, from, 1, prev, version));
            }
            ++from;
        }

        if (canEncodeAs(EncodingMode.KANJI, currentVal)) {
            updateEdge(edges, position, new EncodingEdge(this, EncodingMode.KANJI, position, 0, 1, prev, version));
        }

        int inputLength = input.length();
        int schemeCandidates;
        if (canEncodeAs(EncodingMode.ALPHANUMERIC, currentVal)) {
            // Two characters are paired when the next one also qualifies. At the last position the
            // edge is always 1 long.
            schemeCandidates = (position + 1 < inputLength && canEncodeAs(EncodingMode.ALPHANUMERIC, input.charAt(position + 1))) ? 2 : 1;
            updateEdge(edges, position, new EncodingEdge(this, EncodingMode.ALPHANUMERIC, position, 0, schemeCandidates, prev, version));
        }

        if (canEncodeAs(EncodingMode.NUMERIC, currentVal)) {
            schemeCandidates = 1;
            // Three qualifying characters in a row give 3. A run that breaks after two gives 2.
            if (position + 1 < inputLength && canEncodeAs(EncodingMode.NUMERIC, input.charAt(position + 1))) {
                schemeCandidates = 2;
                if (position + 2 < inputLength && canEncodeAs(EncodingMode.NUMERIC, input.charAt(position + 2))) {
                    schemeCandidates = 3;
                }
            }

            updateEdge(edges, position, new EncodingEdge(this, EncodingMode.NUMERIC, position, 0, schemeCandidates, prev, version));
        }
    }

    /**
     * Throws EncodeException when no edge reaches the end of the input.
     */
    public TransformHolder encodeSegments(Version version) throws EncodeException {
        String input = (String) this.input;
        int length = input.length();
        CharsetEncoderSet encoderSet = (CharsetEncoderSet) this.encoderSet;
        CharsetEncoder[] encoders = encoderSet.encoders;
        int[] dimensions = new int[3];
        dimensions[2] = 4;
        dimensions[1] = encoders.length;
        dimensions[0] = length + 1;
        // The dimensions are positions 0 through length, each charset, and four mode slots;
        // edges[i] holds the edges that end at i.
        EncodingEdge[][][] edges = (EncodingEdge[][][]) Array.newInstance(EncodingEdge.class, dimensions);

        this.addCandidates(version, edges, 0, null);

        int i;
        int indexInList;
        int numEncoders;
        // Increasing i is required because updateEdge writes only at higher positions, so the
        // edges at i are final when they are expanded. Edges at length are not expanded since no
        // character follows them.
        for (i = 1; i <= length; ++i) {
            for (indexInList = 0; indexInList < encoders.length; ++indexInList) {
                for (numEncoders = 0; numEncoders < 4; ++numEncoders) {
                    EncodingEdge edge = edges[i][indexInList][numEncoders];
                    if (edge != null && i < length) {
                        this.addCandidates(version, edges, i, edge);
                    }
                }
            }
        }

        i = -1;
        indexInList = Integer.MAX_VALUE;
        numEncoders = -1;

        // The loop counters are reused: i becomes the best charset, indexInList the smallest
        // totalSize and numEncoders the best slot. The strict < keeps the first smallest edge in
        // charset-then-slot order.
        for (int encoderIdx = 0; encoderIdx < encoders.length; ++encoderIdx) {
            for (int modeIdx = 0; modeIdx < 4; ++modeIdx) {
                EncodingEdge edge = edges[length][encoderIdx][modeIdx];
                if (edge != null) {
                    int minimum = edge.totalSize;
                    if (minimum < indexInList) {
                        indexInList = minimum;
                        i = encoderIdx;
                        numEncoders = modeIdx;
                    }
                }
            }
        }

        if (i < 0) {
            String message = StringUtils.concat("Internal error: failed to encode \"", input, "\"");
            throw new EncodeException(message);
        }
        Object defaultHolder = TransformHolder.DEFAULT;

        EncodingEdge edge = edges[length][i][numEncoders];
        TransformHolder res1 = new TransformHolder((byte) 14, false);
        res1.encoder = this;
        ArrayList nodes = new ArrayList();
        res1.nodes = nodes;
        boolean hasByteSegmentThatNeedsECI = false;
        int eciAssignmentNumber = 0;

        // The walk goes from the end back to the start, so nodes are inserted at index 0 to come
        // out in input order. eciAssignmentNumber sums characterLength along a run, is given to
        // the node created at the run's first edge, and is then reset.
        for (; edge != null; edge = edge.previous) {
            // position holds the edge's charset index, not a character position.
            int position = edge.charsetIndex;
            eciAssignmentNumber += edge.characterLength;
            EncodingEdge previous = edge.previous;
            EncodingMode mode = edge.mode;
            boolean needsSwitchToDefaultEncoding;
            // A switch is needed when the charset differs from the previous edge's, or when the
            // first edge is a byte edge with a charset other than 0.
            if (mode == EncodingMode.BYTE && previous == null && position != 0 || previous != null && position != previous.charsetIndex) {
                needsSwitchToDefaultEncoding = true;
            } else {
                needsSwitchToDefaultEncoding = false;
            }

            if (needsSwitchToDefaultEncoding) {
                hasByteSegmentThatNeedsECI = true;
            }

            if (previous == null || previous.mode != mode || needsSwitchToDefaultEncoding) {
                nodes.add(0, new SegmentNode(res1, mode, edge.fromPosition, position, eciAssignmentNumber));
                eciAssignmentNumber = 0;
            }

            if (needsSwitchToDefaultEncoding) {
                // Inserted after the segment node at index 0, so the ECI node ends up in front of
                // it.
                nodes.add(0, new SegmentNode(res1, EncodingMode.ECI, edge.fromPosition, edge.charsetIndex, 0));
            }
        }

        // If a switch happened but the first node is not an ECI, an ECI node for charset 0 is put
        // first. FNC1 then goes right after a leading ECI node, or first otherwise.
        if (this.fnc1First) {
            SegmentNode firstSegment = (SegmentNode) nodes.get(0);
            if (firstSegment != null && firstSegment.mode != EncodingMode.ECI && hasByteSegmentThatNeedsECI) {
                nodes.add(0, new SegmentNode(res1, EncodingMode.ECI, 0, 0, 0));
            }

            int fnc1Index = ((SegmentNode) nodes.get(0)).mode == EncodingMode.ECI ? 1 : 0;
            nodes.add(fnc1Index, new SegmentNode(res1, EncodingMode.FNC1_FIRST_POSITION, 0, 0, 0));
        }

        int versionNumberToTry = version.getVersionNumber();
        int versionNumbertoCheck;
        if (versionNumberToTry <= 9) {
            versionNumbertoCheck = 1;
        } else if (versionNumberToTry <= 26) {
            versionNumbertoCheck = 2;
        } else {
            versionNumbertoCheck = 3;
        }

        // MiscUtils.ordinalOf gives the index that selects the limits: 1–9 for index 0, 10–26 for
        // index 1 and 27–40 otherwise.
        int sizeClass = MiscUtils.ordinalOf(versionNumbertoCheck);
        int upperLimit = sizeClass != 0 ? (sizeClass != 1 ? 40 : 26) : 9;
        int lowerLimit = sizeClass != 0 ? (sizeClass != 1 ? 27 : 10) : 1;

        // Bits are counted once, with the given version. The version climbs until fits accepts it
        // or upperLimit is reached, then steps down while the next lower version still fits, but
        // not below lowerLimit. Starting at 5 with the first fit at 7 goes 5, 6, 7; then 6 fails
        // the downward check, so 7 stays.
        int bitsNeeded = res1.bitSize(version);
        for (; versionNumberToTry < upperLimit && !QrEncodingUtils.fits(bitsNeeded, Version.getVersionForNumber(versionNumberToTry), this.encoderIndex); ++versionNumberToTry) {
        }

        for (; versionNumberToTry > lowerLimit && QrEncodingUtils.fits(bitsNeeded, Version.getVersionForNumber(versionNumberToTry - 1), this.encoderIndex); --versionNumberToTry) {
        }

        res1.version = Version.getVersionForNumber(versionNumberToTry);
        VarHandle.storeStoreFence();
        return res1;
    }

}

/*
 * Represents a fixed set of tracks chosen from one track group, and computes stepwise weight
 * checkpoints for an array of such definitions. The constructor copies the chosen formats, sorts
 * them and maps each back to its position in the group; equals, hashCode, getTrackAt and
 * indexOfTrack all work from that mapping. createSelectionWeights sorts each definition's
 * per-track values and steps through them in the order of log-scaled switch points. After each
 * step it calls updateWeights, which appends a (sum, own value) pair to the list of every
 * multi-track definition. The playback callbacks either have empty bodies or only read
 * selectionType.
 */
package app.audio.track;

import androidx.media3.common.U_2;

import app.compare.TypedComparator;
import app.dispatch2.LogUtil;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.K2_2;
import com.google.common.collect.M2_2;
import com.google.common.collect.Ordering;

import java.util.ArrayList;
import java.util.Arrays;

public final class BaseTrackSelection implements TrackSelection {
    /**
     * Group positions of the selected formats, in the sorted order of formats; entry i is -1 if
     * formats[i] is not found in the group by reference.
     */
    public final int[] indexInTrackGroup;

    /**
     * Filled lazily by hashCode, where 0 means not yet computed, so a hash that really is 0 is
     * recomputed on every call.
     */
    public int cachedHashCode;

    /**
     * Set to 0 by the track-array constructor and 1 by the single-track constructor; the
     * three-argument constructor alone leaves it 0.
     */
    public int selectionType;
    public final U_2 trackGroup;
    public final int trackCount;
    /**
     * Formats of the selected tracks, sorted by TypedComparator(5), so index 0 is the first format
     * in that order rather than the first track passed in.
     */
    public final androidx.media3.common.t[] formats;

    /**
     * Selection over several tracks; an empty array fails the argument check in the delegated
     * constructor.
     */
    public BaseTrackSelection(U_2 group, int[] tracks) {
        this(group, tracks, (byte) 0);
        this.selectionType = 0;
    }

    /**
     * Returns one list per definition: empty for null or single-track definitions, otherwise the
     * pairs appended by updateWeights, starting with (0, 0). Lowest values are used first, then
     * values rise one step at a time in switch-point order, and at the end every multi-track value
     * is doubled. Example: definitions [100, 400] and null yield [(0,0), (100,100), (400,400),
     * (800,800)] for the first and an empty list for the second.
     */
    public static ImmutableList createSelectionWeights(CheckoutRepository[] definitions) {
        ArrayList builders = new ArrayList();
        for (int i = 0; i < definitions.length; i++) {
            CheckoutRepository definition = definitions[i];
            // Null or single-track entries get no builder, but their values still count toward the
            // totals in updateWeights.
            if (definition == null || definition.tracks.length <= 1) {
                builders.add(null);
            } else {
                ImmutableList.Builder builder = ImmutableList.builder();
                builder.s(new ContinuationCallback(0L, 0L));
                builders.add(builder);
            }
        }
        long[][] trackValues = new long[definitions.length][];
        for (int i = 0; i < definitions.length; i++) {
            CheckoutRepository definition = definitions[i];
            if (definition == null) {
                trackValues[i] = new long[0];
            } else {
                trackValues[i] = new long[definition.tracks.length];
                int trackIndex = 0;
                while (true) {
                    int[] tracks = definition.tracks;
                    if (trackIndex >= tracks.length) {
                        break;
                    }
                    // Reads field i of each selected track's format; -1 is stored as 0 so it adds
                    // nothing to the sums.
                    long value = definition.group.d[tracks[trackIndex]].i;
                    long[] row = trackValues[i];
                    if (value == -1) {
                        value = 0;
                    }
                    row[trackIndex] = value;
                    trackIndex++;
                }
                // Sorting ascending means the walk below only ever steps a definition to a higher
                // value.
                Arrays.sort(trackValues[i]);
            }
        }
        int[] nextIndices = new int[definitions.length];
        long[] currentValues = new long[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            long[] row = trackValues[i];
            // Each definition starts at its lowest value; a null definition contributes 0.
            currentValues[i] = row.length == 0 ? 0L : row[0];
        }
        updateWeights(builders, currentValues);
        Ordering comparator = Ordering.natural();
        comparator.getClass();
        // Keys are switch points and values are definition indices; the map is built with natural
        // ordering as its comparator.
        K2_2 multimap = new M2_2(comparator).j().a();
        for (int i = 0; i < definitions.length; i++) {
            long[] row = trackValues[i];
            if (row.length > 1) {
                double[] logValues = new double[row.length];
                int valueIndex = 0;
                while (true) {
                    long[] values = trackValues[i];
                    if (valueIndex >= values.length) {
                        break;
                    }
                    long value = values[valueIndex];
                    logValues[valueIndex] = value == -1 ? 0.0d : Math.log(value);
                    valueIndex++;
                }
                int length = logValues.length;
                double lowest = logValues[0];
                // For values [100, 200, 400] the logs are about 4.61, 5.30 and 5.99, so range is
                // about 1.39.
                double range = logValues[length - 1] - lowest;
                int switchIndex = 0;
                while (switchIndex < length - 1) {
                    double current = logValues[switchIndex];
                    switchIndex++;
                    double midpoint = (current + logValues[switchIndex]) * 0.5d;
                    // Normalised midpoint between neighbouring values: the example above gives
                    // keys 0.25 and 0.75. A range of 0, when all values are equal, puts every
                    // switch at 1.0.
                    multimap.put(range == 0.0d ? 1.0d : (midpoint - lowest) / range, i);
                }
            }
        }
        // A definition with n values appears n - 1 times, once per adjacent pair, so nextIndex
        // never passes its last entry.
        ImmutableList switchOrder = ImmutableList.copyOf(multimap.values());
        for (int i = 0; i < switchOrder.size(); i++) {
            int intValue = ((Integer) switchOrder.get(i)).intValue();
            int nextIndex = nextIndices[intValue] + 1;
            nextIndices[intValue] = nextIndex;
            currentValues[intValue] = trackValues[intValue][nextIndex];
            // A checkpoint is recorded for every multi-track definition after each single step,
            // not just for the one that moved.
            updateWeights(builders, currentValues);
        }
        for (int i = 0; i < definitions.length; i++) {
            if (builders.get(i) != null) {
                long value = currentValues[i];
                // The final checkpoint uses twice each multi-track definition's highest value;
                // null and single-track entries keep theirs.
                currentValues[i] = value + value;
            }
        }
        updateWeights(builders, currentValues);
        ImmutableList.Builder resultBuilder = ImmutableList.builder();
        for (int i = 0; i < builders.size(); i++) {
            ImmutableList.Builder builder = (ImmutableList.Builder) builders.get(i);
            resultBuilder.s(builder == null ? ImmutableList.of() : builder.w());
        }
        return resultBuilder.w();
    }

    /**
     * Appends (sum of all values, values[i]) to each non-null builder; values must have at least
     * builders.size() entries, in the same order.
     */
    public static void updateWeights(ArrayList builders, long[] values) {
        long total = 0;
        for (long value : values) {
            total += value;
        }
        for (int i = 0; i < builders.size(); i++) {
            ImmutableList.Builder builder = (ImmutableList.Builder) builders.get(i);
            if (builder != null) {
                builder.r(new ContinuationCallback(total, values[i]));
            }
        }
    }

    private final void resetState() {
    }

    private final void clearState() {
    }

    private final void onPlaybackSpeed(float speed) {
    }

    @Override // app.audio.track.TrackSelection
    public final U_2 getTrackGroup() {
        return this.trackGroup;
    }

    @Override // app.audio.track.TrackSelection
    public final void setPlaying(boolean playing) {
    }

    @Override // app.audio.track.TrackSelection
    public final androidx.media3.common.t getFormat(int index) {
        return this.formats[index];
    }

    @Override // app.audio.track.TrackSelection
    public void enable() {
        int type = this.selectionType;
    }

    @Override // app.audio.track.TrackSelection
    public void disable() {
        int type = this.selectionType;
    }

    @Override // app.audio.track.TrackSelection
    public final int getTrackAt(int index) {
        return this.indexInTrackGroup[index];
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        // Equality ignores selectionType and the formats array and compares only the group and the
        // mapped indices.
        if (this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.indexInTrackGroup, other.indexInTrackGroup)) {
            result = true;
        }
        return result;
    }

    @Override // app.audio.track.TrackSelection
    public final int getSelectedIndex() {
        // Group index of the first format in sorted order.
        return this.indexInTrackGroup[0];
    }

    @Override // app.audio.track.TrackSelection
    public final androidx.media3.common.t getSelectedFormat() {
        return this.formats[0];
    }

    @Override // app.audio.track.TrackSelection
    public void onPlaybackSpeedUpdate(float speed) {
        int type = this.selectionType;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHashCode == 0) {
            // Uses the same fields as equals, so equal selections hash alike.
            this.cachedHashCode = Arrays.hashCode(this.indexInTrackGroup) + (this.trackGroup.hashCode() * 31);
        }
        return this.cachedHashCode;
    }

    @Override // app.audio.track.TrackSelection
    public final void onUpdate() {
    }

    @Override // app.audio.track.TrackSelection
    public final void onSelected() {
    }

    @Override // app.audio.track.TrackSelection
    public final int indexOfTrack(int track) {
        // Linear search; returns the position in sorted order, or -1 if that group index is not
        // selected.
        for (int i = 0; i < this.trackCount; i++) {
            if (this.indexInTrackGroup[i] == track) {
                return i;
            }
        }
        return -1;
    }

    @Override // app.audio.track.TrackSelection
    public final int length() {
        return this.indexInTrackGroup.length;
    }

    public final void onSeek() {
    }

    public final void onPause() {
    }

    public final void setPlaybackSpeed(float speed) {
    }

    public BaseTrackSelection(U_2 group, int track) {
        this(group, new int[]{track}, (byte) 0);
        this.selectionType = 1;
    }

    /**
     * The byte parameter only separates this signature from the others; its value is never read.
     */
    public BaseTrackSelection(U_2 group, int[] tracks, byte marker) {
        int length = tracks.length;
        boolean nonEmpty = true;
        if (length <= 0) {
            nonEmpty = false;
        }
        // Rejects an empty track array before anything is allocated.
        LogUtil.checkArgument(nonEmpty);
        // Dereferences group so that a null group fails here.
        group.getClass();
        this.trackGroup = group;
        int count = tracks.length;
        this.trackCount = count;
        this.formats = new androidx.media3.common.t[count];
        for (int i = 0; i < tracks.length; i++) {
            this.formats[i] = group.d[tracks[i]];
        }
        // Sorting before the index lookup makes indexInTrackGroup follow the sorted format order,
        // not the order of tracks.
        Arrays.sort(this.formats, new TypedComparator(5));
        this.indexInTrackGroup = new int[this.trackCount];
        androidx.media3.common.t[] groupFormats = group.d;
        int formatIndex = 0;
        while (true) {
            int selectedCount = this.trackCount;
            if (formatIndex >= selectedCount) {
                long[] values = new long[selectedCount];
                return;
            } else {
                androidx.media3.common.t format = this.formats[formatIndex];
                int groupIndex = 0;
                while (true) {
                    if (groupIndex >= groupFormats.length) {
                        groupIndex = -1;
                        break;
                    }
                    // Matches by reference, so an equal but distinct format object gives -1; if
                    // the group holds the same object twice, the first position wins.
                    if (format == groupFormats[groupIndex]) {
                        break;
                    }
                    groupIndex++;
                }
                this.indexInTrackGroup[formatIndex] = groupIndex;
                formatIndex++;
            }
        }
    }
}

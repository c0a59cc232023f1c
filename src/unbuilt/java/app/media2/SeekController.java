/*
 * Searches a stream for the byte position of a target time. prepareSegment builds a SeekOperation
 * from the SeekMap bounds and the converter's estimate for that time. findSeekPosition is then
 * called repeatedly with the input. Each call either asks the caller to reposition, returning 1
 * with the position in the holder, or skips forward and has the TimestampSeeker classify the data
 * there, narrowing the floor or ceiling bound. The search ends when the range fits in
 * maxSegmentSize or a final result arrives; the segment is then cleared and onSeekFinished is
 * called.
 */
package app.media2;

import extractor.TimestampConverter;
import extractor.TimestampSearchResult;
import extractor.TimestampSeeker;
import extractor.ExtractorInput;
import extractor.PositionHolder;

import util.Assertions;

import java.io.IOException;

public final class SeekController {
    public final extractor.SeekMap seekMap;
    public final TimestampSeeker reader;
    public final int maxSegmentSize;
    /**
     * Null while no search is in progress; set by prepareSegment and cleared whenever a search
     * ends.
     */
    public extractor.SeekOperation currentSegment;

    public SeekController(TimestampConverter seekTable, TimestampSeeker reader, long contentSize, long currentPosition, long durationUs, long segmentDuration, long elapsedDuration, int maxSegmentSize) {
        this.reader = reader;
        this.maxSegmentSize = maxSegmentSize;
        this.seekMap = new extractor.SeekMap(seekTable, contentSize, currentPosition, durationUs, segmentDuration, elapsedDuration);
    }

    // Returns 0 when the input is already at the position, else stores it in the holder and returns 1
    public static int seekToPosition(ExtractorInput input, long position, PositionHolder seekPositionHolder) {
        if (position == input.position) return 0;
        seekPositionHolder.position = position;
        return 1;
    }

    // Reads a big-endian 32-bit integer at the given offset
    public static int readInt(int offset, byte[] buffer) {
        // Masking with 0xFF stops negative bytes from sign-extending; the bytes 00 00 01 02 give
        // 258.
        return (buffer[offset] & 0xFF) << 24 | (buffer[offset + 1] & 0xFF) << 16 | (buffer[offset + 2] & 0xFF) << 8 | (buffer[offset + 3] & 0xFF);
    }

    public final int findSeekPosition(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        while (true) {
            extractor.SeekOperation segment = this.currentSegment;
            // prepareSegment must have run first so that a segment exists.
            Assertions.checkNotNull(segment);
            long segStart = segment.floorPosition;
            long segEnd = segment.ceilingPosition;
            long resumePoint = segment.nextSearchPosition;
            long segmentLen = segEnd - segStart;
            TimestampSeeker reader = this.reader;

            // A narrow enough range ends the search at its floor: floor 1000 and ceiling 1800 with
            // a limit of 1000 give a span of 800, so the result is 1000.
            if (segmentLen <= this.maxSegmentSize) {
                this.currentSegment = null;
                reader.onSeekFinished();
                return seekToPosition(input, segStart, seekPositionHolder);
            }

            // Skip forward within the input only when the target is close enough
            long expected = resumePoint - input.position;
            // Targets behind the input, or more than 262144 bytes ahead, go back to the caller;
            // with the input at 10000 and a target at 300000, the gap of 290000 returns 1.
            if (expected < 0 || expected > 262144) {
                return seekToPosition(input, resumePoint, seekPositionHolder);
            }

            input.skipFully((int) expected);
            // Resets the peek offset so the search reads from the position just reached.
            input.peekPosition = 0;
            TimestampSearchResult result = reader.searchForTimestamp(input, segment.targetTime);
            int state = result.type;

            long nextStart = result.timestamp;
            long nextEnd = result.position;

            // Type -3 ends the search at the point just probed.
            if (state == -3) {
                this.currentSegment = null;
                reader.onSeekFinished();
                return seekToPosition(input, resumePoint, seekPositionHolder);
            } else if (state != -2) {
                if (state != -1) {
                    if (state != 0) throw new IllegalStateException("Invalid case");
                    long delta = nextEnd - input.position;
                    // A close target is skipped to here, so seekToPosition returns 0: with the
                    // input at 5000 and nextEnd 5200, 200 bytes are skipped.
                    if (delta >= 0 && delta <= 262144) input.skipFully((int) delta);
                    this.currentSegment = null;
                    reader.onSeekFinished();
                    return seekToPosition(input, nextEnd, seekPositionHolder);
                }
                // Type -1 makes the result the new upper bound, and the next probe is placed
                // between the floor and this ceiling before the loop repeats.
                segment.ceilingTime = nextStart;
                segment.ceilingPosition = nextEnd;
                segment.nextSearchPosition = extractor.SeekOperation.calculateNextSearchPosition(segment.targetTime, segment.floorTime, nextStart, segment.floorPosition, nextEnd, segment.approxBytesPerFrame);
            } else {
                // Type -2 makes the result the new lower bound, and the next probe is placed
                // between it and the ceiling.
                segment.floorTime = nextStart;
                segment.floorPosition = nextEnd;
                segment.nextSearchPosition = extractor.SeekOperation.calculateNextSearchPosition(segment.targetTime, nextStart, segment.ceilingTime, nextEnd, segment.ceilingPosition, segment.approxBytesPerFrame);
            }
        }
    }

    public final void prepareSegment(long timeUs) {
        extractor.SeekOperation existing = this.currentSegment;
        // A repeated call for the time already being searched keeps the search in progress instead
        // of restarting it.
        if (existing != null && existing.seekTime == timeUs) return;

        extractor.SeekMap map = this.seekMap;
        long position = map.converter.timeToTarget(timeUs);
        // Each new search starts from the full SeekMap bounds, with the converter's estimated
        // position as its first probe.
        this.currentSegment = new extractor.SeekOperation(timeUs, position, map.floorTime, map.ceilingTime, map.floorPosition, map.ceilingPosition);
    }
}

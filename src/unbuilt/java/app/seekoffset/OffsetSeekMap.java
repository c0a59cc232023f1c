package app.seekoffset;

import media.TimeOffset;

import extractor.SeekPoints;
import extractor.SeekMap;
import extractor.SeekPoint;

// Wraps a seek map and shifts the position of every seek point by a fixed offset.
public final class OffsetSeekMap implements SeekMap {
    public final TimeOffset offset;
    public final SeekMap source;

    public OffsetSeekMap(TimeOffset timeOffset, SeekMap seekMap) {
        this.offset = timeOffset;
        this.source = seekMap;
    }

    @Override
    public final boolean isSeekable() {
        return this.source.isSeekable();
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // Only byte positions move; the times of both points stay as the source returned them.
        SeekPoints seekPoints = this.source.getSeekPoints(timeUs);
        SeekPoint first = seekPoints.first;
        long firstTimeUs = first.timeUs;
        // The offset is read on every call, so a change to offset.value affects later lookups,
        // e.g. position 1000 with value 500 gives 1500.
        long shift = this.offset.value;
        SeekPoint second = seekPoints.second;
        return new SeekPoints(new SeekPoint(firstTimeUs, first.position + shift), new SeekPoint(second.timeUs, second.position + shift));
    }

    @Override
    public final long getDuration() {
        return this.source.getDuration();
    }
}

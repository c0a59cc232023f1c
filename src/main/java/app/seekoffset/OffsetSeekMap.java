package app.seekoffset;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

// Wraps a seek map and shifts the position of every seek point by a fixed offset.
public final class OffsetSeekMap implements SeekMap {
    public final long offset;
    public final SeekMap source;

    public OffsetSeekMap(long offset, SeekMap seekMap) {
        this.offset = offset;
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
        // The offset is added to both byte positions,
        // e.g. position 1000 with offset 500 gives 1500.
        long shift = this.offset;
        SeekPoint second = seekPoints.second;
        return new SeekPoints(new SeekPoint(firstTimeUs, first.position + shift), new SeekPoint(second.timeUs, second.position + shift));
    }

    @Override
    public final long getDurationUs() {
        return this.source.getDurationUs();
    }
}

/*
 * Holds one saved item of the download history as a Serializable object: the url it came from, a
 * savedType code, parsed metadata, a local file path, and in-memory flags for picking items to
 * delete. The Room adapters store and read only id, tiktokUrl, savedType, metadata and
 * localMediaPath. deletable, deleteSelected and type are not stored, so they keep whatever the
 * constructor gives them. equals and hashCode depend on url and savedType, not on id.
 */
package app.tiktok.data;

import kotlin.jvm.internal.Intrinsics;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import java.io.Serializable;

public final class TiktokData implements Serializable {
    /**
     * Row key. It is 0 until the row is inserted, and the insert adapter turns 0 into NULL so the
     * database assigns the key.
     */
    public int id;

    public String tiktokUrl;

    public int savedType;

    public TTMetadata metadata;

    public String localMediaPath;

    public Boolean deletable;

    public Boolean deleteSelected;

    public final int type;

    public TiktokData() {
        // Mask 255 sets every default bit, so this gives url "", savedType 0, null metadata and
        // null path.
        this(null, 0, null, null, 255);
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public TiktokData(String tiktokUrl, int savedType, TTMetadata metadata, String localMediaPath, int defaultsMask) {
        Boolean notSet = Boolean.FALSE;
        String url = (defaultsMask & 2) != 0 ? "" : tiktokUrl;
        int saved = (defaultsMask & 4) != 0 ? 0 : savedType;
        TTMetadata data = (defaultsMask & 8) != 0 ? null : metadata;
        String path = (defaultsMask & 0x10) != 0 ? null : localMediaPath;
        // id and type always start at 0 here. deletable and deleteSelected start as FALSE, not
        // null.
        this.id = 0;
        this.tiktokUrl = url;
        this.savedType = saved;
        this.metadata = data;
        this.localMediaPath = path;
        this.deletable = notSet;
        this.deleteSelected = notSet;
        this.type = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TiktokData)) {
            return false;
        }
        TiktokData other = (TiktokData) o;
        // Equality uses only url and savedType, and an empty url never equals another item, only
        // itself; hashCode uses the same two fields.
        return Intrinsics.areEqual(this.tiktokUrl, other.tiktokUrl) && !Intrinsics.areEqual(this.tiktokUrl, "") && this.savedType == other.savedType;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // Built from the same two fields as equals, so equal items hash alike. For example, a null
        // url with savedType 2 gives (0*31+2)*31 = 62, and an empty url hashes the same as a null
        // one.
        result = ((result + (tiktokUrl == null ? 0 : tiktokUrl.hashCode())) * 31 + savedType) * 31;
        return result;
    }

    @Override
    public final String toString() {
        return "TiktokData(id=" + id + ", tiktokUrl=" + tiktokUrl + ", savedType=" + savedType + ", metadata=" + metadata
                + ", localMediaPath=" + localMediaPath + ", deletable=" + deletable + ", deleteSelected="
                + deleteSelected + ", type=" + type + ")";
    }
}

/*
 * Serializable outcome record that DownloadMediaJob posts to its result LiveData. It holds the
 * source URL, the saved media type, the metadata, the local path or published Uri string, and a
 * success flag. localMediaPath is the only mutable field, reassigned after construction when a Uri
 * is published. equals and hashCode cover all five fields.
 */
package app.tiktok;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import java.io.Serializable;

public final class TTMetadataWrap implements Serializable {
   public final String tiktokUrl;
   public final int savedType;
   public final TTMetadata metadata;
   public String localMediaPath;
   /**
    * result has no argument of its own and comes from the mask alone: 16 gives true with all
    * arguments kept, and 15 gives false with every argument replaced.
    */
   public final boolean result;

   // Bits 0x1..0x8 of defaultsMask replace the matching argument with its default;
   // bit 0x10 marks the result as successful.
   public TTMetadataWrap(String tiktokUrl, int savedType, TTMetadata metadata, String localMediaPath, int defaultsMask) {
      if ((defaultsMask & 1) != 0) {
         tiktokUrl = "";
      }

      if ((defaultsMask & 2) != 0) {
         savedType = 0;
      }

      if ((defaultsMask & 4) != 0) {
         metadata = null;
      }

      if ((defaultsMask & 8) != 0) {
         localMediaPath = null;
      }

      this.tiktokUrl = tiktokUrl;
      this.savedType = savedType;
      this.metadata = metadata;
      this.localMediaPath = localMediaPath;
      this.result = (defaultsMask & 16) != 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TTMetadataWrap)) {
         return false;
      } else {
         TTMetadataWrap that = (TTMetadataWrap) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tiktokUrl, that.tiktokUrl)) {
            return false;
         } else if (this.savedType != that.savedType) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.metadata, that.metadata)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.localMediaPath, that.localMediaPath)) {
            return false;
         } else {
            return this.result == that.result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // tiktokUrl is dereferenced without a null check; the failure wrap stays usable because mask
      // bit 1 replaces its null URL with "".
      int urlHash = this.tiktokUrl.hashCode() * 31 + this.savedType;
      TTMetadata metadata = this.metadata;
      int metadataHash;
      if (metadata == null) {
         metadataHash = 0;
      } else {
         metadataHash = metadata.hashCode();
      }

      String localMediaPath = this.localMediaPath;
      int pathHash = 0;
      if (localMediaPath != null) {
         pathHash = localMediaPath.hashCode();
      }

      // Each field is folded in with the multiplier 31 in the order equals compares them, with
      // result contributing 1 or 0.
      return (((urlHash * 31 + metadataHash) * 31 + pathHash) * 31) + (this.result ? 1 : 0);
   }

   @Override
   public final String toString() {
      return "TTMetadataWrap(tiktokUrl=" + this.tiktokUrl + ", savedType=" + this.savedType + ", metadata=" + this.metadata + ", localMediaPath=" + this.localMediaPath + ", result=" + this.result + ")";
   }
}

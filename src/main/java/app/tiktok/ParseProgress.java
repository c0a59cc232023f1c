/*
 * Holds one immutable progress update for DownloadMediaJob. progress is a percentage string with a
 * dot as the decimal separator, and complete is true only on the final "100" update. Equality
 * covers both fields.
 */
package app.tiktok;

public final class ParseProgress {
   public final String progress;
   public final boolean complete;

   /**
    * The default state is "0" with complete false.
    */
   public ParseProgress() {
      this("0", false);
   }

   public ParseProgress(String progress, boolean complete) {
      this.progress = progress;
      this.complete = complete;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ParseProgress)) {
         return false;
      } else {
         ParseProgress that = (ParseProgress) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.progress, that.progress)) {
            return false;
         } else {
            return this.complete == that.complete;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two fields that equals compares, so equal values get equal hashes.
      return this.progress.hashCode() * 31 + (this.complete ? 1 : 0);
   }

   @Override
   public final String toString() {
      return "ParseProgress(progress=" + this.progress + ", complete=" + this.complete + ")";
   }
}

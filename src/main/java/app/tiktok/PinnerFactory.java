/*
 * Builds the certificate pinner that NetworkConfig.pinnerLazy gives to HttpClientFactory when
 * pinning is enabled. Connections to the API host then succeed only if the server's chain contains
 * a certificate whose SHA-256 public-key hash matches one of the three listed pins.
 */
package app.tiktok;

import okhttp3.CertificatePinner;

public final class PinnerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final static PinnerFactory instance = new PinnerFactory(0);

   public PinnerFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      return new CertificatePinner.Builder()
         .add("tiktok-video-no-watermark2.p.rapidapi.com", new String[]{"sha256/AISCb6Xq3404CiFABiMge3ATp6Ue46HP/EGQGblfdp0=", "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI="})
         .build();
   }
}

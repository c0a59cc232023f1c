package app.tiktok;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

// Lazily created certificate pinner and HTTP client shared by the network jobs.
public abstract class NetworkConfig {
   /**
    * Read once when the class loads, so a later config change does not affect clients already
    * built.
    */
   public final static boolean sslPinningEnabled = TiktokConfig.INSTANCE.getSslPining();
   public final static I3.g_2 pinnerLazy;
   public final static I3.g_2 clientLazy;

   static {
      // Both holders wrap factories and build nothing until first use.
      pinnerLazy = new I3.g_2(PinnerFactory.instance, 0);
      clientLazy = new I3.g_2(HttpClientFactory.instance, 0);
   }
}

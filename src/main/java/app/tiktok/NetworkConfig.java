package app.tiktok;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

// Lazily created certificate pinner and HTTP client shared by the network jobs.
public abstract class NetworkConfig {
   /**
    * Read once when the class loads, so a later config change does not affect clients already
    * built.
    */
   public final static boolean sslPinningEnabled = TiktokConfig.INSTANCE.getSslPining();
   public final static kotlin.Lazy pinnerLazy;
   public final static kotlin.Lazy clientLazy;

   static {
      // Both holders wrap factories and build nothing until first use.
      pinnerLazy = kotlin.LazyKt.lazy(PinnerFactory.instance);
      clientLazy = kotlin.LazyKt.lazy(HttpClientFactory.instance);
   }
}

/*
 * Builds the shared OkHttp client that NetworkConfig.clientLazy creates once, on first use:
 * connection failures are retried and connect, read and write timeouts are 20 seconds each. When
 * SSL pinning is enabled in the config, the client gets the certificate pinner from
 * NetworkConfig.pinnerLazy.
 */
package app.tiktok;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class HttpClientFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final static HttpClientFactory instance = new HttpClientFactory(0);

   public HttpClientFactory(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke() {
      OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true)
         .connectTimeout(20L, TimeUnit.SECONDS)
         .readTimeout(20L, TimeUnit.SECONDS)
         .writeTimeout(20L, TimeUnit.SECONDS);
      OkHttpClient client;
      // pinnerLazy is read only on this branch, so the pinner is never built while pinning is off.
      if (NetworkConfig.sslPinningEnabled) {
         client = builder.certificatePinner((CertificatePinner)NetworkConfig.pinnerLazy.getValue()).build();
      } else {
         client = builder.build();
      }

      return client;
   }
}

package app.tiktok;

import a.a_2;

import a4.w_2;

import analytics.AppState;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

import app.core.GsonHolder;

import crash.CrashReporter;

import json.JsonUtils;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public final class FetchMetadataJob extends M3.i_2 implements S3.p_2 {
   public final String url;

   public FetchMetadataJob(String url, K3.d_2 completion) {
      super(completion);
      this.url = url;
   }

   @Override
   public final K3.d_2 a(K3.d_2 completion, Object value) {
      return new FetchMetadataJob(this.url, completion);
   }

   @Override
   public final Object f(Object obj) {
      // Rethrows if the resumed value is a failure.
      a_2.q(obj);
      int retryCount = TiktokConfig.INSTANCE.getRetryCount();
      int attempt = 1;
      String url = this.url;
      String json;
      // With a retry count below 1, json stays null and the parse receives null.
      if (1 <= retryCount) {
         while (true) {
            Object result;
            try {
               OkHttpClient client = (OkHttpClient) NetworkConfig.clientLazy.a();
               ResponseBody body = client.newCall(RequestFactory.buildRequest(url)).execute().body();
               if (body != null) {
                  result = body.string();
               } else {
                  result = null;
               }
            } catch (Throwable e) {
               result = a_2.c(e);
            }

            Throwable failure = I3.f.a(result);
            if (failure != null) {
               // Every failed attempt is reported, not only the final one.
               CrashReporter.getInstance().recordException(failure);
            }

            // A failure result is turned into null so the cast below is valid.
            if (result instanceof I3.e) {
               result = null;
            }

            json = (String) result;
            // The loop stops at the first non-empty body or at the last attempt.
            if (json != null && json.length() > 0 || attempt == retryCount) {
               break;
            }

            attempt++;
         }
      } else {
         json = null;
      }

      // Only an empty body from the final attempt is logged as a failure. A null body or a thrown
      // error is not.
      if (json != null && json.length() <= 0) {
         Bundle bundle = new Bundle();
         bundle.putString("url", url);
         FirebaseAnalytics analytics = AppState.analytics;
         if (analytics != null) {
            analytics.a.b(bundle, null, "invoke_api_failure", false);
         }
      }

      FirebaseAnalytics analytics = AppState.analytics;
      if (analytics != null) {
         // Logged once per job, whatever the outcome.
         analytics.a.b(null, null, "invoke_api", false);
      }

      // The parse result, possibly for null or empty json, is returned as the job's value.
      return JsonUtils.fromJson(GsonHolder.getGson(), json, TTMetadata.class);
   }

   @Override
   public final Object g(Object scope, Object completion) {
      w_2 coroutineScope = (w_2) scope;
      return ((FetchMetadataJob) this.a((K3.d_2) completion, coroutineScope)).f(I3.i_2.a);
   }
}

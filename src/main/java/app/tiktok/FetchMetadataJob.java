/*
 * Fetches the metadata JSON for one URL and parses it into TTMetadata. Each attempt sends the
 * request built by RequestFactory with the shared client and records any exception with
 * Crashlytics. The loop stops at the first non-empty body or after the configured number of
 * attempts, and analytics events are logged before the last body, possibly null, goes to JsonUtils
 * with the shared Gson.
 */
package app.tiktok;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import state.AppState;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

import app.core.GsonHolder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import json.JsonUtils;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public final class FetchMetadataJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String url;

   public FetchMetadataJob(String url, Continuation completion) {
      super(2, completion);
      this.url = url;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new FetchMetadataJob(this.url, completion);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      int retryCount = TiktokConfig.INSTANCE.getRetryCount();
      int attempt = 1;
      String json;
      // A retry count below 1 skips the network and parses a null body.
      if (1 <= retryCount) {
         while (true) {
            Object result;
            try {
               OkHttpClient client = (OkHttpClient) NetworkConfig.clientLazy.getValue();
               ResponseBody body = client.newCall(RequestFactory.buildRequest(url)).execute().body();
               if (body != null) {
                  // string() reads the whole body into memory; a null body counts like an empty
                  // one and is retried.
                  result = body.string();
               } else {
                  result = null;
               }
            } catch (Throwable e) {
               result = ResultKt.createFailure(e);
            }

            // Exceptions are reported and then reduced to null, so they are retried the same way
            // as an empty body.
            Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (failure != null) {
               FirebaseCrashlytics.getInstance().recordException(failure);
            }

            if (result instanceof Result.Failure) {
               result = null;
            }

            json = (String) result;
            // Example: with a retry count of 3 and three empty responses, three requests are made
            // and json ends as "" or null.
            if (json != null && json.length() > 0 || attempt == retryCount) {
               break;
            }

            attempt++;
         }
      } else {
         json = null;
      }

      // The failure event fires only when the last body is an empty string, not when it is null.
      if (json != null && json.length() <= 0) {
         Bundle bundle = new Bundle();
         bundle.putString("url", url);
         FirebaseAnalytics analytics = AppState.analytics;
         if (analytics != null) {
            analytics.logEvent("invoke_api_failure", bundle);
         }
      }

      // invoke_api is logged on every call, whatever the outcome.
      FirebaseAnalytics analytics = AppState.analytics;
      if (analytics != null) {
         analytics.logEvent("invoke_api", null);
      }

      return JsonUtils.fromJson(GsonHolder.getGson(), json, TTMetadata.class);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      // Unlike DownloadMediaJob, invoke returns the parsed metadata as its result.
      return ((FetchMetadataJob) this.create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}

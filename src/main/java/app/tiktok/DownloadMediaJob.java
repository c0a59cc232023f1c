/*
 * Downloads one media file chosen from a fetched metadata record, writes it into the configured
 * download directory, and reports progress and outcome through two optional LiveData holders.
 * invokeSuspend picks the URL by type and fetches it with the shared client from NetworkConfig. It
 * streams the body to disk while posting ParseProgress percentages, writes a video's duration back
 * into the metadata, then publishes the file through MediaFiles and posts a TTMetadataWrap. Each
 * failed attempt posts a failure wrap, and the whole download is repeated up to the configured
 * retry count. invoke runs the work synchronously on a fresh copy made by create.
 */
package app.tiktok;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.MusicInfo;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

import app.util.AppContext;
import app.util.MediaFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.FileNames;

/**
 * Coroutine body of arity 2, taking a scope and a continuation; all inputs are captured in the
 * final fields so that create can copy them.
 */
public final class DownloadMediaJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TTMetadata metadata;
   public final String originUrl;
   public final int type;
   /**
    * progressData receives ParseProgress values and resultData receives TTMetadataWrap values;
    * either may be null, and then its posts are skipped.
    */
   public final MutableLiveData progressData;
   public final MutableLiveData resultData;

   public DownloadMediaJob(TTMetadata metadata, String originUrl, int type, MutableLiveData progressData, MutableLiveData resultData, Continuation completion) {
      super(2, completion);
      this.metadata = metadata;
      this.originUrl = originUrl;
      this.type = type;
      this.progressData = progressData;
      this.resultData = resultData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DownloadMediaJob(
         this.metadata, this.originUrl, this.type, this.progressData, this.resultData, completion
      );
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // Must run first: if the resumed value is a failed Result, its exception is rethrown before
      // any download starts.
      ResultKt.throwOnFailure(value);
      int retryCount = TiktokConfig.INSTANCE.getRetryCount();
      Unit unit = Unit.INSTANCE;
      // With a retry count below 1 no request is made and Unit is returned at once.
      if (1 <= retryCount) {
         int attempt = 1;
         while (true) {
            // type 0: video without watermark, 1: video with watermark, 2: music
            String mediaUrl = "";
            String typeUrl;
            if (type == 0) {
               Data data = metadata.getData();
               typeUrl = data != null ? data.getPlay() : null;
            } else if (type == 1) {
               Data data = metadata.getData();
               typeUrl = data != null ? data.getWmplay() : null;
            } else if (type == 2) {
               Data data = metadata.getData();
               if (data != null) {
                  MusicInfo musicInfo = data.getMusicInfo();
                  typeUrl = musicInfo != null ? musicInfo.getPlay() : null;
               } else {
                  typeUrl = null;
               }
            } else {
               // Any type other than 0, 1 or 2 also yields an empty URL and so a failed attempt.
               typeUrl = "";
            }

            if (typeUrl != null) {
               mediaUrl = typeUrl;
            }

            Object result;
            Response response = null;
            FileOutputStream output = null;
            try {
               OkHttpClient client = (OkHttpClient) NetworkConfig.clientLazy.getValue();
               Request request = new Request.Builder().url(mediaUrl).build();
               response = client.newCall(request).execute();
               // The divisor for progress comes from content-length, then
               // x-full-image-content-length, then a fixed 3145728 bytes (3 MiB); a non-numeric
               // header makes parseInt throw and fails the attempt.
               int totalLength;
               String contentLength = response.header("content-length");
               if (contentLength != null) {
                  totalLength = Integer.parseInt(contentLength);
               } else {
                  String imageLength = response.header("x-full-image-content-length");
                  if (imageLength != null) {
                     totalLength = Integer.parseInt(imageLength);
                  } else {
                     totalLength = 3145728;
                  }
               }

               // A missing content-type becomes the text "null" rather than null before it reaches
               // FileNames.
               String contentType = String.valueOf(response.header("content-type"));
               // An error status (such as 404) is a failed attempt: its body is no media file.
               if (!response.isSuccessful()) {
                  throw new IOException("HTTP " + response.code());
               }
               ResponseBody body = response.body();
               // A null body leaves result null, which is not a Failure, so the job returns
               // without a retry and without posting a result.
               if (body == null) {
                  result = null;
               } else {
                  String fileName = FileNames.fileNameFor(mediaUrl, contentType);
                  File downloadDir = new File(TiktokConfig.INSTANCE.getDownloadPath());
                  // mkdir creates only the last directory level; if it cannot be created, opening
                  // the FileOutputStream throws and the attempt fails.
                  if (!downloadDir.exists()) {
                     downloadDir.mkdir();
                  }

                  // Each attempt writes to the same name in the same directory, so a retry
                  // overwrites a partial file from an earlier attempt.
                  File file = new File(downloadDir, fileName);
                  output = new FileOutputStream(file);
                  InputStream input = body.byteStream();
                  byte[] buffer = new byte[8192];
                  float downloaded = 0.0F;
                  int read;
                  while ((read = input.read(buffer)) != -1) {
                     output.write(buffer, 0, read);
                     downloaded += read;
                     // The percentage is formatted with the default locale, whose decimal
                     // separator may be a comma, hence the replace; for example 1572864 bytes of
                     // 3145728 gives "50.00".
                     String progress = String.format("%.2f", 100 * downloaded / totalLength).replace(',', '.');
                     MutableLiveData progressData = this.progressData;
                     if (progressData != null) {
                        progressData.postValue(new ParseProgress(progress, false));
                     }
                  }

                  // The final post is always "100" with complete set, whatever the last computed
                  // percentage was.
                  MutableLiveData progressData = this.progressData;
                  if (progressData != null) {
                     progressData.postValue(new ParseProgress("100", true));
                  }

                  // Duration is read for every type except music (type 2).
                  if (type != 2) {
                     String absolutePath = file.getAbsolutePath();
                     long durationSeconds = 0L;
                     try {
                        // The retriever reports milliseconds, which integer division turns into
                        // whole seconds, so "61500" becomes 61; any exception leaves the duration
                        // at 0.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(absolutePath);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        retriever.release();
                        if (duration != null) {
                           durationSeconds = Long.parseLong(duration) / 1000;
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     String durationText = String.valueOf(durationSeconds);
                     Data data = metadata.getData();
                     if (data != null) {
                        data.setDuration(Integer.parseInt(durationText));
                     }
                  }

                  // Closed here on success; a failed attempt closes them below.
                  output.close();
                  input.close();
                  // When publish returns a Uri, the wrap ends up holding that Uri string instead
                  // of the file path.
                  Uri uri = MediaFiles.publish(AppContext.get(), fileName, file.getAbsolutePath());
                  // Mask 16 keeps all four arguments and sets result to true.
                  TTMetadataWrap wrap = new TTMetadataWrap(originUrl, type, metadata, file.getAbsolutePath(), 16);
                  if (uri != null) {
                     // Before Android Q the downloaded file stays and the Uri is stored; from Q on
                     // the file is deleted first, and if the delete throws, the wrap keeps the
                     // file path.
                     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        wrap.localMediaPath = uri.toString();
                     } else {
                        try {
                           Files.deleteIfExists(new File(file.getAbsolutePath()).toPath());
                           wrap.localMediaPath = uri.toString();
                        } catch (Throwable e) {
                           ResultKt.createFailure(e);
                        }
                     }
                  }

                  // Without resultData the result stays null, which still counts as success, so no
                  // retry follows.
                  if (resultData != null) {
                     resultData.postValue(wrap);
                     result = unit;
                  } else {
                     result = null;
                  }
               }
            } catch (Throwable e) {
               // Any Throwable from the request, file writing or publishing turns into a Failure
               // value that drives the retry below.
               result = ResultKt.createFailure(e);
               // The file and the response (with its stream) that a failed attempt opened are closed.
               try {
                  if (output != null) output.close();
                  if (response != null) response.close();
               } catch (Exception ignored) {
               }
            }

            // Only a Failure leads to another attempt; every other result ends the job.
            if (!(result instanceof Result.Failure)) {
               return unit;
            }

            if (resultData != null) {
               // Mask 15 replaces all four arguments with defaults and leaves bit 16 clear, so the
               // posted wrap has an empty URL, type 0, null metadata and path, and result false;
               // it is posted after every failed attempt, not just the last.
               resultData.postValue(new TTMetadataWrap(null, 0, null, null, 15));
            }

            // Example: with a retry count of 3 and three failures, three requests are made and
            // three failure wraps are posted.
            if (attempt == retryCount) {
               break;
            }

            attempt++;
         }

         return unit;
      }

      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope) scope;
      DownloadMediaJob job = (DownloadMediaJob) this.create(coroutineScope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The job runs to completion on the calling thread, and Unit is returned whatever the
      // outcome.
      job.invokeSuspend(unit);
      return unit;
   }
}

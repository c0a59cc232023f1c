package app.tiktok;

import a.a_2;

import a4.w_2;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.applovin.impl.D3_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.MusicInfo;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TiktokConfig;

import core.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.FileNames;

/**
 * Downloads the media chosen by type into the download directory and reports progress and the
 * final wrapper through LiveData.
 */
public final class DownloadMediaJob extends M3.i_2 implements S3.p_2 {
   public final TTMetadata metadata;
   public final String originUrl;
   public final int type;
   public final MutableLiveData progressData;
   public final MutableLiveData resultData;

   public DownloadMediaJob(TTMetadata metadata, String originUrl, int type, MutableLiveData progressData, MutableLiveData resultData, K3.d_2 completion) {
      super(completion);
      this.metadata = metadata;
      this.originUrl = originUrl;
      this.type = type;
      this.progressData = progressData;
      this.resultData = resultData;
   }

   @Override
   public final K3.d_2 a(K3.d_2 completion, Object value) {
      return new DownloadMediaJob(
         this.metadata, this.originUrl, this.type, this.progressData, this.resultData, completion
      );
   }

   @Override
   public final Object f(Object value) {
      a_2.q(value);
      // If the retry count is below 1, nothing is downloaded and nothing is posted.
      int retryCount = TiktokConfig.INSTANCE.getRetryCount();
      I3.i_2 unit = I3.i_2.a;
      if (1 <= retryCount) {
         int attempt = 1;
         while (true) {
            LiveData resultData = this.resultData;
            TTMetadata metadata = this.metadata;
            String originUrl = this.originUrl;
            int type = this.type;

            // type 0: video without watermark, 1: video with watermark, 2: music
            String mediaUrl = "";
            String typeUrl;
            // Missing data or a missing URL leaves mediaUrl empty, and building the request then
            // fails into the retry path.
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
               typeUrl = "";
            }

            if (typeUrl != null) {
               mediaUrl = typeUrl;
            }

            Object result;
            try {
               OkHttpClient client = (OkHttpClient) NetworkConfig.clientLazy.a();
               Request request = new Request.Builder().url(mediaUrl).build();
               Response response = client.newCall(request).execute();
               int totalLength;
               String contentLength = response.header("content-length");
               if (contentLength != null) {
                  // A non-numeric header throws, and that counts as a failed attempt.
                  totalLength = Integer.parseInt(contentLength);
               } else {
                  String imageLength = response.header("x-full-image-content-length");
                  if (imageLength != null) {
                     totalLength = Integer.parseInt(imageLength);
                  } else {
                     // Without a length header, progress is measured against 3 MiB, so it can pass
                     // 100 for larger files.
                     totalLength = 3145728;
                  }
               }

               String contentType = String.valueOf(response.header("content-type"));
               response.code();
               ResponseBody body = response.body();
               if (body == null) {
                  result = null;
               } else {
                  String fileName = FileNames.fileNameFor(mediaUrl, contentType);
                  File downloadDir = new File(TiktokConfig.INSTANCE.getDownloadPath());
                  if (!downloadDir.exists()) {
                     // Only the last directory level is created, so a missing parent leaves the
                     // file open to fail.
                     downloadDir.mkdir();
                  }

                  File file = new File(downloadDir, fileName);
                  FileOutputStream output = new FileOutputStream(file);
                  InputStream input = body.byteStream();
                  byte[] buffer = new byte[8192];
                  float downloaded = 0.0F;
                  int read;
                  while ((read = input.read(buffer)) != -1) {
                     output.write(buffer, 0, read);
                     downloaded += (float) read;
                     // The replace forces a dot decimal separator in comma locales. For example,
                     // 1,572,864 of 3,145,728 bytes gives "50.00".
                     String progress = String.format("%.2f", 100 * downloaded / totalLength).replace(',', '.');
                     LiveData progressData = this.progressData;
                     if (progressData != null) {
                        progressData.h(new ParseProgress(progress, false));
                     }
                  }

                  LiveData progressData = this.progressData;
                  if (progressData != null) {
                     // Sent once after the stream ends, whatever the last computed percent was.
                     progressData.h(new ParseProgress("100", true));
                  }

                  // Music (type 2) is not probed for duration.
                  if (type != 2) {
                     String absolutePath = file.getAbsolutePath();
                     long durationSeconds = 0L;
                     try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(absolutePath);
                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        if (duration != null) {
                           // The retriever reports milliseconds. For example, 15,300 ms becomes 15
                           // seconds.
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

                  // The streams are closed only on success. An exception in the loop leaves them
                  // open.
                  output.close();
                  input.close();
                  Uri uri = l1_2.a(AppContext.get(), fileName, file.getAbsolutePath());
                  TTMetadataWrap wrap = new TTMetadataWrap(originUrl, type, metadata, file.getAbsolutePath(), 16);
                  if (uri != null) {
                     // Below API 29 the returned URI is used directly. From 29 on, it is used only
                     // if the call on the file path succeeds.
                     if (Build.VERSION.SDK_INT < 29) {
                        wrap.localMediaPath = uri.toString();
                     } else {
                        try {
                           D3_2.u(new File(file.getAbsolutePath()).toPath());
                           wrap.localMediaPath = uri.toString();
                        } catch (Throwable e) {
                           a_2.c(e);
                        }
                     }
                  }

                  if (resultData != null) {
                     resultData.h(wrap);
                     // Success also requires resultData. With no result observer, a completed
                     // download still counts as a failure and is retried.
                     result = unit;
                  } else {
                     result = null;
                  }
               }
            } catch (Throwable e) {
               result = a_2.c(e);
            }

            // Any non-failure result, including null from a missing body, ends the job without a
            // retry.
            if (I3.f.a(result) == null) {
               return unit;
            }

            if (resultData != null) {
               // Mask 15 posts an empty wrapper with result false after every failed attempt, not
               // only the last.
               resultData.h(new TTMetadataWrap(null, 0, null, null, 15));
            }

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
   public final Object g(Object scope, Object completion) {
      w_2 coroutineScope = (w_2) scope;
      DownloadMediaJob job = (DownloadMediaJob) this.a((K3.d_2) completion, coroutineScope);
      I3.i_2 unit = I3.i_2.a;
      job.f(unit);
      return unit;
   }
}

/*
 * Holds process-wide settings for the video download client: the API key, the SSL pinning flag,
 * the retry count, the API address and the download folder. All values live in static fields, so
 * the getters and setters on INSTANCE read and write one shared state. The static initializer runs
 * on first use of the class. It fetches the key through CStringHelper and ends the process if that
 * throws, then picks a default download folder from the Android version and the storage
 * permission. AppContext.getContext() must therefore already return a usable context when the
 * class is first touched.
 */
package com.valderio.instag.facebook.porn.hub.videos.photo.tiktok;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;

import app.util.AppContext;

import app.core.ShowToastContinuation;

import java.io.File;

import repost.share.tiktok.videosave.download.videodownloader.nativelib.CStringHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

@Keep
public final class TiktokConfig
{
    public static final TiktokConfig INSTANCE = new TiktokConfig();

    @SerializedName("api_key")
    private static String key;

    @SerializedName("ssl_pining")
    private static boolean sslPining = true;

    @SerializedName("retry_count")
    private static int retryCount = 3;

    private static String apiUrl = "https://tiktok-video-no-watermark2.p.rapidapi.com/";

    static
    {
        // Loads the key from native code; the app exits when that fails
        Object result;
        try
        {
            // encryptKey either returns the key string or throws; a throw is wrapped as a Kotlin
            // Result failure, so both cases end up in result.
            result = CStringHelper.INSTANCE.encryptKey();
        } catch (Throwable it)
        {
            result = ResultKt.createFailure(it);
        }

        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null)
        {
            Context context = AppContext.getContext();
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // On failure, a toast is posted to the main dispatcher and the exception is sent to
            // Crashlytics, then the process exits with status 0.
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, "can not get kAey, please reopen app", null));
            FirebaseCrashlytics.getInstance().recordException(error);

            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        // Only reached when result holds the key string, because the failure branch exited above.
        key = (String) (result instanceof Result.Failure ? "" : result);

        int sdkInt = Build.VERSION.SDK_INT;
        String absolutePath;
        // Below API 23 the public Pictures folder is used, and from 23 to 28 it is used only if
        // WRITE_EXTERNAL_STORAGE is granted. From 29 on, the folder is always the app's own files
        // directory plus Tiktok_Picture. For example, on API 26 without the permission the path
        // becomes filesDir, a separator, Tiktok_Picture and a trailing separator, while the public
        // folder path has no trailing separator.
        if (sdkInt < Build.VERSION_CODES.M)
        {
            absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .getAbsolutePath();
            Intrinsics.checkNotNull(absolutePath);
        } else if (sdkInt < Build.VERSION_CODES.Q)
        {
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)
            {
                absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        .getAbsolutePath();
            } else
            {
                String path = AppContext.getContext().getFilesDir().getPath();
                String separator = File.separator;
                absolutePath = path + separator + "Tiktok_Picture" + separator;
            }
            Intrinsics.checkNotNull(absolutePath);
        } else
        {
            String path = AppContext.getContext().getFilesDir().getPath();
            String separator = File.separator;
            absolutePath = path + separator + "Tiktok_Picture" + separator;
        }
        TiktokConfig.downloadPath = absolutePath;
    }

    /**
     * Declared after the static block but without an initializer, so the value the block assigned
     * is kept.
     */
    private static String downloadPath;

    private TiktokConfig()
    {
    }

    public final String getDownloadPath()
    {
        return downloadPath;
    }

    /**
     * <p>
     * Download path must not be null! Default: the public Pictures directory, or a Tiktok_Picture folder in the app's files directory
     * </p>
     *
     * @param downloadPath download path
     */
    public final void setDownloadPath(String downloadPath)
    {
        // Rejects null with an exception; the same check guards setKey and setApiUrl.
        Intrinsics.checkNotNullParameter(downloadPath, "<set-?>");
        TiktokConfig.downloadPath = downloadPath;
    }


    public final String getKey()
    {
        return key;
    }

    public final void setKey(String key)
    {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        TiktokConfig.key = key;
    }

    public final boolean getSslPining()
    {
        return sslPining;
    }

    /**
     * Enable/Disable ssl pining
     *
     * @param sslPining Default: true
     */
    public final void setSslPining(boolean sslPining)
    {
        TiktokConfig.sslPining = sslPining;
    }

    public final int getRetryCount()
    {
        return retryCount;
    }

    /**
     * Retry count.
     * Default: 3
     *
     * @param retryCount times
     */
    public final void setRetryCount(int retryCount)
    {
        TiktokConfig.retryCount = retryCount;
    }

    public final String getApiUrl()
    {
        return apiUrl;
    }

    /**
     * Address of the video API that RequestFactory asks, e.g. a local stand-in in tests.
     * Default: https://tiktok-video-no-watermark2.p.rapidapi.com/
     *
     * @param apiUrl API address
     */
    public final void setApiUrl(String apiUrl)
    {
        Intrinsics.checkNotNullParameter(apiUrl, "<set-?>");
        TiktokConfig.apiUrl = apiUrl;
    }
}

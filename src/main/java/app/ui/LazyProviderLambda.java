/*
 * A zero-argument factory whose caseIndex picks what it builds for the fragment: a metadata
 * dialog, a fixed list of six promoted apps, a loading dialog, or the host activity's view model
 * store or default factory. Each call builds a fresh object rather than reusing one. Most cases
 * need the fragment attached, since they go through requireContext, getString or requireActivity;
 * only the loading dialog case copes with a missing activity by returning null.
 */
package app.ui;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.tiktok.query.AdEntity;

import kotlin.collections.CollectionsKt;

import app.util.AppContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Result.Failure;

import kotlin.ResultKt;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class LazyProviderLambda extends Lambda implements Function0 {
    /**
     * Fixed per instance and selects the branch in invoke.
     */
    public final int caseIndex;
    public final DownloadFragment fragment;

    public LazyProviderLambda(DownloadFragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;

        switch (this.caseIndex)  {
            case 0:
                // requireContext throws if the fragment is not attached to a context.
                AlertDialog metadataDialog = new AlertDialog.Builder(fragment.requireContext()).setView(R.layout.dialog_metadata).create();
                // made at once, so its views can be found before it is first shown
                metadataDialog.create();
                return metadataDialog;
            case 1:
                // Titles and descriptions are read from resources on each call; each entry also
                // carries a package name, an image and a last string argument, passed as written.
                return CollectionsKt.listOf(new AdEntity[]{
                        new AdEntity(fragment.getString(R.string.ad_title_live_wallpaper),fragment.getString(R.string.ad_desc_live_wallpaper), "rollingapp.com.funny.dynamic.exciting.phonetheme.dynamic_wallpaper", R.drawable.ad_live_wallpaper, "ad_live_wallpaper"),
                        new AdEntity(fragment.getString(R.string.ad_title_fly_ball),fragment.getString(R.string.ad_desc_fly_ball), "com.casual.game.flyball.ball.master.game", R.drawable.ad_fly_ball, "ad_fly_ball"),
                        new AdEntity(fragment.getString(R.string.ad_title_pinball),fragment.getString(R.string.ad_desc_pinball), "physics.balls.brick.game.tetris.game.ballgames.bricks.balls.crushergame", R.drawable.ad_pinball, "ad_pinball"),
                        new AdEntity(fragment.getString(R.string.ad_title_number_master),fragment.getString(R.string.ad_desc_number_master), "number.master.game.number.merge.run.game.casual.game", R.drawable.ad_number_master, "ad_number_master"),
                        new AdEntity(fragment.getString(R.string.ad_title_text_art),fragment.getString(R.string.ad_desc_text_art), "com.textfree.textplus.textme.ocr.text.to.image.textscanner", R.drawable.ad_text_art, "ad_textArt"),
                        new AdEntity(fragment.getString(R.string.ad_title_spider_prank),fragment.getString(R.string.ad_desc_spider_prank), "com.prank.spiderprank.game.funnygame", R.drawable.ad_spider_prank, "ad_spiderPrank")
                });
            case 2:
                Object result;
                try {
                    // getActivity may be null here, and that case returns null instead of
                    // throwing.
                    Activity activity = fragment.getActivity();
                    String message = AppContext.getString(R.string.loading);
                    // A finishing activity also gets no dialog.
                    if (activity != null && !activity.isFinishing()) {
                        // The spinner dialog is built but not shown here; with cancelable off, the
                        // back key will not dismiss it once shown.
                        ProgressDialog dialog = new ProgressDialog(activity);
                        dialog.setMessage(message);
                        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        dialog.setIndeterminate(true);
                        dialog.setCancelable(false);
                        result = dialog;
                    } else {
                        result = null;
                    }
                } catch (Throwable error) {
                    // Any error while building the dialog is caught and wrapped as a failure.
                    result = ResultKt.createFailure(error);
                }

                // a failed attempt yields no dialog
                return (ProgressDialog) (result instanceof Failure ? null : result);
            case 3:
                // This case and the default give the store and the factory a ViewModelProvider
                // needs to share view models with the host activity; both throw if the fragment
                // has no activity.
                final ViewModelStore store = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
                return store;
            default:
                final ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
        }

    }
}

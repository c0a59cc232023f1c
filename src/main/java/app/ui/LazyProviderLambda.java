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

/**
 * Each caseIndex backs a different lazy value for DownloadFragment, computed on first access.
 */
public final class LazyProviderLambda extends Lambda implements Function0 {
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
                // Case 0 builds a resource-based object from the fragment context; requireContext
                // throws if the fragment is detached.
                AlertDialog metadataDialog = new AlertDialog.Builder(fragment.requireContext()).setView(2131558473).create();
                // made at once, so its views can be found before it is first shown
                metadataDialog.create();
                return metadataDialog;
            case 1:
                // Each entry holds title, description, package name, icon and tracking key; the
                // list order is the order shown.
                return CollectionsKt.listOf(new AdEntity[]{
                        new AdEntity(fragment.getString(2131886170),fragment.getString(2131886227), "rollingapp.com.funny.dynamic.exciting.phonetheme.dynamic_wallpaper", 2131231126, "ad_live_wallpaper"),
                        new AdEntity(fragment.getString(2131886169),fragment.getString(2131886226), "com.casual.game.flyball.ball.master.game", 2131231118, "ad_fly_ball"),
                        new AdEntity(fragment.getString(2131886173),fragment.getString(2131886426), "physics.balls.brick.game.tetris.game.ballgames.bricks.balls.crushergame", 2131231141, "ad_pinball"),
                        new AdEntity(fragment.getString(2131886172),fragment.getString(2131886406), "number.master.game.number.merge.run.game.casual.game", 2131231139, "ad_number_master"),
                        new AdEntity(fragment.getString(2131886175),fragment.getString(2131886229), "com.textfree.textplus.textme.ocr.text.to.image.textscanner", 2131231158, "ad_textArt"),
                        new AdEntity(fragment.getString(2131886174),fragment.getString(2131886228), "com.prank.spiderprank.game.funnygame", 2131231157, "ad_spiderPrank")
                });
            // The progress dialog is only configured here, not shown; null comes back if the
            // activity is gone, finishing or an error occurs.
            case 2:
                Object result;
                try {
                    Activity activity = fragment.getActivity();
                    String message = AppContext.getString(2131886418);
                    if (activity != null && !activity.isFinishing()) {
                        ProgressDialog dialog = new ProgressDialog(activity);
                        dialog.setMessage(message);
                        // Style 0 is the spinner style; it cannot be cancelled, so callers must
                        // dismiss it themselves.
                        dialog.setProgressStyle(0);
                        dialog.setIndeterminate(true);
                        dialog.setCancelable(false);
                        result = dialog;
                    } else {
                        result = null;
                    }
                } catch (Throwable error) {
                    result = ResultKt.createFailure(error);
                }

                // a failed attempt yields no dialog
                return (ProgressDialog) (result instanceof Failure ? null : result);
            case 3:
                // Cases 3 and 4 scope the view model to the activity, so it is shared with other
                // fragments of that activity.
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

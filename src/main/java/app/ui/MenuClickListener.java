/*
 * Handles taps on settings rows, picking one of seven behaviours from the integer given at
 * construction, so one class serves every row. Rows rate the app, open the developer's store page,
 * share a store link, show an update dialog, toggle notifications, or open one of two screens. The
 * rate, store-page and share branches also log a "click" analytics event with an "action" string,
 * but only when the shared analytics instance exists. Errors and hints appear as toasts from a
 * coroutine launched on the main dispatcher in the global scope, which is not tied to the
 * fragment's lifecycle.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.safedk.android.utils.Logger;

import app.core.ShowToastContinuation;
import app.review.AppReview;
import databinding.SettingsBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import remote.RemoteConfig;
import state.AppState;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.settingsmode.ModeSettingsActivity;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.web.WebActivity;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 through 5 each pick a fixed row, and any other value,
     * negative included, opens the mode settings screen.
     */
    public final int action;
    public final SettingsFragment owner;

    /**
     * Logs the call, then starts the activity only for a non-null intent, so a null intent is
     * dropped without error. The two wrappers below follow the same pattern for a Context and a
     * Fragment.
     */
    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }


    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }


    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    public MenuClickListener(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Object result;
        Context context;
        GlobalScope appScope = GlobalScope.INSTANCE;
        SettingsFragment settingsFragment = this.owner;
        switch (this.action) {
            case 0:
                // getContext returns null once the fragment is detached, and then the tap does
                // nothing, not even logging.
                Context rateContext = settingsFragment.getContext();
                if (rateContext != null) {
                    AppReview.rate(rateContext, rateContext.getPackageName());
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "rate");
                    FirebaseAnalytics analytics = AppState.analytics;
                    if (analytics != null) {
                        analytics.logEvent("click", bundle);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                try {
                    // A detached fragment has no activity, so no store page opens, yet the
                    // analytics event below is still logged.
                    FragmentActivity activity = settingsFragment.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Mobile+Studio"));
                        // Setting the package targets the Play Store app alone; if no activity can
                        // handle the intent, startActivity throws and the catch below turns that
                        // into the error toast.
                        intent.setPackage("com.android.vending");
                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "get_more_app");
                    FirebaseAnalytics analytics = AppState.analytics;
                    if (analytics != null) {
                        analytics.logEvent("click", bundle);
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // A toast appears only when the block failed and a context is still available;
                // success, or a failure after detachment, ends the tap silently.
                if (!(result instanceof Result.Failure) || (context = settingsFragment.getContext()) == null) {
                    return;
                }
                String errorMessage = context.getString(R.string.unknown_error);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(context, errorMessage, null));
                return;
            case 2:
                Context shareContext = settingsFragment.getContext();
                if (shareContext != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // The shared text is built from this app's own package name, so the store link
                    // always matches the package the build is installed under.
                    shareIntent.putExtra("android.intent.extra.TEXT", "Status saver for WhatsApp:\nhttps://play.google.com/store/apps/details?id=" + shareContext.getPackageName());
                    shareIntent.setType("text/plain");
                    // Wrapping the intent in a chooser makes the system show the app picker each
                    // time instead of going straight to a remembered default.
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(shareContext, Intent.createChooser(shareIntent, "Share"));
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "share");
                    FirebaseAnalytics analytics = AppState.analytics;
                    if (analytics != null) {
                        analytics.logEvent("click", bundle);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // The update row's visibility decides the outcome; when it shows, the dialog's
                // message is set from remote config before each show, so a changed description
                // appears without building a new dialog.
                if (((SettingsBinding) settingsFragment.binding).updateRow.getVisibility() == View.VISIBLE) {
                    AlertDialog alertDialog = (AlertDialog) settingsFragment.updateDialog.getValue();
                    String description = RemoteConfig.config.getDescription();
                    alertDialog.setMessage(description);
                    ((AlertDialog) settingsFragment.updateDialog.getValue()).show();
                    return;
                }
                // When the row is hidden, the tap only shows a toast asking the user to connect to
                // a network and try again.
                Context toastContext = settingsFragment.getContext();
                if (toastContext != null) {
                    String hint = toastContext.getString(R.string.connect_to_wifi_or_cellular_network_and_try_again);
                    Intrinsics.checkNotNullExpressionValue(hint, "getString(...)");
                    BuildersKt.launch(appScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowToastContinuation(toastContext, hint, null));
                    return;
                }
                return;
            case 4:
                ((SettingsBinding) settingsFragment.binding).notificationCheckBox.performClick();
                return;
            case 5:
                // requireContext throws if the fragment is detached, unlike the getContext checks
                // in the earlier branches; the default branch behaves the same way.
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(settingsFragment, new Intent(settingsFragment.requireContext(), WebActivity.class));
                return;
            default:
                Context requireContext = settingsFragment.requireContext();
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(requireContext, new Intent(requireContext, ModeSettingsActivity.class));
                return;
        }
    }
}

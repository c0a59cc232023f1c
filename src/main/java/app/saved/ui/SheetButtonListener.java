/*
 * Click handler for a saved video row, chosen by kind, which only the constructor's argument order
 * sets. Kind 0 reacts to the option icon: it flips the icon's Boolean tag, rotates the icon to 0
 * or 90 degrees and passes the rest to AnimationEndListener when the rotation ends. Other kinds
 * launch deleteWithFileCoroutine on the IO dispatcher in the given scope and dismiss the holder's
 * sheet.
 */
package app.saved.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.app.AppCompatDialog;

import app.download.AnimationEndListener;
import app.download.DeleteWithFileCoroutineKt;
import app.download.VideoItemHolder;
import app.tiktok.data.TiktokData;

import callbacks.ItemListener;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class SheetButtonListener implements View.OnClickListener {
    public final ItemListener listener;
    public final VideoItemHolder host;
    /**
     * Cancelling this scope cancels any delete launched from it.
     */
    public final CoroutineScope scope;
    /**
     * Stored view, distinct from the clicked one; AnimationEndListener receives both.
     */
    public final View view;

    public final int kind;

    /**
     * (host, view, scope, listener) gives kind 0; the overload below, with scope before view,
     * gives kind 1.
     */
    public SheetButtonListener(VideoItemHolder host, View view, CoroutineScope scope, ItemListener listener) {
        kind = 0;
        this.host = host;
        this.view = view;
        this.scope = scope;
        this.listener = listener;
    }

    public SheetButtonListener(VideoItemHolder host, CoroutineScope scope, View view, ItemListener listener) {
        kind = 1;
        this.host = host;
        this.scope = scope;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Toggles the arrow between 0 and 90 degrees.
                if (view.getId() == R.id.iv_option) {
                    Object tag = view.getTag();
                    boolean newTag;
                    float angle;
                    // A null or non-Boolean tag counts as not true. The first click sets the tag
                    // to true and the angle to 90, and the next click sets false and 0.
                    if (Intrinsics.areEqual(tag, true)) {
                        newTag = false;
                        angle = 0.0F;
                        view.setTag(newTag);
                    } else {
                        newTag = true;
                        angle = 90.0F;
                        view.setTag(newTag);
                    }

                    // The rotation is absolute, so repeated clicks swing between the two angles
                    // rather than adding up.
                    ViewPropertyAnimator animator = view.animate().rotation(angle);
                    // The view's animator keeps one listener, so each click replaces the previous
                    // AnimationEndListener.
                    animator.setListener(new AnimationEndListener(this.host, view, this.view, this.scope, this.listener, 1));
                }
                return;
            }
            default: {
                // Read once. The lambda captures this item, so a later change to host.item does
                // not alter the delete.
                TiktokData item = this.host.item;
                if (item != null) {
                    // The delete is launched only when an item is set.
                    BuildersKt.launch(this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> DeleteWithFileCoroutineKt.deleteWithFileCoroutine(this.view, item, this.listener, this.host, (Continuation) cont));
                }

                // The dialog is dismissed whether or not a delete was launched. An unset dialog
                // fails with the "bottomSheetDialog" message.
                AppCompatDialog dialog = this.host.bottomSheetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    // An unset dialog throws UninitializedPropertyAccessException naming
                    // bottomSheetDialog, after any delete was already launched.
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialog");
                    throw null;
                }
            }
        }
    }
}

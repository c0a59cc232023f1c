package app.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.saved.ui.SheetButtonListener;
import app.saved.ui.ShareActionListener;
import callbacks.ItemListener;
import kotlinx.coroutines.CoroutineScope;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

/**
 * Runs when a row's option arrow has turned (SheetButtonListener): turned open, it shows the
 * item's option sheet (copy the link or title, open in the video app, share, open with, delete),
 * kept as the holder's dialog; when the sheet closes the arrow turns back. The variant is the
 * caller's (1).
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final VideoItemHolder host;
    public final View arrow;
    public final View view;
    public final CoroutineScope scope;
    public final ItemListener listener;
    public final int variant;

    public AnimationEndListener(VideoItemHolder host, View arrow, View view, CoroutineScope scope, ItemListener listener, int variant) {
        this.host = host;
        this.arrow = arrow;
        this.view = view;
        this.scope = scope;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This listener also runs when the arrow turns back. Only a true tag, meaning turned open,
        // shows the sheet.
        if (!Boolean.TRUE.equals(this.arrow.getTag())) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this.view.getContext());
        View sheet = LayoutInflater.from(this.view.getContext()).inflate(R.layout.dialog_item_sheet, null);
        // The index picks the copy action: 0 copies the link and 1 copies the title.
        sheet.findViewById(R.id.tv_sheet_copy_link).setOnClickListener(new CopyClickListener(this.host, 0));
        sheet.findViewById(R.id.tv_sheet_copy_title).setOnClickListener(new CopyClickListener(this.host, 1));
        // The index picks the action: 0 opens the video app, 1 shares, and 2 opens with another
        // app.
        sheet.findViewById(R.id.tv_sheet_open_app).setOnClickListener(new ShareActionListener(this.host, this.view, 0));
        sheet.findViewById(R.id.tv_sheet_share).setOnClickListener(new ShareActionListener(this.host, this.view, 1));
        sheet.findViewById(R.id.tv_sheet_open_with).setOnClickListener(new ShareActionListener(this.host, this.view, 2));
        sheet.findViewById(R.id.tv_sheet_delete).setOnClickListener(new SheetButtonListener(this.host, this.scope, this.view, this.listener));
        dialog.setContentView(sheet);
        dialog.setOnDismissListener(d -> {
            // Runs on every dismissal, swipes included, so the next tap turns the arrow and opens
            // the sheet again.
            this.arrow.setTag(false);
            this.arrow.setRotation(0f);
        });
        // Stored before show, so the holder refers to the sheet for as long as it is open.
        this.host.bottomSheetDialog = dialog;
        dialog.show();
    }
}

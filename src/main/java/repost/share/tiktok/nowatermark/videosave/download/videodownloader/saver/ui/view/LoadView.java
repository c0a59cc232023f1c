/*
 * A card that shows parse progress and metadata for one item. The constructor inflates the load
 * layout, checks each required child in turn and builds a LoadViewBinding from them, failing at
 * once if any is absent. parseProgress, or showDataDefault when callers leave arguments out,
 * stores the metadata in the data field right away. It then posts a ShowDataTask that updates the
 * views later on the view's message queue.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view;

import task.ShowDataTask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valderio.base.ui.view.RoundProgress;

import databinding.LoadViewBinding;

import app.tiktok.ParseProgress;
import app.tiktok.TTMetadataWrap;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class LoadView extends FrameLayout {
    public static final int INITIAL_VALUE;
    public final LoadViewBinding binding;
    public TTMetadataWrap data;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with this view as parent but not attached, so the root gets layout parameters
        // from this FrameLayout and is added explicitly on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_load_view, this, false);
        addView(view);
        // missingId is set to each id just before it is looked up, so when a lookup fails the
        // exception below names that exact view.
        int missingId = R.id.fl_cover;
        FrameLayout coverLayout = ViewBindings.findChildViewById(view, R.id.fl_cover);
        if (coverLayout != null) {
            missingId = R.id.iv_avatar;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, R.id.iv_avatar);
            if (avatarImage != null) {
                missingId = R.id.iv_cover;
                ShapeableImageView coverImage = ViewBindings.findChildViewById(view, R.id.iv_cover);
                if (coverImage != null) {
                    missingId = R.id.iv_state;
                    ShapeableImageView stateImage = ViewBindings.findChildViewById(view, R.id.iv_state);
                    if (stateImage != null) {
                        // The layout root must be a CardView; any other root type throws
                        // ClassCastException here instead of the missing-view error.
                        CardView cardView = (CardView) view;
                        missingId = R.id.round_progress;
                        RoundProgress progress = ViewBindings.findChildViewById(view, R.id.round_progress);
                        if (progress != null) {
                            missingId = R.id.tv_title;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (titleText != null) {
                                missingId = R.id.tv_duration;
                                // tv_duration must exist but is not kept in the binding.
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_duration) != null) {
                                    missingId = R.id.tv_status;
                                    TextView statusText = ViewBindings.findChildViewById(view, R.id.tv_status);
                                    if (statusText != null) {
                                        missingId = R.id.tv_name;
                                        AppCompatTextView nameText = ViewBindings.findChildViewById(view, R.id.tv_name);
                                        if (nameText != null) {
                                            this.binding = new LoadViewBinding(cardView, coverLayout, avatarImage,
                                                    coverImage, stateImage, progress, titleText, statusText,
                                                    nameText);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; for example, a layout without tv_status fails
        // with that resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    static {
        INITIAL_VALUE = 0;
    }

    public final LoadViewBinding getBinding() {
        return this.binding;
    }

    public final TTMetadataWrap getData() {
        return this.data;
    }

    public final void setData(TTMetadataWrap data) {
        this.data = data;
    }

    /**
     * Bit 1 of mask drops the message and bit 2 drops the data, passing null in their place. For
     * example, mask 3 calls parseProgress(null, null) and mask 2 keeps only the message.
     */
    public static void showDataDefault(LoadView loadView, ParseProgress message, TTMetadataWrap data, int mask) {
        loadView.parseProgress((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : data);
    }

    public final void parseProgress(ParseProgress message, TTMetadataWrap data) {
        // The field changes immediately, so getData returns the new value even before the posted
        // task has run.
        this.data = data;
        post(new ShowDataTask(data, message, this, 7));
    }
}

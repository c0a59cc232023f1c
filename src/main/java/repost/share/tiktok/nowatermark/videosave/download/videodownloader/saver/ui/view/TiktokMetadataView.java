/*
 * Shows one TikTok item's metadata, with author, title, music, like and comment text plus preview
 * and avatar images. The constructor inflates the layout, confirms each required child exists and
 * builds a TiktokMetadataBinding, throwing if a view is absent. setData stores the metadata and
 * posts a MetadataUpdater to fill the views later. setItemClickListener wires one listener onto
 * the cover, avatar and title views.
 */
package repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata;

import databinding.TiktokMetadataBinding;

import post.MetadataUpdater;

import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;

public final class TiktokMetadataView extends FrameLayout {
    public static final int INITIAL_VALUE;
    public final TiktokMetadataBinding binding;
    public TTMetadata data;

    public TiktokMetadataView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated without attaching, then added by hand so the root takes layout parameters from
        // this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tiktok_metadata, this, false);
        this.addView(view);
        // Each lookup first records its id in missingId, so the exception at the end names
        // whichever view was absent, e.g. R.id.tv_music if that TextView is missing from the
        // layout.
        int missingId = R.id.iv_play;
        // iv_play is required to exist but is not stored in the binding.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_play) != null) {
            missingId = R.id.iv_avatar;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(view, R.id.iv_avatar);
            if (avatarImage != null) {
                missingId = R.id.iv_preview;
                ShapeableImageView coverImage = ViewBindings.findChildViewById(view, R.id.iv_preview);
                if (coverImage != null) {
                    missingId = R.id.tv_author;
                    TextView authorText = ViewBindings.findChildViewById(view, R.id.tv_author);
                    if (authorText != null) {
                        missingId = R.id.tv_title;
                        TextView titleText = ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (titleText != null) {
                            missingId = R.id.tv_music;
                            TextView musicText = ViewBindings.findChildViewById(view, R.id.tv_music);
                            if (musicText != null) {
                                missingId = R.id.tv_likes;
                                TextView likesText = ViewBindings.findChildViewById(view, R.id.tv_likes);
                                if (likesText != null) {
                                    missingId = R.id.tv_comments;
                                    TextView commentsText = ViewBindings.findChildViewById(view, R.id.tv_comments);
                                    if (commentsText != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails with ClassCastException rather
                                        // than the missing-view error.
                                        this.binding = new TiktokMetadataBinding((ConstraintLayout) view, avatarImage,
                                                coverImage, authorText, titleText, musicText, likesText, commentsText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    static {
        INITIAL_VALUE = 0;
    }

    public final TiktokMetadataBinding getBinding() {
        return this.binding;
    }

    public final TTMetadata getData() {
        return this.data;
    }

    public final void setData(TTMetadata value) {
        // The field updates at once, while the views change only when the posted MetadataUpdater
        // runs, so getData can be ahead of what is drawn. A null value is stored and posted as
        // given.
        this.data = value;
        post(new MetadataUpdater(1, this, value));
    }

    public final void setItemClickListener(android.view.View.OnClickListener l) {
        // A null listener throws before any view is touched. The same listener instance serves all
        // three views, so a handler that needs the source inspects the View argument it receives.
        Intrinsics.checkNotNullParameter(l, "l");
        this.binding.imageCover.setOnClickListener(l);
        this.binding.imageAvatar.setOnClickListener(l);
        this.binding.textTitle.setOnClickListener(l);
    }
}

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

public final class TiktokMetadataView extends FrameLayout {
    public static final int INITIAL_VALUE;
    public final TiktokMetadataBinding binding;
    public TTMetadata data;

    /**
     * Same binding pattern as the load view; every listed id must be present in the inflated
     * layout.
     */
    public TiktokMetadataView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(2131558604, this, false);
        this.addView(view);
        int missingId = 2131362164;
        // This image view is checked for presence but not kept in the binding.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131362164) != null) {
            missingId = 2131362167;
            ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362167);
            if (firstImage != null) {
                missingId = 2131362171;
                ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362171);
                if (secondImage != null) {
                    missingId = 2131362467;
                    TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131362467);
                    if (firstText != null) {
                        missingId = 2131362470;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362470);
                        if (secondText != null) {
                            missingId = 2131362487;
                            TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131362487);
                            if (thirdText != null) {
                                missingId = 2131362510;
                                TextView fourthText = (TextView) ViewBindings.findChildViewById(view, 2131362510);
                                if (fourthText != null) {
                                    missingId = 2131362511;
                                    TextView fifthText = (TextView) ViewBindings.findChildViewById(view, 2131362511);
                                    if (fifthText != null) {
                                        this.binding = new TiktokMetadataBinding((ConstraintLayout) view, firstImage,
                                                secondImage, firstText, secondText, thirdText, fourthText, fifthText);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first id whose view was not found.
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

    /**
     * The field updates at once; the views are refreshed later from a posted task.
     */
    public final void setData(TTMetadata value) {
        this.data = value;
        post(new MetadataUpdater(1, this, value));
    }

    /**
     * One listener is shared by the cover, the avatar and the title, so clicks on any of them act
     * the same.
     */
    public final void setItemClickListener(android.view.View.OnClickListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        this.binding.imageCover.setOnClickListener(l);
        this.binding.imageAvatar.setOnClickListener(l);
        this.binding.textTitle.setOnClickListener(l);
    }
}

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

public final class LoadView extends FrameLayout {
    public static final int INITIAL_VALUE;
    public final LoadViewBinding binding;
    public TTMetadataWrap data;

    /**
     * Inflates the layout into this frame and binds every child view by id; each id is required.
     */
    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View view = LayoutInflater.from(context).inflate(2131558500, this, false);
        addView(view);
        // Each step stores the id it is about to look up, so on failure the exception names the
        // first view that is missing.
        int missingId = 2131362112;
        FrameLayout coverLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362112);
        if (coverLayout != null) {
            missingId = 2131362167;
            ShapeableImageView firstImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362167);
            if (firstImage != null) {
                missingId = 2131362168;
                ShapeableImageView secondImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362168);
                if (secondImage != null) {
                    missingId = 2131362175;
                    ShapeableImageView thirdImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362175);
                    if (thirdImage != null) {
                        // The inflated root itself is the card view used as the binding root.
                        CardView cardView = (CardView) view;
                        missingId = 2131362310;
                        RoundProgress progress = (RoundProgress) ViewBindings.findChildViewById(view, 2131362310);
                        if (progress != null) {
                            missingId = 2131362470;
                            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362470);
                            if (firstText != null) {
                                missingId = 2131362505;
                                // This view is required but not kept in the binding.
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131362505) != null) {
                                    missingId = 2131362506;
                                    TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131362506);
                                    if (secondText != null) {
                                        missingId = 2131362507;
                                        AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362507);
                                        if (thirdText != null) {
                                            this.binding = new LoadViewBinding(cardView, coverLayout, firstImage,
                                                    secondImage, thirdImage, progress, firstText, secondText,
                                                    thirdText);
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
        // Reached only when some lookup returned null; the message carries the resource name of
        // that id.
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
     * Bit 1 of the mask replaces the message with null and bit 2 replaces the data with null, so
     * mask 3 passes both as null.
     */
    public static void showDataDefault(LoadView loadView, ParseProgress message, TTMetadataWrap data, int mask) {
        loadView.parseProgress((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : data);
    }

    /**
     * The data is stored at once, but the view update is posted to run later on the UI thread.
     */
    public final void parseProgress(ParseProgress message, TTMetadataWrap data) {
        this.data = data;
        post(new ShowDataTask(data, message, this, 7));
    }
}

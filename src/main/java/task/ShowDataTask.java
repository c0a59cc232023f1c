/*
 * Updates one LoadView card from a download's progress report and its video details when run. The
 * progress part sets the ring, the status colour and the status text. The video part then sets the
 * saved-type icon, may replace the status with the finished state, and fills the title, author and
 * images. Each early return leaves the later fields untouched, so a report without video data
 * changes only the progress.
 */
package task;

import android.view.View;

import com.bumptech.glide.Glide;
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.Data;

import app.tiktok.ParseProgress;
import app.tiktok.TTMetadataWrap;
import databinding.LoadViewBinding;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R;
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView;

/**
 * Posted by LoadView.parseProgress: shows a download's progress (ParseProgress) and the video it
 * belongs to (TTMetadataWrap) in the load view's card. Either may be null and is then left as
 * shown. The int is the type the call site passes (7).
 */
public final class ShowDataTask implements Runnable {
    public final TTMetadataWrap data;
    public final ParseProgress message;
    public final LoadView loadView;
    public final int type;

    public ShowDataTask(TTMetadataWrap data, ParseProgress message, LoadView loadView, int type) {
        this.data = data;
        this.message = message;
        this.loadView = loadView;
        this.type = type;
    }

    @Override
    public void run() {
        LoadViewBinding binding = loadView.binding;
        if (message != null) {
            int percent;
            // The progress arrives as text: "42.7" truncates to 42, and text that does not parse
            // shows 0.
            try {
                percent = (int) Float.parseFloat(message.progress);
            } catch (NumberFormatException e) {
                percent = 0;
            }
            binding.roundProgress.setVisibility(message.complete ? View.GONE : View.VISIBLE);
            binding.roundProgress.setProgress(percent);
            binding.statusText.setTextColor(loadView.getResources().getColor(R.color.colorGrey));
            // While downloading, the status string gets the raw progress text, not the truncated
            // number.
            binding.statusText.setText(message.complete ? loadView.getContext().getString(R.string.saved_successfully)
                    : loadView.getContext().getString(R.string.downloading_progress, message.progress));
        }
        if (data == null) {
            return;
        }
        binding.ivState.setVisibility(View.VISIBLE);
        // A savedType of 1 shows the source icon; any other value shows the video icon.
        binding.ivState.setImageResource(data.savedType == 1 ? R.drawable.ic_type_source : R.drawable.ic_type_video);
        // A finished result hides the ring and replaces any downloading text set above in the same
        // run.
        if (data.result) {
            binding.roundProgress.setVisibility(View.GONE);
            binding.statusText.setText(R.string.saved_successfully);
        }
        Data video = data.metadata == null ? null : data.metadata.getData();
        if (video == null) {
            return;
        }
        binding.tvTitle.setText(video.getTitle());
        // The author's name and avatar change only when there is an author, so a missing author
        // keeps whatever the card already showed.
        if (video.getAuthor() != null) {
            binding.tvAuthor.setText(video.getAuthor().getNickname());
            Glide.with(loadView).load(video.getAuthor().getAvatar()).placeholder(R.drawable.ic_placeholder).into(binding.ivAvatar);
        }
        Glide.with(loadView).load(video.getCover()).placeholder(R.drawable.ic_placeholder).into(binding.ivCover);
    }
}

/*
 * Runs the download screen: a link typed or pasted in the search view, passed in by the launching
 * intent, or shared as plain text is checked, then resolved to metadata in a coroutine, which
 * either opens a dialog of quality choices or goes straight to the load view. The shared view
 * model's live data drives the progress, result and purchase state of the page. The flag
 * `downloading` gates new requests. Ads are shown on every second connected request, hidden when
 * ads are off, and a home ad loader is registered with `AdsManager` only between `initView` and
 * `onDestroyView`.
 */
package app.ui

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope

import com.google.android.ads.nativetemplates.TemplateView
import databinding.LayoutAdContainerBinding
import com.google.android.material.imageview.ShapeableImageView
import com.valderio.admob.AdsManager
import com.valderio.instag.facebook.porn.hub.videos.photo.tiktok.TTMetadata

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import app.base.BaseActivity
import app.base.BaseFragment
import app.billing.BillingManager
import app.util.AppContext
import app.links.AppLinks
import app.screen.ScreenListener
import app.screen.ScreenRegistry
import remote.RemoteConfig
import state.AppState
import app.tiktok.ParseProgress
import app.tiktok.TTMetadataWrap
import app.tiktok.query.AdEntity
import app.tiktok.query.ConfirmDialog
import prefs.Prefs
import databinding.FragmentDownloadBinding
import databinding.FragmentDownloadItemBinding
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.LoadView
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.TiktokMetadataView

class DownloadFragment : BaseFragment<FragmentDownloadBinding>(),
    View.OnClickListener,
    ScreenListener {
    /**
     * Set true by `showMetadataDialog` and `validateAndDownload`; while true,
     * `validateAndDownload` only shows a wait message and returns. Nothing in this class sets it
     * back to false.
     */
    @JvmField
    var downloading = false
    /**
     * Built on the first read of `value` and then kept for the life of the fragment; the same
     * holds for `metadataDialog` and `lazyProgress`.
     */
    @JvmField
    val houseAds = lazy(LazyProviderLambda(this, 1) as () -> List<AdEntity>)

    /**
     * Resolves the view model from the store and factory the two providers return, on the first
     * read of `viewModel`, and keeps that instance afterwards.
     */
    private val lazyViewModel =
            ViewModelLazy(MainViewModel::class, LazyProviderLambda(this, 3) as () -> ViewModelStore, LazyProviderLambda(this, 4) as () -> ViewModelProvider.Factory)
    val metadataDialog = lazy(LazyProviderLambda(this, 0) as () -> AlertDialog)

    val lazyProgress = lazy(LazyProviderLambda(this, 2) as () -> ProgressDialog?)

    val viewModel: MainViewModel
        get() = lazyViewModel.value

    /**
     * Shows the loader for [metadata] at the chosen [quality] in the load view.
     */
    fun startDownload(quality: Int, metadata: TTMetadata) {
        // A fresh `ParseProgress` is passed on every call, so no progress state carries over from
        // an earlier download.
        binding.loadView.parseProgress(ParseProgress(), TTMetadataWrap(null, quality, metadata, null, 9))
    }

    /**
     * Each branch only starts an action; the method returns false for every item, including ones
     * not matched here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_more_apps -> {
                AppLinks.openMoreApps(context)
            }
            R.id.action_help -> {
                val context = requireContext()
                context.startActivity(Intent(context, HelpActivity::class.java))
            }
            R.id.menu_show_payment -> {
                val bundle = Bundle()
                bundle.putString("action", "show_payment")
                // The analytics call is skipped when `AppState.analytics` is null, but the billing
                // dialog still opens.
                AppState.analytics?.logEvent("click", bundle)
                BillingManager.showDialog(context)
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Paired with `onResume`, so this screen is a listener in `ScreenRegistry` only while it
        // is resumed.
        ScreenRegistry.listeners.remove(this)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        // `addIfAbsent` keeps a single entry even if the fragment resumes without an earlier
        // pause.
        ScreenRegistry.listeners.addIfAbsent(this)
        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolbarTitle(AppContext.getString(R.string.lbl_tab_download))
        }
        // Checked on every resume so ads switched off elsewhere are hidden when the user comes
        // back.
        hideAdsIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent: Intent? = requireActivity().intent
        // A data URI in the launching intent wins: it is submitted and the method returns, so a
        // `tiktok_url` extra in the same intent is ignored.
        if (intent != null) {
            val data: Uri? = intent.data
            if (data != null) {
                val dataString = data.toString()
                binding.sv.setQuery(dataString, true)
                return
            }
        }
        // Only two prefixes act: "http…" is submitted as a link, "discount…" marks billing as
        // connected and shows the confirm dialog; any other value does nothing.
        requireActivity().intent?.getStringExtra("tiktok_url")?.let {
            if (it.startsWith("http")) {
                binding.sv.setQuery(it, true)
            } else if (it.startsWith("discount")) {
                BillingManager.connected = true
                ConfirmDialog(requireContext()).show()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDownloadBinding {
        // Each lookup below first stores its ID in `missingId` and leaves the block on the first
        // null, so the thrown message names exactly the view that is absent. For example, if
        // `R.id.sv` is not found, the error reads "Missing required view with ID: " plus the
        // resource name of `R.id.sv`.
        val view = inflater.inflate(R.layout.fragment_download, container, false)
        // ID of the required view whose lookup failed, reported below
        var missingId = R.id.action_bar
        run lookup@{
            val actionBar = view.findViewById<ConstraintLayout>(R.id.action_bar) ?: return@lookup
            missingId = R.id.fl_container
            val containerAd = view.findViewById<View>(R.id.fl_container) ?: return@lookup
            missingId = R.id.my_template
            val templateView = containerAd.findViewById<TemplateView>(R.id.my_template) ?: return@lookup
            // The ad container must be a `CardView`; any other type throws `ClassCastException`
            // here rather than the missing-view error.
            val cardView = containerAd as CardView
            val flContainer = LayoutAdContainerBinding(cardView, templateView)
            missingId = R.id.app_bar_tiktok_item
            val videoView = view.findViewById<View>(R.id.app_bar_tiktok_item) ?: return@lookup
            missingId = R.id.ivDownloadState
            val ivDownloadState = videoView.findViewById<AppCompatImageView>(R.id.ivDownloadState) ?: return@lookup
            missingId = R.id.iconView
            val iconView = videoView.findViewById<ShapeableImageView>(R.id.iconView) ?: return@lookup
            missingId = R.id.txtDescription
            // Required to exist, but not kept in the item binding; `descriptionFunction` below is
            // handled the same way.
            videoView.findViewById<TextView>(R.id.txtDescription) ?: return@lookup
            missingId = R.id.txtCreator
            val txtCreator = videoView.findViewById<TextView>(R.id.txtCreator) ?: return@lookup
            missingId = R.id.txtMetadata
            val txtMetadata = videoView.findViewById<TextView>(R.id.txtMetadata) ?: return@lookup
            val llHeader = FragmentDownloadItemBinding(
                videoView as ConstraintLayout, ivDownloadState, iconView, txtCreator, txtMetadata
            )
            missingId = R.id.sw_cookie
            val loadView = view.findViewById<LoadView>(R.id.sw_cookie) ?: return@lookup
            missingId = R.id.sv
            val sv = view.findViewById<SearchView>(R.id.sv) ?: return@lookup
            missingId = R.id.btDownload
            val btDownload = view.findViewById<AppCompatButton>(R.id.btDownload) ?: return@lookup
            missingId = R.id.tvDownloadHistory
            val tvDownloadHistory = view.findViewById<AppCompatTextView>(R.id.tvDownloadHistory) ?: return@lookup
            missingId = R.id.btPaste
            val btPaste = view.findViewById<AppCompatButton>(R.id.btPaste) ?: return@lookup
            missingId = R.id.sendFeedback
            val sendFeedback = view.findViewById<AppCompatTextView>(R.id.sendFeedback) ?: return@lookup
            missingId = R.id.descriptionFunction
            view.findViewById<AppCompatTextView>(R.id.descriptionFunction) ?: return@lookup
            return FragmentDownloadBinding(
                view as CustomScrollView, actionBar, flContainer, llHeader, loadView, sv, btDownload,
                tvDownloadHistory,
                btPaste, sendFeedback,
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView(view: View?): View {
        // Each `ActionClickListener` is told apart by its index, so the same class serves the
        // root, the load view, the history link and the feedback link.
        view?.setOnClickListener(ActionClickListener(this, 0))
        binding.loadView.setOnClickListener(ActionClickListener(this, 1))
        binding.btDownload.setOnClickListener(this)
        binding.btPaste.setOnClickListener(this)
        binding.sv.setOnQueryTextListener(SearchQueryListener(this))
        // A download's progress goes to the load view; its end (saved or failed) to DownloadPageObserver's case 1.
        viewModel.progressLiveData.observe(
            viewLifecycleOwner,
            { progress: Any? ->
                DownloadPageObserver(this, 0).invoke(progress)
            }
        )
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            { result: Any? ->
                DownloadPageObserver(this, 1).invoke(result)
            }
        )

        binding.tvDownloadHistory.setOnClickListener(ActionClickListener(this, 3))
        binding.sendFeedback.setOnClickListener(ActionClickListener(this, 4))

        // Registered every time a view is made and removed in `onDestroyView`. It is only loaded
        // here when ads are already initialized.
        AdsManager.homeAdLoaders.add(homeAdLoader)
        if (AdsManager.initialized) {
            homeAdLoader.loadHomeAd()
        }

        // This observer uses viewLifecycleOwner, so a new view does not add a second one.
        // It carries the purchase state: a purchase turns the ads off.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { purchased: Any? ->
            DownloadPageObserver(this, 2).invoke(purchased)
        }
        // Returns the view it was given; a null view throws here.
        return view!!
    }

    override fun getTitle(): String {
        return AppContext.getString(R.string.lbl_tab_download)
    }

    fun showMetadataDialog(metadata: TTMetadata, url: String) {
        // The dialog is created once and reused, so click listeners are set again on each call to
        // bind them to the current `url` and `metadata`. If `tiktokView` is missing, no listeners
        // are set and `downloading` stays unchanged, yet the dialog is still shown.
        metadataDialog.value.findViewById<TiktokMetadataView>(R.id.tiktokView)?.let {
            downloading = true
            it.setData(metadata)
            it.setItemClickListener(FetchVideoClickListener(this, url, metadata))
            // the three choices of the dialog start the download of their kind
            listOf(R.id.no_watermark, R.id.no_watermark_hd, R.id.no_watermark_source_quality).forEach { id ->
                metadataDialog.value.findViewById<View>(id)?.setOnClickListener(FetchVideoClickListener(this, url, metadata))
            }
        }
        metadataDialog.value.show()
    }

    fun validateAndDownload(url: String) {
        if (url.trim().isEmpty()) {
            context?.run {
                val msg = this.getString(R.string.enter_link_alert)
                GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@run, msg, Toast.LENGTH_LONG).show() }
            }
            return
        }
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            context?.run {
                val msg = this.getString(R.string.valid_link_alert)
                GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@run, msg, Toast.LENGTH_LONG).show() }
            }
            return
        }
        if (!(url.contains("tiktok") || url.contains("douyin"))) {
            val currentContext = context
            GlobalScope.launch(Dispatchers.Main) { Toast.makeText(currentContext, "url is invalid", Toast.LENGTH_LONG).show() }
            return
        }
        var finalUrl = url
        // When the link equals the text `Prefs` reports for the clipboard, the system clipboard is
        // emptied. A failure while setting the clip is only logged. This happens before the
        // `downloading` check, so it also applies to a request that is then refused.
        if (finalUrl == Prefs.getClipboardText(AppContext.context)) {
            val cm = AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            try {
                cm.setPrimaryClip(ClipData.newPlainText("", ""))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (downloading) {
            context?.run {
                val msg = this.getString(R.string.wait_until_processing)
                GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@run, msg, Toast.LENGTH_LONG).show() }
            }
            return
        }
        downloading = true
        // `lifecycleScope` cancels the lookup if the fragment is destroyed. An `inbox.html` link
        // is replaced by the URL taken from that page, or by an empty string when none is found.
        lifecycleScope.launch {
            if (finalUrl.contains("inbox.html")) {
                finalUrl = WebPageLinks.getUrlFromHtml(finalUrl).orEmpty()
            }
            // The metadata (from the history or the API) opens the metadata dialog or starts the
            // download, as the download mode says.
            resolveMetadata(this@DownloadFragment, url, Ref.ObjectRef<String>().also { it.element = finalUrl })
        }
    }

    /**
     * Counts only requests made while a network is connected, so the even/odd ad rhythm ignores
     * offline taps.
     */
    var clickCount = 0

    fun hideAdsIfNeeded() {
        // Both the template inside the ad container and the native ad root are hidden. Nothing
        // here shows them again when ads are back on.
        if (!AdsManager.adsEnabled) {
            (binding.adContainer.adTemplate as TemplateView).visibility = View.GONE
            binding.nativeAd.root.visibility = View.GONE
        }
    }

    fun checkConnectionAndDownload(url: String) {
        val connectivityManager =
            AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null `activeNetworkInfo` means no active network and leads to the offline toast.
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isConnected) {
            // The first connected tap makes 1 (no ad), the second makes 2 (ad if the remote flag
            // is on and an activity is attached), the third makes 3 (no ad), and so on.
            clickCount++
            // show an ad on every second download
            if (RemoteConfig.config.showDisplayPageAd && activity != null && clickCount % 2 == 0) {
                AdsManager.tryShowAd(this.requireActivity())
            }

            var canShowRequest = false
            // Below Android Q the stored flag decides, and it defaults to true when absent; from Q
            // on it stays false, so the link is validated directly. For example, on API 28 with
            // nothing stored, storage permission is requested first and `UrlActionRunnable`
            // carries the URL on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                canShowRequest = Prefs.get(AppContext.context)
                    .getBoolean("can_show_request", true)
            }
            if (canShowRequest) {
                AppContext.requestStoragePermission(this, UrlActionRunnable(this, url) as () -> Unit)
            } else {
                validateAndDownload(url)
            }
        } else {
            context?.run {
                val msg = this.getString(R.string.enter_internet_alert)
                GlobalScope.launch(Dispatchers.Main) { Toast.makeText(this@run, msg, Toast.LENGTH_LONG).show() }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btDownload -> {
                // Reads whatever text the search view holds, which may be empty;
                // `validateAndDownload` rejects it later.
                val url = binding.sv.query.toString()
                checkConnectionAndDownload(url)
            }
            R.id.btPaste -> {
                val url = Prefs.getClipboardText(AppContext.context)
                if (url.isNotEmpty()) {
                    // `false` only fills the field without submitting, unlike the intent paths,
                    // which pass `true`.
                    binding.sv.setQuery(url, false)
                }
                // The clipboard is emptied even when the stored text was empty.
                val cm = AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                try {
                    cm.setPrimaryClip(ClipData.newPlainText("", ""))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val hostActivity = this.activity
        if (hostActivity != null) {
            // Only a plain-text `ACTION_SEND` is handled; shares of other types are left
            // untouched.
            if (Intent.ACTION_SEND == hostActivity.intent.action) {
                val type = hostActivity.intent.type
                if (type != null) {
                    if ("text/plain" == type) {
                        val sharedMessage: String? = hostActivity.intent.getStringExtra(Intent.EXTRA_TEXT)
                        // consumed: a later start (back from another app) does not send it again
                        hostActivity.intent.action = null
                        binding.sv.setQuery(sharedMessage, true)
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Shown because `onResume` calls `setHasOptionsMenu(true)`; its items are handled in
        // `onOptionsItemSelected`.
        inflater.inflate(R.menu.main, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same loader instance added in `initView`, so `AdsManager` holds no loader
        // for a destroyed view.
        AdsManager.homeAdLoaders.remove(homeAdLoader)
    }

    /**
     * Created once per fragment instance, so the same object is added and removed across view
     * recreations.
     */
    private val homeAdLoader = HomeAdLoader(this)
}

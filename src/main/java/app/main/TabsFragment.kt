/*
 * Hosts a pager with two tabs, SavedFragment then SavedVideosFragment, and forwards menu and
 * configuration callbacks to whichever page is current. On resume it may show a native ad in a
 * floating dialog. This is gated by a remote config flag and by the ads manager's enabled,
 * show-once and shown flags. The ad layout and dialog are created lazily, and the dialog is
 * dismissed when ads are off or when the view is destroyed.
 */
package app.main

import android.app.AlertDialog
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.material.tabs.TabLayoutMediator
import com.valderio.admob.AdsManager
import app.base.BaseActivity
import app.base.BaseFragment
import app.util.AppContext
import remote.RemoteConfig
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import app.ui.MainViewModel
import app.saved.ui.SavedFragment
import app.download.SavedVideosFragment

class TabsFragment : BaseFragment<TabsBinding>() {


    /**
     * The ad layout is inflated once and reused as the dialog content on every resume.
     */
    private val rootLazy = lazy {
        layoutInflater.inflate(R.layout.dialog_native_ad, null)
    }
    private val dialogLazy = lazy {
        AlertDialog.Builder(requireContext(), R.style.FloatingWindow)
            .setView(rootLazy.value)
            .create()
    }
    private val adapterLazy = lazy { TabsAdapter(this) }
    private val viewModel by viewModels<MainViewModel>()

    fun getAdapter() = adapterLazy.value

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val adapter = getAdapter()
        // currentItem indexes pages in the order addFragments adds them: 0 is SavedFragment and 1
        // is SavedVideosFragment.
        val fragment = adapter.pages[binding.pager.currentItem] as BaseFragment<*>
        fragment.onOptionsItemSelected(item)
        // false is returned whatever the page did, so the item is reported as not consumed.
        return false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabsBinding =
        TabsBinding.inflate(inflater, container, false)

    override fun getTitle(): String? = AppContext.getString(R.string.app_label)


    /**
     * The order of these adds sets the tab order.
     */
    override fun addFragments() {
        val fragments = mutableListOf<BaseFragment<*>>()
        fragments.add(BaseFragment.newInstance(SavedFragment::class.java))
        fragments.add(BaseFragment.newInstance(SavedVideosFragment::class.java))
        getAdapter().addAll(*fragments.toTypedArray())
    }

    override fun initView(view: View?): View {
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = getAdapter()
        // Each tab's title comes from the page at the same position.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = (getAdapter().pages[position] as BaseFragment<*>).getTitle()
        }.attach()
        viewModel.loadingLiveData.observe(this@TabsFragment, Observer<Any?> {
        })
        return view!!
    }

    override fun onResume() {
        super.onResume()
        onPageResume()
        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolbarTitle(AppContext.getString(R.string.app_label))
        }
        if (RemoteConfig.config.showBrowserPageAd) {
            rootLazy.value.findViewById<TemplateView>(R.id.native_ad_view)?.let { templateView ->
                val background = templateView.background as? ColorDrawable
                // The ad dialog is shown only once per session when the ad config asks for it
                if (AdsManager.adsEnabled && (!AdsManager.config.showOnce || !AdsManager.shown)) {
                    // any stops at the first provider that shows an ad, so later providers are not
                    // asked, and the dialog opens only if one succeeded.
                    if (AdsManager.getAdProviders().any { provider ->
                            provider.showNativeAd(templateView, background)
                        }) {
                        // Setting shown makes the show-once check skip the dialog on later
                        // resumes.
                        AdsManager.shown = true
                        dialogLazy.value.show()
                    }
                }
            }
            // The close listener is set again on every resume while the remote flag is on.
            rootLazy.value.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dialogLazy.value.dismiss()
            }
        }
        // This touches dialogLazy, so the dialog and its layout are created here even when no ad
        // is ever shown.
        if (!AdsManager.adsEnabled) {
            dialogLazy.value.dismiss()
        }
    }

    override fun onDestroyView() {
        // The ad dialog goes with the view, so its window does not outlive the screen.
        if (dialogLazy.isInitialized()) dialogLazy.value.dismiss()
        super.onDestroyView()
    }

    /**
     * The current page receives the change before this fragment's own super call.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val adapter = getAdapter()
        val fragment = adapter.pages[binding.pager.currentItem] as BaseFragment<*>
        fragment.onConfigurationChanged(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Menu creation is left entirely to the current page; nothing is inflated here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val adapter = getAdapter()
        val fragment = adapter.pages[binding.pager.currentItem] as BaseFragment<*>
        fragment.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val adapter = getAdapter()
        val fragment = adapter.pages[binding.pager.currentItem] as BaseFragment<*>
        fragment.onPrepareOptionsMenu(menu)
    }
}

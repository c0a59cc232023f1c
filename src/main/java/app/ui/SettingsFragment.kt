/*
 * Shows a settings screen: it inflates a scroll layout, binds its rows by resource id, and
 * attaches a listener to each row. createBinding must succeed before initView runs, because
 * initView reads every row through binding. The options menu offers help, more apps and a payment
 * entry. onResume keeps the host toolbar title in step with getTitle. A companion helper starts
 * activities and skips a null intent.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.safedk.android.utils.Logger
import app.base.BaseActivity
import app.links.AppLinks
import app.base.BaseFragment
import app.util.AppContext
import app.tiktok.query.ViewBindingFactory
import remote.RemoteConfig
import databinding.SettingsBinding
import app.notify.NotificationSettings as NotificationPref
import app.billing.BillingManager
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView
import state.AppState
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R

class SettingsFragment : BaseFragment<SettingsBinding>() {
    @JvmField
    val updateDialog: Lazy<Any?> = lazy(ViewBindingFactory(this, 5))

    /**
     * Same string that onResume puts on the toolbar, so both change together when the resource
     * changes.
     */
    override fun getTitle(): String =
        AppContext.getString(R.string.title_settings)

    /**
     * Returns false for every item, handled or not. Ids outside the three listed fall through with
     * no action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> {
                val context = requireContext()
                safeStartActivity(context, Intent(context, HelpActivity::class.java))
            }
            // Opens the developer's page in the Play Store.
            R.id.item_more_apps -> AppLinks.openMoreApps(context)
            R.id.menu_show_payment -> {
                // The payment tap is logged as a "click" event carrying action=show_payment. When
                // analytics is null, the log is skipped but the payment screen still opens.
                val bundle = Bundle()
                bundle.putString("action", "show_payment")
                AppState.analytics?.logEvent("click", bundle)
                BillingManager.showPayment(context)
            }
        }
        return false
    }

    override fun onResume() {
        // The title is set only when the host is a BaseActivity; other hosts keep their own title.
        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolbarTitle(AppContext.getString(R.string.title_settings))
        }
        onPageResume()
        // Called after onPageResume, so the fragment counts as resumed only once the title and resume work have run.
        super.onResume()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): SettingsBinding {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_settings, group, false)
        // Id of the first required child that is missing from the layout.
        var missingId = 2131361969
        // Each lookup first records its id in missingId and leaves the block on null, so the error
        // names the view that failed. For example, if the rate row is absent, missingId still
        // holds 2131362190 when the block exits.
        run bind@{
            val notificationCheckBox = ViewBindings.findChildViewById<CheckBox>(view, 2131361969) ?: return@bind
            missingId = 2131361987
            val notificationRow = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361987) ?: return@bind
            missingId = 2131362170
            // Lookups whose result is discarded still count as required: a missing one stops the
            // binding just as a kept one does.
            ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362170) ?: return@bind
            missingId = 2131362172
            val updateRow = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362172) ?: return@bind
            missingId = 2131362190
            val rateRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362190) ?: return@bind
            missingId = 2131362191
            val checkUpdateRow = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362191) ?: return@bind
            missingId = 2131362192
            val moreAppsRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362192) ?: return@bind
            missingId = 2131362193
            val shareRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362193) ?: return@bind
            missingId = 2131362194
            val privacyPolicyRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362194) ?: return@bind
            missingId = 2131362196
            val downloadModeRow = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362196) ?: return@bind
            missingId = 2131362483
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362483) ?: return@bind
            missingId = 2131362484
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362484) ?: return@bind
            missingId = 2131362485
            ViewBindings.findChildViewById<TextView>(view, 2131362485) ?: return@bind
            missingId = 2131362486
            ViewBindings.findChildViewById<TextView>(view, 2131362486) ?: return@bind
            missingId = 2131362488
            ViewBindings.findChildViewById<TextView>(view, 2131362488) ?: return@bind
            missingId = 2131362489
            ViewBindings.findChildViewById<TextView>(view, 2131362489) ?: return@bind
            missingId = 2131362493
            ViewBindings.findChildViewById<TextView>(view, 2131362493) ?: return@bind
            missingId = 2131362494
            ViewBindings.findChildViewById<TextView>(view, 2131362494) ?: return@bind
            missingId = 2131362496
            ViewBindings.findChildViewById<TextView>(view, 2131362496) ?: return@bind
            missingId = 2131362499
            ViewBindings.findChildViewById<TextView>(view, 2131362499) ?: return@bind
            missingId = 2131362501
            ViewBindings.findChildViewById<TextView>(view, 2131362501) ?: return@bind
            missingId = 2131362508
            val versionText = ViewBindings.findChildViewById<TextView>(view, 2131362508) ?: return@bind
            missingId = 2131362509
            ViewBindings.findChildViewById<TextView>(view, 2131362509) ?: return@bind
            // Reached only when every lookup succeeded. The root must be a CustomScrollView, or
            // the cast throws ClassCastException.
            return SettingsBinding(
                view as CustomScrollView, notificationCheckBox, notificationRow, updateRow, rateRow,
                checkUpdateRow, moreAppsRow, shareRow, privacyPolicyRow, downloadModeRow, versionText
            )
        }
        // Runs only after an early exit from the block, and turns the recorded id into its
        // resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View?): View {
        // Each clickable row gets a MenuClickListener with its own index, from 0 to 6 across the
        // rows, with 6 on the download mode row.
        binding.rateRow.setOnClickListener(MenuClickListener(this, 0))
        binding.moreAppsRow.setOnClickListener(MenuClickListener(this, 1))
        binding.shareRow.setOnClickListener(MenuClickListener(this, 2))
        // Only offer the update entry when a newer version than 64 is published.
        binding.updateRow.visibility =
            if (RemoteConfig.config.version.versionCode > 64) View.VISIBLE else View.GONE
        // The visibility check above is strict: a remote versionCode of 65 shows the update icon,
        // while 64 or lower hides it.
        binding.checkUpdateRow.setOnClickListener(MenuClickListener(this, 3))
        binding.notificationRow.setOnClickListener(MenuClickListener(this, 4))
        binding.privacyPolicyRow.setOnClickListener(MenuClickListener(this, 5))
        // The listener is attached before isChecked is set below. So if the stored state differs
        // from the layout's initial checked state, NotificationToggleListener also receives that
        // change.
        binding.notificationCheckBox.setOnCheckedChangeListener(NotificationToggleListener(this))
        binding.downloadModeRow.setOnClickListener(MenuClickListener(this, 6))
        val checkBox = binding.notificationCheckBox
        val context = requireContext()
        // Checked only when the system allows notifications and NotificationPref.notiEnable is
        // true. If the system allows them but the flag is false, the box stays unchecked.
        checkBox.isChecked = NotificationPref.areNotificationsEnabled(context) && NotificationPref.notiEnable
        binding.versionText.text = "Version: 2.5.3(64)"
        // Throws NullPointerException if the caller passes a null view.
        return view!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Taps on items from this menu arrive in onOptionsItemSelected above.
        inflater.inflate(R.menu.main, menu)
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke it directly on the class.
         */
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // Writes a fixed debug line on every call, even when the intent is null.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns without starting anything or throwing.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}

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
import app.base.BaseFragment
import I3.g_2
import j2.AppContext
import app.tiktok.query.ViewBindingFactory
import k4.RemoteConfig
import databinding.SettingsBinding
import n4.NotificationPref
import app.billing.BillingManager
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.view.CustomScrollView
import y2.AppState

class SettingsFragment : BaseFragment<SettingsBinding>() {
    val viewBindingDelegate: g_2 = g_2(ViewBindingFactory(this, 5), 0)

    override val title: String
        get() = AppContext.getString(2131886449)

    override fun A(item: MenuItem): Boolean {
        when (item.itemId) {
            2131362225 -> {
                val context = j()
                safeStartActivity(context, Intent(context, HelpActivity::class.java))
            }
            // Handled in the same way as the help item, using the result of j() as the argument.
            2131362227 -> a.a_2.j(j())
            2131362231 -> {
                val bundle = Bundle()
                bundle.putString("action", "show_payment")
                AppState.analytics?.logEvent("click", bundle)
                BillingManager.showPayment(j())
            }
        }
        // Returns false even for handled ids, so the click is not reported as consumed.
        return false
    }

    override fun E() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).setToolbarTitle(AppContext.getString(2131886449))
        }
        onPageResume()
        // Set after onPageResume, so H turns true only once the title and resume work have run.
        H = true
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): SettingsBinding {
        val view = inflater.inflate(2131558490, group, false)
        // Id of the first required child that is missing from the layout.
        var i = 2131361969
        run bind@{
            val checkBox = ViewBindings.a<CheckBox>(2131361969, view) ?: return@bind
            i = 2131361987
            val constraintLayout = ViewBindings.a<ConstraintLayout>(2131361987, view) ?: return@bind
            i = 2131362170
            ViewBindings.a<AppCompatImageView>(2131362170, view) ?: return@bind
            i = 2131362172
            val imageView = ViewBindings.a<AppCompatImageView>(2131362172, view) ?: return@bind
            i = 2131362190
            val linearLayout = ViewBindings.a<LinearLayoutCompat>(2131362190, view) ?: return@bind
            i = 2131362191
            val constraintLayout2 = ViewBindings.a<ConstraintLayout>(2131362191, view) ?: return@bind
            i = 2131362192
            val linearLayout2 = ViewBindings.a<LinearLayoutCompat>(2131362192, view) ?: return@bind
            i = 2131362193
            val linearLayout3 = ViewBindings.a<LinearLayoutCompat>(2131362193, view) ?: return@bind
            i = 2131362194
            val linearLayout4 = ViewBindings.a<LinearLayoutCompat>(2131362194, view) ?: return@bind
            i = 2131362196
            val linearLayout5 = ViewBindings.a<LinearLayoutCompat>(2131362196, view) ?: return@bind
            i = 2131362483
            ViewBindings.a<AppCompatTextView>(2131362483, view) ?: return@bind
            i = 2131362484
            ViewBindings.a<AppCompatTextView>(2131362484, view) ?: return@bind
            i = 2131362485
            ViewBindings.a<TextView>(2131362485, view) ?: return@bind
            i = 2131362486
            ViewBindings.a<TextView>(2131362486, view) ?: return@bind
            i = 2131362488
            ViewBindings.a<TextView>(2131362488, view) ?: return@bind
            i = 2131362489
            ViewBindings.a<TextView>(2131362489, view) ?: return@bind
            i = 2131362493
            ViewBindings.a<TextView>(2131362493, view) ?: return@bind
            i = 2131362494
            ViewBindings.a<TextView>(2131362494, view) ?: return@bind
            i = 2131362496
            ViewBindings.a<TextView>(2131362496, view) ?: return@bind
            i = 2131362499
            ViewBindings.a<TextView>(2131362499, view) ?: return@bind
            i = 2131362501
            ViewBindings.a<TextView>(2131362501, view) ?: return@bind
            i = 2131362508
            val textView = ViewBindings.a<TextView>(2131362508, view) ?: return@bind
            i = 2131362509
            ViewBindings.a<TextView>(2131362509, view) ?: return@bind
            // Only reached when every required lookup succeeded. Some children are checked but not
            // passed on, so the binding fails fast when any of them is absent.
            return SettingsBinding(
                view as CustomScrollView, checkBox, constraintLayout, imageView, linearLayout,
                constraintLayout2, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView
            )
        }
        // This line is reached only when a lookup returned null and left the bind block early; the
        // resource name makes the error readable.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(view: View?): View {
        binding.feedbackRow.setOnClickListener(MenuClickListener(this, 0))
        binding.rateRow.setOnClickListener(MenuClickListener(this, 1))
        binding.shareRow.setOnClickListener(MenuClickListener(this, 2))
        // Only offer the update entry when a newer version than 64 is published.
        binding.updateRow.visibility =
            if (RemoteConfig.config.version.versionCode > 64) View.VISIBLE else View.GONE
        binding.privacyPolicyRow.setOnClickListener(MenuClickListener(this, 3))
        binding.termsRow.setOnClickListener(MenuClickListener(this, 4))
        binding.moreAppsRow.setOnClickListener(MenuClickListener(this, 5))
        // The listener is attached before isChecked is set below, so setting the initial state
        // also reaches NotificationToggleListener.
        binding.notificationCheckBox.setOnCheckedChangeListener(NotificationToggleListener(this))
        binding.appCenterRow.setOnClickListener(MenuClickListener(this, 6))
        val checkBox = binding.notificationCheckBox
        val context = R()
        // The box is ticked only when notifications are enabled in the system and the app's own
        // flag is also set; if either is off, it shows unchecked.
        checkBox.isChecked = NotificationPref.areNotificationsEnabled(context) && NotificationPref.isEnabled
        binding.versionText.text = "Version: 2.5.3(64)"
        // view must be non-null; a null view throws here.
        return view!!
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(2131623940, menu)
    }

    companion object {
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            // The call is logged before the null check, so it is logged even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored quietly rather than passed to startActivity.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}

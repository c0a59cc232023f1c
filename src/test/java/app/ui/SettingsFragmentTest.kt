/*
 * Checks the settings screen under Robolectric. Each test builds a themed FragmentActivity and
 * adds a fresh SettingsFragment. It then clicks rows or menu items and reads back the next started
 * intent or the latest dialog from the shadows. The mode test works on ModeSettingsActivity alone.
 * The notification test flips NotificationSettings and the POST_NOTIFICATIONS grant between
 * openings, because each open() reads them anew.
 */
package app.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.billing.RemoveAdsDialog
import app.notify.NotificationSettings
import app.tiktok.query.DownloadPrefs
import app.util.AppContext
import databinding.SettingsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import remote.RemoteConfig
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.GlobalConfig
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.R
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.VersionConfig
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.help.HelpActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.settingsmode.ModeSettingsActivity
import repost.share.tiktok.nowatermark.videosave.download.videodownloader.saver.ui.web.WebActivity

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set anew by open(), which one test can call several times.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: SettingsFragment
    /**
     * A getter, so after each open() it refers to the newest fragment's binding.
     */
    private val binding get() = fragment.binding as SettingsBinding

    @Before fun setUp() {
        AppContext.app = app
        shadowOf(Looper.getMainLooper()).idle() // the app's start-up work (the remote config's first answer) is done
    }

    private fun open() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup() creates the activity, so the fragment's layout inflates
        // under AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        activity = controller.setup().get()
        fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /**
     * Takes the next intent the activity started. Each call consumes one, so the calls must follow
     * the clicks in the same order.
     */
    private fun next(): Intent = shadowOf(activity).nextStartedActivity

    @Test fun eachRowStartsWhatItNames() {
        // Set before open() so the fragment reads this version. The test puts defaultGlobalConfig
        // back at its end.
        RemoteConfig.config = GlobalConfig(version = VersionConfig(versionCode = 65, versionName = "2.6.0"))
        open()
        val pkg = app.packageName
        binding.rateRow.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the review flow fails here (no Play Store): the store page opens
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", next().dataString)
        binding.moreAppsRow.performClick()
        next().let {
            assertEquals("https://play.google.com/store/apps/developer?id=Sample+Mobile+Studio", it.dataString)
            // The intent targets the Play Store app by its package name.
            assertEquals("com.android.vending", it.`package`)
        }
        binding.shareRow.performClick()
        // The share row starts a chooser, and the actual share intent is carried in its
        // EXTRA_INTENT.
        val shared = next().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=$pkg"))
        binding.privacyPolicyRow.performClick()
        assertEquals(WebActivity::class.java.name, next().component!!.className)
        binding.downloadModeRow.performClick()
        assertEquals(ModeSettingsActivity::class.java.name, next().component!!.className)
        // Menu actions are driven through onOptionsItemSelected with a RoboMenuItem, without
        // inflating a menu.
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.action_help))
        assertEquals(HelpActivity::class.java.name, next().component!!.className)
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.menu_show_payment))
        assertTrue(ShadowDialog.getLatestDialog() is RemoveAdsDialog)
        // a newer version is published: the update row shows the "New Version" dialog, whose Confirm opens the store
        binding.checkUpdateRow.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The positive button is Confirm, and idle() lets the store intent go out before it is
        // read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", next().dataString)
        RemoteConfig.config = RemoteConfig.defaultGlobalConfig
    }

    @Test fun chosenModeIsSavedAndShownAgain() {
        val first = Robolectric.buildActivity(ModeSettingsActivity::class.java).setup().get()
        val group = first.findViewById<RadioGroup>(R.id.rg_mode)
        // The screen starts on rb_mode_ask. Checking rb_mode_hd stores mode 3 at once, with no
        // save step, and a second activity reads the mode back.
        assertEquals(R.id.rb_mode_ask, group.checkedRadioButtonId)
        group.check(R.id.rb_mode_hd)
        assertEquals(3, DownloadPrefs.getDownloadMode())
        val again = Robolectric.buildActivity(ModeSettingsActivity::class.java).setup().get()
        assertEquals(R.id.rb_mode_hd, again.findViewById<RadioGroup>(R.id.rg_mode).checkedRadioButtonId)
    }

    @Test fun notificationSwitchFollowsSettingAndAsksForPermission() {
        // The permission is granted first, so the switch follows notiEnable alone.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationSettings.notiEnable = false
        open()
        assertFalse(binding.notificationCheckBox.isChecked)
        NotificationSettings.notiEnable = true
        // A new activity and fragment are built so the switch is read afresh.
        open()
        assertTrue(binding.notificationCheckBox.isChecked)
        // without the permission the switch shows off; turning it on asks, and a refusal puts it back
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        open()
        assertFalse(binding.notificationCheckBox.isChecked)
        binding.notificationRow.performClick()
        // The request recorded by the shadow activity. Its request code is fed back below with a
        // denial.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Delivers a refusal for the recorded request code, as the system does after the user
        // declines.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(binding.notificationCheckBox.isChecked)
        // The refusal leaves the stored setting off as well as the switch.
        assertFalse(NotificationSettings.notiEnable)
    }
}

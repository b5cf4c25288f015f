/*
 * Shows the settings list and carries out the navigation and display requests that arrive through
 * its view interface. The initializer registers behaviors for back handling, the back toolbar,
 * presenter lifecycle binding and message display, while the navigator behavior is added in
 * onCreate once injection has filled it. A RecyclerView adapter holds the list state, and most
 * view methods simply forward to it. The adapter is attached in onStart, detached in onStop and
 * destroyed in onDestroy. The remaining methods launch activities, custom tabs, a sleep timer
 * dialog, or a mail chooser built from feedback details stored earlier.
 */
package com.sylerio.guacamole.settings.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.global.catchup.views.settings.CatchUpSettingsActivity
import com.global.configuration.style.BrandThemeResolver
import com.global.configuration.ui.DebugConfigListener
import com.global.core.ContextUtils
import com.global.core.VersionInfo
import com.global.core.VersionUtils
import com.global.core.analytics.data.Navigation
import com.global.core.behavioral.behaviors.BackToolbarActivityBehavior
import com.global.core.behavioral.behaviors.CanBackActivityBehavior
import com.global.core.behavioral.behaviors.MessageBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.signin.SignInLinksDTO
import com.global.guacamole.messages.IMessageBus
import com.global.guacamole.mvp.IPresenter
import com.global.notification.push.BrazeAccountManager
import com.global.settings.alexa.AlexaAccountLinking
import com.global.settings.qrcode.NotificationQRActivity
import com.global.settings.sleep.SleepTimer
import com.global.userconsent.sourcepoint.SourcePointParams
import com.global.userconsent.ui.UserConsentActivity
import com.global.webviews.ChromeTab
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.sylerio.guacamole.R
import com.sylerio.guacamole.analytics.ForegroundAnalytics
import com.sylerio.guacamole.behaviors.navigation.NavigatorBehavior
import com.sylerio.guacamole.brand.PlaybarActivity
import com.sylerio.guacamole.brand.main.views.StationPickerItem
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.settings.presenters.SettingsPresenter
import com.sylerio.guacamole.settings.views.settingsadapter.SettingsAdapter
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider
import org.koin.android.ext.android.inject

class SettingsActivity : PlaybarActivity(), ISettingsView, DebugConfigListener {

    @Inject
    lateinit var analytics: ForegroundAnalytics
    @Inject
    lateinit var navigatorBehavior: NavigatorBehavior
    @Inject
    lateinit var presenter: SettingsPresenter
    private val messageBus: IMessageBus by inject()
    private val brazeAccountManager: BrazeAccountManager by inject()
    /**
     * The adapter is created with the activity, so view calls can reach it before the RecyclerView
     * is found and bound to it in onCreate.
     */
    private val adapter = SettingsAdapter()
    /**
     * Stays null until setFeedbackDetails runs, and openProvideFeedback does nothing while it is
     * null.
     */
    private var feedbackInfo: FeedbackInfo? = null

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task and finishes the
     * activities above it, this one included.
     */
    override val restartMainActivity: () -> Unit = {
        Intent(this, MainActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.also {
                startActivity(it)
            }
    }

    init {
        addBehavior(CanBackActivityBehavior())
        addBehavior(BackToolbarActivityBehavior())
        // The Provider lambda delays reading presenter, because presenter is lateinit and only set
        // in onCreate, and reading it during construction would throw
        // UninitializedPropertyAccessException.
        addBehavior(PresenterBehavior(this, Provider<IPresenter<in SettingsActivity>>{ presenter }))
        addBehavior(MessageBehavior({ messageBus }, R.id.content_coordinator))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the next three uses, since navigatorBehavior and analytics
        // are lateinit fields that this call fills.
        InjectorProvider.getForegroundInjector().inject(this)
        addBehavior(navigatorBehavior)
        setContentView(R.layout.settings_activity)
        analytics.logNavigatedTo(Navigation.SETTINGS, Brand.GLOBAL)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onDetach in onStop, so the adapter is attached only between onStart and
        // onStop.
        adapter.onAttach()
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes back to the foreground, not just on first creation.
        brazeAccountManager.syncSubscribedTopics()
    }

    override fun onStop() {
        adapter.onDetach()
        super.onStop()
    }

    override fun onDestroy() {
        adapter.onDestroy()
        super.onDestroy()
    }

    override fun setData(stationPickerItems: List<StationPickerItem>) = adapter.setData(stationPickerItems)

    override fun setStationSettingsHeaderVisibility(isVisible: Boolean) = adapter.setStationSettingsHeaderVisibility(isVisible)

    override fun removeListener(listener: SettingsViewListener) = adapter.removeListener(listener)

    override fun setLegalLinks(links: SignInLinksDTO) = adapter.setLegalLinks(links)

    override fun addListener(listener: SettingsViewListener) = adapter.addListener(listener)

    override fun setDownloadOverMeteredNetwork(checked: Boolean) = adapter.setDownloadOverMeteredNetwork(checked)

    override fun enableUserConsent(enabled: Boolean) = adapter.enableUserConsent(enabled)

    override fun onDebugUserConsent() {
    }

    override fun openPolicyLink(url: String) = ChromeTab.open(compatActivity, url)

    override fun openThirdPartyLicenses() {
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.library_licences))
        startActivity(Intent(this, OssLicensesMenuActivity::class.java))
    }

    override fun openBrandSetting(brand: Brand) {
        // The styled context carries the brand's theme, so BrandSettingsActivity is started from a
        // context themed for that brand, with the brand passed under the "brand" extra.
        val context = ContextUtils.createStyledContext(this, BrandThemeResolver.getTheme(brand))
        Intent(context, BrandSettingsActivity::class.java)
            .putExtra("brand", brand)
            .also { context.startActivity(it) }
    }

    /**
     * If no feedback details have been set yet, the elvis returns Unit and nothing is launched.
     */
    override fun openProvideFeedback() = feedbackInfo?.asIntent()?.let { startActivity(it) } ?: Unit

    /**
     * Only stores the details for later, and appVersion becomes the email body text through
     * FeedbackInfo's footer.
     */
    override fun setFeedbackDetails(email: String, subject: String, appVersion: String) = FeedbackInfo(email, subject, appVersion).let { feedbackInfo = it }

    override fun openAlexaAccountLinking() = startActivity(Intent(this, AlexaAccountLinking::class.java))

    override fun openSleepTimerDialog() {
        SleepTimer()
            .showDialog(this)
    }

    override fun setAppVersion() = adapter.setVersionString(createVersionInfoText(VersionUtils.createVersionInfo(this)))

    override fun showQRCode() = openNotificationQRCode()

    override fun showUserConsentForm(params: SourcePointParams) =
        ContextCompat.startActivity(this, UserConsentActivity.createIntent(this, params), null)

    override fun openNotificationQRCode() = startActivity(Intent(this, NotificationQRActivity::class.java))

    override fun openCatchUpSettings() = startActivity(Intent(this,CatchUpSettingsActivity::class.java))

    override fun disableAlexa() = adapter.disableAlexa()

    private fun showFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.enter, R.anim.exit)
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    // region Version Information
    private fun createVersionInfoText(versionInfo: VersionInfo): String = """
            |${getString(R.string.app_name)} v${versionInfo.name} [${versionInfo.code}]
            |© ${Calendar.getInstance().get(Calendar.YEAR)} ${getString(R.string.copyrights_footer)}""".trimMargin()
    // endregion

    private inner class FeedbackInfo(private val recipient: String, private val subject: String, private val footer: String) {
        fun asIntent(): Intent {
            // ACTION_SENDTO with a mailto URI limits the handlers to email apps and pre-fills the
            // recipient.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, footer)
            // Wrapping the intent in a chooser titled with the feedback string makes the user pick
            // a mail app each time rather than using a saved default.
            return Intent.createChooser(emailIntent, getString(R.string.feedback))
        }
    }
}

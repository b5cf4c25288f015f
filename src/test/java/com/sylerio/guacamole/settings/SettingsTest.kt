/*
 * Opens the settings list and a brand's settings screen under Robolectric and checks what they
 * show, store and start. Each test assigns the shared controller, which the After method pauses,
 * stops and destroys, so every test must build a screen. Loading is asynchronous, so tests poll
 * with waitUntil until the views they need exist. One test swaps the stations model in Koin for
 * one whose later services requests never complete. It checks that stopping the settings screen
 * drops such a pending request.
 */
package com.sylerio.guacamole.settings

import android.content.Intent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.global.error.FullscreenErrorView
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.config.ConfigApi
import com.global.guacamole.data.services.BrandServiceDTO
import com.global.guacamole.data.services.ServicesDTO
import com.global.guacamole.preferences.IBrandPreferences
import com.global.guacamole.storage.Preferences
import com.global.notification.push.PushNotificationSubscriber
import com.global.stations.StationsModel
import com.sylerio.guacamole.BackendForApp
import com.sylerio.guacamole.waitUntil
import com.sylerio.guacamole.R
import com.sylerio.guacamole.settings.views.BrandSettingsActivity
import com.sylerio.guacamole.settings.views.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import com.global.settings.alexa.AlexaAccountLinking
import com.global.userconsent.ui.UserConsentActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

/**
 * The 2000dp height gives the lists room to lay out every row, since the tests read rows through
 * their child views.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsTest {

    /**
     * Set by each test. The After method reads it, so a test that never builds a screen fails in
     * cleanup.
     */
    private lateinit var controller: ActivityController<out AppCompatActivity>
    /**
     * Read through the controller each time, so it follows whichever controller a test assigned
     * last.
     */
    private val activity get() = controller.get()

    /**
     * Resolves a type from the global Koin graph by its reified class.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @After
    fun close() {
        controller.pause().stop().destroy()
    }


    private fun openBrandSettings(brand: Brand) {
        // The brand travels as a serializable extra under "brand", the key that
        // settingsRowsOpenTheirScreens finds on the intent the list starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), BrandSettingsActivity::class.java).putExtra("brand", brand)
        controller = Robolectric.buildActivity(BrandSettingsActivity::class.java, intent).setup()
    }

    @Test
    fun settingsListTheStationsAndStoreTheMeteredDownloadSwitch() {
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Reads names only from rows laid out now, skipping rows without a station_name view.
        val stations = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.station_name)?.text?.toString() } }
        waitUntil { stations().isNotEmpty() && activity.findViewById<View>(R.id.download_over_metered_network) != null }

        // In the order the list shows them.
        assertEquals(listOf("Heart", "Capital", "Smooth"), stations())
        activity.findViewById<View>(R.id.download_over_metered_network).performClick()
        assertTrue(koin<Preferences>().downloadOverMeteredNetwork.get())
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        waitUntil { activity.findViewById<View>(R.id.provide_feedback) != null && activity.findViewById<View>(R.id.station_name) != null }
        // The application shadow queues every started intent. Each opened call clicks a row, waits
        // until an intent has arrived and takes it, so the checks below read their intents one by
        // one, in order.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val opened = { id: Int ->
            activity.findViewById<View>(id).performClick()
            waitUntil { started.peekNextStartedActivity() != null }
            started.nextStartedActivity
        }

        // Privacy opens a page URL under the backend's base.
        assertEquals(backend.baseUrl() + "pages/privacy", opened(R.id.privacy_policy).dataString)
        // The first list_item found is the Heart row.
        assertEquals(Brand.HEART, opened(R.id.list_item).getSerializableExtra("brand"))
        assertEquals(UserConsentActivity::class.java.name, opened(R.id.user_consent).component!!.className)
        assertEquals(OssLicensesMenuActivity::class.java.name, opened(R.id.third_party).component!!.className)
        assertEquals(AlexaAccountLinking::class.java.name, opened(R.id.alexa_account).component!!.className)
        // Feedback starts an intent that wraps another under EXTRA_INTENT. The wrapped one carries
        // the mail address and the subject.
        val mail = opened(R.id.provide_feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("feedback@example.com", mail.data!!.schemeSpecificPart)
        assertEquals("Guacamole Radio feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun consentOpenedWhileTheStationsReloadLeavesNoRequestOnceTheSettingsStop() {
        // Emits only if the test makes it, so any request waiting on it stays pending.
        val reload = SingleSubject.create<ServicesDTO<BrandServiceDTO>>()
        val api = koin<ConfigApi>()
        var requests = 0
        loadKoinModules(module(override = true) {
            single { StationsModel(object : ConfigApi by api {
                // defer counts per subscription. The first call loads real data from the original
                // API, and every later one waits on reload.
                override fun servicesOfType(type: String) = Single.defer { if (requests++ == 0) api.servicesOfType(type) else reload }
            }) }
        })
        controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        waitUntil { activity.findViewById<View>(R.id.user_consent) != null }
        // Stopping and restarting the screen makes it load the stations again, which is the
        // pending second request.
        controller.pause().stop().restart().resume()
        waitUntil { reload.hasObservers() }

        // Opens consent while that request is pending, then stops the settings screen.
        activity.findViewById<View>(R.id.user_consent).performClick()
        ShadowLooper.idleMainLooper()
        controller.pause().stop()

        // Stopping the screen must have dropped its subscription to the pending request.
        assertFalse(reload.hasObservers())
        // Brought back to resumed, so the After method's pause, stop and destroy run from that
        // state.
        controller.restart().resume()
    }

    @Test
    fun brandSettingsStoreThePushSwitchPerBrandAndTellThePushService() {
        openBrandSettings(Brand.HEART)
        waitUntil { activity.findViewById<View>(R.id.push_notifications_switch) != null }

        activity.findViewById<Switch>(R.id.push_notifications_switch).performClick()
        // Saving is asynchronous, so the test polls until the stored settings exist.
        waitUntil { koin<Preferences>().userPushNotificationSettings.get() != null }

        // Heart's entry is keyed 1 with push on, and the push subscriber holds the same id.
        assertEquals(mapOf(1 to true), koin<Preferences>().userPushNotificationSettings.get()!!.pushNotificationEnabledForBrand)
        assertEquals(setOf(1), koin<PushNotificationSubscriber>().subscribedBrandIds)
    }

    @Test
    fun hdAudioStaysOffBehindTheSignInGate() {
        openBrandSettings(Brand.HEART)
        waitUntil { activity.findViewById<View>(R.id.hd_audio_switch_layout)?.visibility == View.VISIBLE }

        // The row goes through the sign-in gate, and with no user signed in nothing turns on:
        // neither the switch nor the stored per-brand preference.
        activity.findViewById<View>(R.id.hd_audio_switch_layout).performClick()
        ShadowLooper.idleMainLooper()

        assertFalse(activity.findViewById<Switch>(R.id.hd_audio_switch).isChecked)
        assertFalse(koin<IBrandPreferences>().getHdAudioEnabled(Brand.HEART).get())
    }

    @Test
    fun failingLocalizationShowsTheErrorPage() {
        // The GOLD screen is expected to end on the full-screen error view, whose first child
        // holds the message.
        openBrandSettings(Brand.GOLD)
        val error = activity.findViewById<FullscreenErrorView>(R.id.error_screen)
        waitUntil { error.visibility == View.VISIBLE }

        assertEquals("Something went wrong", (error.getChildAt(0) as TextView).text.toString())
    }

    companion object {
        /**
         * One backend rule is applied around the whole class; the privacy URL check reads its base
         * URL.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendForApp()
    }
}

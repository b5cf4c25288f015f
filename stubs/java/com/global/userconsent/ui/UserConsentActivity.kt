/*
 * Stand-in for the consent platform's consent screen, which can't be had here: it shows the
 * parameters it was opened with instead of the platform's form.
 */
package com.global.userconsent.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.global.userconsent.sourcepoint.SourcePointParams

class UserConsentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as SourcePointParams
        setContentView(TextView(this).apply {
            text = with(params) {
                "Consent form\naccount $accountId\nsite $siteId $siteName\nprivacy manager $privacyManagerId" +
                    if (showPrivacyManager) " (shown)" else ""
            }
        })
    }

    companion object {
        private const val EXTRA_PARAMS = "params"

        @JvmStatic
        fun createIntent(context: Context, params: SourcePointParams): Intent =
            Intent(context, UserConsentActivity::class.java).putExtra(EXTRA_PARAMS, params)
    }
}

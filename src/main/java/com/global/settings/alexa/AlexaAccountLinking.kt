/*
 * Activity that only inflates the alexa_account_linking layout in onCreate; it keeps no state and
 * handles no input itself.
 */
package com.global.settings.alexa

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sylerio.guacamole.R

/**
 * The Alexa account-linking screen.
 */
class AlexaAccountLinking : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alexa_account_linking)
    }
}

package com.global.settings.alexa

import androidx.appcompat.app.AppCompatActivity

/**
 * Declares no members; all behaviour comes from AppCompatActivity.
 */
class AlexaAccountLinking : AppCompatActivity()

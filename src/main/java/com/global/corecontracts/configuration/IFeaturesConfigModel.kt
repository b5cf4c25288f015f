/*
 * Answers whether the Alexa feature is switched on in configuration.
 */
package com.global.corecontracts.configuration

interface IFeaturesConfigModel {
    fun isAlexaEnabled(): Boolean
}

/*
 * Three states: no connection, Wi-Fi or Ethernet, and any other connected network.
 */
package com.global.core

enum class ConnectivityStatus { NO_CONNECTION, WIFI, NON_WIFI }

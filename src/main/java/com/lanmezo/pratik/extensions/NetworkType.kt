/*
 * Connection kinds: Wi-Fi, mobile by generation, or unknown.
 */
package com.lanmezo.pratik.extensions

enum class NetworkType {
    WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, UNKNOWN
}

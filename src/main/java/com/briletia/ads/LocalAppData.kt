/*
 * Holds text identifiers and integer references describing one locally promoted app.
 */
package com.briletia.ads

data class LocalAppData(
    val adCode: String,
    val adName: String,
    val adPackageName: String,
    val appIcon: Int,
    val appName: Int,
    val appDescription: Int,
    val appSmallBanner: Int
)

/*
 * Tests whether the device can actually reach the internet and publishes the result in the shared
 * isNetworkConnectedToInternet field. Creating the singleton through getInstance starts a
 * background check right away, and getIsNetworkConnectedToInternetData can be called again to
 * refresh it. The check first asks ConnectivityManager whether the active network has
 * capabilities, then tries a TCP connect with a 1500 ms timeout, and any failure records false.
 * The field stays null until the first check finishes, so readers should treat null as unknown.
 */
package com.briletia.template

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyNetworkManager private constructor(context: Context) {
    companion object {
        @Volatile
        private var instance: MyNetworkManager? = null
        var isNetworkConnectedToInternet: Boolean? = null
        /**
         * Double-checked locking; only the context from the first call is used, for the initial
         * check.
         */
        fun getInstance(context: Context): MyNetworkManager =
            instance ?: synchronized(this) {
                instance ?: MyNetworkManager(context).also { instance = it }
            }
    }

    // Checks real reachability by opening a TCP connection to a public DNS server
    @SuppressLint("MissingPermission", "NewApi")
    private fun getIsActiveNetworkConnectedToInternet(context: Context) {
        var isNetworkConnectedToInternetTemp: Boolean?
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetwork
            // No active network yields null capabilities, which skips the socket attempt and
            // records false.
            val isNetworkCapable = connectivityManager.getNetworkCapabilities(activeNetwork) != null

            isNetworkConnectedToInternetTemp = if (isNetworkCapable) {
                try {
                    val sock = Socket()
                    val socketAddress = InetSocketAddress("8.8.8.8", 53)

                    sock.connect(socketAddress, 1500)
                    sock.close()
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false

                }
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isNetworkConnectedToInternetTemp = false
        }
        // Written once at the end, so readers see either the old result or the new one.
        isNetworkConnectedToInternet = isNetworkConnectedToInternetTemp
    }

    fun getIsNetworkConnectedToInternetData(context: Context) {
        // Returns immediately; the result shows up in the field later, from an IO thread.
        GlobalScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                getIsActiveNetworkConnectedToInternet(context)
            }
        }
    }

    init {
        try {
            getIsNetworkConnectedToInternetData(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Answers whether the device has a usable network, either as a one-off check or as a StateFlow.
 * isNetworkConnected asks only about the active network. isNetworkConnect scans every network for
 * the internet capability and backs the currentConnectivityState snapshot.
 * observeConnectivityAsFlow registers a callback from createNetWorkCallback that writes into a
 * MutableStateFlow, then seeds that flow with the snapshot.
 */
package com.briribex.android.podsnote.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object NetworkUtil {

    /** 偵測網路連線資訊
     *  流量 & WiFi 判斷方式
     */
    fun isNetworkConnected(context: Context?): Boolean {

        // A null context, or no active network, gives false.
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetInfo = connectivityManager.activeNetworkInfo
            if (activeNetInfo != null) {
                return activeNetInfo.isAvailable
            }
        }
        return false
    }

    val Context.currentConnectivityState: ConnectionState
        get() {
            val connected = isNetworkConnect()
            return if (connected) ConnectionState.Available else ConnectionState.Unavailable
        }

    /**
     *  多網卡偵測
     */
    fun Context.isNetworkConnect(): Boolean {
        var netID: Network? = null
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The first network with the internet capability ends the loop, so true means at least one
        // such network exists, whether or not it is the default one.
        val netAry = connectivityManager.allNetworks
        for (network in netAry) {
            val networkInfo = connectivityManager.getNetworkCapabilities(network)
            if (networkInfo?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                netID = network
                break // 找到 Network Id 後離開此迴圈
            }
        }
        return netID != null
    }

    fun Context.observeConnectivityAsFlow(): StateFlow<ConnectionState> {
        val state = MutableStateFlow<ConnectionState>(ConnectionState.Unavailable)
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val networkCallback = createNetWorkCallback { connectionStatus ->
            state.value = connectionStatus
        }

        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (e: Exception) {
        }

        // This snapshot replaces the Unavailable seed and anything a callback set before this
        // line, so collectors start from the present state.
        state.value = currentConnectivityState
        return state
    }

    /**
     * onLost sets Unavailable only once no other network with internet is still up.
     */
    private fun createNetWorkCallback(callback: (ConnectionState) -> Unit): ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            /**
             * Holds the networks reported available and not yet lost. Because it is a set, a
             * repeated onAvailable for the same network is kept only once.
             */
            private val networks = mutableSetOf<Network>()

            override fun onAvailable(network: Network) {
                networks.add(network)
                callback(ConnectionState.Available)
            }

            override fun onLost(network: Network) {
                networks.remove(network)
                // Example: with Wi-Fi and mobile both held, losing Wi-Fi still reports Available;
                // losing mobile next empties the set and reports Unavailable.
                callback(if (networks.isEmpty()) ConnectionState.Unavailable else ConnectionState.Available)
            }
        }
    }

    sealed class ConnectionState {
        object Available : ConnectionState()
        object Unavailable : ConnectionState()
    }
}

/*
 * Holds one HttpSdkService created from a private NetKHttp, plus the archive preview prefix that a
 * document id is appended to.
 */
package os.basic.network

import os.basic.network.api.HttpSdkService

object ApiFactory {

    private val netKHttp: NetKHttp = NetKHttp()

    val httpSdkService: HttpSdkService = netKHttp.create(HttpSdkService::class.java)

    const val IMAGE_URL =
        "https://sdk.storefront.example" + ApiConstants.ARCHIVE_SERVER + "/resource/document/preview/"
}

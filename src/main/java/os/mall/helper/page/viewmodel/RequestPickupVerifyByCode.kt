package os.mall.helper.page.viewmodel

import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

/**
 * Each call builds a new request from verifyCode and a fresh set of success, error and finally
 * handlers.
 */
suspend fun OrderViewModel.requestPickupVerifyByCode(verifyCode: String) {
    asNetworkRes(
        NetworkHelper.createRequest(verifyCodeRequest(verifyCode)),
        pickupSuccess(),
        pickupError(),
        pickupFinally()
    )
}

package os.mall.helper.page.viewmodel

import os.basic.network.NetworkHelper
import os.basic.network.asNetworkRes

/**
 * Each call builds a new request from verifyCode and a fresh set of loading, success and error
 * handlers.
 */
suspend fun pickupVerifyByCode(verifyCode: String, viewModel: OrderViewModel) {
    NetworkHelper.createRequest(PickupVerifyByCodeRequest(verifyCode)).asNetworkRes(
        PickupVerifyLoadingEmitter(viewModel),
        PickupVerifySuccessEmitter(viewModel),
        PickupVerifyErrorEmitter(viewModel)
    )
}

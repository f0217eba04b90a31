package os.mall.helper.page.viewmodel

import os.basic.model.BaseResp
import os.basic.network.ApiFactory

/**
 * Sends the pickup verification request for a code.
 */
internal class PickupVerifyByCodeRequest(
    private val verifyCode:String
): suspend () -> BaseResp<String> {

    /**
     * The code is sent unchanged, and nothing here trims it or rejects an empty one.
     */
    override suspend fun invoke(): BaseResp<String> {
        return ApiFactory.httpSdkService.requestPickupVerifyByCode(verifyCode)
    }
}

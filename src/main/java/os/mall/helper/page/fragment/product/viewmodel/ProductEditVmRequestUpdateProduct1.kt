package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.BaseResp
import os.basic.network.ApiFactory

/**
 * 请求网络
 */
private suspend fun ProductEditVm.requestUpdateProduct1(): BaseResp<String> =
	ApiFactory.httpSdkService.requestUpdateProduct(
		editProductCreate
	)

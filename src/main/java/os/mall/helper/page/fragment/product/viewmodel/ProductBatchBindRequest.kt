/*
 * Sends a bind request through ApiRepo and returns its string result unchanged.
 */
package os.mall.helper.page.fragment.product.viewmodel

import os.basic.model.req.product.ProductBindReq
import os.basic.network.repo.ApiRepo

suspend fun ProductBindVm.productBatchBindRequest(req: ProductBindReq): String =
    ApiRepo.requestProductBind(req)

/*
 * Runs batch bind and unbind of products by starting one ApiRepo call per ProductBindReq
 * concurrently in viewModelScope, with each batch reported on its own shared flow. A batch emits
 * Loading, then, once every call finishes, Success with the returned strings in request order. The
 * flows keep no replay, so collectors must subscribe before a request starts.
 */
package os.mall.helper.page.fragment.product.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import os.basic.components.view.BaseViewModel
import os.basic.components.view.NetResource
import os.basic.model.req.product.ProductBindReq
import os.basic.network.repo.ApiRepo

class PartBindInfoVm:BaseViewModel() {
    /*商品 批量绑定 请求*/
    private val _productBatchBindRes= MutableSharedFlow<NetResource<List<String>>>()
    val productBatchBindRes=_productBatchBindRes.asSharedFlow()


    /*商品 批量解绑 请求*/
    private val _productBatchUnBindRes= MutableSharedFlow<NetResource<List<String>>>()
    val productBatchUnBindRes=_productBatchUnBindRes.asSharedFlow()


    /*发起商品批量解绑请求*/
    fun requestProductBatchUnBind(list:List<ProductBindReq>)= viewModelScope.launch {

        _productBatchUnBindRes.emit(NetResource.Loading)



        /*创建多个请求*/
        val requestList= arrayListOf<Deferred<String>>()
        // An empty list skips the loop, so Success with an empty list follows Loading at once.
        for (unBindReq in list) {
            // Each async starts immediately, so the calls overlap; if one throws, awaitAll fails
            // and no Success is emitted.
            requestList.add(async {
                ApiRepo.requestProductUnBind(unBindReq)
            })
        }

        /*聚合数据*/
        val results= requestList.awaitAll()

        /*请求完成*/
        _productBatchUnBindRes.emit(NetResource.Success(results))
    }




    /*发起商品批量绑定请求*/
    fun requestProductBatchBind(list:List<ProductBindReq>)= viewModelScope.launch {

        _productBatchBindRes.emit(NetResource.Loading)



        /*创建多个请求*/
        val requestList= arrayListOf<Deferred<String>>()
        for (unBindReq in list) {
            // Same fan-out as unbind, but each call goes to requestProductBind.
            requestList.add(async {
                ApiRepo.requestProductBind(unBindReq)
            })
        }

        /*聚合数据*/
        val results= requestList.awaitAll()
        /*请求完成*/
        _productBatchBindRes.emit(NetResource.Success(results))
    }
}

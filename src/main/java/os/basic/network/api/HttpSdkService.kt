/*
 * Describes the backend's HTTP endpoints as a Retrofit interface. Each suspend function performs
 * one request and resumes with the decoded BaseResp wrapper, or throws on transport failures and
 * non-2xx statuses. Every path starts with a slash, so Retrofit resolves it against the host of
 * the configured base URL and drops any path the base URL carries. The first path segment names
 * the backend service, such as member-server for login or order-server for orders. Paged lists
 * share one convention: start and limit travel as query parameters, while filters go in a JSON
 * body for POST or as further query parameters for GET.
 */
package os.basic.network.api

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import os.basic.model.AppUpdateResp
import os.basic.model.BaseResp
import os.basic.model.bean.EditProductCreate
import os.basic.model.bean.EditProductCreateFast
import os.basic.model.bean.SingleSelectData
import os.basic.model.req.CaptchaType
import os.basic.model.req.CheckCaptchaReq
import os.basic.model.req.DeliverExpressGoodsReq
import os.basic.model.req.DeliverRegionGoodsReq
import os.basic.model.req.InitSubmitReq
import os.basic.model.req.ModifyPriceReq
import os.basic.model.req.OrderCheckReq
import os.basic.model.req.OwnerAdjustReq
import os.basic.model.req.PrintReq
import os.basic.model.req.PwdReq
import os.basic.model.req.StockGoodsReq
import os.basic.model.req.WaresSpuPageReq
import os.basic.model.req.login.SmsVerifyLoginReq
import os.basic.model.req.login.SmsVerifyReq
import os.basic.model.req.login.TenantRegisterReq
import os.basic.model.req.product.BindPageReq
import os.basic.model.req.product.ImageLibResp
import os.basic.model.req.product.ProductBindReq
import os.basic.model.req.product.SpuDetailResp
import os.basic.model.resp.CaptchaResp
import os.basic.model.resp.CheckCaptchaResp
import os.basic.model.resp.DashBoardStoreResp
import os.basic.model.resp.DashboardAmountResp
import os.basic.model.resp.DashboardCustomerResp
import os.basic.model.resp.DashboardOrderResp
import os.basic.model.resp.PrinterListResp
import os.basic.model.resp.ProductsResp
import os.basic.model.resp.PwdResp
import os.basic.model.resp.ResourceResp
import os.basic.model.resp.StoreListResp
import os.basic.model.resp.TenantDetailResp
import os.basic.model.resp.TrackingInfoResp
import os.basic.model.resp.UserInfoDetail
import os.basic.model.resp.collect.GoodsStockResp
import os.basic.model.resp.intergrate.CancelReasonResp
import os.basic.model.resp.intergrate.CodeDiscernResp
import os.basic.model.resp.intergrate.LocationByLatLngResp
import os.basic.model.resp.intergrate.SearchLatAndLngResp
import os.basic.model.resp.order.DeliveryFeeResp
import os.basic.model.resp.order.DeliveryListResp
import os.basic.model.resp.order.ManagerOrderResp
import os.basic.model.resp.order.OrderCheckDetailResp
import os.basic.model.resp.order.OrderCheckPassReq
import os.basic.model.resp.order.OrderCheckResp
import os.basic.model.resp.order.OrderDetailResp
import os.basic.model.resp.order.OrderMasterResp
import os.basic.model.resp.order.OrderPacketResp
import os.basic.model.resp.order.OrderRefundConfirmReq
import os.basic.model.resp.order.RecordDaDaResp
import os.basic.model.resp.product.BindPageResp
import os.basic.model.resp.product.MappingByGoodsIdResp
import os.basic.model.resp.product.ProductCategoryResp
import os.basic.model.resp.product.ProductClassTreeResp
import os.basic.model.resp.product.ResourceGroupResp
import os.basic.model.resp.product.UploadImgResp
import os.basic.model.resp.setting.AddressListResp
import os.basic.model.resp.store.DeliverySupportResp
import os.basic.model.resp.store.FreightListResp
import os.basic.model.resp.store.SearchOrderStatusResp
import os.basic.model.resp.store.SettingsChannelsResp
import os.basic.model.resp.store.StoreDetailResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * An implementation comes from Retrofit's create, and its converter must handle both the BaseResp
 * wrappers and the raw Gson JsonObject that requestOrderMapping returns. Query parameters use the
 * key written in the annotation, not the Kotlin name: requestManagerOrder sends storeId as
 * orderStatus, and requestImageLib sends documentSort as documentRawName and documentName as
 * documentKinds. A null channelId or null cover part is left out of the request, but the
 * empty-string defaults are still sent, for example as orderId= with no value. The reason segment
 * in requestOrderCancel is marked encoded, so the caller must percent-encode it; Retrofit encodes
 * the other path values itself.
 */
interface HttpSdkService {


    /**
     * 获取资源
     */
    @GET("/member-server/basic/access/resource")
    suspend fun requestAccessResource(): BaseResp<List<ResourceResp>>

    /**
     * 获取图形验证码
     */
    @POST("/member-server/basic/login/captcha/get")
    suspend fun requestCaptcha(@Body captchaType: CaptchaType): BaseResp<CaptchaResp>

    /**
     * 校验图形验证码
     */
    @POST("/member-server/basic/login/captcha/check")
    suspend fun requestCheck(@Body checkCaptchaReq: CheckCaptchaReq): BaseResp<CheckCaptchaResp>

    /**
     * 密码登录
     */
    @POST("/member-server/basic/login/pwd")
    suspend fun requestPwdLogin(@Body pwdReq: PwdReq): BaseResp<PwdResp>

    /**
     * 短信登录
     */
    @POST("/member-server/basic/login/sms")
    suspend fun requestSmsVerifyLogin(@Body smsVerifyReq: SmsVerifyLoginReq): BaseResp<PwdResp>

    /**
     * 获取短信验证码
     */
    @POST("/member-server/basic/login/sms/verify")
    suspend fun requestSmsVerify(@Body smsVerifyReq: SmsVerifyReq): BaseResp<String>

    /**
     * 注册用户
     */
    @POST("/collector-server/tenant/admin/register/sms/verify")
    suspend fun requestRegisterSmsVerify(@Body smsVerifyReq: SmsVerifyReq): BaseResp<String>

    /**
     * 填充注册信息
     */
    @POST("/collector-server/tenant/admin/register")
    suspend fun requestTenantRegister(@Body tenantRegisterReq: TenantRegisterReq): BaseResp<PwdResp>

    /**
     * 刷新Token
     */
    @POST("/member-server/basic/login/refresh")
    suspend fun requestRefreshToken(): BaseResp<PwdResp>

    /**
     * 检测app新版本
     */
    @GET("/settings-server/helper/version/check/{version}")
    suspend fun requestAppUpdate(@Path("version") version: Int): BaseResp<AppUpdateResp>

    /**
     * 获取用户信息
     */
    @GET("/member-server/basic/user/info/detail")
    suspend fun requestUserInfoDetail(): BaseResp<UserInfoDetail>

    /**
     * 获取登录者的门店信息
     */
    @GET("/store-server/basic/store/enable/list")
    suspend fun requestStoreList(): BaseResp<List<StoreListResp>>

    /**
     * 订单审核
     */
    @POST("/order-server/refund/orderMaster/auditPage")
    suspend fun requestCheckPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Body orderCheckReq: OrderCheckReq
    ): BaseResp<OrderCheckResp>

    /**
     * 订单审核详情
     */
    @POST("/order-server/refund/orderMaster/detail/{orderId}")
    suspend fun requestCheckDetail(@Path("orderId") orderId: String): BaseResp<OrderCheckDetailResp>

    /**
     * 通过审核
     */
    @POST("/order-server/refund/orderMaster/audit")
    suspend fun requestApproved(@Body orderCheckPassReq: OrderCheckPassReq): BaseResp<String>


    /**
     * 退款确认
     */
    @POST("/order-server/refund/orderMaster/refundConfirm")
    suspend fun requestRefundConfirm(@Body orderRefundConfirmReq: OrderRefundConfirmReq): BaseResp<String>

    /**
     * Posts to the same auditPage path as requestCheckPage and takes the same start, limit and
     * OrderCheckReq parameters, so equal arguments produce identical requests. Anything that
     * separates refund rows from audit rows therefore has to be set in the OrderCheckReq body.
     * start and limit pass through unchanged as query parameters, so start=0 and limit=20 append
     * ?start=0&limit=20 to the path.
     */
    @POST("/order-server/refund/orderMaster/auditPage")
    suspend fun requestRefundPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Body orderCheckReq: OrderCheckReq
    ): BaseResp<OrderCheckResp>

    /**
     * 初始化---提交接口
     */
    @POST("/collector-server/initial/guide/execute")
    suspend fun requestInitSubmit(@Body initSubmitReq: InitSubmitReq): BaseResp<String>

    /**
     *    获取租户信息
     */
    @GET("/tenant-server/report/tenant/detail")
    suspend fun requestTenantDetail(): BaseResp<TenantDetailResp>

    /**
     * 首页看板：
     * 金额统计
     */
    @GET("/report-server/report/dashboard/amount")
    suspend fun requestDashboardAmount(): BaseResp<DashboardAmountResp>

    /**
     * 首页看板：
     * 客户统计
     */
    @GET("/report-server/report/dashboard/customer")
    suspend fun requestDashboardCustomer(): BaseResp<DashboardCustomerResp>

    /**
     * 首页看板：
     * 订单统计
     */
    @GET("/report-server/report/dashboard/order")
    suspend fun requestDashboardOrder(): BaseResp<DashboardOrderResp>

    /**
     * 首页看板：
     * 门店统计
     */
    @GET("/report-server/report/dashboard/store")
    suspend fun requestDashboardStore(): BaseResp<DashBoardStoreResp>

    /**
     *   搜索地址的经纬度
     */
    @GET("/integrate-server/map/address/search")
    suspend fun requestSearchLocationByAddress(@Query("address") address: String): BaseResp<SearchLatAndLngResp>

    /**
     *  获取订单对应的物流配送信息
     */
    @GET("/order-server/delivery/order/mapping/{orderId}")
    suspend fun requestOrderMapping(@Path("orderId") orderId: String): BaseResp<JsonObject>

    /**
     *   获取地址的详细信息
     */
    @GET("/integrate-server/map/address/reverse")
    suspend fun requestLocationByLatLng(@Query("lng") lng: Double, @Query("lat") lat: Double): BaseResp<LocationByLatLngResp>


    /**
     *    获取门店的详细信息
     */
    @GET("/store-server/basic/store/detail/{storeId}")
    suspend fun requestStoreDetail(@Path("storeId") storeId: String): BaseResp<StoreDetailResp>


    /**
     * 待处理的指定商家门店渠道订单数据
     */
    @GET("/order-server/submit/order/manager/page")
    suspend fun requestManagerOrder(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("orderStatus") storeId: String = "",
        @Query("orderId") orderId: String = "",
        @Query("mobilePhone") mobilePhone: String = "",
        @Query("channelId") channelId: String? = null
    ): BaseResp<ManagerOrderResp>

    /**
     * "待支付"的指定商家门店渠道订单数据
     */
    @GET("/order-server/submit/order/manager/pay/page")
    suspend fun requestOrderPayPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("orderId") orderId: String = "",
        @Query("mobilePhone") mobilePhone: String = "",
        @Query("channelId") channelId: String? = null
    ): BaseResp<ManagerOrderResp>


    /**
     * "待备货"的指定商家门店渠道订单数据
     */
    @GET("/order-server/submit/order/manager/verify/page")
    suspend fun requestVerifyPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("orderId") orderId: String = "",
        @Query("mobilePhone") mobilePhone: String = "",
        @Query("channelId") channelId: String? = null
    ): BaseResp<ManagerOrderResp>

    /**
     * "待配送"的指定商家门店渠道订单数据
     */
    @GET("/order-server/submit/order/manager/shipment/page")
    suspend fun requestShipmentPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("orderId") orderId: String = "",
        @Query("mobilePhone") mobilePhone: String = "",
        @Query("channelId") channelId: String? = null
    ): BaseResp<ManagerOrderResp>

    /**
     * "已完成"的指定商家门店渠道订单数据
     */
    @GET("/order-server/submit/order/manager/completed/page")
    suspend fun requestCompletedPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("orderId") orderId: String = "",
        @Query("mobilePhone") mobilePhone: String = "",
        @Query("channelId") channelId: String? = null
    ): BaseResp<ManagerOrderResp>

    /**
     * 商品：
     * 门店商品列表
     */
    @POST("/product-server/wares/spu/page")
    suspend fun requestWaresSpuPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Body waresSpuPageReq: WaresSpuPageReq
    ): BaseResp<ProductsResp>


    /**
     *获取订单详情的商品内容
     */
    @GET("/order-server/submit/order/manager/detail/{orderId}")
    suspend fun requestDetailList(@Path("orderId") orderId: String): BaseResp<List<OrderDetailResp>>

    /**
     * 获取订单详情的订单相关
     */
    @GET("/order-server/submit/order/manager/master/{orderId}")
    suspend fun requestOrderMaster(@Path("orderId") orderId: String): BaseResp<OrderMasterResp>

    /**
     * 获取订单详情的物流配送信息
     */
    @GET("/order-server/submit/order/delivery/list/{orderId}")
    suspend fun requestDeliveryList(@Path("orderId") orderId: String): BaseResp<List<DeliveryListResp>>

    /**
     *  获取物流配送的厂家的具体地址
     */
    @GET("/order-server/delivery/order/packet/{orderId}")
    suspend fun requestOrderPacket(@Path("orderId") orderId: String): BaseResp<List<OrderPacketResp>>


    /**
     * 获取物流配送的厂家列表
     */
    @GET("/order-server/submit/order/delivery/type")
    suspend fun requestDeliveryType(): BaseResp<List<SingleSelectData>>

    /**
     * 区域配送的运费
     */
    @GET("/order-server/submit/order/region/freight/voluntarily/{dataId}")
    suspend fun requestFreightSelf(@Path("dataId") dataId: String): BaseResp<DeliveryFeeResp>

    /**
     * 获取物流配送的厂家快递的运费价格
     */
    @GET("/order-server/submit/order/region/freight/dada/{dataId}")
    suspend fun requestFreightDaDa(@Path("dataId") dataId: String): BaseResp<DeliveryFeeResp>

    /**
     * 获取达达物流的物流记录
     */
    @GET("/order-server/submit/order/region/record/dada/{orderId}")
    suspend fun requestOrderRecordDaDa(@Path("orderId") orderId: String): BaseResp<List<RecordDaDaResp>>

    /**
     *订单拣货接口  请求的订单详情id
     */
    @POST("/order-server/submit/order/cycle/pickupVerifyByCode/{verifyCode}")
    suspend fun requestVerifyCode(@Path("verifyCode") verifyCode: String): BaseResp<String>

    /**
     * 订单实时出库
     */
    @POST("/order-server/submit/order/cycle/pickupVerifyByOrderId/{verifyCode}")
    suspend fun requestPickupVerifyByCode(@Path("verifyCode") verifyCode: String): BaseResp<String>


    /**
     *配送方式：
     *上门自提
     */
    @GET("/order-server/submit/order/region/confirm/return/dada/{dataId}")
    suspend fun requestConfirmReceipt(@Path("dataId") dataId: String): BaseResp<String>


    /**
     *配送方式：
     *配送员配送
     */

    @POST("/order-server/submit/order/cycle/deliverRegionGoods")
    suspend fun requestDeliverRegionGoods(@Body deliverRegionGoodsReq: DeliverRegionGoodsReq): BaseResp<String>

    /**
     *配送方式：
     *重新派单
     */

    @GET("/order-server/submit/order/region/reorder/dada/{dataId}")
    suspend fun requestReDispatch(@Path("dataId") dataId: String): BaseResp<String>


    /**
     *配送方式：
     *取消订单
     */
    @GET("/order-server/submit/order/region/cancel/dada/{dataId}/{id}/{reason}")
    suspend fun requestOrderCancel(
        @Path("dataId") dataId: String,
        @Path("id") id: Int,
        @Path("reason", encoded = true) reason: String
    ): BaseResp<String>

    /**
     * 区域配送：
     * 获取取消的原因
     */
    @GET("/integrate-server/dada/channel/settings/cancel/reason")
    suspend fun requestCancelReason(): BaseResp<List<CancelReasonResp>>

    /**
     * 规格资源 ：
     * 产品图片：
     * 获取图片库中选择的
     */
    @GET("/archive-server/resource/document/page")
    suspend fun requestImageLib(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Query("documentGroup") documentGroup: String,
        @Query("documentOrder") documentOrder: String = "time",
        @Query("documentRawName") documentSort: String = "",
        @Query("documentKinds") documentName: String = "image"
    ): BaseResp<ImageLibResp>

    /**
     * 规格资源 ：
     * 产品图片：
     * 图片库中上传图片
     */
    @Multipart
    @POST("/archive-server/resource/document/upload")
    suspend fun requestImageUpload(
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Part file: MultipartBody.Part,
        @Part cover: MultipartBody.Part? = null
    ): BaseResp<UploadImgResp>

    /**
     * 规格资源 ：
     * 所属分组：
     * 下拉列表
     */
    @GET("/archive-server/resource/group/list")
    suspend fun requestResourceGroupList(): BaseResp<List<ResourceGroupResp>>

    /**
     * 规格资源 ：
     * 分类选择：
     * 树状列表
     */
    @GET("/product-server/wares/category/tree")
    suspend fun requestProductCategoryTree(): BaseResp<List<ProductCategoryResp>>

    /**
     * 规格资源 ：
     * 单位选择：
     * 单位列表
     */
    @GET("/product-server/basic/enums/units")
    suspend fun requestProductUnit(): BaseResp<List<String>>

    /**
     *  规格资源 ：
     * 产品信息：
     * 收货类目：
     * 后台： 商品管理-规格资源-分类（门店后台需要联动）
     */
    @GET("/product-server/config/classify/tree")
    suspend fun requestProductClassTree(): BaseResp<List<ProductClassTreeResp>>

    /**
     *  编辑商品：
     *  回填
     */
    @GET("/product-server/wares/spu/detail/{productId}")
    suspend fun requestProductSpuDetail(@Path("productId") productId: String): BaseResp<SpuDetailResp>


    /**
     * 编辑商品：
     *  更新
     */
    @POST("/product-server/wares/spu/update")
    suspend fun requestUpdateProduct(@Body editProductCreate: EditProductCreate): BaseResp<String>

    /**
     * 快捷新增：
     *  收货人信息：
     * 地址列表
     */
    @GET("/settings-server/address/children")
    suspend fun requestAddressList(@Query("parent") parent: String): BaseResp<List<AddressListResp>>

    /**
     * 配送设置：
     * 同城配送平台
     */
    @GET("/store-server/freight/region/list")
    suspend fun requestRegionList(): BaseResp<List<FreightListResp>>

    /**
     * 配送设置：
     * 普通物流选择
     */
    @GET("/store-server/freight/express/list")
    suspend fun requestExpressList(): BaseResp<List<FreightListResp>>

    /**
     * 配送设置：
     * 配送仓选择
     */
    @GET("/order-server/submit/order/enums/warehouseStockChannel")
    suspend fun requestSearchChannel(): BaseResp<List<DeliverySupportResp>>

    /**
     * 配送设置：
     * 查询服务状态
     */

    @GET("/order-server/submit/order/enums/orderStatus")
    suspend fun requestSearchOrderStatus(): BaseResp<List<SearchOrderStatusResp>>

    /**
     * 快捷新增：
     *   运费模版
     */
    @GET("/store-server/freight/region/settings/channels")
    suspend fun requestStoreSettingsChannels(): BaseResp<List<SettingsChannelsResp>>


    /**
     * 支持的配送方式
     */
    @GET("/store-server/freight/enums/support")
    suspend fun requestDeliverySupport(): BaseResp<List<DeliverySupportResp>>

    /**
     * 快捷新增商品提交更新接口
     */
    @POST("/product-server/wares/spu/create/fast")
    suspend fun requestQuickAddProduct(@Body editProductCreateFast: EditProductCreateFast): BaseResp<String>

    /**
     * 商品：
     * 商品绑定
     */
    @POST("/collector-server/warehouse/goods/bind/page")
    suspend fun requestBindPage(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Body bindPageReq: BindPageReq
    ): BaseResp<BindPageResp>

    /**
     * 同仓入库--确认提交
     */
    @POST("/warehouse-server/stock/goods/owner/onBind")
    suspend fun requestProductBind(@Body productBindReq: ProductBindReq): BaseResp<String>


    /**
     * 移仓入库--确认移仓
     */
    @POST("/warehouse-server/stock/goods/owner/unBind")
    suspend fun requestProductUnBind(@Body productBindReq: ProductBindReq): BaseResp<String>

    /**
     * 查询是否已经完成首次配置
     */
    @GET("/tenant-server/settings/initial/status")
    suspend fun requestTenantIsInit(): BaseResp<Boolean>

    /**
     *  查询面单数量
     */
    @POST("/tenant-server/settings/printer/list")
    suspend fun requestTenantPrintCheck(): BaseResp<List<PrinterListResp>>


    /**
     *  打印面单信息
     */
    @POST("/integrate-server/printer/settings/printerOrders")
    suspend fun requestPrint(@Body trackingInfoReq: PrintReq): BaseResp<List<String>>


    /**
     * 扫码：
     * 面单号识别
     */
    @GET("/integrate-server/deliver/codeDiscern/{code}")
    suspend fun requestCodeDiscern(@Path("code") code: String): BaseResp<List<CodeDiscernResp>>

    /**
     * 发货扫码：
     * 物流公司列表
     */
    @GET("/integrate-server/deliver/companyList")
    suspend fun requestCompanyList(): BaseResp<List<CodeDiscernResp>>

    /**
     * 发货-快递物流发货
     */
    @POST("/order-server/submit/order/cycle/deliverExpressGoods")
    suspend fun requestDeliverExpressGoods(@Body deliverExpressGoodsReq: DeliverExpressGoodsReq): BaseResp<String>


    /**
     *扫码：
     *物流追踪
     */
    @GET("/integrate-server/deliver/trackingInfo/{expressCode}/{expressData}")
    suspend fun requestIntegrateTrackingInfo(
        @Path("expressCode") expressCode: String,
        @Path("expressData") expressData: String,
        @Query("validateCode") validateCode: String
    ): BaseResp<TrackingInfoResp>


    /**
     *  商品库存分页
     */
    @POST("/collector-server/warehouse/goods/stock/page")
    suspend fun requestGoodsStock(
        @Query("start") start: Int,
        @Query("limit") limit: Int,
        @Body stockGoodsReq: StockGoodsReq
    ): BaseResp<GoodsStockResp>

    /**
     * 商品统计：
     * 进出库单：
     * 上架
     */

    @POST("/product-server/wares/spu/batch/onShelve")
    suspend fun requestOnShelveProduct(@Body dataId: List<String>): BaseResp<String>

    /**
     * 商品统计：
     * 进出库单：
     * 下架
     */
    @POST("/product-server/wares/spu/batch/unShelve")
    suspend fun requestUnShelveProduct(@Body dataId: List<String>): BaseResp<String>


    /**
     *  扫码：
     *  快捷改价
     */
    @POST("/order-server/submit/order/cycle/modifyPrice")
    suspend fun requestModifyPrice(@Body modifyPriceReq: ModifyPriceReq): BaseResp<String>




    /**
     *  库存调整
     */
    @POST("/warehouse-server/stock/goods/owner/adjust")
    suspend fun requestOwnerAdjust(@Body ownerAdjustReq: OwnerAdjustReq): BaseResp<String>

    /**
     *  按商品查询库存映射
     */
    @GET("/warehouse-server/stock/goods/owner/mapping/byGoodsId/{storeId}/{goodsId}")
    suspend fun requestMappingByGoodsId(
        @Path("storeId") storeId: String, @Path("goodsId") goodsId: String
    ): BaseResp<List<MappingByGoodsIdResp>>

}

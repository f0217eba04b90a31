/*
 * Collects the server paths and fixed addresses the app calls, as compile-time string constants
 * grouped by backend service. Each path is built by prefixing one of the service names declared at
 * the top, so changing a prefix changes every path built on it, including those in the nested
 * objects. The paths begin with a slash and carry no host; whoever uses them must join the host
 * on, as ApiFactory.IMAGE_URL does for the archive prefix. Segments in braces stay literal in the
 * text and must be filled in by the caller. The socket and agreement entries are full addresses
 * used as they stand.
 */
package os.basic.network

/**
 * Every member is a const val, so Kotlin inlines each value where it is used, and changing a value
 * needs the code that uses it to be recompiled.
 */
object ApiConstants {

    //微服务服务器名
    const val ARCHIVE_SERVER = "/archive-server"
    /**
     * Each prefix starts with a slash and has no trailing slash, so the paths below join as prefix
     * plus "/segment" without doubled separators.
     */
    const val STORE_SERVER = "/store-server"
    const val MEMBER_SERVER = "/member-server"
    const val SETTING_SERVER = "/settings-server"
    const val TENANT_SERVER = "/tenant-server"
    const val REPORT_SERVER = "/report-server"
    const val PRODUCT_SERVER = "/product-server"
    const val ORDER_SERVER = "/order-server"
    const val WAREHOUSE_SERVER = "/warehouse-server"
    const val INTEGRATE_SERVER = "/integrate-server"
    /**
     * The value is collector-server, which differs from the constant's name; CollectServer below
     * builds its paths on it.
     */
    const val COLLECT_SERVER = "/collector-server"
    const val MESSAGE_SERVER = "/message-server"
    const val ORDER_CLIENT = "/order-client"

    /**
     * Bare values with no leading slash, unlike the prefixes above, so they are not joined to any
     * server prefix.
     */
    const val BLOCK_PUZZLE = "blockPuzzle"
    const val CLICK_WORD = "clickWord"

    //WS服务地址
    object SocketUrl {
        /**
         * Ends with the token query parameter and its equals sign, so the caller appends the
         * access token directly to this string; this address does not use any of the service
         * prefixes.
         */
        const val SOCKET_URL: String = "https://sdk.storefront.example/portal?x-access-token="
    }

    //登录服务
    object BasicLogin {
        const val CAPTCHA = "$MEMBER_SERVER/basic/login/captcha/get" //获取验证码
        const val CHECK = "$MEMBER_SERVER/basic/login/captcha/check" //校验验证码
        const val SMS_VERIFY_LOGIN = "$MEMBER_SERVER/basic/login/sms" //短信登录
        const val LOGIN_PWD = "$MEMBER_SERVER/basic/login/pwd"//密码登录
        const val SMS_VERIFY = "$MEMBER_SERVER/basic/login/sms/verify"//短信验证
        const val REFRESH_TOKEN = "$MEMBER_SERVER/basic/login/refresh"//刷新token
    }

    /**
     * Same member prefix as the login paths above.
     */
    object BasicUserInfo {
        const val USER_INFO_DETAIL = "$MEMBER_SERVER/basic/user/info/detail"//用户详情信息
    }

    /**
     * Complete page addresses, so no service prefix or host is added to them.
     */
    object Agreement {
        const val SERVER_AGREEMENT =
            "https://www.storefront.example/agreement/user.html"

        const val PRIVACY_AGREEMENT =
            "https://www.storefront.example/agreement/privacy.html"

        const val PERMISSION_LIST_AGREEMENT =
            "https://www.storefront.example/agreement/purview.html"
    }

    //应用升级
    object SettingServer {

        /**
         * {version} stays literal in the constant and must be replaced with the app's current
         * version, e.g. version 1.2.0 gives /settings-server/helper/version/check/1.2.0.
         */
        const val APP_UPDATE = "$SETTING_SERVER/helper/version/check/{version}"//根据当前版本查询最新版本
        const val ADDRESS_LIST = "$SETTING_SERVER/address/children"//根据父级areaCode查询子集地址列表
    }

    //租户信息获取
    object TenantReport {
        const val TENANT_DETAIL =
            "$TENANT_SERVER/report/tenant/detail" //租户详情
        const val TENANT_USER_CHECK =
            "$TENANT_SERVER/settings/initial/status" //查询初始化状态
        const val TENANT_PRINT_CHECK =
            "$TENANT_SERVER/settings/printer/list" //打印机列表
    }

    //登录成功后授权并返回相应的权限信息
    object BasicAccess {
        const val ACCESS_RESOURCE =
            "$MEMBER_SERVER/basic/access/resource"
    }

    //档案服务
    object ArchiveServer {
        //拉取资源组
        const val RESOURCE_GROUP_LIST =
            "$ARCHIVE_SERVER/resource/group/list"
        const val RESOURCE_LIST =
            "$ARCHIVE_SERVER/resource/document/page"
        const val RESOURCE_UPLOAD =
            "$ARCHIVE_SERVER/resource/document/upload"
    }

    //商品服务
    object ProductServer {
        const val PRODUCT_CATEGORY_TREE =
            "$PRODUCT_SERVER/wares/category/tree" //上架商品选择分类
        const val PRODUCT_LISTED =
            "$PRODUCT_SERVER/wares/spu/page"//商品列表
        const val PRODUCT_QUICK_ADD =
            "$PRODUCT_SERVER/wares/spu/create/fast"//快捷上架
        const val PRODUCT_CLASS_TREE =
            "$PRODUCT_SERVER/config/classify/tree" //商品标签查询
        const val PRODUCT_ON_SHELVE =
            "$PRODUCT_SERVER/wares/spu/batch/onShelve" //批量上架商品
        const val PRODUCT_UN_SHELVE =
            "$PRODUCT_SERVER/wares/spu/batch/unShelve" //批量下架商品

        /**
         * {productId} is replaced by the product's id, e.g. id 42 yields
         * /product-server/wares/spu/detail/42.
         */
        const val PRODUCT_SPU_DETAIL =
            "$PRODUCT_SERVER/wares/spu/detail/{productId}"//商品详情
        const val PRODUCT_UPDATE =
            "$PRODUCT_SERVER/wares/spu/update"//更新商品信息
        const val PRODUCT_UNIT =
            "$PRODUCT_SERVER/basic/enums/units"//商品信息单位
    }

    //报表服务
    object Report {
        const val DASHBOARD_AMOUNT =
            "$REPORT_SERVER/report/dashboard/amount"//查询仪表盘—营业额
        const val DASHBOARD_CUSTOMER =
            "$REPORT_SERVER/report/dashboard/customer"//查询仪表盘—客户
        const val DASHBOARD_ORDER =
            "$REPORT_SERVER/report/dashboard/order"//查询仪表盘—订单
        const val DASHBOARD_STORE =
            "$REPORT_SERVER/report/dashboard/store"//查询仪表盘—店铺营业额排行
    }

    //订单服务
    object OrderServer {
        const val ORDER_MANAGER_PAGE =
            "$ORDER_SERVER/submit/order/manager/page" //查看订单中心列表
        const val ORDER_PAY_PAGE =
            "$ORDER_SERVER/submit/order/manager/pay/page" //查看订单中心列表-待付款
        const val ORDER_SHIPMENT_PAGE =
            "$ORDER_SERVER/submit/order/manager/shipment/page" //查看订单中心列表-待发货
        const val ORDER_COMPLETED =
            "$ORDER_SERVER/submit/order/manager/completed/page" //查看订单中心列表-已完成
        const val ORDER_VERIFY =
            "$ORDER_SERVER/submit/order/manager/verify/page" //查看订单中心列表-待提货
        /**
         * Three placeholders in the order dataId, id, reason; the cancel reason is carried as a
         * path segment, not as a query value.
         */
        const val ORDER_CANCEL =
            "$ORDER_SERVER/submit/order/region/cancel/dada/{dataId}/{id}/{reason}" //区域订单取消
        /**
         * The path segment is pickupVerifyByCode, while SubmitOrderDelivery.PICKUP_VERIFY_BY_CODE
         * uses pickupVerifyByOrderId even though both placeholders are named verifyCode.
         */
        const val ORDER_VERIFY_CODE =
            "$ORDER_SERVER/submit/order/cycle/pickupVerifyByCode/{verifyCode}" //验证提货码
        const val ORDER_SEARCH_CHANNEL =
            "$ORDER_SERVER/submit/order/enums/warehouseStockChannel"//查询渠道
        const val ORDER_SEARCH_STATUS =
            "$ORDER_SERVER/submit/order/enums/orderStatus"//查询状态
        /**
         * The self-delivery and Dada freight paths both take {dataId} and differ only in the
         * segment before it.
         */
        const val ORDER_FREIGHT_SELF =
            "$ORDER_SERVER/submit/order/region/freight/voluntarily/{dataId}" //自配送运费
        const val ORDER_FREIGHT_DADA =
            "$ORDER_SERVER/submit/order/region/freight/dada/{dataId}" //达达运费
        const val ORDER_DELIVERY_TYPE =
            "$ORDER_SERVER/submit/order/delivery/type" //获取配送方式
        const val ORDER_RE_DISPATCH =
            "$ORDER_SERVER/submit/order/region/reorder/dada/{dataId}" //达达重新发单
        const val ORDER_CONFIRM_RECEIPT =
            "$ORDER_SERVER/submit/order/region/confirm/return/dada/{dataId}" //达达收货确认
        /**
         * {orderId} selects the order whose refund detail is fetched; this constant and the three
         * after it sit under the refund branch instead of submit.
         */
        const val ORDER_CHECK_DETAIL = "$ORDER_SERVER/refund/orderMaster/detail/{orderId}"
        const val ORDER_CHECK_PAGE =
            "$ORDER_SERVER/refund/orderMaster/auditPage" //订单审核列表
        const val ORDER_CHECK_PASS =
            "$ORDER_SERVER/refund/orderMaster/audit" //订单审核通过/不通过
        const val ORDER_REFUND_CONFIRM =
            "$ORDER_SERVER/refund/orderMaster/refundConfirm" //退款确认
    }

    //仓储中心
    object WarehouseServer {
        const val OWNER_ADJUST =
            "$WAREHOUSE_SERVER/stock/goods/owner/adjust" //校准
        const val OWNER_BIND =
            "$WAREHOUSE_SERVER/stock/goods/owner/onBind" //上架商品
        const val OWNER_UN_BIND =
            "$WAREHOUSE_SERVER/stock/goods/owner/unBind" //下架商品
        /**
         * Placeholders run store first, then goods, e.g. store 7 and goods 19 give
         * /warehouse-server/stock/goods/owner/mapping/byGoodsId/7/19.
         */
        const val MAPPING_BY_GOODS_ID =
            "$WAREHOUSE_SERVER/stock/goods/owner/mapping/byGoodsId/{storeId}/{goodsId}"//根据id查询货主
    }

    //第三方集成
    object IntegrateServer {
        const val REQUEST_PRINT =
            "$INTEGRATE_SERVER/printer/settings/printerOrders"//打印机
        const val LOCATION_BY_LAT_LNG =
            "$INTEGRATE_SERVER/map/address/reverse"//根据经纬度获取定位
        const val SEARCH_LOCATION_BY_NAME =
            "$INTEGRATE_SERVER/map/address/search"//根据文字搜索定位
        const val CANCEL_REASON =
            "$INTEGRATE_SERVER/dada/channel/settings/cancel/reason"//获取达达取消原因
        const val COMPANY_LIST =
            "$INTEGRATE_SERVER/deliver/companyList"//获取快递公司列表
        const val CODE_DISCERN =
            "$INTEGRATE_SERVER/deliver/codeDiscern/{code}"//获取快递公司编码
        /**
         * Two placeholders, filled in the order expressCode, then expressData.
         */
        const val INTEGRATE_TRACKING_INFO =
            "$INTEGRATE_SERVER/deliver/trackingInfo/{expressCode}/{expressData}"//查询快递信息
    }

    //店铺服务
    object BasicStore {
        const val STORE_LIST =
            "$STORE_SERVER/basic/store/enable/list" //店铺列表
        const val STORE_DETAIL =
            "$STORE_SERVER/basic/store/detail/{storeId}" //店铺详情
        const val STORE_SUPPORT =
            "$STORE_SERVER/freight/enums/support" //配送商
        const val STORE_SETTINGS_CHANNELS =
            "$STORE_SERVER/freight/region/settings/channels" //获取配送商的渠道
        const val FREIGHT_REGION_LIST =
            "$STORE_SERVER/freight/region/list" //区域配送列表
        const val FREIGHT_EXPRESS_LIST =
            "$STORE_SERVER/freight/express/list" //物流渠道
    }

    //订单派送
    object SubmitOrderDelivery {
        /**
         * The paths in this group are built on ORDER_SERVER rather than a prefix of their own, so
         * they address the same service as OrderServer.
         */
        const val ORDER_DETAIL =
            "$ORDER_SERVER/submit/order/manager/detail/{orderId}" //查询订单详情
        const val ORDER_MODIFY_PRICE =
            "$ORDER_SERVER/submit/order/cycle/modifyPrice" //修改价格
        const val PICKUP_VERIFY_BY_CODE =
            "$ORDER_SERVER/submit/order/cycle/pickupVerifyByOrderId/{verifyCode}" //订单核销
        /**
         * Resolves to the same text as ORDER_RECORD_DA_DA below; they are separate constants, so
         * editing one leaves the other unchanged.
         */
        const val ORDER_EXPRESS_LOCATION =
            "$ORDER_SERVER/submit/order/region/record/dada/{orderId}" //查询达达发单记录详情
        const val ORDER_MASTER =
            "$ORDER_SERVER/submit/order/manager/master/{orderId}" //查询订单主表
        const val DELIVER_EXPRESS_GOODS =
            "$ORDER_SERVER/submit/order/cycle/deliverExpressGoods" //配送商发货
        const val DELIVER_REGION_GOODS =
            "$ORDER_SERVER/submit/order/cycle/deliverRegionGoods" //达达发货
        const val ORDER_RECORD_DA_DA =
            "$ORDER_SERVER/submit/order/region/record/dada/{orderId}" //查询订单达达派送记录
        const val ORDER_DELIVERY =
            "$ORDER_SERVER/submit/order/delivery/list/{orderId}" //查询订单派送记录
        /**
         * Uses the delivery branch instead of submit, as ORDER_PACKET does.
         */
        const val ORDER_MAPPING =
            "$ORDER_SERVER/delivery/order/mapping/{orderId}" //查询订单货主mapping
        const val ORDER_PACKET =
            "$ORDER_SERVER/delivery/order/packet/{orderId}" //查询包裹
    }

    /**
     * Tenant registration paths live here, on the collector prefix, rather than under
     * TENANT_SERVER.
     */
    object CollectServer {
        const val COLLECT_LIST =
            "$COLLECT_SERVER/warehouse/goods/stock/page" //商品-库存列表
        const val BIND_PAGE =
            "$COLLECT_SERVER/warehouse/goods/bind/page" //商品-领样迁移
        const val INIT_SUBMIT =
            "$COLLECT_SERVER/initial/guide/execute" //初始化提交
        const val TENANT_REGISTER =
            "$COLLECT_SERVER/tenant/admin/register"//租户注册
        const val TENANT_REGISTER_SMS_VERIFY =
            "$COLLECT_SERVER/tenant/admin/register/sms/verify"//租户注册短信验证
    }
}

/*
 * Holds one string tag for each dialog or bottom sheet, and each tag's value is its own constant
 * name. The object has no state and no methods, and the inline comments say which screen or action
 * each tag belongs to.
 */
package os.basic.components.utils

/**
 * Each value repeats its constant name, and Kotlin forbids two constants with the same name in one
 * object, so every tag is distinct; a new tag should follow the same pattern. Because these are
 * const val, the strings are inlined where they are used, so callers pick up a changed value only
 * after they are recompiled.
 */
object DialogTag {

    // 选择地址列表的底部弹窗
    const val ADDRESS_SELECT_SHEET = "ADDRESS_SELECT_SHEET"

    // 审核反馈的弹窗
    const val APPROVED_DIALOG = "APPROVED_DIALOG"

    // 取消发货的理由选择
    const val CANCEL_DISPATCH_REASON_SHEET = "CANCEL_DISPATCH_REASON_SHEET"

    // 验证码弹窗
    const val CAPTCHA_DIALOG = "CAPTCHA_DIALOG"

    // 驳回审核信息弹窗
    const val CHECK_REJECT_SHEET = "CHECK_REJECT_SHEET"

    // 商品编辑时，编辑组合规格弹窗
    const val COMBINATION_SPECS_DIALOG = "COMBINATION_SPECS_DIALOG"

    // 物流信息弹窗
    const val DELIVERY_INFO_SHEET = "DELIVERY_INFO_SHEET"

    // 确认发货的商品列表
    const val DELIVER_GOODS_PRODUCTS_SHEET = "DELIVER_GOODS_PRODUCTS_SHEET"

    // 确认发货的快递类型弹窗
    const val DELIVER_GOODS_TYPE_SHEET = "DELIVER_GOODS_TYPE_SHEET"

    // 下载 弹窗
    const val DOWNLOAD_DIALOG = "DOWNLOAD_DIALOG"

    // 编辑商品价格
    const val EDIT_PRICE_DIALOG = "EDIT_PRICE_DIALOG"

    // （修改）物流费用策略列表
    const val EXPRESS_FREIGHT_LIST_SHEET = "EXPRESS_FREIGHT_LIST_SHEET"

    // 图片预览弹窗
    const val IMAGE_PREVIEW_SHEET = "IMAGE_PREVIEW_SHEET"

    // 填写物流信息弹窗
    const val INPUT_LOGISTICS_SHEET = "INPUT_LOGISTICS_SHEET"

    // 所有的本地选择图片的弹窗
    const val LOCAL_SELECT_IMAGE_SHEET = "LOCAL_SELECT_IMAGE_SHEET"

    // 物流公司的选择列表
    const val LOGISTICS_COMPANY_SHEET = "LOGISTICS_COMPANY_SHEET"

    // 订单物流信息的弹窗
    const val LOGISTICS_INFO_SHEET = "LOGISTICS_INFO_SHEET"

    // 订单过滤条件
    const val ORDER_FILTER_SHEET = "ORDER_FILTER_SHEET"

    // 所有的本地与网络图片选择的弹窗
    const val PICTURE_SELECT_SHEET = "PICTURE_SELECT_SHEET"

    // 隐私政策弹窗
    const val PRIVACY_POLICY_DIALOG = "PRIVACY_POLICY_DIALOG"

    // 商品分类的选择弹窗
    const val PRODUCT_CLASSIFY_TREE_SHEET = "PRODUCT_CLASSIFY_TREE_SHEET"

    // 商品计量单位的选择列表
    const val PRODUCT_UNIT_SHEET = "PRODUCT_UNIT_SHEET"

    // 按商品维度物流费用策略列表
    const val REGION_FREIGHT_LIST_SHEET = "REGION_FREIGHT_LIST_SHEET"

    // 退货物流的弹窗
    const val RETURN_GOODS_LOGISTIC_SHEET = "RETURN_GOODS_LOGISTIC_SHEET"

    // 扫描条形码与下单码二选一弹窗
    const val SCAN_CODE_SHEET = "SCAN_CODE_SHEET"

    // 选择配送方式（选择快递还是自集）
    const val SELECT_DELIVERY_TYPE_SHEET = "SELECT_DELIVERY_TYPE_SHEET"

    // 库存调整弹窗
    const val STOCK_ADJUST_DIALOG = "STOCK_ADJUST_DIALOG"

    // 今日详细数据信息弹窗
    const val TODAY_DATA_DIALOG = "TODAY_DATA_DIALOG"
}

package os.mall.helper.page.fragment.order.region

import com.google.gson.reflect.TypeToken
import os.basic.model.resp.order.OrderDetailResp

/**
 * Keeps List<OrderDetailResp> at runtime so Gson can parse arrays into it.
 */
internal class OrderDetailListTypeToken : TypeToken<List<OrderDetailResp>>()

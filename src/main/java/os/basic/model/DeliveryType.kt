package os.basic.model

/** How an order is delivered, from ManagerOrderResp's "express" / "pickup" / "region"; anything else is EMPTY. */
enum class DeliveryType {
    EXPRESS, PICKUP, REGION, EMPTY
}

package os.basic.model

/** Whether an order detail shows the order's own status (primary) or its delivery platform's status (secondary). */
enum class OrderStatusLevel {
    LEVEL_PRIMARY, LEVEL_SECONDARY
}

package os.basic.model.resp

/** One total of the store dashboard: what it is and its value as text. */
data class DashBoardStoreTotalData(
    val type: DashBoardStoreTotalType,
    val value: String
)

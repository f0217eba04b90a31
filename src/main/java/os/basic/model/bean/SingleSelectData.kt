package os.basic.model.bean

// 单选数据
data class SingleSelectData(
    val label: String = "",
    val value: String = "",
    val description: String = "",
    var isSelected: Boolean = false,
)

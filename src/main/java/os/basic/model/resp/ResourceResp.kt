package os.basic.model.resp

// 定义资源项的数据类
data class ResourceResp(
    val id: String,
    val code: String,
    val name: String,
    val icon: String?,
    val description: String?,
    val children: List<ResourceResp>?
)

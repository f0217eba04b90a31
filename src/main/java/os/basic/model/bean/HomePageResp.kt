/*
 * Pairs a status string with home items and returns those items with two trailing markers.
 */
package os.basic.model.bean

data class HomePageResp(
    val status: String,
    val data: List<HomeData>,
) {
    companion object {
        const val SUCCESS = "SUCCESS"
        const val ERROR = "ERROR"
        const val LOADING = "LOADING"
        const val NOT_INIT = "NOT_INIT"
    }

    /**
     * Works on a copy, so data stays unchanged; an empty data list yields only the two markers.
     */
    fun getHomeDataList(): List<HomeData> {
        return data.toMutableList().also {
            it.add(EmptyHomeData())
            it.add(EnvironmentFlag())
        }
    }
}

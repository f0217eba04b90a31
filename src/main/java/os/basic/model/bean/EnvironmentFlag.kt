/*
 * Marker item that getHomeDataList appends last, after EmptyHomeData.
 */
package os.basic.model.bean

class EnvironmentFlag: HomeData()

/*
 * Marker item that getHomeDataList appends after the response's own data.
 */
package os.basic.model.bean

class EmptyHomeData : HomeData()

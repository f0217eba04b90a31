package os.basic.tools.bean

/*
    本地图片和视频实体的公共父类
 */
open class LocalData()

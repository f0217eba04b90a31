package os.basic.tools

import com.google.gson.Gson

/**
 * New Gson per call; null fields are omitted by default.
 */
fun Any.toJson(): String{
    return Gson().toJson(this)
}


/*** 总值中包含则执行指定语句
 * @param value 判断是否包含的值
 * @param block 需要执行的语句
 */
fun Set<*>.whenContains(value : Any , block : ()->Unit){

    if(this.contains(value)){

        block()

    }

}

@JvmName("toJsonOf")
fun toJson(any: Any): String = any.toJson()

/*
 * Pairs a unit string with a mutable selection flag defaulting to false.
 */
package os.basic.model.resp.product

data class UnitTxtResp(val unit:String, var isSelect:Boolean = false)

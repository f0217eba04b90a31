/*
 * Two plain order kinds, with no codes or extra data attached.
 */
package os.basic.model.resp.order

enum class OrderType {
    PR_EX,
    SPOT
}

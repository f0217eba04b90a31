/*
 * Open, empty base type that other classes can extend.
 */
package os.basic.model.bean

open class OrderDelivery

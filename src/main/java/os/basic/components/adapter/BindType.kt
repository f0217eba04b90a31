/*
 * Lists four binding operations: full bind, full unbind, partial bind and partial unbind.
 */
package os.basic.components.adapter

enum class BindType {
    /**
     * 绑定
     */
    BIND,

    /**
     * 解绑
     */
    UNBIND,

    /**
     * 部分绑定
     */
    PART_BIND,

    /**
     * 部分解绑
     */
    PART_UNBIND
}

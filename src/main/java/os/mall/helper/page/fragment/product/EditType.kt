/*
 * Two-case mode value passed as productType when navigating to product editing.
 */
package os.mall.helper.page.fragment.product

enum class EditType{ NEW_PRODUCT, EDIT_PRODUCT }

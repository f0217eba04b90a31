/*
 * Callback that receives a selected logistics company name, possibly null.
 */
package os.basic.components.adapter.listener

interface LogisticsCompanySelect {
    fun onLogisticsCompanySelect(name:String?)
}

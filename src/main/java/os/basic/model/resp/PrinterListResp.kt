/*
 * Holds printer settings; each field may be null.
 */
package os.basic.model.resp

data class PrinterListResp(
    val autoReceivePrint: Boolean?,
    val dataId: String?,
    val useLocalPrint: Boolean?
)

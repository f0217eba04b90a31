/*
 * Callback that ClassifyTreeTitleAdapter uses to report a tapped title.
 */
package os.basic.components.adapter

import os.basic.model.resp.product.ProductClassTreeResp

interface ClassifyTreeTitleEvent {
    fun onSelectClassifyTreeTitle(data: ProductClassTreeResp)
}

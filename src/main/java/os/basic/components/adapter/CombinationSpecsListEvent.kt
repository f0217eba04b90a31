/*
 * Bind and unbind tap callbacks, both defaulting to no-ops.
 */
package os.basic.components.adapter

import os.basic.model.resp.product.CombinationSpecs

interface CombinationSpecsListEvent {
    fun onSpecsBindClick(item: CombinationSpecs) = Unit
    fun onSpecsUnBindClick(item: CombinationSpecs) = Unit
}

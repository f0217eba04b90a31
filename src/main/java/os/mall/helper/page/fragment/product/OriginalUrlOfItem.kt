/*
 * Maps a LocalMediaData item to whatever requestOriginalUrl returns for its url.
 */
package os.mall.helper.page.fragment.product

import os.basic.tools.bean.LocalMediaData
import os.mall.helper.page.dialog.sheet.requestOriginalUrl

private val OriginalUrlOfItem = { item: LocalMediaData ->
    item.url.requestOriginalUrl()
}

/*
 * Fills the product edit screen from a loaded SPU detail. Title and subtitle go into the text
 * fields, and three image lists go to the fragment's adapters, with each image url passed through
 * fragment.requestImage. A null result leaves the screen unchanged.
 */
package os.mall.helper.page.fragment.product

import os.basic.model.req.product.SpuDetailResp
import os.basic.tools.bean.LocalImageSelect
import os.basic.tools.bean.LocalMediaData
import os.basic.tools.componentsext.safely

class ProductEditSpuDetailHandler(
    private val fragment: ProductEditFragment
) : (SpuDetailResp?) -> Unit {
    override fun invoke(result: SpuDetailResp?) {
        if (result != null) {
            // Splits comma-separated urls and drops blank entries, so "a.jpg,,b.jpg" yields two
            // images and a null field yields an empty list.
            val bigImages = result.resourceMaster?.split(",")?.filter { it.isNotBlank() }
                ?.map { LocalMediaData(url = fragment.requestImage(it)) }
                ?: listOf()
            val infoImages = result.resourceDetail?.split(",")?.filter { it.isNotBlank() }
                ?.map { LocalMediaData(url = fragment.requestImage(it)) }
                ?: listOf()
            // The thumbnail list always holds exactly one item: the image when one is present,
            // otherwise a LocalImageSelect.
            val smallImages = if (result.resourceReduce.safely().isNotBlank()) {
                listOf(LocalMediaData(url = fragment.requestImage(result.resourceReduce.safely())))
            } else {
                listOf(LocalImageSelect())
            }
            // A LocalImageSelect is appended only while there are fewer than 5 images. For
            // example, 3 images give 4 items and 5 images give 5. Info images follow the same rule
            // at 20.
            val newBigImages =
                if (bigImages.size < 5) bigImages.plus(LocalImageSelect()) else bigImages
            val newInfoImages =
                if (infoImages.size < 20) infoImages.plus(LocalImageSelect()) else infoImages

            fragment.viewBinding.productTitleEt.setText(result.spuTitle)
            fragment.viewBinding.productSubtitleEt.setText(result.spuSubtitle)

            fragment.productEditBigImageAdapter.submitList(newBigImages)
            fragment.productEditInfoImageAdapter.submitList(newInfoImages)
            fragment.productEditThumbnailImageAdapter.submitList(smallImages)
        }
    }
}

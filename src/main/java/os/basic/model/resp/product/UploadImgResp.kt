/*
 * Holds metadata for one uploaded document; every property is read-only.
 */
package os.basic.model.resp.product

/**
 * Width and height are Int but documentLength is a String, so arithmetic needs parsing.
 */
data class UploadImgResp(
    val dataId: String,
    val dataTenant: String,
    val documentChannel: String,
    val documentContentType: String,
    val documentHeight: Int,
    val documentKinds: String,
    val documentLength: String,
    val documentNewName: String,
    val documentPath: String,
    val documentRawName: String,
    val documentType: String,
    val documentWidth: Int
)

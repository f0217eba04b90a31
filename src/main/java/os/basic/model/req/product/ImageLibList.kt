/*
 * Describes one stored image document by its tenant, channel, group, names, path, type and size.
 */
package os.basic.model.req.product

/**
 * Each entry in ImageLibResp.data is one of these; width and height are Ints, but length is a
 * String.
 */
data class ImageLibList(
    val dataId:String,
    val dataTenant:String,
    val documentChannel:String,
    val documentContentType:String,
    val documentGroup:String,
    val documentHeight:Int,
    val documentKinds:String,
    val documentLength:String,
    val documentNewName:String,
    val documentPath:String,
    val documentRawName:String,
    val documentType:String,
    val documentWidth:Int,

    )

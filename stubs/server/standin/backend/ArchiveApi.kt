/*
 * Backend stand-in, archive endpoints (the material library): a file upload (multipart, as the app sends it; the
 * bytes are kept and the document lands in the tenant's first group), the paged document list (filtered by group,
 * name and kind, ordered by upload time or name), the group list, and a stored file's preview by its id.
 */
package standin.backend

import java.util.UUID

class ResourceGroup(var id: String = "", var tenantId: String = "", var name: String = "")

class Document(
    var id: String = "",
    var tenantId: String = "",
    var groupId: String = "",
    var rawName: String = "",
    var newName: String = "",
    var contentType: String = "",
    var kinds: String = "",
    var width: Int = 0,
    var height: Int = 0,
) {
    @Transient var bytes: ByteArray = ByteArray(0)

    fun toJson() = mapOf(
        "dataId" to id,
        "dataTenant" to tenantId,
        "documentChannel" to "helper",
        "documentContentType" to contentType,
        "documentGroup" to groupId,
        "documentHeight" to height,
        "documentKinds" to kinds,
        "documentLength" to bytes.size.toString(),
        "documentNewName" to newName,
        "documentPath" to "/$tenantId/$newName",
        "documentRawName" to rawName,
        "documentType" to newName.substringAfterLast('.', ""),
        "documentWidth" to width,
    )
}

/** One part of a multipart/form-data body. */
private class Part(val name: String, val fileName: String, val contentType: String, val bytes: ByteArray)

private fun ByteArray.indexOf(what: ByteArray, from: Int): Int =
    (from.coerceAtLeast(0)..size - what.size).firstOrNull { i -> what.indices.all { this[i + it] == what[it] } } ?: -1

private fun attribute(header: String, name: String) =
    Regex("""(?:^|;)\s*$name="([^"]*)"""").find(header)?.groupValues?.get(1).orEmpty()

/** The parts of the request's multipart body, in order. */
private fun Call.parts(): List<Part> {
    val boundary = header("Content-Type").substringAfter("boundary=", "").trim('"')
    if (boundary.isEmpty()) fail(Codes.BAD_REQUEST, "请选择要上传的文件")
    val delimiter = "--$boundary".toByteArray()
    val parts = mutableListOf<Part>()
    var at = bytes.indexOf(delimiter, 0)
    while (at >= 0) {
        val from = at + delimiter.size
        val headersEnd = bytes.indexOf("\r\n\r\n".toByteArray(), from)
        val next = if (headersEnd < 0) -1 else bytes.indexOf(delimiter, headersEnd)
        if (next < 0) break
        val headers = String(bytes, from, headersEnd - from, Charsets.UTF_8).lines()
        fun header(name: String) = headers.find { it.startsWith("$name:", true) }?.substringAfter(':')?.trim().orEmpty()
        val disposition = header("Content-Disposition")
        // the content ends with the CRLF before the next delimiter
        parts += Part(attribute(disposition, "name"), attribute(disposition, "filename"), header("Content-Type"),
            bytes.copyOfRange(headersEnd + 4, next - 2))
        at = next
    }
    return parts
}

internal fun BackendStandIn.archiveApi() {
    route("POST", "/archive-server/resource/document/upload") {
        val tenant = tenant()
        val file = parts().find { it.name == "file" && it.bytes.isNotEmpty() } ?: fail(Codes.BAD_REQUEST, "请选择要上传的文件")
        val documents = standIn.state.documents
        val extension = file.fileName.substringAfterLast('.', "").lowercase()
        val document = Document(
            id = standIn.state.nextId("D", documents.map { it.id }),
            tenantId = tenant.id,
            groupId = standIn.state.resourceGroups.firstOrNull { it.tenantId == tenant.id }?.id.orEmpty(),
            rawName = file.fileName,
            newName = UUID.randomUUID().toString().replace("-", "") + if (extension.isEmpty()) "" else ".$extension",
            contentType = file.contentType.ifEmpty { "application/octet-stream" },
            kinds = file.contentType.substringBefore('/').takeIf { it == "image" || it == "video" } ?: "file",
            width = query("width").toIntOrNull() ?: 0,
            height = query("height").toIntOrNull() ?: 0,
        ).apply { bytes = file.bytes }
        documents += document
        document.toJson()
    }

    route("GET", "/archive-server/resource/document/page") {
        val tenant = tenant()
        val start = (query("start").toIntOrNull() ?: 1).coerceAtLeast(1)
        val limit = (query("limit").toIntOrNull() ?: 20).coerceAtLeast(1)
        val group = query("documentGroup")
        val name = query("documentRawName")
        val kinds = query("documentKinds")
        // documents are kept in upload order: by time is the newest first, by name A to Z (then the newest first)
        val newestFirst = standIn.state.documents.filter { it.tenantId == tenant.id }.reversed()
        val found = newestFirst.filter {
            (group.isEmpty() || it.groupId == group) && (kinds.isEmpty() || it.kinds == kinds) &&
                it.rawName.contains(name, ignoreCase = true)
        }.let { list -> if (query("documentOrder") == "name") list.sortedBy { it.rawName } else list }
        mapOf(
            "data" to found.drop((start - 1) * limit).take(limit).map { it.toJson() },
            "limit" to limit.toString(),
            "start" to start.toString(),
            "total" to found.size.toString(),
            "code" to Codes.OK,
            "desc" to "",
            "success" to true,
            "failure" to false,
        )
    }

    route("GET", "/archive-server/resource/group/list") {
        val tenant = tenant()
        standIn.state.resourceGroups.filter { it.tenantId == tenant.id }
            .map { mapOf("dataId" to it.id, "dataTenant" to it.tenantId, "groupName" to it.name) }
    }

    // what the app's image loader fetches: no token goes with it
    route("GET", "/archive-server/resource/document/preview/{id}", auth = false) {
        val document = standIn.state.documents.find { it.id == param("id") }
        if (document == null) Raw("no such document".toByteArray(), "text/plain", 404)
        else Raw(document.bytes, document.contentType)
    }
}

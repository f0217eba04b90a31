package os.basic.tools.componentsext

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * gson转换拓展
 */
class UriTypeAdapter : TypeAdapter<Uri>() {
    /**
     * A null Uri is written as JSON null.
     */
    override fun write(out: JsonWriter, value: Uri?) {
        value?.let {
            out.value(value.toString())
        } ?: out.nullValue()
    }

    /**
     * A JSON null, as write gives for a null Uri, is read back as null.
     */
    override fun read(input: JsonReader): Uri? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        }
        return Uri.parse(input.nextString())
    }
}

package os.basic.tools.componentsext

import android.net.Uri
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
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
     * Only a JSON string is accepted. A JSON null makes nextString throw, so read never returns
     * null.
     */
    override fun read(input: JsonReader): Uri {
        return Uri.parse(input.nextString())
    }
}

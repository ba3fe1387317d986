package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * A value with the text to show for it, when the server sends one.
 */
data class FormattedValue(val value: String, val formatted: String? = null)

/** Reads the plain form: the bare JSON value (string or number), with no formatted text. */
class FormattedValueAdapter : StringValueAdapter<FormattedValue>({ FormattedValue(it) }, FormattedValue::value)

/** Reads the connect form {"value": ..., "formatted": "..."}; a bare value is taken as the plain form. */
class ConnectFormattedValueAdapter : TypeAdapter<FormattedValue>() {
    private val plain = FormattedValueAdapter()

    override fun read(reader: JsonReader): FormattedValue? {
        if (reader.peek() != JsonToken.BEGIN_OBJECT) return plain.read(reader)
        var value: String? = null
        var formatted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "value" -> value = plain.read(reader)?.value
                "formatted" -> formatted = plain.read(reader)?.value
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return value?.let { FormattedValue(it, formatted) }
    }

    override fun write(out: JsonWriter, value: FormattedValue?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject().name("value").value(value.value)
        out.name("formatted").value(value.formatted)
        out.endObject()
    }
}

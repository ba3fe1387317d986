package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * The next value as text, or null for JSON null. Numbers may come quoted, and blank text counts
 * as 0.
 */
internal fun JsonReader.nextNumberText(): String? {
    if (peek() == JsonToken.NULL) {
        nextNull()
        return null
    }
    return nextString().trim().ifEmpty { "0" }
}

private fun String.toWholeNumber(): Int = toIntOrNull() ?: toDouble().toInt()

/**
 * Reads a type that wraps one JSON number, and writes that number back.
 */
abstract class IntValueAdapter<T : Any>(
    private val wrap: (Int) -> T,
    private val unwrap: (T) -> Int
) : TypeAdapter<T>() {
    override fun read(reader: JsonReader): T? = reader.nextNumberText()?.let { wrap(it.toWholeNumber()) }

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(unwrap(value).toLong())
    }
}

/**
 * Reads a type that wraps one JSON string (a number or boolean is taken as its text), and writes
 * that string back.
 */
abstract class StringValueAdapter<T : Any>(
    private val wrap: (String) -> T,
    private val unwrap: (T) -> String
) : TypeAdapter<T>() {
    override fun read(reader: JsonReader): T? = when (reader.peek()) {
        JsonToken.NULL -> reader.nextNull().let { null }
        JsonToken.BOOLEAN -> wrap(reader.nextBoolean().toString())
        else -> wrap(reader.nextString())
    }

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(unwrap(value))
    }
}

/**
 * Replaces Gson's adapter for primitive double: numbers may come quoted, blank reads as 0.
 */
class DoubleTypeAdapter : TypeAdapter<Double?>() {
    override fun read(reader: JsonReader): Double? = reader.nextNumberText()?.toDouble()

    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) out.nullValue() else out.value(value)
    }
}

/**
 * Replaces Gson's adapter for primitive int: numbers may come quoted, blank reads as 0.
 */
class IntTypeAdapter : TypeAdapter<Int?>() {
    override fun read(reader: JsonReader): Int? = reader.nextNumberText()?.toWholeNumber()

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.nullValue() else out.value(value.toLong())
    }
}

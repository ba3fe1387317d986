/*
 * Round-trips a Box of wrapped and plain fields through Json and both GsonHolder instances, and
 * checks equality of deal responses and the parsing of help topics.
 */
package unnamed

import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode
import unnamed.GetHelpTopic.*
import org.junit.Assert.*
import org.junit.Test

class JsonTest {
    data class Box(
        val r: ResultCode, val e: ExtendedResultCode, val v: ValueType, val c: CodeType,
        val g: FlagType, val s: StatusType, val f: FormattedValue, val d: Double, val i: Int, val j: Int
    )

    @Test
    fun adapters() {
        /**
         * The JSON mixes types: "e", "d" and "j" are quoted numbers, "c" is a boolean read into
         * CodeType as "true", and "i" is a blank string read as 0.
         */
        val box = Json.parse("""{"r":1,"e":"2","v":"v","c":true,"g":3,"s":4,"f":5,"d":"2.5","i":" ","j":"7"}""", Box::class.java)
        val want = Box(ResultCode(1), ExtendedResultCode(2), ValueType("v"), CodeType("true"),
            FlagType(3), StatusType(4), FormattedValue("5"), 2.5, 0, 7)
        assertEquals(want, box)
        /**
         * Serializing and parsing back gives the same Box, both through Json and through
         * connectGson.
         */
        assertEquals(want, Json.parse(Json.serialize(box), Box::class.java))
        assertEquals(want, GsonHolder.connectGson.run { fromJson(toJson(box), Box::class.java) })
        val shown = FormattedValue("5", "5 pts")
        /**
         * gson writes FormattedValue as its bare value, while connectGson writes both fields and
         * reads them back.
         */
        assertEquals("\"5\"", GsonHolder.gson.toJson(shown))
        val text = GsonHolder.connectGson.toJson(shown)
        assertEquals("""{"value":"5","formatted":"5 pts"}""", text)
        assertEquals(shown, GsonHolder.connectGson.fromJson(text, FormattedValue::class.java))
    }

    @Test
    fun dealSuggestions() {
        fun response(result: Int) = GetDealSuggestionsResponse("c", arrayOf(Deal("1", "a"))).apply { Result = result }
        // Equal content, including the array, gives equal values and hashes; a different Result
        // does not.
        assertEquals(response(0), response(0))
        assertEquals(response(0).hashCode(), response(0).hashCode())
        assertNotEquals(response(0), response(1))
    }

    @Test
    fun helpTopics() {
        assertEquals(listOf(OTHER, FOOD_PROBLEM, EXTRA_CONDIMENTS, UNAVAILABLE),
            listOf(0, 1, 4, 5).map { it.toGetHelpTopic() })
        // The text form matches topics written in lowercase with spaces.
        assertEquals(listOf(OTHER, SEAT_PROBLEM, UNAVAILABLE),
            listOf("other", "seat problem", "unavailable").map { it.toGetHelpTopic() })
        // An ErrorResult built this way has neither a label nor a description.
        ErrorResult("raw", "failed").run { assertNull(label ?: description) }
    }
}

// Stand-in for the cinema server: a small HTTP server on this machine that answers the app's GET
// calls from the data file stubs/cinema-server.json, filtered by the request.
package nz.co.garlerex.android.movie.mobileApi.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate

/**
 * Paths: `features`, `cinemas`, `sessions?cinemaId=..&cinemaId=..&date=yyyy-MM-dd` and
 * `recommendedCinemas[?territoryId=..]` (without a territory: those of all territories).
 * The data file's sessions are a daily timetable: each names its cinema and a time of day, and
 * runs on every date at that time.
 */
object CinemaServerStandIn {

    const val PORT = 8089

    private var server: HttpServer? = null

    fun start(port: Int = PORT, dataFile: File = File("stubs/cinema-server.json")) {
        val data = JsonParser.parseString(dataFile.readText()).asJsonObject
        server = HttpServer.create(InetSocketAddress("localhost", port), 0).apply {
            createContext("/") { exchange ->
                val (status, body) = try {
                    answer(data, exchange.requestURI.path, params(exchange.requestURI.rawQuery))
                        ?.let { 200 to it.toString() } ?: (404 to "")
                } catch (e: RuntimeException) {
                    400 to ""
                }
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun params(query: String?): Map<String, List<String>> =
        query.orEmpty().split("&").filter { it.isNotEmpty() }
            .map { it.split("=", limit = 2).map { part -> URLDecoder.decode(part, "UTF-8") } }
            .groupBy({ it[0] }, { it.getOrElse(1) { "" } })

    private fun answer(data: JsonObject, path: String, params: Map<String, List<String>>): JsonElement? = when (path) {
        "/features" -> JsonObject().apply { add("features", data["features"]) }
        "/cinemas" -> data["cinemas"]
        "/sessions" -> {
            val date = LocalDate.parse(params.getValue("date").single())
            val cinemaIds = params["cinemaId"].orEmpty()
            JsonArray().apply {
                data["sessions"].asJsonArray.map { it.asJsonObject }.filter { it["cinemaId"].asString in cinemaIds }
                    .forEach { add(it.deepCopy().apply { addProperty("showtime", "${date}T${remove("time").asString}:00") }) }
            }
        }
        "/recommendedCinemas" -> {
            val byTerritory = data["recommendations"].asJsonObject
            val ids = params["territoryId"]?.let { byTerritory[it.single()]?.asJsonArray?.toList().orEmpty() }
                ?: byTerritory.entrySet().flatMap { it.value.asJsonArray }
            JsonArray().apply { ids.forEach { id -> add(JsonObject().apply { add("id", id) }) } }
        }
        else -> null
    }
}

fun main() {
    CinemaServerStandIn.start()
    println("Cinema server stand-in on http://localhost:${CinemaServerStandIn.PORT}/ (Ctrl+C stops it)")
}

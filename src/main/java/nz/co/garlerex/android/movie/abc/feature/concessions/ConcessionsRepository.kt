/*
 * Contract for loading a cinema's concession tabs, either asynchronously with a refresh flag and
 * session credentials or synchronously. It also covers submitting chosen concessions and clearing
 * any cached data.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.framework.service.requests.AddConcessionsRequest
import nz.co.garlerex.android.framework.service.responses.AddConcessionsResponse
import unnamed.AsyncResult

interface ConcessionsRepository {

    fun getConcessionTabsForCinema(cinemaId: String, refresh: Boolean, sessionId: String, sessionToken: String): AsyncResult<List<ConcessionTab>>

    fun getConcessionTabsForCinemaSync(cinemaId: String, sessionId: String): List<ConcessionTab>

    fun sendConcessions(request: AddConcessionsRequest): AsyncResult<AddConcessionsResponse>

    fun clearCache()
}

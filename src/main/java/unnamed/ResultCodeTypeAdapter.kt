/*
 * Gson adapter that wraps a JSON number into ResultCode and writes it back as a number.
 */
package unnamed

import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

class ResultCodeTypeAdapter : IntValueAdapter<ResultCode>(::ResultCode, ResultCode::value)

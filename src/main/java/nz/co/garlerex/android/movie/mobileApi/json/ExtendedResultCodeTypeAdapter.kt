/*
 * Gson adapter that wraps a JSON number, which may be quoted or blank, into ExtendedResultCode and
 * writes it back.
 */
package nz.co.garlerex.android.movie.mobileApi.json

import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import unnamed.IntValueAdapter

class ExtendedResultCodeTypeAdapter : IntValueAdapter<ExtendedResultCode>(::ExtendedResultCode, ExtendedResultCode::value)

/*
 * Holds two shared Gson setups that register the same type adapters, except for FormattedValue.
 * The connect setup uses ConnectFormattedValueAdapter for it, and the default setup uses
 * FormattedValueAdapter. The connect builder stays public so callers can add settings and create
 * their own instance.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import nz.co.garlerex.android.movie.mobileApi.json.ExtendedResultCodeTypeAdapter
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import nz.co.garlerex.android.movie.mobileApi.models.ResultCode

object GsonHolder{

    val connectGsonBuilder : GsonBuilder = GsonBuilder()
        .registerTypeAdapter(ResultCode::class.java, ResultCodeTypeAdapter())
        .registerTypeAdapter(ValueType::class.java,ValueTypeAdapter())
        .registerTypeAdapter(FormattedValue::class.java, ConnectFormattedValueAdapter())
        .registerTypeAdapter(ExtendedResultCode::class.java,ExtendedResultCodeTypeAdapter())
        .registerTypeAdapter(CodeType::class.java, CodeTypeAdapter())
        .registerTypeAdapter(FlagType::class.java, FlagTypeAdapter())
        .registerTypeAdapter(Double::class.javaPrimitiveType!!, DoubleTypeAdapter())
        .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntTypeAdapter())
        .registerTypeAdapter(StatusType::class.java, StatusTypeAdapter())
        .enableComplexMapKeySerialization()

    val gson : Gson = GsonBuilder()
        .registerTypeAdapter(ResultCode::class.java,ResultCodeTypeAdapter())
        .registerTypeAdapter(ValueType::class.java,ValueTypeAdapter())
        .registerTypeAdapter(FormattedValue::class.java, FormattedValueAdapter())
        .registerTypeAdapter(ExtendedResultCode::class.java,ExtendedResultCodeTypeAdapter())
        .registerTypeAdapter(CodeType::class.java, CodeTypeAdapter())
        .registerTypeAdapter(FlagType::class.java, FlagTypeAdapter())
        .registerTypeAdapter(Double::class.javaPrimitiveType!!, DoubleTypeAdapter())
        .registerTypeAdapter(Int::class.javaPrimitiveType!!, IntTypeAdapter())
        .registerTypeAdapter(StatusType::class.java, StatusTypeAdapter())
        .enableComplexMapKeySerialization()
        .create()

    /**
     * Built once when the object initialises, so later changes to connectGsonBuilder do not reach
     * this instance.
     */
    val connectGson = connectGsonBuilder.create()


}

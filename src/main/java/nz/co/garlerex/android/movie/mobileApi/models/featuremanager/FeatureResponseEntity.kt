package nz.co.garlerex.android.movie.mobileApi.models.featuremanager

/**
 * The server's feature list, as Gson reads it.
 */
class FeatureResponseEntity(val features: List<FeatureEntity> = listOf())

class FeatureEntity(
    val availabilityVariesByCinema: Boolean = false,
    val name: String? = null,
    val perCinemaAvailabilityCinemaIds: Array<String>? = null
)

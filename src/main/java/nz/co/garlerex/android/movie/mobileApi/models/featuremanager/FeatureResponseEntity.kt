package nz.co.garlerex.android.movie.mobileApi.models.featuremanager

import java.util.Objects

/**
 * The server's feature list, as Gson reads it.
 */
data class FeatureResponseEntity(val features: List<FeatureEntity> = listOf())

data class FeatureEntity(
    val availabilityVariesByCinema: Boolean = false,
    val name: String? = null,
    val perCinemaAvailabilityCinemaIds: Array<String>? = null
) {
    // Arrays compare by content, so equal responses compare equal.
    override fun equals(other: Any?): Boolean = other is FeatureEntity &&
        availabilityVariesByCinema == other.availabilityVariesByCinema && name == other.name &&
        perCinemaAvailabilityCinemaIds.contentEquals(other.perCinemaAvailabilityCinemaIds)

    override fun hashCode(): Int =
        Objects.hash(availabilityVariesByCinema, name, perCinemaAvailabilityCinemaIds.contentHashCode())
}

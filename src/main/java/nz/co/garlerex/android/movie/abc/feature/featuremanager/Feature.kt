/*
 * Holds one feature flag and converts an API response into a list of them, one Feature per
 * response entry, with all fields copied unchanged.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity

class Feature(val availabilityVariesByCinema: Boolean, val name: String?, val perCinemaAvailabilityCinemaIds: Array<String>?) {

	companion object {

		fun map(featureEntity: FeatureResponseEntity): List<Feature> {
			return featureEntity.features.map {
				Feature(it.availabilityVariesByCinema, it.name, it.perCinemaAvailabilityCinemaIds)
			}.toList()
		}
	}
}

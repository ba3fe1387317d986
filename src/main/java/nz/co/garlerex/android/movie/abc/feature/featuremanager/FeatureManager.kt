/*
 * Declares the feature-flag queries: a yes/no availability check for a known FeatureType,
 * optionally scoped to one cinema, and the raw list of every flag.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import io.reactivex.Single

interface FeatureManager {

	enum class FeatureType {
		GET_HELP,
		BOOKING_FEE_OVERRIDE,
		SOCIAL_SIGN_ON,
		RECOMMENDATIONS_CONCESSIONS,
		RECOMMENDATIONS_FILMS,
		RECOMMENDATIONS_CINEMAS,
		PAYMENT_METHODS,
		LOYALTY_SESSION_TOKEN,
		AUTHENTICATION_V2,
		WATCHLIST,
		APP_LAUNCH
	}

	/**
	 * cinemaId defaults to null, which counts as no cinema when a flag's availability varies by
	 * cinema.
	 */
	fun getFeature(type: FeatureType, cinemaId: String? = null): Single<Boolean>

	fun getFeatures(): Single<List<Feature>>
}

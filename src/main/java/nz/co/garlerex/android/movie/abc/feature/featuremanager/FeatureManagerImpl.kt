/*
 * Answers feature availability by mapping each FeatureType to a server flag name and checking that
 * flag through FeatureManagerRepository. A flag that is absent reads false. A flag that does not
 * vary by cinema reads true. Otherwise the given cinema must be listed among the flag's cinema
 * ids. WATCHLIST is built from three separate flags, and all three must be on.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import com.google.inject.Inject
import io.reactivex.rxkotlin.Observables
import io.reactivex.Single
import nz.co.garlerex.android.movie.abc.feature.featuremanager.FeatureManager.FeatureType

class FeatureManagerImpl @Inject constructor(private val featureManagerRepository: FeatureManagerRepository): FeatureManager {

	/**
	 * Each call asks the repository afresh, so the result follows whatever caching or fallback the
	 * repository applies.
	 */
	override fun getFeature(type: FeatureType, cinemaId: String?): Single<Boolean> = when(type) {
		FeatureType.GET_HELP -> getFeatureValue("Connect.Mobile.GetHelp", cinemaId)
		FeatureType.BOOKING_FEE_OVERRIDE -> getFeatureValue("Connect.Mobile.Order.BookingFeeOverride", cinemaId)
		FeatureType.SOCIAL_SIGN_ON -> getFeatureValue("Connect.Loyalty.JwtAuthentication", cinemaId)
		FeatureType.RECOMMENDATIONS_CONCESSIONS -> getFeatureValue("Connect.Mobile.Recommendations.Concessions", cinemaId)
		FeatureType.RECOMMENDATIONS_FILMS -> getFeatureValue("Connect.Mobile.Recommendations.Films", cinemaId)
		FeatureType.RECOMMENDATIONS_CINEMAS -> getFeatureValue("Connect.Mobile.Recommendations.Cinemas", cinemaId)
		FeatureType.PAYMENT_METHODS -> getFeatureValue("Connect.Mobile.PaymentMethods", cinemaId)
		FeatureType.LOYALTY_SESSION_TOKEN -> getFeatureValue("Connect.Authentication.LoyaltySessionToken", cinemaId)
		FeatureType.AUTHENTICATION_V2 -> getFeatureValue("Connect.Mobile.ConnectJwtAuthenticationFallback", cinemaId)
		FeatureType.WATCHLIST -> getWatchlist(cinemaId)
		FeatureType.APP_LAUNCH -> getFeatureValue("Connect.Mobile.AppLaunch", cinemaId)
	}

	override fun getFeatures(): Single<List<Feature>> = featureManagerRepository.getFeatures()

	/**
	 * Example: take a flag with availabilityVariesByCinema set to true and ids ["1","2"]. It gives
	 * true for cinemaId "2", false for "3" and false for a null cinemaId. A null id list also
	 * yields false, because the safe call yields null and null is not equal to true.
	 */
	private fun getFeatureValue(featureName: String, cinemaId: String?): Single<Boolean> {
		return featureManagerRepository.getFeature(featureName).map { optionalFeature ->
			if (!optionalFeature.isPresent) {
				return@map false //feature does not exist
			}
			val feature = optionalFeature.get()

			if (!feature.availabilityVariesByCinema) {
				return@map true //feature is available for all cinemas
			} else {
				return@map cinemaId != null && feature.perCinemaAvailabilityCinemaIds?.any { it == cinemaId } == true
			}
		}
	}

	private fun getWatchlist(cinemaId: String?): Single<Boolean> {
		// Each of the three lookups is a separate repository call. Every lookup emits one value,
		// so combineLatest emits exactly once after all three have arrived. fromObservable then
		// takes that single value, which is true only if get, add and delete are all enabled. An
		// error from any lookup fails the whole result.
		val getWatchlist = getFeatureValue("Connect.Loyalty.Watchlist.Get", cinemaId).toObservable()
		val addToWatchlist = getFeatureValue("Connect.Loyalty.Watchlist.Add", cinemaId).toObservable()
		val deleteFromWatchlist = getFeatureValue("Connect.Loyalty.Watchlist.Delete", cinemaId).toObservable()

		return Single.fromObservable(Observables.combineLatest(getWatchlist, addToWatchlist, deleteFromWatchlist).map { (canGet, canAdd, canDelete) ->
			canGet && canAdd && canDelete
		})
	}

}

/*
 * Serves feature flags from a five-minute in-memory cache and refreshes from the mobile API once
 * the cache is stale. Each fresh response is also saved to storage. If the API call fails, the
 * last stored response is used instead, or an empty list when nothing was stored.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import com.google.inject.Inject
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import org.joda.time.DateTime
import com.google.common.base.Optional
import io.reactivex.Single

class FeatureManagerRepositoryImpl @Inject constructor(private val mobileApi: NewMobileApi,
													   private val featureManagerStorage: FeatureManagerStorage): FeatureManagerRepository {
	/**
	 * This is replaced only by a successful API fetch. Results read back from storage are neither
	 * cached nor given an expiry, so the next call tries the API again.
	 */
	private var cachedFeatures = listOf<Feature>()
	private var expiryDate = DateTime(0, 1, 1, 0, 0) //Default expiry lies in the past until we have data which sets it 5mins into the future

	/**
	 * Matches the first flag whose name is exactly equal; any later flags with the same name are
	 * ignored.
	 */
	override fun getFeature(featureName: String): Single<Optional<Feature>> = getFeatures().map { features -> Optional.fromNullable(features.firstOrNull { it.name == featureName }) }

	override fun getFeatures(): Single<List<Feature>> {
		if (expiryDate.isBeforeNow) {
			return mobileApi.getFeatures().map { featureEntity ->
				cachedFeatures = Feature.map(featureEntity)
				expiryDate = DateTime.now().plusMinutes(5)
				// The save runs fire-and-forget. onErrorComplete drops write errors so that they
				// never reach the caller or the global error handler.
				featureManagerStorage.save(featureEntity).onErrorComplete().subscribe()
				return@map cachedFeatures
			}.onErrorResumeNext { _ ->
				return@onErrorResumeNext featureManagerStorage.retrieveFeatureResponse().map { savedEntity ->
					return@map if (savedEntity.isPresent) Feature.map(savedEntity.get()) else listOf()
				}
			}
		} else return Single.just(cachedFeatures)
	}

}

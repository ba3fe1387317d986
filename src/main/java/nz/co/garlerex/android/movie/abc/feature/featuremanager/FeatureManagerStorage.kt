package nz.co.garlerex.android.movie.abc.feature.featuremanager

import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import unnamed.Completable
import unnamed.Optional
import unnamed.Single

interface FeatureManagerStorage {

	/**
	 * Emits absent rather than an error when nothing has been stored.
	 */
	fun retrieveFeatureResponse(): Single<Optional<FeatureResponseEntity>>

	fun save(response: FeatureResponseEntity): Completable
}

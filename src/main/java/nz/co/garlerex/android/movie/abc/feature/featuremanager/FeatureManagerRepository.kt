/*
 * Source of feature flags: either all of them, or one looked up by name, which is absent when no
 * flag has that name.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import com.google.common.base.Optional
import io.reactivex.Single

interface FeatureManagerRepository {

	fun getFeature(name: String): Single<Optional<Feature>>

	fun getFeatures(): Single<List<Feature>>
}

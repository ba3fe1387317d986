/*
 * Stores the feature response as JSON in features_cache.txt under the app's files directory.
 * Reading and writing happen inside Rx create blocks, so the file work runs only on subscription
 * and on the subscriber's thread.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.google.inject.Inject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.FileWriter
import nz.co.garlerex.android.movie.mobileApi.json.Json
import nz.co.garlerex.android.movie.mobileApi.models.featuremanager.FeatureResponseEntity
import io.reactivex.Completable
import com.google.common.base.Optional
import io.reactivex.Single

class FeatureManagerStorageImpl @Inject constructor(private val context: Context): FeatureManagerStorage {
	@RequiresApi(Build.VERSION_CODES.KITKAT)
	override fun retrieveFeatureResponse(): Single<Optional<FeatureResponseEntity>> {
		return Single.create { observer ->
			try {
				// A missing file means nothing has been saved yet and yields absent. Any other
				// failure, such as unparsable JSON, reaches the subscriber as an error through
				// create.
				val br = BufferedReader(FileReader(File(context.filesDir, "features_cache.txt")))
				var sb = StringBuilder()
				var line = br.readLine()

				while (line != null) {
					sb.append(line)
					// Line breaks are re-added with the platform separator. System.lineSeparator
					// needs API 19, which is the reason for the KITKAT annotation.
					sb.append(System.lineSeparator())
					line = br.readLine()
				}
				val everything = Json.parse(sb.toString(), FeatureResponseEntity::class.java)
				br.close()
				observer.onSuccess(Optional.of(everything))
			} catch (e: FileNotFoundException) {
				observer.onSuccess(Optional.absent())
			}
		}
	}

	override fun save(response: FeatureResponseEntity): Completable {
		return Completable.create { observer ->
			val string = Json.serialize(response)
			// FileWriter truncates the existing file, so each save fully replaces the previously
			// stored response.
			val bw = BufferedWriter(FileWriter(File(context.filesDir, "features_cache.txt")))
			bw.write(string)
			bw.close()

			observer.onComplete()
		}
	}

}

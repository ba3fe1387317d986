/*
 * Contract for writing discount storage models, with the returned Completable signalling when the
 * write ends.
 */
package unnamed

import io.reactivex.Completable

internal interface TerritoryWriter {
    fun writeAll(discounts: List<DiscountStorageModel>): Completable
}

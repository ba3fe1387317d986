package unnamed

import unnamed.Completable

internal interface TerritoryWriter {
    /**
     * The result reports only completion or failure, no value.
     */
    fun writeAll(discounts: List<DiscountStorageModel>): Completable
}

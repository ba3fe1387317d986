/*
 * Immutable record of a discount code for one ticket type, with its price and loyalty cost.
 */
package unnamed

data class DiscountStorageModel(
    val code: String,
    val description: String?,
    val priceToUseInCents: Int,
    val loyaltyPointsCost: Double,
    val isLoyaltyOnly: Boolean,
    val maxAvailable: Int?,
    val ticketTypeId: String
)

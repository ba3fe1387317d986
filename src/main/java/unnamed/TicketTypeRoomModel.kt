/*
 * Room row describing one ticket type for a session at a cinema: prices and fees in cents, loyalty
 * and membership rules, barcode data and subscription links.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room treats an id of 0 as unset and assigns a generated key on insert; subscriptionIds, being a
 * List, can be stored only through a registered type converter.
 */
@Entity(tableName = "ticketTypes")
data class TicketTypeRoomModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    val ticketTypeCode: String,
    val areaCategoryCode: String?,
    val description: String,
    val isPackage: Boolean,
    val isRedemption: Boolean,
    val isComplimentary: Boolean,
    val priceInCents: Long,
    val thirdPartyMembershipName: String?,
    val isThirdPartyMemberTicket: Boolean,
    val surchargeAmount: Long,
    val isAvailableForLoyaltyMembersOnly: Boolean,
    val isAvailableAsLoyaltyRecognitionOnly: Boolean,
    val loyaltyRecognitionId: String?,
    val loyaltyBalanceTypeId: String?,
    val loyaltyQuantityAvailable: Long,
    val loyaltyPointsCost: Double,
    val quantityAvailablePerOrder: Int,
    val barcode: String?,
    val barcodePin: String?,
    val bookingFeeOverrideCents: Int?,
    val sessionId: String,
    val cinemaId: String,
    val displayOrder: Int,
    val showToNonMembers: Boolean,
    val bookingFeeCents: Int?,
    val isSubscriptionTicket: Boolean,
    val subscriptionIds: List<Int>
)

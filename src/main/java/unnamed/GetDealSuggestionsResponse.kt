/*
 * Response payload that pairs a cinema id with an array of suggested deals. Equality, hashing and
 * text output treat the array by its contents rather than by reference.
 */
package unnamed

import nz.co.garlerex.android.framework.service.responses.Response

data class GetDealSuggestionsResponse(
    var CinemaId : String? = null,
    var SuggestedDeals : Array<Deal>? = null
) : Response(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class must match exactly, so a subclass instance never equals this type.
        if (javaClass != other?.javaClass) return false
        // State inherited from Response must match as well.
        if (!super.equals(other)) return false

        other as GetDealSuggestionsResponse

        if (CinemaId != other.CinemaId) return false
        if (!SuggestedDeals.contentEquals(other.SuggestedDeals)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (CinemaId?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the contentEquals check in equals.
        result = 31 * result + (SuggestedDeals?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GetDealSuggestionsResponse(CinemaId=$CinemaId, SuggestedDeals=${SuggestedDeals?.contentToString()})"
    }


}

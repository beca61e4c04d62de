/*
 * Holds three nullable tier values that Gson maps to the snake_case keys named in their
 * SerializedName annotations, with equality based on all three values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DeviceTierSignals(i: Int) {
    @SerializedName("advertised_mem_tier")
    @JvmField
    var advertisedMemoryTier: Int? = null
    @SerializedName("avail_mem_tier")
    @JvmField
    var availableMemoryTier: Int? = null
    @SerializedName("avail_proc_tier")
    @JvmField
    var availableProcessorsTier: Int? = null

    /**
     * The no-argument constructor lets Gson and Java callers create an instance; every field
     * starts as null.
     */
    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceTierSignals) return false
        if (advertisedMemoryTier != other.advertisedMemoryTier) return false
        if (availableMemoryTier != other.availableMemoryTier) return false
        if (availableProcessorsTier != other.availableProcessorsTier) return false
        return true
    }

    /**
     * Combines the three hashes with the usual multiplier of 31, counting a null as 0, so objects
     * that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = advertisedMemoryTier?.hashCode() ?: 0
        result = 31 * result + (availableMemoryTier?.hashCode() ?: 0)
        result = 31 * result + (availableProcessorsTier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceTierSignals(advertisedMemoryTier=$advertisedMemoryTier, availableMemoryTier=$availableMemoryTier, availableProcessorsTier=$availableProcessorsTier)"
    }
}

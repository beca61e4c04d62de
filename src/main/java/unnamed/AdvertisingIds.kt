/*
 * Holds a set of advertising and app-set identifiers, with their scope, creation times and
 * tracking-limit flags, each mapped by Gson to a fixed JSON key. Every field is nullable and
 * starts as null, so a key absent from the JSON leaves its field null when Gson builds the object
 * through the no-argument constructor. equals, hashCode and toString all cover the same fifteen
 * fields in the same order, which keeps hashes consistent with equality.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

class AdvertisingIds {
    @SerializedName("pvid")
    @JvmField
    var appSetId: String? = null

    /**
     * Scope of the app set ID as an integer code; this class does not interpret its values.
     */
    @SerializedName("pvid_s")
    @JvmField
    var appSetIdScope: Int? = null

    @SerializedName("paidv1_id_android")
    @JvmField
    var perAppIdV1: String? = null

    /**
     * The v1 creation time has both a milliseconds and a seconds field under separate keys;
     * nothing in this class converts between them or keeps them consistent.
     */
    @SerializedName("paidv1_creation_time_android")
    @JvmField
    var paidV1CreationTimeMilliseconds: Long? = null

    @SerializedName("paidv1_creation_time_android_seconds")
    @JvmField
    var paidV1CreationTimeSeconds: Long? = null

    @SerializedName("paidv2_id_android")
    @JvmField
    var perAppIdV2: String? = null

    @SerializedName("paidv2_creation_time_android")
    @JvmField
    var paidV2CreationTimeMilliseconds: Long? = null

    /**
     * Boolean? rather than Boolean, so a missing key stays null and is not read as false.
     */
    @SerializedName("paidv2_user_option_android")
    @JvmField
    var paidV2UserOption: Boolean? = null

    @SerializedName("paidv2_pub_option_android")
    @JvmField
    var paidV2PubOption: Boolean? = null

    @SerializedName("rdid")
    @JvmField
    var adId: String? = null

    @SerializedName("is_lat")
    @JvmField
    var isLimitedAdTracking: Boolean? = null

    @SerializedName("idtype")
    @JvmField
    var idTypeParameter: String? = null

    @SerializedName("adsid")
    @JvmField
    var adsId: String? = null

    @SerializedName("afai")
    @JvmField
    var amazonFireAdId: String? = null

    @SerializedName("is_afai_lat")
    @JvmField
    var isAmazonFireAdIdLimitAdTracking: Boolean? = null


    /**
     * Each field is compared with ==, which is null-safe in Kotlin, so two fields that are both
     * null count as equal and a null never equals a set value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertisingIds) return false
        return appSetId == other.appSetId && appSetIdScope == other.appSetIdScope &&
                perAppIdV1 == other.perAppIdV1 && paidV1CreationTimeMilliseconds == other.paidV1CreationTimeMilliseconds &&
                paidV1CreationTimeSeconds == other.paidV1CreationTimeSeconds && perAppIdV2 == other.perAppIdV2 &&
                paidV2CreationTimeMilliseconds == other.paidV2CreationTimeMilliseconds &&
                paidV2UserOption == other.paidV2UserOption && paidV2PubOption == other.paidV2PubOption &&
                adId == other.adId && isLimitedAdTracking == other.isLimitedAdTracking &&
                idTypeParameter == other.idTypeParameter && adsId == other.adsId &&
                amazonFireAdId == other.amazonFireAdId &&
                isAmazonFireAdIdLimitAdTracking == other.isAmazonFireAdIdLimitAdTracking
    }

    /**
     * Must use exactly the fields that equals compares; adding a field to one but not the other
     * would break lookups in hash-based collections.
     */
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so an all-null instance hashes
        // to 0, since every step computes 31 * 0 + 0; Int overflow in the later steps wraps
        // silently.
        var result = appSetId.hashCode()
        result = 31 * result + appSetIdScope.hashCode()
        result = 31 * result + perAppIdV1.hashCode()
        result = 31 * result + paidV1CreationTimeMilliseconds.hashCode()
        result = 31 * result + paidV1CreationTimeSeconds.hashCode()
        result = 31 * result + perAppIdV2.hashCode()
        result = 31 * result + paidV2CreationTimeMilliseconds.hashCode()
        result = 31 * result + paidV2UserOption.hashCode()
        result = 31 * result + paidV2PubOption.hashCode()
        result = 31 * result + adId.hashCode()
        result = 31 * result + isLimitedAdTracking.hashCode()
        result = 31 * result + idTypeParameter.hashCode()
        result = 31 * result + adsId.hashCode()
        result = 31 * result + amazonFireAdId.hashCode()
        result = 31 * result + isAmazonFireAdIdLimitAdTracking.hashCode()
        return result
    }

    /**
     * Every field, including the raw identifiers, is printed in full, and a null field prints as
     * the text null.
     */
    override fun toString(): String {
        return "PersonallyIdentifiableInformation(appSetId=$appSetId, appSetIdScope=$appSetIdScope, " +
                "perAppIdV1=$perAppIdV1, paidV1CreationTimeMilliseconds=$paidV1CreationTimeMilliseconds, " +
                "paidV1CreationTimeSeconds=$paidV1CreationTimeSeconds, perAppIdV2=$perAppIdV2, paidV2CreationTimeMilliseconds=$paidV2CreationTimeMilliseconds, " +
                "paidV2UserOption=$paidV2UserOption, paidV2PubOption=$paidV2PubOption, adId=$adId, isLimitedAdTracking=$isLimitedAdTracking, " +
                "idTypeParameter=$idTypeParameter, adsId=$adsId, amazonFireAdId=$amazonFireAdId, " +
                "isAmazonFireAdIdLimitAdTracking=$isAmazonFireAdIdLimitAdTracking)"
    }
}

/*
 * Rebuilds app model objects, request objects and a few AndroidX types from a Parcel, and the
 * integer kind decides which type a given instance serves. createFromParcel reads fields strictly
 * in the order the matching writer put them, so each branch's argument order is the wire format:
 * inserting, removing or reordering one read shifts every later value. Nullable numbers, nested
 * objects and lists start with an int flag where zero means absent. Booleans are ints where any
 * nonzero value means true, and nested objects are read through their own CREATOR. newArray uses
 * the same kind mapping to make arrays of the matching concrete type.
 */
package app.adapter

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.navigation.NavBackStackEntryState

import com.norvotec.refactormodel.CardType
import com.norvotec.refactormodel.DepartmentMenuCategory
import com.norvotec.refactormodel.RefactorOrderHistoryFuzzyHandling
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorOrderHistoryPaymentMethod
import com.norvotec.refactormodel.RefactorQantasFrequentFlyer
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorSapOrderItem
import com.norvotec.refactormodel.RefactorUserManual
import com.norvotec.refactormodel.RefactorVariantItem
import com.norvotec.refactormodel.RestCompany
import com.norvotec.refactormodel.RestCreditCardStored
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactormodel.RestDeliveryZone
import com.norvotec.refactormodel.RestLowercaseSapDetailAddress
import com.norvotec.refactormodel.RestNimdaConfigResponse
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import com.norvotec.refactormodel.RestTopLevelDepartmentMenu
import com.norvotec.refactormodel.RestV1CartOption
import com.norvotec.refactormodel.TopBrand
import com.norvotec.refactormodel.VariantImageItem
import com.norvotec.refactorrequest.RefactorAddCartItemRequest
import com.norvotec.refactorrequest.RefactorAddCustomerAddressRequest
import com.norvotec.refactorrequest.RefactorAddToWishlistRequest
import com.norvotec.refactorrequest.RefactorApplyDiscountRequest
import com.norvotec.refactorrequest.RefactorCreditCardEncryptionItem
import com.norvotec.refactorrequest.RefactorCreditCardEncryptionRequest

// Parcelable.Creator shared by several types; kind selects the type that is created.
class MultiTypeParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kotlin evaluates constructor arguments left to right, so the named arguments below also fix
     * the read order. Kinds 0 to 28 each have a branch, and any other value, negative ones
     * included, falls to else and reads a credit-card encryption request. Nothing checks that the
     * parcel really holds the chosen type, so a mismatched kind reads misaligned values.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> RefactorOrderHistoryFuzzyHandling(
            fuzzyHandling = parcel.readString())
        // Nullable Int and Double fields read a presence flag first. For sapOrderDetailVersion, a
        // flag of 1 followed by 7 yields 7, while a flag of 0 yields null and consumes only that
        // one int, so the next field starts right after it. skuList uses createStringArrayList,
        // which carries its own length.
        1 -> RefactorOrderHistoryItem(
            entityId = parcel.readString(),
            orderId = parcel.readString(),
            skuList = parcel.createStringArrayList(),
            confirmationNumber = parcel.readString(),
            currency = parcel.readString(),
            displayText = parcel.readString(),
            sapOrderDetailVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
            grandTotal = parcel.readString(),
            grandTotalGoogle = if (parcel.readInt() == 0) null else parcel.readDouble(),
            placedAt = parcel.readString(),
            placedAtHmmss = parcel.readString(),
            lastUpdate = parcel.readString(),
            lastUpdateHmmss = parcel.readString(),
            userManual = if (parcel.readInt() == 0) null else run {
                // A list is a flag, then a count n, then n records. Flag 1 with n of 2 reads two
                // RefactorUserManual entries through its CREATOR, and n of 0 gives an empty list,
                // which is distinct from the null produced by flag 0. The list is presized to n.
                val n = parcel.readInt(); ArrayList<RefactorUserManual>(n).apply { repeat(n) { add(RefactorUserManual.CREATOR.createFromParcel(parcel)) } } },
            fuzzyHandling = if (parcel.readInt() == 0) null else RefactorOrderHistoryFuzzyHandling.CREATOR.createFromParcel(parcel),
            isWithTrackingInfo = parcel.readInt() != 0,
            orderStageStatus = parcel.readString(),
            isGoogleFeatured = parcel.readInt() != 0,
            paymentMethodCode = parcel.readString(),
            recentOptInMarketingOfPdTrackingOrderNum = if (parcel.readInt() == 0) null else parcel.readInt(),
            fallbackUrl = parcel.readString(),
            isGiritech = parcel.readInt() != 0,
            isHaloCollect = parcel.readInt() != 0,
            isEligibleCarrierPickup = parcel.readInt() != 0,
            sapOrder_sapOrderItem_itemModel = parcel.readString(),
            orderReference = parcel.readString(),
            isAstro = parcel.readInt() != 0)
        2 -> RefactorOrderHistoryPaymentMethod(
            installmentProviderName = parcel.readString(),
            installmentOrderId = parcel.readString())
        3 -> RefactorQantasFrequentFlyer(
            alliance = parcel.readString(),
            checkinCode = parcel.readString(),
            status = parcel.readString())
        // Same nine string fields in the same order as kind 13, but the last one goes to a
        // differently named postcode parameter, so each layout must be kept in step with its own
        // writer.
        4 -> RefactorSapDetailAddress(
            customerFirstname = parcel.readString(),
            customerLastname = parcel.readString(),
            city = parcel.readString(),
            telephone = parcel.readString(),
            streetAddress = parcel.readString(),
            streetAddress2 = parcel.readString(),
            stateCode = parcel.readString(),
            company = parcel.readString(),
            sapOrderDetail_sapOrderDetailModel_postcode = parcel.readString())
        // deliveryAddress is a nested object behind its own flag, read through
        // RefactorSapDetailAddress.CREATOR. sapTotalAmount is a plain double with no flag, so it
        // is never null. The two string lists after it are each self-sized.
        5 -> RefactorSapOrderDetail(
            date = parcel.readString(),
            voucherDetailId = parcel.readString(),
            deliveryAddress = if (parcel.readInt() == 0) null else RefactorSapDetailAddress.CREATOR.createFromParcel(parcel),
            deliveryNotes = parcel.readString(),
            sapTotalAmount = parcel.readDouble(),
            contactNumbers = parcel.createStringArrayList(),
            orderStageStatus = parcel.createStringArrayList(),
            isShowOnArabic = parcel.readInt() != 0,
            sapOrderItem = if (parcel.readInt() == 0) null else run {
                // Same flag, count and records pattern as userManual, with each element read by
                // RefactorSapOrderItem.CREATOR.
                val n = parcel.readInt(); ArrayList<RefactorSapOrderItem>(n).apply { repeat(n) { add(RefactorSapOrderItem.CREATOR.createFromParcel(parcel)) } } },
            isOpcOrderId = parcel.readInt() != 0,
            opcOrderId = parcel.readString(),
            carrierName = parcel.readString())
        // Prices and qty travel as strings, while the two discount fields are non-null doubles
        // read without a flag.
        6 -> RefactorSapOrderItem(
            brand = parcel.readString(),
            catalogPrice = parcel.readString(),
            discountAmount = parcel.readDouble(),
            discountPercent = parcel.readDouble(),
            id = parcel.readString(),
            imageUrl = parcel.readString(),
            productAdditionalInfo = parcel.readString(),
            itemModel = parcel.readString(),
            listPrice = parcel.readString(),
            name = parcel.readString(),
            qty = parcel.readString(),
            isGift = parcel.readInt() != 0)
        7 -> RefactorUserManual(
            documentId = parcel.readString(),
            fileLink = parcel.readString(),
            title = parcel.readString())
        // baseImage is a flagged nested object. Four flagged numbers then surround one plain
        // boolean: catalogAttributeFly always consumes exactly one int, while each flagged number
        // consumes one int when absent and two values when present.
        8 -> RefactorVariantItem(
            baseName = parcel.readString(),
            baseImage = if (parcel.readInt() == 0) null else VariantImageItem.CREATOR.createFromParcel(parcel),
            catalogIntegerTotalSaleQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
            catalogAttributeFly = parcel.readInt() != 0,
            relevanceBrand = if (parcel.readInt() == 0) null else parcel.readInt(),
            averageRating = if (parcel.readInt() == 0) null else parcel.readDouble(),
            reviewSize = if (parcel.readInt() == 0) null else parcel.readDouble())
        9 -> RestCompany(
            costCodes = parcel.readString(),
            isRegistering = parcel.readString(),
            isUsingSeparatePo = parcel.readString())
        // customerId is a plain int with no null flag. cardType is stored as the enum constant's
        // name: the !! throws NullPointerException when that string is null, and valueOf throws
        // IllegalArgumentException for a name CardType does not declare.
        10 -> RestCreditCardStored(
            customerId = parcel.readInt(),
            creditCardHolderName = parcel.readString(),
            creditCardExpiryMonth = parcel.readString(),
            creditCardExpiryYear = parcel.readString(),
            creditCardExpiryDate = parcel.readString(),
            creditCardMaskedPan = parcel.readInt() != 0,
            cardType = CardType.valueOf(parcel.readString()!!),
            cardImageFileName = parcel.readString(),
            gatewayType = parcel.readString(),
            isDefault = parcel.readInt() != 0)
        // Only id carries a null flag. Every other field, including the default-address marker, is
        // a string.
        11 -> RestCustomerAddress(
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            addressType = parcel.readString(),
            city = parcel.readString(),
            countryId = parcel.readString(),
            customerId = parcel.readString(),
            firstName = parcel.readString(),
            isDefaultAddress = parcel.readString(),
            lastName = parcel.readString(),
            postcode = parcel.readString(),
            region = parcel.readString(),
            regionCode = parcel.readString(),
            streetAddress = parcel.readString())
        12 -> RestDeliveryZone(
            zoneCode = parcel.readString(),
            zoneName = parcel.readString())
        13 -> RestLowercaseSapDetailAddress(
            customerFirstname = parcel.readString(),
            customerLastname = parcel.readString(),
            city = parcel.readString(),
            telephone = parcel.readString(),
            streetAddress = parcel.readString(),
            streetAddress2 = parcel.readString(),
            stateCode = parcel.readString(),
            company = parcel.readString(),
            postcode = parcel.readString())
        14 -> RestNimdaConfigResponse(
            content = parcel.readString())
        // children and topBrandMenus are two independent flagged lists read back to back. A null
        // children list consumes one int, so the topBrandMenus flag is the very next int.
        15 -> RestSecondLevelDepartmentMenu(
            thumbnailSrc = parcel.readString(),
            displayOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
            id = parcel.readString(),
            level = parcel.readString(),
            link = parcel.readString(),
            children = if (parcel.readInt() == 0) null else run {
                val n = parcel.readInt(); ArrayList<DepartmentMenuCategory>(n).apply { repeat(n) { add(DepartmentMenuCategory.CREATOR.createFromParcel(parcel)) } } },
            topBrandMenus = if (parcel.readInt() == 0) null else run {
                val n = parcel.readInt(); ArrayList<TopBrand>(n).apply { repeat(n) { add(TopBrand.CREATOR.createFromParcel(parcel)) } } })
        16 -> RestTopLevelDepartmentMenu(
            id = parcel.readString(),
            displayOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
            thumbnailSrc = parcel.readString(),
            level = parcel.readString(),
            link = parcel.readString())
        // isCod is a nullable Boolean encoded as up to two ints. Flag 0 gives null, flag 1 then 0
        // gives false, and flag 1 then 3 gives true, since any nonzero value counts.
        17 -> RestV1CartOption(
            isCod = if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        18 -> TopBrand(
            logoUrl = parcel.readString(),
            topBrandLink = parcel.readString())
        // The result code comes first, then a flagged Intent read through Intent.CREATOR, so a
        // result with no data consumes exactly two ints.
        19 -> ActivityResult(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))
        // These reads use readParcelable with each class's own loader, so the writer must use
        // writeParcelable here rather than a bare flag. The IntentSender is required, and !!
        // throws NullPointerException if it was written as null; the Intent may be null. The two
        // trailing ints are passed by position as the third and fourth constructor arguments.
        20 -> IntentSenderRequest(
            parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            parcel.readParcelable<Intent>(Intent::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt())
        // Kinds 21 to 23 hand the whole parcel to a constructor that takes a Parcel, so those
        // classes define their own layout and this branch only picks which one runs.
        21 -> DrmInitData(parcel)
        22 -> Metadata(parcel)
        23 -> NavBackStackEntryState(parcel)
        24 -> RefactorAddCartItemRequest(
            path = parcel.readString(),
            isActive = parcel.readInt() != 0)
        // Every field of this request is a string with no null flag, read in exactly the listed
        // order.
        25 -> RefactorAddCustomerAddressRequest(
            customerId = parcel.readString(),
            addressType = parcel.readString(),
            city = parcel.readString(),
            countryId = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            postcode = parcel.readString(),
            regionId = parcel.readString(),
            regionCode = parcel.readString(),
            streetAddress = parcel.readString(),
            streetAddress2 = parcel.readString())
        26 -> RefactorAddToWishlistRequest(
            productId = parcel.readString())
        27 -> RefactorApplyDiscountRequest(
            voucherCode = parcel.readString())
        28 -> RefactorCreditCardEncryptionItem(
            cardNumber = parcel.readString(),
            securityCode = parcel.readString())
        else -> RefactorCreditCardEncryptionRequest(
            creditCardList = if (parcel.readInt() == 0) null else run {
                // Each element is read by RefactorCreditCardEncryptionItem.CREATOR after the flag
                // and count. sapOrderId follows the list, so it is read only after all n items.
                val n = parcel.readInt(); ArrayList<RefactorCreditCardEncryptionItem>(n).apply { repeat(n) { add(RefactorCreditCardEncryptionItem.CREATOR.createFromParcel(parcel)) } } },
            sapOrderId = parcel.readString())
    }

    /**
     * The unchecked cast holds because JVM arrays are covariant. Each branch builds an array whose
     * runtime element type is the concrete class: kind 18 with size 3 gives three null slots typed
     * TopBrand, so a caller that casts the result to Array<TopBrand> does not get a
     * ClassCastException. A kind outside 0 to 28 yields the encryption request array, matching the
     * else branch of createFromParcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        // Keep these branches aligned with createFromParcel. If a kind's array type differs from
        // the object it creates, storing that object into the array throws ArrayStoreException.
        0 -> arrayOfNulls<RefactorOrderHistoryFuzzyHandling>(size)
        1 -> arrayOfNulls<RefactorOrderHistoryItem>(size)
        2 -> arrayOfNulls<RefactorOrderHistoryPaymentMethod>(size)
        3 -> arrayOfNulls<RefactorQantasFrequentFlyer>(size)
        4 -> arrayOfNulls<RefactorSapDetailAddress>(size)
        5 -> arrayOfNulls<RefactorSapOrderDetail>(size)
        6 -> arrayOfNulls<RefactorSapOrderItem>(size)
        7 -> arrayOfNulls<RefactorUserManual>(size)
        8 -> arrayOfNulls<RefactorVariantItem>(size)
        9 -> arrayOfNulls<RestCompany>(size)
        10 -> arrayOfNulls<RestCreditCardStored>(size)
        11 -> arrayOfNulls<RestCustomerAddress>(size)
        12 -> arrayOfNulls<RestDeliveryZone>(size)
        13 -> arrayOfNulls<RestLowercaseSapDetailAddress>(size)
        14 -> arrayOfNulls<RestNimdaConfigResponse>(size)
        15 -> arrayOfNulls<RestSecondLevelDepartmentMenu>(size)
        16 -> arrayOfNulls<RestTopLevelDepartmentMenu>(size)
        17 -> arrayOfNulls<RestV1CartOption>(size)
        18 -> arrayOfNulls<TopBrand>(size)
        19 -> arrayOfNulls<ActivityResult>(size)
        20 -> arrayOfNulls<IntentSenderRequest>(size)
        21 -> arrayOfNulls<DrmInitData>(size)
        22 -> arrayOfNulls<Metadata>(size)
        23 -> arrayOfNulls<NavBackStackEntryState>(size)
        24 -> arrayOfNulls<RefactorAddCartItemRequest>(size)
        25 -> arrayOfNulls<RefactorAddCustomerAddressRequest>(size)
        26 -> arrayOfNulls<RefactorAddToWishlistRequest>(size)
        27 -> arrayOfNulls<RefactorApplyDiscountRequest>(size)
        28 -> arrayOfNulls<RefactorCreditCardEncryptionItem>(size)
        else -> arrayOfNulls<RefactorCreditCardEncryptionRequest>(size)
    } as Array<Any?>
}

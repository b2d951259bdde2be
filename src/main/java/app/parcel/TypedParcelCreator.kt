/*
 * Rebuilds objects from a Parcel, with kind, fixed per creator instance, choosing both the
 * decoding branch in createFromParcel and the array element type in newArray. Kinds 0 to 22 read a
 * tagged layout through CompatUtils: an object header gives an end position, and each field header
 * is dispatched on its id until that end. Ids a branch does not list are skipped, and the gathered
 * locals fill a new instance. Kinds 23 to 25 defer to the media3 types' own Parcel constructors,
 * while 26 to 28 and all other kinds read untagged values in fixed order. Neither method reads a
 * type marker from the parcel, so each writer must be paired with the matching kind.
 */
package app.parcel

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.media3.container.MdtaMetadataEntry
import androidx.media3.container.Mp4LocationData
import androidx.media3.container.Mp4TimestampData
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.CardInfo
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.FullWallet
import com.google.android.gms.wallet.InstrumentInfo
import com.google.android.gms.wallet.LoyaltyWalletObject
import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.OfferWalletObject
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse
import com.google.android.gms.wallet.PaymentMethodToken
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.button.zzc
import com.google.android.gms.wallet.wobs.CommonWalletObject
import com.google.android.gms.wallet.wobs.LabelValue
import com.google.android.gms.wallet.wobs.LabelValueRow
import com.google.android.gms.wallet.wobs.LoyaltyPoints
import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance
import com.google.android.gms.wallet.wobs.TextModuleData
import com.google.android.gms.wallet.wobs.TimeInterval
import com.google.android.gms.wallet.wobs.UriData
import com.google.android.gms.wallet.wobs.WalletObjectMessage
import com.google.android.gms.wallet.zza
import com.google.android.gms.wallet.zzaj
import com.google.android.gms.wallet.zzau
import com.norvotec.api.CompatUtils
import com.norvotec.refactormodel.DepartmentMenuCategory
import com.norvotec.refactormodel.DepartmentMenuItem
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorMelnolorClubSubscription
import com.norvotec.refactormodel.RefactorQantasFrequentFlyer
import com.norvotec.refactormodel.RestCompany
import com.norvotec.refactormodel.RestCreditDetails
import com.norvotec.refactormodel.RestCustomerAddress

/**
 * Parcelable creator for several types, the type being selected by [kind].
 * For the safe-parcel types the low 16 bits of each field header hold the field id.
 */
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch returns on its own, so nothing falls through between kinds. In the tagged
     * branches the order of fields in the parcel is free: each loop pass reads one header, routes
     * it by id and assigns a local, so a field seen twice leaves only its last value. A field that
     * never appears keeps the default its local was declared with. That is why some defaults, such
     * as true in kind 6 or -1 in kind 17, end up in the decoded result.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                var billingCountry: String? = null
                var region: String? = null
                var code = 0
                var phoneNumberRequired = 0
                // end is an absolute data position returned once the header is consumed. The loop
                // compares it with dataPosition() directly, so the loop body runs zero times when
                // the position already equals end.
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    // Each pass reads one header int, moving the position by 4 bytes. The full
                    // header, not the masked id, is then passed to the chosen reader.
                    val fieldHeader = parcel.readInt()
                    // Only the low 16 bits pick the branch. A header of 0x00080003 masks to 3 and
                    // reads region, and 0xFFFF0004 masks to 4 and reads code, whatever the upper
                    // half holds.
                    when (65535 and fieldHeader) {
                        // Ids 2 to 5 are the ones this kind knows. A missing id leaves its local
                        // at null or 0, and the constructor below receives that default.
                        2 -> billingCountry = CompatUtils.readString(parcel, fieldHeader)
                        3 -> region = CompatUtils.readString(parcel, fieldHeader)
                        4 -> code = CompatUtils.readInt(parcel, fieldHeader)
                        // Id 1 and any id above 5 reach skipUnknownField with the whole header, so
                        // fields this branch does not model are stepped over instead of being read
                        // as one of the known ones.
                        5 -> phoneNumberRequired = CompatUtils.readInt(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                // After the loop the position is at or past end. Every tagged branch hands that
                // same end to this call before it builds its result.
                CompatUtils.checkNoOverread(parcel, end)
                // Arguments are positional, so ids 2, 3, 4 and 5 land in the first through fourth
                // parameters. Reordering the locals here changes which wire field fills which
                // parameter, even though the loop is untouched.
                return zzaj(billingCountry, region, code, phoneNumberRequired)
            }
            1 -> {
                var allowedCountrySpecifications: ArrayList<String>? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Only id 1 is known. If it never appears the list stays null rather than
                        // empty, unlike the list locals in kinds 9, 14 and 16, which start as
                        // empty lists.
                        1 -> allowedCountrySpecifications = CompatUtils.readStringArrayList(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // The result is made with the no-argument constructor and filled only after the
                // loop, so reading always finishes before any assignment and the instance receives
                // final values only.
                val shippingAddressRequirements = ShippingAddressRequirements()
                shippingAddressRequirements.a = allowedCountrySpecifications
                return shippingAddressRequirements
            }
            2 -> {
                var countryCode: String? = null
                var currencyCode: String? = null
                var totalPrice = 0
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Id 1 is listed first here, but the position in the parcel, not this
                        // list, decides the read order. countryCode at id 2 may come before it in
                        // the bytes.
                        1 -> totalPrice = CompatUtils.readInt(parcel, fieldHeader)
                        2 -> countryCode = CompatUtils.readString(parcel, fieldHeader)
                        3 -> currencyCode = CompatUtils.readString(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val transactionInfo = TransactionInfo()
                transactionInfo.a = totalPrice
                transactionInfo.b = countryCode
                transactionInfo.c = currencyCode
                return transactionInfo
            }
            3 -> {
                var action: String? = null
                var resolution: Bundle? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> action = CompatUtils.readString(parcel, fieldHeader)
                        // A missing id 3 leaves resolution null, and that null is assigned below
                        // as is.
                        3 -> resolution = CompatUtils.readBundle(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val result = zzau()
                result.a = action
                result.b = resolution
                return result
            }
            4 -> {
                var address1: String? = null
                var address2: String? = null
                var address3: String? = null
                var address4: String? = null
                var address5: String? = null
                var suburb: String? = null
                var state: String? = null
                var postcode: String? = null
                var countryCode: String? = null
                var companyName: String? = null
                var hasPhoneNumber = false
                // Ten of the eleven fields are strings, and id 11 is the only boolean, defaulting
                // to false when absent. Ids 2 through 12 are accepted in any order, and the eleven
                // assignments after the loop take them in id sequence, id 2 first and id 12 last.
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> address1 = CompatUtils.readString(parcel, fieldHeader)
                        3 -> address2 = CompatUtils.readString(parcel, fieldHeader)
                        4 -> address3 = CompatUtils.readString(parcel, fieldHeader)
                        5 -> address4 = CompatUtils.readString(parcel, fieldHeader)
                        6 -> address5 = CompatUtils.readString(parcel, fieldHeader)
                        7 -> suburb = CompatUtils.readString(parcel, fieldHeader)
                        8 -> state = CompatUtils.readString(parcel, fieldHeader)
                        9 -> postcode = CompatUtils.readString(parcel, fieldHeader)
                        10 -> countryCode = CompatUtils.readString(parcel, fieldHeader)
                        11 -> hasPhoneNumber = CompatUtils.readBoolean(parcel, fieldHeader)
                        12 -> companyName = CompatUtils.readString(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val address = zza()
                address.a = address1
                address.b = address2
                address.c = address3
                address.d = address4
                address.e = address5
                address.f = suburb
                address.g = state
                address.h = postcode
                address.i = countryCode
                address.j = hasPhoneNumber
                address.k = companyName
                return address
            }
            5 -> {
                var description: String? = null
                var category: String? = null
                var panLastFour: String? = null
                var monthExpirationYear = 0
                var userAddress: UserAddress? = null
                // Ids 1 to 3 are strings, id 4 is the only int, and id 5 is a nested UserAddress
                // decoded through UserAddress.CREATOR, left null when absent.
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        1 -> description = CompatUtils.readString(parcel, fieldHeader)
                        2 -> category = CompatUtils.readString(parcel, fieldHeader)
                        3 -> panLastFour = CompatUtils.readString(parcel, fieldHeader)
                        4 -> monthExpirationYear = CompatUtils.readInt(parcel, fieldHeader)
                        // The nested reader gets the same header as the plain readers, so id 5 may
                        // sit before or after the string and int fields in the parcel.
                        5 -> userAddress = CompatUtils.readParcelable(parcel, fieldHeader, UserAddress.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val cardInfo = CardInfo()
                cardInfo.a = description
                cardInfo.b = category
                cardInfo.c = panLastFour
                cardInfo.d = monthExpirationYear
                cardInfo.e = userAddress
                return cardInfo
            }
            6 -> {
                var allowVisaDebit = false
                var allowedCardBrands: ArrayList<Int>? = null
                var allowableCardTypes = 0
                // Unlike the other boolean locals initialised in the tagged branches, this one
                // starts true. A parcel without id 2 therefore decodes with allowedCardAuthMethods
                // set rather than cleared, and dropping the initialiser would flip that result.
                var allowedCardAuthMethods = true
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Id 1 yields an ArrayList of Int from readIntArrayList. When the id is
                        // absent the list stays null.
                        1 -> allowedCardBrands = CompatUtils.readIntArrayList(parcel, fieldHeader)
                        2 -> allowedCardAuthMethods = CompatUtils.readBoolean(parcel, fieldHeader)
                        3 -> allowVisaDebit = CompatUtils.readBoolean(parcel, fieldHeader)
                        4 -> allowableCardTypes = CompatUtils.readInt(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val cardRequirements = CardRequirements()
                cardRequirements.a = allowedCardBrands
                cardRequirements.b = allowedCardAuthMethods
                cardRequirements.c = allowVisaDebit
                cardRequirements.d = allowableCardTypes
                return cardRequirements
            }
            7 -> {
                var googleTransactionId: String? = null
                var paymentDescriptions: String? = null
                // Ids 2 to 12 mix strings, a string array, single nested objects and one typed
                // array. Each nested value is decoded by the CREATOR of its declared type, so the
                // zzaj, zza, UserAddress, InstrumentInfo and PaymentMethodToken readers all run
                // inside this one loop.
                var paymentType: zzaj? = null
                var paymentData1: String? = null
                var billingAddress: zza? = null
                var shippingAddress: zza? = null
                var paymentDescriptionLines: Array<String>? = null
                var buyerBillingAddress: UserAddress? = null
                var buyerShippingAddress: UserAddress? = null
                var paymentData2: Array<InstrumentInfo>? = null
                var paymentMethodToken: PaymentMethodToken? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> googleTransactionId = CompatUtils.readString(parcel, fieldHeader)
                        3 -> paymentDescriptions = CompatUtils.readString(parcel, fieldHeader)
                        4 -> paymentType = CompatUtils.readParcelable(parcel, fieldHeader, zzaj.CREATOR)
                        5 -> paymentData1 = CompatUtils.readString(parcel, fieldHeader)
                        // Ids 6 and 7 share zza.CREATOR and differ only in which local they fill.
                        // Swapping the two ids would swap billingAddress and shippingAddress
                        // without any error.
                        6 -> billingAddress = CompatUtils.readParcelable(parcel, fieldHeader, zza.CREATOR)
                        7 -> shippingAddress = CompatUtils.readParcelable(parcel, fieldHeader, zza.CREATOR)
                        8 -> paymentDescriptionLines = CompatUtils.readStringArray(parcel, fieldHeader)
                        // Ids 9 and 10 follow the same pattern with UserAddress.CREATOR: only the
                        // id tells the buyer billing address from the buyer shipping address.
                        9 -> buyerBillingAddress = CompatUtils.readParcelable(parcel, fieldHeader, UserAddress.CREATOR)
                        10 -> buyerShippingAddress = CompatUtils.readParcelable(parcel, fieldHeader, UserAddress.CREATOR)
                        // readTypedArray with the InstrumentInfo creator gives an
                        // Array<InstrumentInfo>. A missing id 11 leaves it null, not an empty
                        // array.
                        11 -> paymentData2 = CompatUtils.readTypedArray(parcel, fieldHeader, InstrumentInfo.CREATOR)
                        12 -> paymentMethodToken =
                            CompatUtils.readParcelable(parcel, fieldHeader, PaymentMethodToken.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // The eleven locals are assigned in id order, id 2 first and id 12 last.
                val fullWallet = FullWallet()
                fullWallet.a = googleTransactionId
                fullWallet.b = paymentDescriptions
                fullWallet.c = paymentType
                fullWallet.d = paymentData1
                fullWallet.e = billingAddress
                fullWallet.f = shippingAddress
                fullWallet.g = paymentDescriptionLines
                fullWallet.h = buyerBillingAddress
                fullWallet.i = buyerShippingAddress
                fullWallet.j = paymentData2
                fullWallet.k = paymentMethodToken
                return fullWallet
            }
            8 -> {
                var cardClass = 0
                var instrumentType: String? = null
                var cardDescription: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Ids 2 and 3 are strings and id 4 is the int. An id 1, which no case here
                        // lists, is skipped.
                        2 -> instrumentType = CompatUtils.readString(parcel, fieldHeader)
                        3 -> cardDescription = CompatUtils.readString(parcel, fieldHeader)
                        4 -> cardClass = CompatUtils.readInt(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val instrumentInfo = InstrumentInfo()
                instrumentInfo.a = instrumentType
                instrumentInfo.b = cardDescription
                instrumentInfo.c = cardClass
                return instrumentInfo
            }
            9 -> {
                // The six list locals start as empty ArrayLists. A loyalty object whose parcel
                // omits, say, id 15 still gets an empty locations list. Only when the id is
                // present does the reader's result, which the nullable type allows to be null,
                // replace the empty list.
                var messages: ArrayList<WalletObjectMessage>? = ArrayList()
                var locations: ArrayList<LatLng>? = ArrayList()
                var labelValueRows: ArrayList<LabelValueRow>? = ArrayList()
                var imageUris: ArrayList<UriData>? = ArrayList()
                var textModules: ArrayList<TextModuleData>? = ArrayList()
                var linkUris: ArrayList<UriData>? = ArrayList()
                var objectId: String? = null
                var accountId: String? = null
                var issuerName: String? = null
                var programName: String? = null
                var accountName: String? = null
                var barcodeText: String? = null
                var barcodeType: String? = null
                var barcodeValue: String? = null
                var barcodeLabel: String? = null
                var classId: String? = null
                var validTimeInterval: TimeInterval? = null
                var hexFontColor: String? = null
                var hexBackgroundColor: String? = null
                var loyaltyPoints: LoyaltyPoints? = null
                var number = 0
                var showLastUpdateTime = false
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Ids run from 2 to 23 without gaps: ten strings, an int at 12, nested
                        // lists at 13, 15, 18, 20, 21 and 22, a TimeInterval at 14, strings at 16
                        // and 17, a boolean at 19 and a nested LoyaltyPoints at 23.
                        2 -> objectId = CompatUtils.readString(parcel, fieldHeader)
                        3 -> accountId = CompatUtils.readString(parcel, fieldHeader)
                        4 -> issuerName = CompatUtils.readString(parcel, fieldHeader)
                        5 -> programName = CompatUtils.readString(parcel, fieldHeader)
                        6 -> accountName = CompatUtils.readString(parcel, fieldHeader)
                        7 -> barcodeText = CompatUtils.readString(parcel, fieldHeader)
                        8 -> barcodeType = CompatUtils.readString(parcel, fieldHeader)
                        9 -> barcodeValue = CompatUtils.readString(parcel, fieldHeader)
                        10 -> barcodeLabel = CompatUtils.readString(parcel, fieldHeader)
                        11 -> classId = CompatUtils.readString(parcel, fieldHeader)
                        12 -> number = CompatUtils.readInt(parcel, fieldHeader)
                        13 -> messages = CompatUtils.readTypedArrayList(parcel, fieldHeader, WalletObjectMessage.CREATOR)
                        14 -> validTimeInterval = CompatUtils.readParcelable(parcel, fieldHeader, TimeInterval.CREATOR)
                        15 -> locations = CompatUtils.readTypedArrayList(parcel, fieldHeader, LatLng.CREATOR)
                        16 -> hexFontColor = CompatUtils.readString(parcel, fieldHeader)
                        17 -> hexBackgroundColor = CompatUtils.readString(parcel, fieldHeader)
                        18 -> labelValueRows = CompatUtils.readTypedArrayList(parcel, fieldHeader, LabelValueRow.CREATOR)
                        19 -> showLastUpdateTime = CompatUtils.readBoolean(parcel, fieldHeader)
                        20 -> imageUris = CompatUtils.readTypedArrayList(parcel, fieldHeader, UriData.CREATOR)
                        21 -> textModules = CompatUtils.readTypedArrayList(parcel, fieldHeader, TextModuleData.CREATOR)
                        22 -> linkUris = CompatUtils.readTypedArrayList(parcel, fieldHeader, UriData.CREATOR)
                        23 -> loyaltyPoints = CompatUtils.readParcelable(parcel, fieldHeader, LoyaltyPoints.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // Constructor arguments follow id order exactly, with id n going to argument n
                // minus 1. So id 12, number, is the eleventh argument, and id 23, loyaltyPoints,
                // is the twenty-second. Inserting a field means shifting the id table and this
                // call together.
                return LoyaltyWalletObject(
                        objectId,
                        accountId,
                        issuerName,
                        programName,
                        accountName,
                        barcodeText,
                        barcodeType,
                        barcodeValue,
                        barcodeLabel,
                        classId,
                        number,
                        messages,
                        validTimeInterval,
                        locations,
                        hexFontColor,
                        hexBackgroundColor,
                        labelValueRows,
                        showLastUpdateTime,
                        imageUris,
                        textModules,
                        linkUris,
                        loyaltyPoints
                       )
            }
            10 -> {
                var googleTransactionId: String? = null
                var merchantTransactionId: String? = null
                // paymentDescriptions here is a string array from id 4. Kind 7 keeps a single
                // string under that name at id 3 and its array at id 8, so ids are not shared
                // between kinds.
                var paymentDescriptions: Array<String>? = null
                var email: String? = null
                var billingAddress: zza? = null
                var shippingAddress: zza? = null
                var loyaltyWalletObjects: Array<LoyaltyWalletObject>? = null
                var offerWalletObjects: Array<OfferWalletObject>? = null
                var buyerBillingAddress: UserAddress? = null
                var buyerShippingAddress: UserAddress? = null
                var instrumentInfos: Array<InstrumentInfo>? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> googleTransactionId = CompatUtils.readString(parcel, fieldHeader)
                        3 -> merchantTransactionId = CompatUtils.readString(parcel, fieldHeader)
                        4 -> paymentDescriptions = CompatUtils.readStringArray(parcel, fieldHeader)
                        5 -> email = CompatUtils.readString(parcel, fieldHeader)
                        6 -> billingAddress = CompatUtils.readParcelable(parcel, fieldHeader, zza.CREATOR)
                        7 -> shippingAddress = CompatUtils.readParcelable(parcel, fieldHeader, zza.CREATOR)
                        // Ids 8, 9 and 12 produce typed arrays of loyalty objects, offer objects
                        // and instrument infos through their CREATOR fields. Each stays null when
                        // its id is absent.
                        8 -> loyaltyWalletObjects =
                            CompatUtils.readTypedArray(parcel, fieldHeader, LoyaltyWalletObject.CREATOR)
                        9 -> offerWalletObjects = CompatUtils.readTypedArray(parcel, fieldHeader, OfferWalletObject.CREATOR)
                        // Ids 10 and 11 both use UserAddress.CREATOR, so as in kind 7 only the id
                        // separates the billing value from the shipping value.
                        10 -> buyerBillingAddress = CompatUtils.readParcelable(parcel, fieldHeader, UserAddress.CREATOR)
                        11 -> buyerShippingAddress = CompatUtils.readParcelable(parcel, fieldHeader, UserAddress.CREATOR)
                        12 -> instrumentInfos = CompatUtils.readTypedArray(parcel, fieldHeader, InstrumentInfo.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // As in kind 7, ids 2 to 12 are assigned in order after the loop.
                val maskedWallet = MaskedWallet()
                maskedWallet.a = googleTransactionId
                maskedWallet.b = merchantTransactionId
                maskedWallet.c = paymentDescriptions
                maskedWallet.d = email
                maskedWallet.e = billingAddress
                maskedWallet.f = shippingAddress
                maskedWallet.g = loyaltyWalletObjects
                maskedWallet.h = offerWalletObjects
                maskedWallet.i = buyerBillingAddress
                maskedWallet.j = buyerShippingAddress
                maskedWallet.k = instrumentInfos
                return maskedWallet
            }
            11 -> {
                // Id 1 is read as a plain int, defaulting to 0, and is passed to the constructor
                // first.
                var versionCode = 0
                var offerClassId: String? = null
                var offerMessage: String? = null
                var wobObject: CommonWalletObject? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        1 -> versionCode = CompatUtils.readInt(parcel, fieldHeader)
                        2 -> offerClassId = CompatUtils.readString(parcel, fieldHeader)
                        3 -> offerMessage = CompatUtils.readString(parcel, fieldHeader)
                        // Id 4 holds a nested CommonWalletObject read through
                        // CommonWalletObject.CREATOR. When it is absent the constructor gets null.
                        4 -> wobObject = CompatUtils.readParcelable(parcel, fieldHeader, CommonWalletObject.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // Arguments follow id order 1 to 4.
                val offerWalletObject = OfferWalletObject(versionCode, offerClassId, offerMessage, wobObject)
                return offerWalletObject
            }
            12 -> {
                var resolution: PendingIntent? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // The only known id, 1, holds a PendingIntent read through the platform's
                        // PendingIntent.CREATOR. Every other id is skipped, and a parcel without
                        // id 1 leaves the value null.
                        1 -> resolution = CompatUtils.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val paymentCardRecognitionIntentResponse = PaymentCardRecognitionIntentResponse()
                paymentCardRecognitionIntentResponse.a = resolution
                return paymentCardRecognitionIntentResponse
            }
            13 -> {
                var nblPaymentBgColor: String? = null
                // Ids 1 to 9 are strings except id 2, an int defaulting to 0, and id 3, a boolean
                // defaulting to false. They are assigned in id order after the loop.
                var paymentPageButtonBorderRadius = 0
                var showPromoCodeButton = false
                var uiWalletButton: String? = null
                var nblButtonBgColor: String? = null
                var nblButtonText: String? = null
                var nblBgColor: String? = null
                var nblButtonText1: String? = null
                var checkoutButtonText: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        1 -> nblPaymentBgColor = CompatUtils.readString(parcel, fieldHeader)
                        2 -> paymentPageButtonBorderRadius = CompatUtils.readInt(parcel, fieldHeader)
                        3 -> showPromoCodeButton = CompatUtils.readBoolean(parcel, fieldHeader)
                        4 -> uiWalletButton = CompatUtils.readString(parcel, fieldHeader)
                        5 -> nblButtonBgColor = CompatUtils.readString(parcel, fieldHeader)
                        6 -> nblButtonText = CompatUtils.readString(parcel, fieldHeader)
                        7 -> nblBgColor = CompatUtils.readString(parcel, fieldHeader)
                        8 -> nblButtonText1 = CompatUtils.readString(parcel, fieldHeader)
                        9 -> checkoutButtonText = CompatUtils.readString(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val button = zzc()
                button.a = nblPaymentBgColor
                button.b = paymentPageButtonBorderRadius
                button.c = showPromoCodeButton
                button.d = uiWalletButton
                button.e = nblButtonBgColor
                button.f = nblButtonText
                button.g = nblBgColor
                button.h = nblButtonText1
                button.i = checkoutButtonText
                return button
            }
            14 -> {
                // As in kind 9, the six lists start empty, so an absent list field decodes as
                // empty rather than null.
                var messages: ArrayList<WalletObjectMessage>? = ArrayList()
                var locations: ArrayList<LatLng>? = ArrayList()
                var labelValueRows: ArrayList<LabelValueRow>? = ArrayList()
                var imageUris: ArrayList<UriData>? = ArrayList()
                var textModules: ArrayList<TextModuleData>? = ArrayList()
                var linkUris: ArrayList<UriData>? = ArrayList()
                var objectId: String? = null
                var classId: String? = null
                var name: String? = null
                var issuerName: String? = null
                var barcodeText: String? = null
                var barcodeType: String? = null
                var barcodeValue: String? = null
                var barcodeLabel: String? = null
                var validTimeInterval: TimeInterval? = null
                var hexFontColor: String? = null
                var hexBackgroundColor: String? = null
                var number = 0
                var showLastUpdateTime = false
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // The ids here differ from kind 9 for the same names: barcodeText is id 6
                        // here but 7 there, and number is 10 here but 12 there. Field tables must
                        // not be copied between the two branches.
                        2 -> objectId = CompatUtils.readString(parcel, fieldHeader)
                        3 -> classId = CompatUtils.readString(parcel, fieldHeader)
                        4 -> name = CompatUtils.readString(parcel, fieldHeader)
                        5 -> issuerName = CompatUtils.readString(parcel, fieldHeader)
                        6 -> barcodeText = CompatUtils.readString(parcel, fieldHeader)
                        7 -> barcodeType = CompatUtils.readString(parcel, fieldHeader)
                        8 -> barcodeValue = CompatUtils.readString(parcel, fieldHeader)
                        9 -> barcodeLabel = CompatUtils.readString(parcel, fieldHeader)
                        10 -> number = CompatUtils.readInt(parcel, fieldHeader)
                        11 -> messages = CompatUtils.readTypedArrayList(parcel, fieldHeader, WalletObjectMessage.CREATOR)
                        12 -> validTimeInterval = CompatUtils.readParcelable(parcel, fieldHeader, TimeInterval.CREATOR)
                        13 -> locations = CompatUtils.readTypedArrayList(parcel, fieldHeader, LatLng.CREATOR)
                        14 -> hexFontColor = CompatUtils.readString(parcel, fieldHeader)
                        15 -> hexBackgroundColor = CompatUtils.readString(parcel, fieldHeader)
                        16 -> labelValueRows = CompatUtils.readTypedArrayList(parcel, fieldHeader, LabelValueRow.CREATOR)
                        17 -> showLastUpdateTime = CompatUtils.readBoolean(parcel, fieldHeader)
                        18 -> imageUris = CompatUtils.readTypedArrayList(parcel, fieldHeader, UriData.CREATOR)
                        19 -> textModules = CompatUtils.readTypedArrayList(parcel, fieldHeader, TextModuleData.CREATOR)
                        20 -> linkUris = CompatUtils.readTypedArrayList(parcel, fieldHeader, UriData.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // Id n goes to argument n minus 1, giving 19 arguments for ids 2 to 20. For
                // example, id 16, labelValueRows, is the fifteenth argument.
                return CommonWalletObject(
                        objectId,
                        classId,
                        name,
                        issuerName,
                        barcodeText,
                        barcodeType,
                        barcodeValue,
                        barcodeLabel,
                        number,
                        messages,
                        validTimeInterval,
                        locations,
                        hexFontColor,
                        hexBackgroundColor,
                        labelValueRows,
                        showLastUpdateTime,
                        imageUris,
                        textModules,
                        linkUris)
            }
            15 -> {
                var label: String? = null
                var value: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Two strings sit under ids 2 and 3. Id 1 and anything above 3 are
                        // skipped.
                        2 -> label = CompatUtils.readString(parcel, fieldHeader)
                        3 -> value = CompatUtils.readString(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val labelValue = LabelValue()
                labelValue.a = label
                labelValue.b = value
                return labelValue
            }
            16 -> {
                // values starts as an empty list, so a row with no id 4 still carries an empty
                // list.
                var values: ArrayList<LabelValue>? = ArrayList()
                var header: String? = null
                var body: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> header = CompatUtils.readString(parcel, fieldHeader)
                        3 -> body = CompatUtils.readString(parcel, fieldHeader)
                        4 -> values = CompatUtils.readTypedArrayList(parcel, fieldHeader, LabelValue.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // The constructor takes the list first, although it sits at id 4 after the two
                // strings, so argument order here does not follow id order.
                val labelValueRow = LabelValueRow(values, header, body)
                return labelValueRow
            }
            17 -> {
                // numericValue defaults to -1, the only non-zero numeric default in this method. A
                // balance parcel lacking id 7 therefore decodes with -1 rather than 0.
                var numericValue = -1
                var longValue = 0L
                var stringValue: String? = null
                var doubleValue = 0.0
                var type = 0
                var currencyCode: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> type = CompatUtils.readInt(parcel, fieldHeader)
                        3 -> stringValue = CompatUtils.readString(parcel, fieldHeader)
                        // This is the one place a loop reads the Parcel itself instead of through
                        // a CompatUtils reader, so the size check has to run before readDouble.
                        4 -> {
                            // a double field must be exactly 8 bytes long
                            CompatUtils.checkFieldSize(parcel, fieldHeader, 8)
                            doubleValue = parcel.readDouble()
                        }
                        5 -> currencyCode = CompatUtils.readString(parcel, fieldHeader)
                        6 -> longValue = CompatUtils.readLong(parcel, fieldHeader)
                        7 -> numericValue = CompatUtils.readInt(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                // Assignment runs in id order, 2 through 7, with the long from id 6 and the int
                // from id 7 last.
                val loyaltyPointsBalance = LoyaltyPointsBalance()
                loyaltyPointsBalance.a = type
                loyaltyPointsBalance.b = stringValue
                loyaltyPointsBalance.c = doubleValue
                loyaltyPointsBalance.d = currencyCode
                loyaltyPointsBalance.e = longValue
                loyaltyPointsBalance.f = numericValue
                return loyaltyPointsBalance
            }
            18 -> {
                var label: String? = null
                var balance: LoyaltyPointsBalance? = null
                var validTimeInterval: TimeInterval? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> label = CompatUtils.readString(parcel, fieldHeader)
                        3 -> balance = CompatUtils.readParcelable(parcel, fieldHeader, LoyaltyPointsBalance.CREATOR)
                        // No case handles id 4, so a field with that id is skipped, and the
                        // interval is read from id 5.
                        5 -> validTimeInterval = CompatUtils.readParcelable(parcel, fieldHeader, TimeInterval.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val loyaltyPoints = LoyaltyPoints()
                loyaltyPoints.a = label
                loyaltyPoints.b = balance
                loyaltyPoints.c = validTimeInterval
                return loyaltyPoints
            }
            19 -> {
                var header: String? = null
                var body: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // This is the same two-string shape as kind 15 under ids 2 and 3, built
                        // into a different type.
                        2 -> header = CompatUtils.readString(parcel, fieldHeader)
                        3 -> body = CompatUtils.readString(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val textModuleData = TextModuleData()
                textModuleData.a = header
                textModuleData.b = body
                return textModuleData
            }
            20 -> {
                // Ids 2 and 3 are read with readLong, and both values stay 0 when their ids are
                // absent.
                var startTime: Long = 0
                var endTime: Long = 0
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> startTime = CompatUtils.readLong(parcel, fieldHeader)
                        3 -> endTime = CompatUtils.readLong(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val timeInterval = TimeInterval()
                timeInterval.a = startTime
                timeInterval.b = endTime
                return timeInterval
            }
            21 -> {
                var description: String? = null
                var name: String? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        // Ids 2 and 3 are read as plain strings, and both stay null if absent.
                        2 -> description = CompatUtils.readString(parcel, fieldHeader)
                        3 -> name = CompatUtils.readString(parcel, fieldHeader)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val uriData = UriData()
                uriData.a = description
                uriData.b = name
                return uriData
            }
            22 -> {
                var header: String? = null
                var body: String? = null
                // Ids 4 to 6 are nested objects: a TimeInterval at 4 and two UriData at 5 and 6.
                // All are read through their CREATOR fields and are null when absent.
                var displayInterval: TimeInterval? = null
                var alertMessage: UriData? = null
                var alertMessage1: UriData? = null
                val end = CompatUtils.readObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val fieldHeader = parcel.readInt()
                    when (65535 and fieldHeader) {
                        2 -> header = CompatUtils.readString(parcel, fieldHeader)
                        3 -> body = CompatUtils.readString(parcel, fieldHeader)
                        4 -> displayInterval = CompatUtils.readParcelable(parcel, fieldHeader, TimeInterval.CREATOR)
                        5 -> alertMessage = CompatUtils.readParcelable(parcel, fieldHeader, UriData.CREATOR)
                        // Ids 5 and 6 share UriData.CREATOR, so only the id decides which of the
                        // two locals a value fills.
                        6 -> alertMessage1 = CompatUtils.readParcelable(parcel, fieldHeader, UriData.CREATOR)
                        else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                    }
                }
                CompatUtils.checkNoOverread(parcel, end)
                val walletObjectMessage = WalletObjectMessage()
                walletObjectMessage.a = header
                walletObjectMessage.b = body
                walletObjectMessage.c = displayInterval
                walletObjectMessage.d = alertMessage
                walletObjectMessage.e = alertMessage1
                return walletObjectMessage
            }
            // Kinds 23 to 25 hand the whole parcel to each type's own Parcel constructor. No
            // header, end position or overread check is applied here, so the layout is whatever
            // those constructors read.
            23 -> return MdtaMetadataEntry(parcel)
            24 -> return Mp4LocationData(parcel)
            25 -> return Mp4TimestampData(parcel)
            // From here on values carry no tags, and each read takes the next item in order. The
            // sequence of reads must match the writer's field by field, and an added or removed
            // read shifts every later value.
            26 -> {
                val name = parcel.readString()
                val url = parcel.readString()
                // itemCount both sizes the ArrayList and drives repeat. A negative count makes the
                // ArrayList constructor throw IllegalArgumentException before any item is read,
                // and 0 yields an empty list, never null.
                val itemCount = parcel.readInt()
                val items = ArrayList<DepartmentMenuItem>(itemCount)
                repeat(itemCount) {
                    // Items follow back to back with no per-item null marker, and each is decoded
                    // by DepartmentMenuItem.CREATOR.
                    items.add(DepartmentMenuItem.CREATOR.createFromParcel(parcel))
                }
                return DepartmentMenuCategory(name, url, items)
            }
            27 -> {
                // Kotlin evaluates arguments left to right, so the first string read becomes the
                // first constructor argument and the second string the second.
                return DepartmentMenuItem(parcel.readString(), parcel.readString())
            }
            28 -> {
                val id = parcel.readString()
                val email = parcel.readString()
                val firstName = parcel.readString()
                val lastName = parcel.readString()
                // addressesSize is a presence marker. A value of 0 means the list was null and
                // nothing more is read. Any other value, even 1, is followed by a second int that
                // is the real element count, so ints 1 then 3 give a three-address list.
                val addressesSize = parcel.readInt()
                val addresses: ArrayList<RestCustomerAddress>?
                if (addressesSize == 0) {
                    addresses = null
                } else {
                    val size = parcel.readInt()
                    addresses = ArrayList(size)
                    repeat(size) {
                        addresses.add(RestCustomerAddress.CREATOR.createFromParcel(parcel))
                    }
                }
                val phone = parcel.readString()
                val photoUrl = parcel.readString()
                val authKey = parcel.readString()
                // Booleans are stored as ints and any non-zero value counts as true, so 1 and 2
                // both decode as true.
                val hasPassword = parcel.readInt() != 0
                val notes = parcel.readString()
                // Each optional nested object is preceded by an int flag. Non-zero means the
                // object's bytes follow and are decoded by its CREATOR, and zero means null with
                // nothing further consumed.
                val company = if (parcel.readInt() != 0) {
                    RestCompany.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val token = parcel.readString()
                val frequentFlyer = if (parcel.readInt() != 0) {
                    RefactorQantasFrequentFlyer.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // storeCredit is a raw double with no marker, so it is read on every pass through
                // this branch.
                val storeCredit = parcel.readDouble()
                val isClubMember = parcel.readInt() != 0
                val isClubBillingEnabled = parcel.readInt() != 0
                val clubSubscription = if (parcel.readInt() != 0) {
                    RefactorMelnolorClubSubscription.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                val isSubscriptionMessageVisible = parcel.readInt() != 0
                val isFirstEnabled = parcel.readInt() != 0
                // createStringArrayList reads its own length and returns null when the written
                // length is -1. So this list can be null, while creditDetails below cannot.
                val billingAgreements = parcel.createStringArrayList()
                val isAffiliate = parcel.readInt() != 0
                val showAdditionalClubSubscriptionSignUp = parcel.readInt() != 0
                val isPaypalEnabled = parcel.readInt() != 0
                val isFirstEverActive = parcel.readInt() != 0
                // creditDetailSize has no presence marker, unlike addresses above. A value of 0
                // gives an empty list, a positive count reads that many entries, and a negative
                // one throws from the ArrayList constructor.
                val creditDetailSize = parcel.readInt()
                val creditDetails = ArrayList<RestCreditDetails>(creditDetailSize)
                repeat(creditDetailSize) {
                    creditDetails.add(RestCreditDetails.CREATOR.createFromParcel(parcel))
                }
                // The 25 constructor arguments are separate from the read sequence. Moving an
                // argument here changes only which parameter gets a value, while moving a read
                // above changes what is decoded.
                return RefactorCustomer(
                        id,
                        email,
                        firstName,
                        lastName,
                        addresses,
                        phone,
                        photoUrl,
                        authKey,
                        hasPassword,
                        notes,
                        company,
                        token,
                        frequentFlyer,
                        storeCredit,
                        isClubMember,
                        isClubBillingEnabled,
                        clubSubscription,
                        isSubscriptionMessageVisible,
                        isFirstEnabled,
                        billingAgreements,
                        isAffiliate,
                        showAdditionalClubSubscriptionSignUp,
                        isPaypalEnabled,
                        isFirstEverActive,
                        creditDetails
                       )
            }
            else -> {
                // a zero marker means the nullable flag was not written
                val activeInt = parcel.readInt()
                // For a marker of 1 the next int gives the value, so ints 1, 0 decode as false and
                // 1, 5 as true. A leading 0 consumes only that one int and yields null.
                val active: Boolean? = if (activeInt == 0) null else parcel.readInt() != 0
                // The three strings are read left to right into the second, third and fourth
                // arguments. Any kind above 28, or any negative kind, lands in this branch.
                return RefactorMelnolorClubSubscription(active, parcel.readString(), parcel.readString(), parcel.readString())
            }
        }
    }

    /**
     * The unchecked cast changes only the static type. JVM arrays are covariant, so the returned
     * array keeps its real element type, and storing an object of any other type into it throws
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Any kind outside 0 to 28 gives a RefactorMelnolorClubSubscription array, matching the last
        // branch of createFromParcel.
        when (kind) {
            // size goes straight to arrayOfNulls, so a negative size throws
            // NegativeArraySizeException and 0 gives an empty array. Each element type has to
            // match what createFromParcel returns for the same kind.
            0 -> return arrayOfNulls<zzaj>(size) as Array<Any?>
            1 -> return arrayOfNulls<ShippingAddressRequirements>(size) as Array<Any?>
            2 -> return arrayOfNulls<TransactionInfo>(size) as Array<Any?>
            3 -> return arrayOfNulls<zzau>(size) as Array<Any?>
            4 -> return arrayOfNulls<zza>(size) as Array<Any?>
            5 -> return arrayOfNulls<CardInfo>(size) as Array<Any?>
            6 -> return arrayOfNulls<CardRequirements>(size) as Array<Any?>
            7 -> return arrayOfNulls<FullWallet>(size) as Array<Any?>
            8 -> return arrayOfNulls<InstrumentInfo>(size) as Array<Any?>
            9 -> return arrayOfNulls<LoyaltyWalletObject>(size) as Array<Any?>
            10 -> return arrayOfNulls<MaskedWallet>(size) as Array<Any?>
            11 -> return arrayOfNulls<OfferWalletObject>(size) as Array<Any?>
            12 -> return arrayOfNulls<PaymentCardRecognitionIntentResponse>(size) as Array<Any?>
            13 -> return arrayOfNulls<zzc>(size) as Array<Any?>
            14 -> return arrayOfNulls<CommonWalletObject>(size) as Array<Any?>
            15 -> return arrayOfNulls<LabelValue>(size) as Array<Any?>
            16 -> return arrayOfNulls<LabelValueRow>(size) as Array<Any?>
            17 -> return arrayOfNulls<LoyaltyPointsBalance>(size) as Array<Any?>
            18 -> return arrayOfNulls<LoyaltyPoints>(size) as Array<Any?>
            19 -> return arrayOfNulls<TextModuleData>(size) as Array<Any?>
            20 -> return arrayOfNulls<TimeInterval>(size) as Array<Any?>
            21 -> return arrayOfNulls<UriData>(size) as Array<Any?>
            22 -> return arrayOfNulls<WalletObjectMessage>(size) as Array<Any?>
            23 -> return arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
            24 -> return arrayOfNulls<Mp4LocationData>(size) as Array<Any?>
            25 -> return arrayOfNulls<Mp4TimestampData>(size) as Array<Any?>
            26 -> return arrayOfNulls<DepartmentMenuCategory>(size) as Array<Any?>
            27 -> return arrayOfNulls<DepartmentMenuItem>(size) as Array<Any?>
            28 -> return arrayOfNulls<RefactorCustomer>(size) as Array<Any?>
            else -> return arrayOfNulls<RefactorMelnolorClubSubscription>(size) as Array<Any?>
        }
    }
}

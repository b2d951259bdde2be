/*
 * Rebuilds objects from an Android Parcel. The constructor's kind number picks which branch
 * createFromParcel runs and which element type newArray allocates: 0 through 28 each name a type,
 * and any other value falls to the else branch. Most plain branches read values in a fixed order
 * straight off the parcel, so that order must match the order the writer used. Kinds 15 to 23 read
 * a header giving an end position, then loop over tagged fields, dispatching on each field id
 * through CompatUtils helpers until that end is reached. The only state is the immutable kind, so
 * each read just advances the parcel's own data position.
 */
package app.parcel2

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.measurement.internal.zzae
import com.google.android.gms.measurement.internal.zzaj
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.gms.measurement.internal.zzmu
import com.google.android.gms.measurement.internal.zzno
import com.google.firebase.Timestamp
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.signin.SignInFragmentArgumentData
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.AfterpaySpecification
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.LatitudePaySpecification
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.ZipSpecification
import com.norvotec.api.CompatUtils
import com.norvotec.refactorrequest.RefactorGCMRegisterRequest
import com.norvotec.refactorrequest.RefactorProductEventSubscriptionRequest
import com.norvotec.refactorrequest.RefactorQuickBuyRequest
import com.norvotec.refactorrequest.RefactorRemindSubscriptionRequest
import com.norvotec.refactorrequest.RefactorSocialRegisterRequest
import com.norvotec.refactorrequest.RefactorUpdateCartPostcodeRequest
import com.norvotec.refactorrequest.RefactorUpdateCustomerDetailsRequest
import com.norvotec.refactorrequest.RefactorUpdateExtendedWarrantyRequest
import com.norvotec.refactorrequest.RefactorUpdateQFFNumberRequest
import com.norvotec.refactorrequest.RefactorUpdateQuantityForCartItemRequest
import com.norvotec.refactorrequest.RestActivateAffiliateRequest
import com.norvotec.refactorrequest.RestAddAffiliateItemRequest
import com.norvotec.refactorrequest.RestAddCartWithIdRequest
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication
import com.norvotec.refactorresponse.RefactorTwoFactorAuthData
import com.norvotec.refactorresponse.UserType

import java.util.ArrayList

/** Parcelable creator that builds one of several types, chosen by [kind]. */
class MultiTypeParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * with(parcel) makes the parcel the receiver, so the bare readString and readInt calls below
     * read from it, and each one advances its data position. Kotlin evaluates constructor
     * arguments left to right, so in the one-line branches the order of the arguments is the order
     * of the reads. Swapping two arguments would silently shift every later value.
     */
    override fun createFromParcel(parcel: Parcel): Any = with(parcel) {
        when (kind) {
            // A nullable Boolean takes one or two ints. A leading 0 gives null, and no second int
            // is read. Any other leading int means a second int follows, and a nonzero second int
            // gives true. For example, the ints 1 then 0 give false, while a lone 0 gives null and
            // the next readString starts right after it.
            0 -> RefactorGCMRegisterRequest(readString(), readString(), readString(), if (readInt() == 0) null else readInt() != 0, readString())
            // The nullable Int uses the same pattern: a leading 0 gives null, otherwise the next
            // int is the value. So the ints 1 then 7 give 7, and the three strings and the final
            // int follow.
            1 -> RefactorProductEventSubscriptionRequest(if (readInt() == 0) null else readInt(), readString(), readString(), readInt())
            2 -> RefactorQuickBuyRequest(readString())
            // The Boolean is a single int, and any nonzero value reads as true.
            3 -> RefactorRemindSubscriptionRequest(readInt() != 0)
            4 -> RefactorSocialRegisterRequest(readString(), readString(), readString(), readString(), readString())
            5 -> RefactorUpdateCartPostcodeRequest(readString())
            6 -> RefactorUpdateCustomerDetailsRequest(readString(), readString(), readString(), readString())
            // A nullable Int again: a leading 0 yields null, and only a nonzero flag makes the
            // value int be read.
            7 -> RefactorUpdateExtendedWarrantyRequest(if (readInt() == 0) null else readInt())
            8 -> RefactorUpdateQFFNumberRequest(readString(), readString())
            9 -> RefactorUpdateQuantityForCartItemRequest(readString(), readString())
            10 -> RestActivateAffiliateRequest(readString(), readString())
            11 -> RestAddAffiliateItemRequest(readString())
            // The first int is passed as is, and the second becomes true for any nonzero value.
            12 -> RestAddCartWithIdRequest(readInt(), 0 != readInt())
            13 -> RefactorThreeDSAuthentication(readString(), readString(), readString(), readString(), readString())
            14 -> RefactorTwoFactorAuthData(readString(), readString(), readString(), readString(), readString(), readString())
            15 -> {
                // Safe-parcelable layout: tagged fields up to the object's end position.
                val size = CompatUtils.readObjectHeader(this)
                // Fields missing from the parcel keep these defaults, so an absent id 1 leaves
                // versionCode at 0 and an absent id 2 leaves tagData null.
                var versionCode = 0
                var tagData: String? = null
                // Each pass reads one field header int c. Its low 16 bits, taken by toChar(), are
                // the field id the when matches on. The full c goes to the helper so that it can
                // read the field's value. Any id without a case is skipped rather than stopping
                // the loop. The loop ends once the position reaches or passes the end position
                // from the header.
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> versionCode = CompatUtils.readInt(this, c)
                        '\u0002' -> tagData = CompatUtils.readString(this, c)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                // This call gets the same end position once the loop has stopped, so it can check
                // where reading finished before the object is built.
                CompatUtils.checkNoOverread(this, size)
                Scope(versionCode, tagData)
            }
            16 -> {
                // Same tagged layout as kind 15. Ids 1 to 4 and 6 are read, and id 5 has no case,
                // so it is skipped like any unknown id.
                val size = CompatUtils.readObjectHeader(this)
                var versionCode = 0
                var firstBinder: IBinder? = null
                var secondBinder: IBinder? = null
                var pendingIntent: android.app.PendingIntent? = null
                var callingPackage: String? = null
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> versionCode = CompatUtils.readInt(this, c)
                        '\u0002' -> firstBinder = CompatUtils.readBinder(this, c)
                        '\u0003' -> secondBinder = CompatUtils.readBinder(this, c)
                        '\u0004' -> pendingIntent = CompatUtils.readParcelable(this, c, android.app.PendingIntent.CREATOR)
                        '\u0006' -> callingPackage = CompatUtils.readString(this, c)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                zzee(versionCode, firstBinder, secondBinder, pendingIntent, callingPackage)
            }
            17 -> {
                val size = CompatUtils.readObjectHeader(this)
                var locationRequest: LocationRequest? = null
                var clients: ArrayList<ClientIdentity>? = null
                var triggerUpdate = false
                var forceCoarseLocation = false
                var forceNoGPS = false
                var nolocation = false
                var nonBinder = java.lang.Long.MAX_VALUE
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> locationRequest = CompatUtils.readParcelable(this, c, LocationRequest.CREATOR)
                        '\u0005' -> clients = CompatUtils.readTypedArrayList(this, c, ClientIdentity.CREATOR)
                        '\b' -> triggerUpdate = CompatUtils.readBoolean(this, c)
                        '\t' -> forceCoarseLocation = CompatUtils.readBoolean(this, c)
                        '\u000b' -> forceNoGPS = CompatUtils.readBoolean(this, c)
                        '\u000c' -> nolocation = CompatUtils.readBoolean(this, c)
                        '\r' -> CompatUtils.readString(this, c)
                        '\u000e' -> nonBinder = CompatUtils.readLong(this, c)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                zzeg(locationRequest, clients, triggerUpdate, forceCoarseLocation, forceNoGPS, nolocation, nonBinder)
            }
            18 -> {
                val size = CompatUtils.readObjectHeader(this)
                // Unlike the other tagged branches, versionCode starts at 1, so a parcel without
                // field 1 still builds with version 1.
                var versionCode = 1
                var locationRequestUpdateData: zzeg? = null
                var locationListener: IBinder? = null
                var locationCallback: IBinder? = null
                var pendingIntent: android.app.PendingIntent? = null
                var fusedLocationProviderCallback: IBinder? = null
                var currentPackage: String? = null
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> versionCode = CompatUtils.readInt(this, c)
                        '\u0002' -> locationRequestUpdateData = CompatUtils.readParcelable(this, c, zzeg.CREATOR)
                        '\u0003' -> locationListener = CompatUtils.readBinder(this, c)
                        '\u0004' -> pendingIntent = CompatUtils.readParcelable(this, c, android.app.PendingIntent.CREATOR)
                        '\u0005' -> locationCallback = CompatUtils.readBinder(this, c)
                        '\u0006' -> fusedLocationProviderCallback = CompatUtils.readBinder(this, c)
                        '\b' -> currentPackage = CompatUtils.readString(this, c)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                // The constructor order differs from the field ids: locationCallback (id 5) goes
                // before pendingIntent (id 4). Argument positions must follow the constructor, not
                // the ids.
                zzei(versionCode, locationRequestUpdateData, locationListener, locationCallback, pendingIntent, fusedLocationProviderCallback, currentPackage)
            }
            19 -> {
                val size = CompatUtils.readObjectHeader(this)
                var versionCode = 0
                var connector: String? = null
                var sessionInfoData: String? = null
                var authInfoData: String? = null
                var writeInfo: ArrayList<Feature>? = null
                var keepAliveInfo: zze? = null
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    // Ids 2 and 5 have no case and are skipped. '\b' is id 8, a typed list of
                    // Feature. Id 7 nests another instance of this same type through zze.CREATOR.
                    when (field) {
                        '\u0001' -> versionCode = CompatUtils.readInt(this, c)
                        '\u0003' -> connector = CompatUtils.readString(this, c)
                        '\u0004' -> sessionInfoData = CompatUtils.readString(this, c)
                        '\u0006' -> authInfoData = CompatUtils.readString(this, c)
                        '\u0007' -> keepAliveInfo = CompatUtils.readParcelable(this, c, zze.CREATOR)
                        '\b' -> writeInfo = CompatUtils.readTypedArrayList(this, c, Feature.CREATOR)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                zze(versionCode, connector, sessionInfoData, authInfoData, writeInfo, keepAliveInfo)
            }
            20 -> {
                val size = CompatUtils.readObjectHeader(this)
                var status: Status? = null
                // Only field 1, a Status, is kept. Any other id is skipped, and status stays null
                // if field 1 is absent.
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> status = CompatUtils.readParcelable(this, c, Status.CREATOR)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                zzl(status)
            }
            21 -> {
                val size = CompatUtils.readObjectHeader(this)
                var identifier: String? = null
                var origin: String? = null
                var property: zzno? = null
                var secondaryName: String? = null
                var firstRecord: zzbd? = null
                var secondRecord: zzbd? = null
                var thirdRecord: zzbd? = null
                var creationTimestamp = 0L
                var secondRecordTime = 0L
                var thirdRecordTime = 0L
                var enabled = false
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    // Id 1 has no case, and '\n' is id 10. All three long times default to 0 and
                    // enabled defaults to false when their fields are missing.
                    when (field) {
                        '\u0002' -> identifier = CompatUtils.readString(this, c)
                        '\u0003' -> origin = CompatUtils.readString(this, c)
                        '\u0004' -> property = CompatUtils.readParcelable(this, c, zzno.CREATOR)
                        '\u0005' -> creationTimestamp = CompatUtils.readLong(this, c)
                        '\u0006' -> enabled = CompatUtils.readBoolean(this, c)
                        '\u0007' -> secondaryName = CompatUtils.readString(this, c)
                        '\b' -> firstRecord = CompatUtils.readParcelable(this, c, zzbd.CREATOR)
                        '\t' -> secondRecordTime = CompatUtils.readLong(this, c)
                        '\n' -> secondRecord = CompatUtils.readParcelable(this, c, zzbd.CREATOR)
                        '\u000b' -> thirdRecordTime = CompatUtils.readLong(this, c)
                        '\u000c' -> thirdRecord = CompatUtils.readParcelable(this, c, zzbd.CREATOR)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                // The argument order interleaves each record with its time (record 1, then time 2
                // with record 2, then time 3 with record 3). It is neither the declaration order
                // of the locals above nor a plain id sort, so it must be kept in step with the
                // constructor.
                zzae(
                        identifier, origin, property, creationTimestamp, enabled, secondaryName, firstRecord, secondRecordTime, secondRecord, thirdRecordTime, thirdRecord
                )
            }
            22 -> {
                val size = CompatUtils.readObjectHeader(this)
                var bundle: Bundle? = null
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> bundle = CompatUtils.readBundle(this, c)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                zzaj(bundle)
            }
            23 -> {
                val size = CompatUtils.readObjectHeader(this)
                var name: String? = null
                var longValue = 0L
                var intValue = 0
                while (dataPosition() < size) {
                    val c = readInt()
                    val field = c.toChar()
                    when (field) {
                        '\u0001' -> name = CompatUtils.readString(this, c)
                        '\u0002' -> longValue = CompatUtils.readLong(this, c)
                        '\u0003' -> intValue = CompatUtils.readInt(this, c)
                        else -> CompatUtils.skipUnknownField(this, c)
                    }
                }
                CompatUtils.checkNoOverread(this, size)
                // The ids run name 1, long 2, int 3, but the constructor takes the int before the
                // long. Passing them in id order would swap the two numbers.
                zzmu(name, intValue, longValue)
            }
            24 -> {
                // No header here: a long of seconds followed by an int of nanoseconds, read in
                // that order.
                val seconds = readLong()
                val nanos = readInt()
                Timestamp(seconds, nanos)
            }
            25 -> {
                // Three strings in a fixed order, with no null flags, so each may come back as
                // whatever readString returns for a null write.
                val email = parcel.readString()
                val authFeature = parcel.readString()
                val tenant = parcel.readString()
                PasswordResetTarget(email, authFeature, tenant)
            }
            26 -> {
                val loginHint = parcel.readString()
                // The list is a count followed by that many enum constant names. A count of 2
                // reads exactly two strings, and a count of 0 gives an empty list. A negative
                // count makes the ArrayList constructor throw IllegalArgumentException.
                val userTypesCount = parcel.readInt()
                val userTypes = ArrayList<UserType>(userTypesCount).apply {
                    for (i in 0 until userTypesCount) {
                        // The !! throws NullPointerException if a name reads as null. valueOf
                        // throws IllegalArgumentException for a name that is not a constant of
                        // UserType.
                        add(UserType.valueOf(parcel.readString()!!))
                    }
                }
                SignInFragmentArgumentData(loginHint, userTypes)
            }
            27 -> {
                // One int is read and discarded so the parcel position moves past it, and the
                // object is built with no arguments.
                parcel.readInt()
                AfterpaySpecification()
            }
            28 -> {
                parcel.readInt()
                LatitudePaySpecification()
            }
            else -> {
                // The else branch covers every kind other than 0 to 28, including negative values.
                // Like kinds 27 and 28, it consumes one int before building a no-argument object.
                parcel.readInt()
                ZipSpecification()
            }
        }
    }

    /**
     * Allocates a typed array of size nulls for the same kind mapping as createFromParcel. An
     * out-of-range kind gets the else branch's element type here too, so both methods always agree
     * on the type.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> {
                arrayOfNulls<RefactorGCMRegisterRequest>(size)
            }
            1 -> {
                arrayOfNulls<RefactorProductEventSubscriptionRequest>(size)
            }
            2 -> {
                arrayOfNulls<RefactorQuickBuyRequest>(size)
            }
            3 -> {
                arrayOfNulls<RefactorRemindSubscriptionRequest>(size)
            }
            4 -> {
                arrayOfNulls<RefactorSocialRegisterRequest>(size)
            }
            5 -> {
                arrayOfNulls<RefactorUpdateCartPostcodeRequest>(size)
            }
            6 -> {
                arrayOfNulls<RefactorUpdateCustomerDetailsRequest>(size)
            }
            7 -> {
                arrayOfNulls<RefactorUpdateExtendedWarrantyRequest>(size)
            }
            8 -> {
                arrayOfNulls<RefactorUpdateQFFNumberRequest>(size)
            }
            9 -> {
                arrayOfNulls<RefactorUpdateQuantityForCartItemRequest>(size)
            }
            10 -> {
                arrayOfNulls<RestActivateAffiliateRequest>(size)
            }
            11 -> {
                arrayOfNulls<RestAddAffiliateItemRequest>(size)
            }
            12 -> {
                arrayOfNulls<RestAddCartWithIdRequest>(size)
            }
            13 -> {
                arrayOfNulls<RefactorThreeDSAuthentication>(size)
            }
            14 -> {
                arrayOfNulls<RefactorTwoFactorAuthData>(size)
            }
            15 -> {
                arrayOfNulls<Scope>(size)
            }
            16 -> {
                arrayOfNulls<zzee>(size)
            }
            17 -> {
                arrayOfNulls<zzeg>(size)
            }
            18 -> {
                arrayOfNulls<zzei>(size)
            }
            19 -> {
                arrayOfNulls<zze>(size)
            }
            20 -> {
                arrayOfNulls<zzl>(size)
            }
            21 -> {
                arrayOfNulls<zzae>(size)
            }
            22 -> {
                arrayOfNulls<zzaj>(size)
            }
            23 -> {
                arrayOfNulls<zzmu>(size)
            }
            24 -> {
                arrayOfNulls<Timestamp>(size)
            }
            25 -> {
                arrayOfNulls<PasswordResetTarget>(size)
            }
            26 -> {
                arrayOfNulls<SignInFragmentArgumentData>(size)
            }
            27 -> {
                arrayOfNulls<AfterpaySpecification>(size)
            }
            28 -> {
                arrayOfNulls<LatitudePaySpecification>(size)
            }
            else -> {
                arrayOfNulls<ZipSpecification>(size)
            }
        }
    }
}

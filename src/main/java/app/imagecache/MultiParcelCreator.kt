/*
 * Rebuilds objects of twenty-one types from a Parcel, with the constructor argument kind choosing
 * the type for both createFromParcel and newArray; kinds 0 to 19 each have a branch, and any other
 * value, negative ones too, yields a PerfSession. Plain branches read values straight off the
 * parcel in a fixed order, so each must follow the sequence the writing side used, or every later
 * read shifts. Header-framed branches (4, 7 to 11 and 15 to 18) call CompatUtils.readObjectHeader,
 * loop over tagged fields until dataPosition reaches the returned end, route unmatched tags to
 * CompatUtils.skipUnknownField and call CompatUtils.checkNoOverread before building the result.
 * Fields absent from a framed parcel keep the defaults set before the loop. A creator holds no
 * state but kind, so one instance per kind can serve any number of calls.
 */
package app.imagecache

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import coil.memory.MemoryCache
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.measurement.internal.zzbc
import com.google.android.gms.measurement.internal.zzbd
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.measurement.internal.zzo
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.material.badge.BadgeState
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.util.Timer
import com.melnolor.list.data.ProductListQuery
import com.melnolor.nav.ProductDetailsParams
import com.melnolor.nav.QueryParams
import com.melnolor.orderhistory.cancel.OrderCancellationMethod
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.norvotec.api.CompatUtils
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorOrderHistoryPaymentMethod
import java.util.Locale

/** Parcelable creator shared by several types; [kind] selects which type is read. */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch must consume exactly the bytes its type's writer produced, because the position
     * it leaves behind is where the caller or an enclosing reader carries on; nested reads such as
     * QueryParams, order items and readParcelable elements depend on this.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // The data string is read first and forced non-null, so a null written here throws
            // NullPointerException before any extras are read.
            val data = parcel.readString()!!
            val size = parcel.readInt()
            // The count written before the pairs sizes the map, and a LinkedHashMap keeps the
            // pairs in the order they appear in the parcel.
            val extras = LinkedHashMap<String, String>(size)
            repeat(size) {
                val key = parcel.readString()!!
                val value = parcel.readString()!!
                // A repeated key overwrites the earlier value: with size 2 and keys "w" and "w"
                // the map ends with one entry holding the second value, while both pairs are still
                // consumed from the parcel.
                extras[key] = value
            }
            MemoryCache.Key(data, extras)
        }

        // The three strings come first, then the nested QueryParams is read in place through its
        // CREATOR, which advances this same parcel.
        1 -> ProductDetailsParams(
            parentMelnolorId = parcel.readString(),
            categoryIdPath = parcel.readString(),
            currentProductMelnolorIdQueryPath = parcel.readString(),
            queryParams = QueryParams.CREATOR.createFromParcel(parcel)
        )

        // The enum is stored by constant name; valueOf throws IllegalArgumentException for a name
        // with no matching constant, and !! throws on a null name.
        2 -> OrderCancellationMethod.valueOf(parcel.readString()!!)
        // Both strings may be null and are read in id, description order.
        3 -> OrderCancellationReason(
            id = parcel.readString(),
            description = parcel.readString()
        )

        // Fields are matched by id, not by position, so they may arrive in any order or be missing
        // entirely.
        4 -> {
            // Safe-parcel layout: the header gives the end position of the object's fields
            val headerSize = CompatUtils.readObjectHeader(parcel)
            // These starting values are what the request receives when a field id never appears in
            // the parcel: null lists and strings, and false.
            var allowedAuthMethods: ArrayList<Int>? = null
            var allowedCardNetworks: ArrayList<Int>? = null
            var apiVersion: String? = null
            var apiVersionMinor: String? = null
            var existingPaymentMethodRequired = false
            var additionalData: String? = null
            // Each field reader advances dataPosition, so the loop ends once the end position is
            // reached; a reader that consumed too little or too much would misplace every
            // following header.
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                // toChar keeps only the low 16 bits of the header, so the branch is picked by
                // field id alone, whatever the upper bits hold; ids 1 and 3 have no branch here
                // and go to skipUnknownField.
                when (fieldHeader.toChar()) {
                    '\u0002' -> allowedAuthMethods = CompatUtils.readIntArrayList(parcel, fieldHeader)
                    '\u0004' -> apiVersion = CompatUtils.readString(parcel, fieldHeader)
                    '\u0005' -> apiVersionMinor = CompatUtils.readString(parcel, fieldHeader)
                    '\u0006' -> allowedCardNetworks = CompatUtils.readIntArrayList(parcel, fieldHeader)
                    '\u0007' -> existingPaymentMethodRequired = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\b' -> additionalData = CompatUtils.readString(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            // Runs only after the loop, so it compares the final position with the end returned by
            // the header read.
            CompatUtils.checkNoOverread(parcel, headerSize)
            // The request is created with 0 and its fields are then set from the parsed locals, so
            // any field missing from the parcel ends up with the default set above.
            IsReadyToPayRequest(0).apply {
                a = allowedAuthMethods
                b = apiVersion
                c = apiVersionMinor
                d = allowedCardNetworks
                e = existingPaymentMethodRequired
                f = additionalData
            }
        }

        // The state is created with 0, given preset values, then filled by sequential reads whose
        // order must mirror the writer exactly, because this branch has no field ids to recover
        // position from.
        5 -> BadgeState.State(0).apply {
            i = 255
            k = -2
            l = -2
            m = -2
            t = true
            a = parcel.readInt()
            // Boxed values come through readSerializable, so a written null returns as null; each
            // cast throws ClassCastException if the stored object has another type.
            b = parcel.readSerializable() as Int?
            c = parcel.readSerializable() as Int?
            d = parcel.readSerializable() as Int?
            e = parcel.readSerializable() as Int?
            f = parcel.readSerializable() as Int?
            g = parcel.readSerializable() as Int?
            h = parcel.readSerializable() as Int?
            i = parcel.readInt()
            j = parcel.readString()
            k = parcel.readInt()
            l = parcel.readInt()
            m = parcel.readInt()
            o = parcel.readString()
            p = parcel.readString()
            q = parcel.readInt()
            s = parcel.readSerializable() as Int?
            u = parcel.readSerializable() as Int?
            v = parcel.readSerializable() as Int?
            w = parcel.readSerializable() as Int?
            x = parcel.readSerializable() as Int?
            y = parcel.readSerializable() as Int?
            z = parcel.readSerializable() as Int?
            C = parcel.readSerializable() as Int?
            A = parcel.readSerializable() as Int?
            B = parcel.readSerializable() as Int?
            t = parcel.readSerializable() as Boolean?
            n = parcel.readSerializable() as Locale?
            D = parcel.readSerializable() as Boolean?
        }

        // Arguments are positional: fourteen strings, six nullable doubles, a string, one more
        // nullable double, a string, two lists, a boolean and a final string. Each nullable double
        // is an int flag followed by the double only when the flag is nonzero, so flag 0 yields
        // null and consumes no double, while flag 1 then 2.5 yields 2.5. Swapping two reads of the
        // same type would still compile and assign wrong values.
        6 -> RefactorOrderHistory(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readInt().let { size ->
                ArrayList<RefactorOrderHistoryItem>(size).apply {
                    // Each list is prefixed by its element count and every element is read in
                    // place through its CREATOR, so a count of 0 gives an empty list and consumes
                    // nothing more.
                    repeat(size) {
                        add(RefactorOrderHistoryItem.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().let { size ->
                ArrayList<RefactorOrderHistoryPaymentMethod>(size).apply {
                    // Payment methods follow the items and use the same count-then-elements
                    // layout.
                    repeat(size) {
                        add(RefactorOrderHistoryPaymentMethod.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt() != 0,
            parcel.readString()
        )

        // Status uses the same header-framed layout; statusCode defaults to 0 and the other three
        // values to null when their ids are absent.
        7 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var statusCode = 0
            var statusMessage: String? = null
            var pendingIntent: PendingIntent? = null
            var connectionResult: ConnectionResult? = null
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                // Nested PendingIntent and ConnectionResult values are read by
                // CompatUtils.readParcelable with each type's CREATOR passed in; the casts are to
                // nullable types, so a null result simply leaves the local null.
                when (fieldHeader.toChar()) {
                    '\u0001' -> statusCode = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0002' -> statusMessage = CompatUtils.readString(parcel, fieldHeader)
                    '\u0003' -> pendingIntent = CompatUtils.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR) as PendingIntent?
                    '\u0004' -> connectionResult = CompatUtils.readParcelable(parcel, fieldHeader, ConnectionResult.CREATOR) as ConnectionResult?
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            Status(statusCode, statusMessage, pendingIntent, connectionResult)
        }

        // Only field id 2, a Bundle, is read; every other id goes to skipUnknownField, and args
        // stays null if id 2 never appears.
        8 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var args: Bundle? = null
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0002' -> args = CompatUtils.readBundle(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            zzbc(args)
        }

        // The value under id 3 is parsed with zzbc.CREATOR inside this object's frame, so its
        // bytes must end before the outer end position for the loop to resume on the next header.
        9 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var name: String? = null
            var params: zzbc? = null
            var origin: String? = null
            // timestamp stays 0 when id 5 is missing.
            var timestamp = 0L
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0002' -> name = CompatUtils.readString(parcel, fieldHeader)
                    '\u0003' -> params = CompatUtils.readParcelable(parcel, fieldHeader, zzbc.CREATOR) as zzbc?
                    '\u0004' -> origin = CompatUtils.readString(parcel, fieldHeader)
                    '\u0005' -> timestamp = CompatUtils.readLong(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            zzbd(name, params, origin, timestamp)
        }

        // Thirty-two locals gather the fields, and each keeps its starting value when its id is
        // absent, so defaults differ from field to field: unimatchedId and limitedTrackingEnabled
        // start true, while the other booleans start false.
        10 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var appId: String? = null
            var gmpAppId: String? = null
            var firebaseInstanceId: String? = null
            var googleAppId: String? = null
            var timezoneOffset = 0L
            var eventCount = 0L
            var appVersion: String? = null
            var unimatchedId = true
            var firebaseAnalyticsEnabled = false
            // Int.MIN_VALUE widened to Long is -2147483648, the value kept when id 11 is absent.
            var installTimestamp = Int.MIN_VALUE.toLong()
            var googleAnalyticsId: String? = null
            var conversionInstanceId = 0L
            var cleanSessionCount = 0L
            var conversionCount = 0
            var limitedTrackingEnabled = true
            var admobEnabled = false
            var stringField19: String? = null
            var appInstanceIdCollectionEnabled: Boolean? = null
            var sessionCount = 0L
            var stringListField23: ArrayList<String>? = null
            var stringField24: String? = null
            var consentSnapshot: String? = ""
            var adCallbackId: String? = ""
            var adChallengeId: String? = null
            var booleanField28 = false
            var longField29 = 0L
            // intField30 is 100 unless id 30 appears.
            var intField30 = 100
            var stringField31: String? = ""
            var intField32 = 0
            var longField34 = 0L
            var stringField35: String? = null
            var stringField36: String? = ""
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                // Ids 1, 17, 20 and 33 have no branch here and go to skipUnknownField, as does any
                // id above 36.
                when (fieldHeader.toChar()) {
                    '\u0002' -> appId = CompatUtils.readString(parcel, fieldHeader)
                    '\u0003' -> gmpAppId = CompatUtils.readString(parcel, fieldHeader)
                    '\u0004' -> firebaseInstanceId = CompatUtils.readString(parcel, fieldHeader)
                    '\u0005' -> googleAppId = CompatUtils.readString(parcel, fieldHeader)
                    '\u0006' -> timezoneOffset = CompatUtils.readLong(parcel, fieldHeader)
                    '\u0007' -> eventCount = CompatUtils.readLong(parcel, fieldHeader)
                    '\b' -> appVersion = CompatUtils.readString(parcel, fieldHeader)
                    '\t' -> unimatchedId = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\n' -> firebaseAnalyticsEnabled = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\u000b' -> installTimestamp = CompatUtils.readLong(parcel, fieldHeader)
                    '\u000c' -> googleAnalyticsId = CompatUtils.readString(parcel, fieldHeader)
                    '\r' -> conversionInstanceId = CompatUtils.readLong(parcel, fieldHeader)
                    '\u000e' -> cleanSessionCount = CompatUtils.readLong(parcel, fieldHeader)
                    '\u000f' -> conversionCount = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0010' -> limitedTrackingEnabled = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\u0012' -> admobEnabled = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\u0013' -> stringField19 = CompatUtils.readString(parcel, fieldHeader)
                    '\u0015' -> {
                        // Nullable boolean: a zero-sized field means null
                        val size = CompatUtils.readSize(parcel, fieldHeader)
                        // With a nonzero size the next int decides the value: 0 gives false and
                        // any other int gives true.
                        if (size == 0) {
                            appInstanceIdCollectionEnabled = null
                        } else {
                            // checkSize is given 4, the byte width of the int read next, and runs
                            // before that read.
                            CompatUtils.checkSize(parcel, size, 4)
                            appInstanceIdCollectionEnabled = parcel.readInt() != 0
                        }
                    }

                    '\u0016' -> sessionCount = CompatUtils.readLong(parcel, fieldHeader)
                    '\u0017' -> stringListField23 = CompatUtils.readStringList(parcel, fieldHeader)
                    '\u0018' -> stringField24 = CompatUtils.readString(parcel, fieldHeader)
                    '\u0019' -> consentSnapshot = CompatUtils.readString(parcel, fieldHeader)
                    '\u001a' -> adCallbackId = CompatUtils.readString(parcel, fieldHeader)
                    '\u001b' -> adChallengeId = CompatUtils.readString(parcel, fieldHeader)
                    '\u001c' -> booleanField28 = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\u001d' -> longField29 = CompatUtils.readLong(parcel, fieldHeader)
                    '\u001e' -> intField30 = CompatUtils.readInt(parcel, fieldHeader)
                    '\u001f' -> stringField31 = CompatUtils.readString(parcel, fieldHeader)
                    ' ' -> intField32 = CompatUtils.readInt(parcel, fieldHeader)
                    '"' -> longField34 = CompatUtils.readLong(parcel, fieldHeader)
                    '#' -> stringField35 = CompatUtils.readString(parcel, fieldHeader)
                    '$' -> stringField36 = CompatUtils.readString(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            // Arguments follow ascending field id, skipping the ids with no branch, so inserting a
            // new field means placing it both in the loop and at the matching position here.
            zzo(
                appId,
                gmpAppId,
                firebaseInstanceId,
                googleAppId,
                timezoneOffset,
                eventCount,
                appVersion,
                unimatchedId,
                firebaseAnalyticsEnabled,
                installTimestamp,
                googleAnalyticsId,
                conversionInstanceId,
                cleanSessionCount,
                conversionCount,
                limitedTrackingEnabled,
                admobEnabled,
                stringField19,
                appInstanceIdCollectionEnabled,
                sessionCount,
                stringListField23,
                stringField24,
                consentSnapshot,
                adCallbackId,
                adChallengeId,
                booleanField28,
                longField29,
                intField30,
                stringField31,
                intField32,
                longField34,
                stringField35,
                stringField36
            )
        }

        // Ids 4, 5 and 8 carry nullable numbers: a zero-sized field leaves the value null,
        // otherwise the size is checked against the type's width before reading, 8 bytes for the
        // long and double and 4 for the float.
        11 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            // storageId and timestamp default to 0 and the rest to null when their ids are absent.
            var storageId = 0
            var textValue: String? = null
            var timestamp = 0L
            var longValue: Long? = null
            var floatValue: Float? = null
            var stringValue: String? = null
            var extendableValue: String? = null
            var doubleValue: Double? = null
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> storageId = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0002' -> textValue = CompatUtils.readString(parcel, fieldHeader)
                    '\u0003' -> timestamp = CompatUtils.readLong(parcel, fieldHeader)
                    '\u0004' -> {
                        val size = CompatUtils.readSize(parcel, fieldHeader)
                        if (size == 0) {
                            longValue = null
                        } else {
                            CompatUtils.checkSize(parcel, size, 8)
                            // readLong runs only after checkSize, so it reads from inside this
                            // field rather than from the next header.
                            longValue = parcel.readLong()
                        }
                    }

                    '\u0005' -> {
                        val size = CompatUtils.readSize(parcel, fieldHeader)
                        if (size == 0) {
                            floatValue = null
                        } else {
                            CompatUtils.checkSize(parcel, size, 4)
                            floatValue = parcel.readFloat()
                        }
                    }

                    '\u0006' -> stringValue = CompatUtils.readString(parcel, fieldHeader)
                    '\u0007' -> extendableValue = CompatUtils.readString(parcel, fieldHeader)
                    '\b' -> {
                        val size = CompatUtils.readSize(parcel, fieldHeader)
                        if (size == 0) {
                            doubleValue = null
                        } else {
                            CompatUtils.checkSize(parcel, size, 8)
                            doubleValue = parcel.readDouble()
                        }
                    }

                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            zzno(
                storageId,
                textValue,
                timestamp,
                longValue,
                floatValue,
                stringValue,
                extendableValue,
                doubleValue
            )
        }

        // Timer has no framing; it consumes exactly two longs, 16 bytes, and the first one read
        // becomes the first constructor argument.
        12 -> {
            Timer(
                parcel.readLong(),
                parcel.readLong()
            )
        }

        // The outer query is read field by field, while its featuredQueries elements go through
        // readParcelable, which reads a class name before each object and resolves it with
        // ProductListQuery's class loader.
        13 -> ProductListQuery(
            featuredQueryCategory = parcel.readString(),
            featuredQueries = parcel.readInt().let { size ->
                ArrayList<ProductListQuery>(size).apply {
                    // How deep this goes follows the data, since each nested query may carry its
                    // own featuredQueries list.
                    repeat(size) {
                        add(parcel.readParcelable(ProductListQuery::class.java.classLoader))
                    }
                }
            },
            rankingStrategy = parcel.readString(),
            featuredQuerySuggestions = parcel.createStringArrayList()
        )

        // rating is a float placed between strings, so its slot in the read order is as fixed as
        // theirs.
        14 -> WriteReviewData(
            orderId = parcel.readString(),
            userId = parcel.readString(),
            rating = parcel.readFloat(),
            lineItemId = parcel.readString(),
            currency = parcel.readString(),
            brandId = parcel.readString()
        )

        // Field ids map 1 to statusCode, 2 to connectionResultCode, 3 to the PendingIntent and 4
        // to message, and the two codes default to 0 when absent.
        15 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var statusCode = 0
            var pendingIntent: PendingIntent? = null
            var connectionResultCode = 0
            var message: String? = null
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> statusCode = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0002' -> connectionResultCode = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0003' -> pendingIntent = CompatUtils.readParcelable(parcel, fieldHeader, PendingIntent.CREATOR) as PendingIntent?
                    '\u0004' -> message = CompatUtils.readString(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            ConnectionResult(
                statusCode,
                connectionResultCode,
                pendingIntent,
                message
            )
        }

        // methodInvocations is read as a typed list with MethodInvocation.CREATOR and stays null
        // when id 2 is absent; versionCode defaults to 0.
        16 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var versionCode = 0
            var methodInvocations: ArrayList<MethodInvocation>? = null
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> versionCode = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0002' -> methodInvocations = CompatUtils.readTypedArrayList(parcel, fieldHeader, MethodInvocation.CREATOR)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            TelemetryData(
                versionCode,
                methodInvocations
            )
        }

        // framework starts at -1 while every other number starts at 0, so an absent id 9 leaves -1
        // rather than 0.
        17 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var interfaceId = 0
            var returnCode = 0
            var methodKey = 0
            var elapsedRealtimeNanos = 0L
            var startMicros = 0L
            var serviceName: String? = null
            var methodName: String? = null
            var finishTimestamp = 0
            var framework = -1
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> interfaceId = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0002' -> returnCode = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0003' -> methodKey = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0004' -> elapsedRealtimeNanos = CompatUtils.readLong(parcel, fieldHeader)
                    '\u0005' -> startMicros = CompatUtils.readLong(parcel, fieldHeader)
                    '\u0006' -> serviceName = CompatUtils.readString(parcel, fieldHeader)
                    '\u0007' -> methodName = CompatUtils.readString(parcel, fieldHeader)
                    '\b' -> finishTimestamp = CompatUtils.readInt(parcel, fieldHeader)
                    '\t' -> framework = CompatUtils.readInt(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            MethodInvocation(
                interfaceId,
                returnCode,
                methodKey,
                elapsedRealtimeNanos,
                startMicros,
                serviceName,
                methodName,
                finishTimestamp,
                framework
            )
        }

        // The parcel places the booleans at ids 2 and 3 before the ints at ids 4 and 5, yet the
        // constructor takes the two ints first; matching by id rather than position keeps the
        // values in the right slots.
        18 -> {
            val headerSize = CompatUtils.readObjectHeader(parcel)
            var versionCode = 0
            var maxReportsPerRequest = 0
            var updateIntervalMillis = 0
            var includeTimestamp = false
            var includeCallingPackage = false
            while (parcel.dataPosition() < headerSize) {
                val fieldHeader = parcel.readInt()
                when (fieldHeader.toChar()) {
                    '\u0001' -> versionCode = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0002' -> includeTimestamp = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\u0003' -> includeCallingPackage = CompatUtils.readBoolean(parcel, fieldHeader)
                    '\u0004' -> maxReportsPerRequest = CompatUtils.readInt(parcel, fieldHeader)
                    '\u0005' -> updateIntervalMillis = CompatUtils.readInt(parcel, fieldHeader)
                    else -> CompatUtils.skipUnknownField(parcel, fieldHeader)
                }
            }
            CompatUtils.checkNoOverread(parcel, headerSize)
            RootTelemetryConfiguration(
                versionCode,
                maxReportsPerRequest,
                updateIntervalMillis,
                includeTimestamp,
                includeCallingPackage
            )
        }

        // This branch hands the parcel and false to the Trace constructor instead of reading
        // fields here.
        19 -> Trace(parcel, false)
        else -> PerfSession(parcel)
    }

    /**
     * The casts are unchecked, but JVM arrays are covariant, so each typed array can be returned
     * as Array<Any?>; storing an object of another type into it later throws ArrayStoreException.
     * The branches follow createFromParcel, so kind selects the same type in both, with
     * PerfSession again for any kind outside 0 to 19.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<MemoryCache.Key>(size) as Array<Any?>
        1 -> arrayOfNulls<ProductDetailsParams>(size) as Array<Any?>
        2 -> arrayOfNulls<OrderCancellationMethod>(size) as Array<Any?>
        3 -> arrayOfNulls<OrderCancellationReason>(size) as Array<Any?>
        4 -> arrayOfNulls<IsReadyToPayRequest>(size) as Array<Any?>
        5 -> arrayOfNulls<BadgeState.State>(size) as Array<Any?>
        6 -> arrayOfNulls<RefactorOrderHistory>(size) as Array<Any?>
        7 -> arrayOfNulls<Status>(size) as Array<Any?>
        8 -> arrayOfNulls<zzbc>(size) as Array<Any?>
        9 -> arrayOfNulls<zzbd>(size) as Array<Any?>
        10 -> arrayOfNulls<zzo>(size) as Array<Any?>
        11 -> arrayOfNulls<zzno>(size) as Array<Any?>
        12 -> arrayOfNulls<Timer>(size) as Array<Any?>
        13 -> arrayOfNulls<ProductListQuery>(size) as Array<Any?>
        14 -> arrayOfNulls<WriteReviewData>(size) as Array<Any?>
        15 -> arrayOfNulls<ConnectionResult>(size) as Array<Any?>
        16 -> arrayOfNulls<TelemetryData>(size) as Array<Any?>
        17 -> arrayOfNulls<MethodInvocation>(size) as Array<Any?>
        18 -> arrayOfNulls<RootTelemetryConfiguration>(size) as Array<Any?>
        19 -> arrayOfNulls<Trace>(size) as Array<Any?>
        else -> arrayOfNulls<PerfSession>(size) as Array<Any?>
    }
}

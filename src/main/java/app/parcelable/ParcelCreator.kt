/*
 * Rebuilds parcelled objects from a Parcel and allocates typed arrays for them, with one creator
 * instance per target type chosen by the integer creatorType. createFromParcel and newArray switch
 * on the same index, so index N must name the same type in both; indices 0 to 28 are explicit and
 * every other value falls through to ChapterFrame. Many branches walk a field-tagged layout:
 * CompatUtils.readObjectHeader yields an end position, each loop pass reads one header int and
 * dispatches on its low 16 bits, and unmatched ids are skipped. The other branches hand the parcel
 * to the type's own constructor or read plain values in a fixed order, and the companion writes
 * GetServiceRequest in the same tagged style through KoinViewModelFactory helpers.
 */
package app.parcelable

import android.accounts.Account
import android.database.CursorWindow
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import androidx.media3.extractor.metadata.dvbsi.AppInfoTable
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.flac.PictureFrame
import androidx.media3.extractor.metadata.flac.VorbisComment
import androidx.media3.extractor.metadata.icy.IcyHeaders
import androidx.media3.extractor.metadata.icy.IcyInfo
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.versionedparcelable.ParcelImpl

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.data.DataHolder
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.android.gms.fido.fido2.api.common.TokenBinding
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.metrics.Counter
import com.melnolor.common.models.common.ApiError
import com.melnolor.list.product.KoinViewModelFactory
import com.norvotec.api.CompatUtils

// Shared Parcelable creator; creatorType selects which type is read and which array type is created.
class ParcelCreator(@JvmField val creatorType: Int) : Parcelable.Creator<Any> {

    /**
     * Allocates an all-null array of length i whose element type matches what createFromParcel
     * builds for the same creatorType; for example creatorType 8 gives a DataHolder array of size
     * i. Any value outside 0 to 28, negative ones included, gives ChapterFrame arrays, mirroring
     * the else branch of createFromParcel.
     */
    override fun newArray(i: Int): Array<out Any?> {
        return when (creatorType) {
            0 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(i)
            1 -> arrayOfNulls<SignInConfiguration>(i)
            2 -> arrayOfNulls<Feature>(i)
            3 -> arrayOfNulls<zzo>(i)
            4 -> arrayOfNulls<zzq>(i)
            5 -> arrayOfNulls<zzs>(i)
            6 -> arrayOfNulls<ApiError>(i)
            7 -> arrayOfNulls<ParcelImpl>(i)
            8 -> arrayOfNulls<DataHolder>(i)
            9 -> arrayOfNulls<ClientIdentity>(i)
            10 -> arrayOfNulls<zat>(i)
            11 -> arrayOfNulls<zav>(i)
            12 -> arrayOfNulls<zzk>(i)
            13 -> arrayOfNulls<ConnectionTelemetryConfiguration>(i)
            14 -> arrayOfNulls<GetServiceRequest>(i)
            15 -> arrayOfNulls<RemoteMessage>(i)
            16 -> arrayOfNulls<AppInfoTable>(i)
            17 -> arrayOfNulls<Counter>(i)
            18 -> arrayOfNulls<EventMessage>(i)
            19 -> arrayOfNulls<PictureFrame>(i)
            20 -> arrayOfNulls<VorbisComment>(i)
            21 -> arrayOfNulls<TokenBinding.TokenBindingStatus>(i)
            22 -> arrayOfNulls<zzay>(i)
            23 -> arrayOfNulls<IcyHeaders>(i)
            24 -> arrayOfNulls<IcyInfo>(i)
            25 -> arrayOfNulls<ChannelIdValue>(i)
            26 -> arrayOfNulls<ErrorCode>(i)
            27 -> arrayOfNulls<ApicFrame>(i)
            28 -> arrayOfNulls<BinaryFrame>(i)
            else -> arrayOfNulls<ChapterFrame>(i)
        }
    }

    /**
     * Reads one object from the parcel's current position and leaves the position after it, so a
     * caller reading several values in a row depends on each branch consuming exactly its own
     * bytes. The kind of object is chosen by creatorType alone. A branch can throw when the data
     * does not fit its reader, as the 16, 21 and 22 branches do explicitly.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (creatorType) {
            0 -> {
                // readObjectHeader returns the data position where this object's fields end; the
                // loop below keeps reading fields until dataPosition reaches it.
                val readObjectHeader = CompatUtils.readObjectHeader(parcel)
                // These are the values the constructor receives when a field id never appears:
                // null for the bundle, 0 for both ints.
                var bundle: Bundle? = null
                var i = 0
                var i2 = i
                while (parcel.dataPosition() < readObjectHeader) {
                    // Each field begins with a header int. The whole int is handed to the reader,
                    // but dispatch uses only its low 16 bits because Int.toChar keeps just those,
                    // so a header of 0x00080002 selects field id 2.
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        1.toChar() -> i = CompatUtils.readInt(parcel, readInt)
                        2.toChar() -> i2 = CompatUtils.readInt(parcel, readInt)
                        3.toChar() -> {
                            bundle = CompatUtils.readBundle(parcel, readInt)
                        }
                        else -> CompatUtils.skipUnknownField(parcel, readInt)
                    }
                }
                // Runs once the loop has stopped, with the same end position, after every field up
                // to that position has been consumed or skipped.
                CompatUtils.checkNoOverread(parcel, readObjectHeader)
                // Arguments follow field ids 1, 2 and 3 in order.
                return GoogleSignInOptionsExtensionParcelable(i, i2, bundle)
            }
            1 -> {
                // Only field ids 2 and 5 are recognised here; id 1 and every other id goes to
                // skipUnknownField.
                val readObjectHeader2 = CompatUtils.readObjectHeader(parcel)
                var s2: String? = null
                var googleSignInOptions: GoogleSignInOptions? = null
                while (parcel.dataPosition() < readObjectHeader2) {
                    val readInt2 = parcel.readInt();
                    when (readInt2.toChar()) {
                        2.toChar() -> s2 = CompatUtils.readString(parcel, readInt2);
                        5.toChar() -> {
                            // The nested object is built with GoogleSignInOptions.CREATOR; the
                            // cast is to a nullable type, so a null from the reader is kept as
                            // null.
                            googleSignInOptions = CompatUtils.readParcelable(parcel, readInt2, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?;
                        }
                        else -> CompatUtils.skipUnknownField(parcel, readInt2);
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader2)
                return SignInConfiguration(s2, googleSignInOptions);
            }
            2 -> {
                val readObjectHeader3 = CompatUtils.readObjectHeader(parcel)
                var s3: String? = null
                // The long starts at -1 rather than 0, so a parcel without field 3 yields a
                // Feature whose long is -1.
                var j: Long = -1
                var i3 = 0
                while (parcel.dataPosition() < readObjectHeader3) {
                    val readInt3 = parcel.readInt();
                    when (readInt3.toChar()) {
                        1.toChar() -> s3 = CompatUtils.readString(parcel, readInt3);
                        2.toChar() -> i3 = CompatUtils.readInt(parcel, readInt3);
                        3.toChar() -> j = CompatUtils.readLong(parcel, readInt3);
                        else -> CompatUtils.skipUnknownField(parcel, readInt3);
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader3)
                return Feature(s3, i3, j);
            }
            3 -> {
                val readObjectHeader4 = CompatUtils.readObjectHeader(parcel)
                var s4: String? = null
                var iBinder: IBinder? = null
                // All four booleans default to false and only turn true when their field is
                // present and read as true.
                var z = false
                var z2 = false
                var z3 = false
                var z4 = false
                while (parcel.dataPosition() < readObjectHeader4) {
                    val readInt4 = parcel.readInt();
                    when (readInt4.toChar()) {
                        1.toChar() -> s4 = CompatUtils.readString(parcel, readInt4);
                        2.toChar() -> z = CompatUtils.readBoolean(parcel, readInt4);
                        3.toChar() -> z2 = CompatUtils.readBoolean(parcel, readInt4);
                        4.toChar() -> iBinder = CompatUtils.readBinder(parcel, readInt4);
                        5.toChar() -> z3 = CompatUtils.readBoolean(parcel, readInt4);
                        6.toChar() -> z4 = CompatUtils.readBoolean(parcel, readInt4);
                        else -> CompatUtils.skipUnknownField(parcel, readInt4);
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader4)
                // Constructor order matches field ids 1 to 6, with the binder from field 4 between
                // the second boolean and the third.
                return zzo(s4, z, z2, iBinder, z3, z4);
            }
            4 -> {
                var z5 = false
                var readObjectHeader5 = CompatUtils.readObjectHeader(parcel)
                var s5: String? = null
                var i4 = 0
                var i5 = 0
                while (parcel.dataPosition() < readObjectHeader5) {
                    val readInt5 = parcel.readInt()
                    when (readInt5.toChar()) {
                        // Field 1 holds the boolean, yet it is passed last to the constructor
                        // below.
                        1.toChar() -> z5 = CompatUtils.readBoolean(parcel, readInt5)
                        2.toChar() -> s5 = CompatUtils.readString(parcel, readInt5)
                        3.toChar() -> i4 = CompatUtils.readInt(parcel, readInt5)
                        4.toChar() -> i5 = CompatUtils.readInt(parcel, readInt5)
                        else -> CompatUtils.skipUnknownField(parcel, readInt5)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader5)
                // Argument order differs from field order: string from 2, ints from 3 and 4, then
                // the boolean from 1.
                return zzq(s5, i4, i5, z5);
            }
            5 -> {
                var z6 = false
                var z7 = false
                // End position is read only after the boolean defaults are set; nothing has
                // consumed the parcel yet, so the order of these declarations does not matter.
                val readObjectHeader = CompatUtils.readObjectHeader(parcel)
                var s: String? = null
                var iBinder: IBinder? = null
                while (parcel.dataPosition() < readObjectHeader) {
                    val readInt6 = parcel.readInt()
                    when (readInt6.toChar()) {
                        1.toChar() -> s = CompatUtils.readString(parcel, readInt6)
                        2.toChar() -> iBinder = CompatUtils.readBinder(parcel, readInt6)
                        3.toChar() -> z6 = CompatUtils.readBoolean(parcel, readInt6)
                        4.toChar() -> z7 = CompatUtils.readBoolean(parcel, readInt6)
                        else -> CompatUtils.skipUnknownField(parcel, readInt6)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader)
                // Arguments follow field ids 1 to 4.
                return zzs(s, iBinder, z6, z7);
            }
            // Untagged layout with no header: two strings read back to back. Kotlin evaluates
            // arguments left to right, so the first string read becomes the first argument; the
            // writer must put them in that order.
            6 -> return ApiError(parcel.readString(), parcel.readString());
            // ParcelImpl reads its own contents from the parcel.
            7 -> return ParcelImpl(parcel);
            8 -> {
                // Reads a string array, a CursorWindow array, two ints and a bundle, then computes
                // lookup data for the holder.
                val readObjectHeader6 = CompatUtils.readObjectHeader(parcel)
                var i6 = 0
                var strArr: Array<String>? = null
                var cursorWindowArr: Array<CursorWindow>? = null
                var bundle: Bundle? = null
                var i7 = 0
                while (parcel.dataPosition() < readObjectHeader6) {
                    val readInt7 = parcel.readInt()
                    when (readInt7.toChar()) {
                        1.toChar() -> strArr = CompatUtils.readStringArray(parcel, readInt7)
                        // Each window is rebuilt with CursorWindow.CREATOR; the cast keeps a null
                        // result as null.
                        2.toChar() -> cursorWindowArr = CompatUtils.readTypedArray(parcel, readInt7, CursorWindow.CREATOR) as Array<CursorWindow>?
                        3.toChar() -> i6 = CompatUtils.readInt(parcel, readInt7)
                        4.toChar() -> bundle = CompatUtils.readBundle(parcel, readInt7)
                        // Field ids reach 1000, which still fits in the 16 bits kept by toChar, so
                        // this case is reachable.
                        1000.toChar() -> i7 = CompatUtils.readInt(parcel, readInt7)
                        else -> CompatUtils.skipUnknownField(parcel, readInt7)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader6)
                // Argument order: int from field 1000 first, the string array, the window array,
                // int from field 3, then the bundle.
                val dataHolder = DataHolder(i7, strArr, cursorWindowArr, i6, bundle)
                // Map each column name to its index.
                dataHolder.c = Bundle()
                // i6 is reused as a loop counter; its value was already passed to the constructor,
                // so resetting it does not change the holder.
                i6 = 0
                while (i6 < dataHolder.b.size) {
                    // Bundle.putInt replaces an existing key, so if a name appears twice the later
                    // index wins.
                    dataHolder.c.putInt(dataHolder.b[i6], i6)
                    i6++
                }
                // Record the first row offset of every cursor window.
                dataHolder.g = IntArray(dataHolder.d.size)
                // With an empty window array neither loop body runs for the windows, so g is empty
                // and the total below ends at 0.
                i6 = 0
                // i7 is reused as the running row total; its field 1000 value is already stored in
                // the holder.
                i7 = 0
                while (i6 < dataHolder.d.size) {
                    dataHolder.g[i6] = i7
                    // offset counts rows of this window already covered by earlier windows.
                    // Example: window 0 starts at 0 with 10 rows, window 1 starts at 8 with 5
                    // rows. Window 0 gets g 0 and the total becomes 10; window 1 gets g 10, offset
                    // 10 minus 8 is 2, and the total grows by 5 minus 2 to 13.
                    val offset = i7 - dataHolder.d[i6].startPosition
                    // Subtracting the offset keeps overlapping rows from being counted twice in
                    // the total.
                    i7 += dataHolder.d[i6].numRows - offset
                    i6++
                }
                // The running total is the holder's row count.
                dataHolder.h = i7
                return dataHolder
            }
            9 -> {
                var s7: String? = null
                // Two fields: int at id 1 and string at id 2; absent ones stay 0 and null.
                val readObjectHeader7 = CompatUtils.readObjectHeader(parcel)
                var i8 = 0
                while (parcel.dataPosition() < readObjectHeader7) {
                    val readInt8 = parcel.readInt()
                    when (readInt8.toChar()) {
                        1.toChar() -> i8 = CompatUtils.readInt(parcel, readInt8)
                        2.toChar() -> s7 = CompatUtils.readString(parcel, readInt8)
                        else -> CompatUtils.skipUnknownField(parcel, readInt8)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader7)
                // Arguments follow field ids 1 and 2.
                return ClientIdentity(i8, s7)
            }
            10 -> {
                // Ints from fields 1 and 3 default to 0; the account and sign-in account default
                // to null.
                var i9 = 0
                val readObjectHeader8 = CompatUtils.readObjectHeader(parcel)
                var i10 = 0
                var account: Account? = null
                var googleSignInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < readObjectHeader8) {
                    val readInt9 = parcel.readInt()
                    when (readInt9.toChar()) {
                        1.toChar() -> i9 = CompatUtils.readInt(parcel, readInt9)
                        // Account is rebuilt with Account.CREATOR and kept as null if the reader
                        // yields null.
                        2.toChar() -> account =
                            CompatUtils.readParcelable(parcel, readInt9, Account.CREATOR) as Account?
                        3.toChar() -> i10 = CompatUtils.readInt(parcel, readInt9)
                        4.toChar() -> {
                            // GoogleSignInAccount is rebuilt with its own CREATOR in the same
                            // nullable way.
                            googleSignInAccount = CompatUtils.readParcelable(
                                parcel,
                                readInt9,
                                GoogleSignInAccount.CREATOR
                            ) as GoogleSignInAccount?
                        }
                        else -> CompatUtils.skipUnknownField(parcel, readInt9)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader8)
                // Constructor order follows field ids 1 to 4.
                return zat(i9, account, i10, googleSignInAccount)
            }
            11 -> {
                // Reads an int, a binder, a nested ConnectionResult and two booleans.
                val readObjectHeader9 = CompatUtils.readObjectHeader(parcel)
                var iBinder: IBinder? = null
                var connectionResult: ConnectionResult? = null
                var i11 = 0
                var z8 = false
                var z9 = false
                while (parcel.dataPosition() < readObjectHeader9) {
                    val readInt10 = parcel.readInt()
                    when (readInt10.toChar()) {
                        1.toChar() -> i11 = CompatUtils.readInt(parcel, readInt10)
                        2.toChar() -> iBinder = CompatUtils.readBinder(parcel, readInt10)
                        // ConnectionResult is rebuilt with ConnectionResult.CREATOR and may remain
                        // null.
                        3.toChar() -> connectionResult =
                            CompatUtils.readParcelable(parcel, readInt10, ConnectionResult.CREATOR) as ConnectionResult?
                        4.toChar() -> z8 = CompatUtils.readBoolean(parcel, readInt10)
                        5.toChar() -> z9 = CompatUtils.readBoolean(parcel, readInt10)
                        else -> CompatUtils.skipUnknownField(parcel, readInt10)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader9)
                // Arguments follow field ids 1 to 5.
                return zav(i11, iBinder, connectionResult, z8, z9)
            }
            12 -> {
                // Reads a bundle, a Feature array, an int and a nested telemetry configuration.
                val readObjectHeader10 = CompatUtils.readObjectHeader(parcel)
                var bundle4: Bundle? = null
                var i12 = 0
                var featureArr: Array<Feature>? = null
                var connectionTelemetryConfiguration: ConnectionTelemetryConfiguration? = null
                while (parcel.dataPosition() < readObjectHeader10) {
                    val readInt11 = parcel.readInt()
                    when (readInt11.toChar()) {
                        1.toChar() -> bundle4 = CompatUtils.readBundle(parcel, readInt11)
                        2.toChar() -> {
                            // Elements are rebuilt with Feature.CREATOR, the same type created by
                            // branch 2.
                            featureArr = CompatUtils.readTypedArray(
                                parcel,
                                readInt11,
                                Feature.CREATOR
                            ) as Array<Feature>?
                        }
                        3.toChar() -> i12 = CompatUtils.readInt(parcel, readInt11)
                        4.toChar() -> {
                            connectionTelemetryConfiguration = CompatUtils.readParcelable(
                                parcel,
                                readInt11,
                                ConnectionTelemetryConfiguration.CREATOR
                            ) as ConnectionTelemetryConfiguration?
                        }
                        else -> CompatUtils.skipUnknownField(parcel, readInt11)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader10)
                // zzk is made with no arguments and then given the four values in field id order;
                // absent fields leave null or 0 in those members.
                val result = zzk()
                result.a = bundle4
                result.b = featureArr
                result.c = i12
                result.d = connectionTelemetryConfiguration
                return result
            }
            13 -> {
                // Reads a nested root configuration, two booleans, two int arrays and an int.
                val readObjectHeader11 = CompatUtils.readObjectHeader(parcel)
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var z10 = false
                var z11 = false
                var iArr: IntArray? = null
                var iArr2: IntArray? = null
                var i13 = 0
                while (parcel.dataPosition() < readObjectHeader11) {
                    val readInt12 = parcel.readInt()
                    when (readInt12.toChar()) {
                        // Nested object uses RootTelemetryConfiguration.CREATOR and may be null.
                        1.toChar() -> rootTelemetryConfiguration =
                            CompatUtils.readParcelable(
                                parcel,
                                readInt12,
                                RootTelemetryConfiguration.CREATOR
                            ) as RootTelemetryConfiguration?
                        2.toChar() -> z10 = CompatUtils.readBoolean(parcel, readInt12)
                        3.toChar() -> z11 = CompatUtils.readBoolean(parcel, readInt12)
                        4.toChar() -> iArr = CompatUtils.readIntArray(parcel, readInt12)
                        5.toChar() -> i13 = CompatUtils.readInt(parcel, readInt12)
                        6.toChar() -> iArr2 = CompatUtils.readIntArray(parcel, readInt12)
                        else -> CompatUtils.skipUnknownField(parcel, readInt12)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader11)
                // The int from field 5 sits between the two arrays from fields 4 and 6, matching
                // field id order.
                return ConnectionTelemetryConfiguration(
                    rootTelemetryConfiguration,
                    z10,
                    z11,
                    iArr,
                    i13,
                    iArr2
                )
            }
            14 -> {
                // Fourteen values; defaults are not all null, so an absent field does not always
                // mean a null argument.
                val readObjectHeader12 = CompatUtils.readObjectHeader(parcel)
                var i14 = 0
                // Scope and Feature arrays start from GetServiceRequest.o and .p, and the bundle
                // starts as a new empty Bundle. A present field replaces the default even when its
                // reader returns null, because the casts are nullable.
                var scopeArr: Array<Scope>? = GetServiceRequest.o
                var bundle2: Bundle? = Bundle()
                var account2: Account? = null
                var featureArr3: Array<Feature>? = GetServiceRequest.p
                var featureArr4: Array<Feature>? = GetServiceRequest.p
                var iBinder: IBinder? = null
                var str: String? = null
                var str2: String? = null
                var i15 = 0
                var i16 = 0
                var zA = false
                var i17 = 0
                var zB = false
                while (parcel.dataPosition() < readObjectHeader12) {
                    val readInt13 = parcel.readInt()
                    when (readInt13.toChar()) {
                        // Field id 9 has no case and is skipped like any unknown id.
                        1.toChar() -> i14 = CompatUtils.readInt(parcel, readInt13)
                        2.toChar() -> i15 = CompatUtils.readInt(parcel, readInt13)
                        3.toChar() -> i16 = CompatUtils.readInt(parcel, readInt13)
                        4.toChar() -> str = CompatUtils.readString(parcel, readInt13)
                        5.toChar() -> iBinder = CompatUtils.readBinder(parcel, readInt13)
                        // Scopes are rebuilt with Scope.CREATOR as a typed array.
                        6.toChar() -> scopeArr = CompatUtils.readTypedArray(
                            parcel,
                            readInt13,
                            Scope.CREATOR
                        ) as Array<Scope>?
                        7.toChar() -> bundle2 = CompatUtils.readBundle(parcel, readInt13)
                        // Field 8 is read as a single Account.
                        8.toChar() -> account2 =
                            CompatUtils.readParcelable(parcel, readInt13, Account.CREATOR) as Account?
                        10.toChar() -> featureArr3 = CompatUtils.readTypedArray(
                            parcel,
                            readInt13,
                            Feature.CREATOR
                        ) as Array<Feature>?
                        11.toChar() -> featureArr4 = CompatUtils.readTypedArray(
                            parcel,
                            readInt13,
                            Feature.CREATOR
                        ) as Array<Feature>?
                        12.toChar() -> zA = CompatUtils.readBoolean(parcel, readInt13)
                        13.toChar() -> i17 = CompatUtils.readInt(parcel, readInt13)
                        14.toChar() -> zB = CompatUtils.readBoolean(parcel, readInt13)
                        15.toChar() -> {
                            str2 = CompatUtils.readString(parcel, readInt13)
                        }
                        else -> CompatUtils.skipUnknownField(parcel, readInt13)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader12)
                // Arguments follow field ids 1 to 15 in order, with 9 left out.
                return GetServiceRequest(
                    i14,
                    i15,
                    i16,
                    str,
                    iBinder,
                    scopeArr,
                    bundle2,
                    account2,
                    featureArr3,
                    featureArr4,
                    zA,
                    i17,
                    zB,
                    str2
                )
            }
            15 -> {
                // Only field id 2 is read; every other id is skipped and the bundle stays null if
                // 2 is absent.
                val readObjectHeader13 = CompatUtils.readObjectHeader(parcel)
                var bundle3: Bundle? = null
                while (parcel.dataPosition() < readObjectHeader13) {
                    val readInt14 = parcel.readInt()
                    when (readInt14.toChar()) {
                        2.toChar() -> bundle3 = CompatUtils.readBundle(parcel, readInt14)
                        else -> CompatUtils.skipUnknownField(parcel, readInt14)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader13)
                return RemoteMessage(bundle3)
            }
            16 -> {
                // Untagged layout: the string comes first in the parcel and the int after it, even
                // though the constructor takes the int first, so the string is read into a local
                // before the int.
                val readString4 = parcel.readString()
                // The !! operator throws NullPointerException on a null string, rejecting the
                // parcel instead of building an object with a null.
                val checkNotNull = readString4!!
                return AppInfoTable(parcel.readInt(), checkNotNull)
            }
            // Counter, EventMessage, PictureFrame and VorbisComment each read their own layout
            // from the parcel.
            17 -> return Counter(parcel)
            18 -> return EventMessage(parcel)
            19 -> return PictureFrame(parcel)
            20 -> return VorbisComment(parcel)
            // A string is mapped to a TokenBindingStatus; an unsupported value is rethrown wrapped
            // in RuntimeException with the original as its cause.
            21 -> try {
                return TokenBinding.TokenBindingStatus.fromString(parcel.readString())
            } catch (e: TokenBinding.UnsupportedTokenBindingStatusException) {
                throw RuntimeException(e)
            }
            // Same pattern: zzay.zza takes the string, and a zzax failure is wrapped in
            // RuntimeException.
            22 -> try {
                return zzay.zza(parcel.readString());
            } catch (e2: zzax) {
                throw RuntimeException(e2);
            }
            // IcyHeaders and IcyInfo build themselves from the parcel.
            23 -> return IcyHeaders(parcel);

            24 -> return IcyInfo(parcel);

            25 -> {
                // Field ids 2, 3 and 4 are read; id 1 is not matched and is skipped.
                val readObjectHeader14 = CompatUtils.readObjectHeader(parcel)
                var s6: String? = null
                var s8: String? = null
                var i18 = 0
                while (parcel.dataPosition() < readObjectHeader14) {
                    val readInt15 = parcel.readInt()
                    when (readInt15.toChar()) {
                        2.toChar() -> i18 = CompatUtils.readInt(parcel, readInt15)
                        3.toChar() -> s6 = CompatUtils.readString(parcel, readInt15)
                        4.toChar() -> s8 = CompatUtils.readString(parcel, readInt15)
                        else -> CompatUtils.skipUnknownField(parcel, readInt15)
                    }
                }
                CompatUtils.checkNoOverread(parcel, readObjectHeader14)
                // Int from field 2 first, then strings from fields 3 and 4.
                return ChannelIdValue(i18, s6, s8)
            }
            // ErrorCode is resolved from one int read straight from the parcel, with no header.
            26 -> return ErrorCode.toErrorCode(parcel.readInt())
            // ApicFrame and BinaryFrame read themselves; the else branch builds ChapterFrame for
            // every remaining creatorType.
            27 -> return ApicFrame(parcel)
            28 -> return BinaryFrame(parcel)
            else -> return ChapterFrame(parcel)
        }
    }

    /**
     * Holds the writer for the tagged GetServiceRequest layout.
     */
    companion object {
        /**
         * Writes the fields in ascending id order 1 to 15, skipping 9, between one begin call and
         * one finish call; i is forwarded to each nested write.
         */
        @JvmStatic
        fun writeGetServiceRequest(
            getServiceRequest: GetServiceRequest,
            parcel: Parcel,
            i: Int
        ) {
            // 20293 is passed as given; the returned value must reach finishObjectHeader at the
            // end, so no early return may come between the two.
            val beginObjectHeader = KoinViewModelFactory.beginObjectHeader(parcel, 20293)
            val i2 = getServiceRequest.a
            // Each int field is a header call followed right away by writeInt; nothing may be
            // written between the two.
            KoinViewModelFactory.writeHeader(parcel, 1, 4)
            parcel.writeInt(i2)
            KoinViewModelFactory.writeHeader(parcel, 2, 4)
            parcel.writeInt(getServiceRequest.b)
            KoinViewModelFactory.writeHeader(parcel, 3, 4)
            parcel.writeInt(getServiceRequest.c)
            // The string, binder, bundle and parcelable helpers take the field id and write their
            // own header.
            KoinViewModelFactory.writeString(parcel, 4, getServiceRequest.d)
            KoinViewModelFactory.writeIBinder(parcel, 5, getServiceRequest.e_2)
            // The i flags are handed on to nested parcelable and array writes.
            KoinViewModelFactory.writeParcelable(parcel, 6, getServiceRequest.f, i)
            KoinViewModelFactory.writeBundle(parcel, 7, getServiceRequest.g)
            KoinViewModelFactory.writeTypedArray(parcel, 8, getServiceRequest.h, i)
            KoinViewModelFactory.writeParcelable(parcel, 10, getServiceRequest.i, i)
            KoinViewModelFactory.writeParcelable(parcel, 11, getServiceRequest.j, i)
            // Booleans go out as int 1 or 0 under an int-style header, for fields 12 and 14.
            val z = getServiceRequest.k
            KoinViewModelFactory.writeHeader(parcel, 12, 4)
            parcel.writeInt(if (z) 1 else 0)
            KoinViewModelFactory.writeHeader(parcel, 13, 4)
            parcel.writeInt(getServiceRequest.l)
            val z2 = getServiceRequest.m
            KoinViewModelFactory.writeHeader(parcel, 14, 4)
            parcel.writeInt(if (z2) 1 else 0)
            // Field 15 is the last field written, keeping ids in ascending order.
            KoinViewModelFactory.writeString(parcel, 15, getServiceRequest.n)
            // Must come after every field so the header started above covers all of them.
            KoinViewModelFactory.finishObjectHeader(parcel, beginObjectHeader)
        }
    }

}

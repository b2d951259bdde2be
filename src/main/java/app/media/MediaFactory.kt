/*
 * Implements many unrelated callback interfaces in one class, with the kind field choosing the
 * behaviour of the methods that branch on it. Kind 9 turns the subtitle methods into a factory for
 * eight MIME types, which supportsFormat, getCueReplacementBehavior and create list alike; other
 * kinds accept none. The DRM, seeking and memory cache methods return fixed answers and keep no
 * state. The companion object holds separate helpers for date parsing, typeface creation and
 * bundle serialisation.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.collection.D_2
import androidx.collection.F_2
import androidx.compose.foundation.text2.input.internal.A_2
import androidx.compose.runtime.Q0_2
import androidx.compose.ui.text.font.r_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.text.font.y_2
import androidx.compose.ui.text.font.z_2
import androidx.core.widget.NestedScrollView
import androidx.media3.common.t
import androidx.media3.exoplayer.drm.`DrmSession$DrmSessionException`
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import app.bundle.ToBundleFunction
import app.cache.CachedValue
import app.cache.WeakMemoryStore
import app.drm.DrmEventDispatcher
import app.drm.DrmSession
import app.drm.DrmSessionManager
import app.drm.DrmSessionReference
import app.drm.ErrorStateDrmSession
import app.dvb.DvbParser
import app.extractor.DurationSeekMap
import app.extractor.ExtractorInput
import app.extractor.SeekMap
import app.helpers.ComposeHelpers
import app.locale.LocaleDelegate
import app.locale.LocaleKey
import app.locale.LocaleKeyList
import app.locale.LocaleWrapper
import app.mp4vtt.Mp4VttParser
import app.ogg.OggSeeker
import app.pgs.PgsParser
import app.player.PlayerId
import app.range.Ranges
import reporting.ErrorReporter
import app.ssa.SsaParser
import app.subrip.SubripParser
import app.subtitle.SubtitleParser
import app.subtitle.SubtitleParserFactory
import app.ttml.TtmlParser
import app.tx3g.Tx3gParser
import coil.memory.`MemoryCache$Key`
import com.fullstory.FS
import com.google.android.gms.internal.measurement.K1_2
import com.norvotec.api.CompatUtils
import com.norvotec.refactormodel.RefactorSapOrderItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MediaFactory : WeakMemoryStore, OggSeeker, SubtitleParserFactory, LocaleDelegate, DrmSessionManager,
    Q0_2<Any?>, y_2, androidx.core.widget.k_2 {

    // Selects which behaviour the shared methods use.
    @JvmField
    val kind: Int

    /**
     * Any kind other than 9 and 21 takes the fallback branch of every when below.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 19 matches no branch, so this instance rejects all subtitle formats and compares A_2
     * values in j.
     */
    constructor() {
        kind = 19
        D_2.a
        androidx.collection.w_2()
        F_2.a
        androidx.collection.y_2()
        ArrayList<Any?>()
        ArrayList<Any?>()
        ArrayList<Any?>()
        ArrayList<Any?>()
    }

    constructor(
        source: androidx.compose.foundation.lazy.staggeredgrid.i_2,
        enabled: Boolean,
        state: androidx.compose.foundation.lazy.staggeredgrid.e,
        layout: androidx.compose.foundation.lazy.layout.z_2
    ) {
        // Kind 20 likewise takes every fallback branch.
        kind = 20
    }

    override fun getCurrent(): LocaleKeyList {
        // Reads Locale.getDefault() on each call, so a changed default appears in the next result;
        // the list always holds exactly one key.
        return LocaleKeyList(CompatUtils.listOf(LocaleKey(LocaleWrapper(Locale.getDefault()))))
    }

    override fun read(input: ExtractorInput): Long {
        // Answers -1 for every input without reading from it.
        return -1L
    }

    /**
     * Discards every entry, so get finds nothing and returns null for any key.
     */
    override fun set(key: `MemoryCache$Key`, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    override fun get(key: `MemoryCache$Key`): CachedValue? {
        return null
    }

    override fun trimMemory(level: Int) {}

    override fun getCueReplacementBehavior(format: t): Int {
        when (kind) {
            // For kind 9, four MIME types map to 2 and four to 1; for example, application/pgs
            // gives 2 and text/vtt gives 1.
            9 -> {
                val mimeType = format.m
                if (mimeType != null) {
                    when (mimeType) {
                        "application/dvbsubs",
                        "application/pgs",
                        "application/x-mp4-vtt",
                        "application/x-quicktime-tx3g" -> return 2
                        "text/vtt",
                        "text/x-ssa",
                        "application/x-subrip",
                        "application/ttml+xml" -> return 1
                    }
                }
                // A null or unlisted MIME type ends up here, so callers should check
                // supportsFormat first; other kinds return 1 without reading the format.
                throw IllegalArgumentException(ComposeHelpers.withPrefix("Unsupported MIME type: ", mimeType))
            }
            else -> return 1
        }
    }

    override fun g(family: w_2, weight: v_2, style: Int): Typeface {
        // Integer division buckets the weight, so 350 gives 3 and 950 gives 9.
        val weightBucket = weight.a / 100
        val familyName: String
        // Buckets 0-1 map to thin, 2-3 to light, 4 to plain sans-serif, 5 to medium and 8-10 to
        // black; 6, 7, 11 and above, and negative buckets also fall to plain sans-serif.
        if (weightBucket >= 0 && weightBucket < 2) {
            familyName = "sans-serif-thin"
        } else if (2 <= weightBucket && weightBucket < 4) {
            familyName = "sans-serif-light"
        } else if (weightBucket != 4) {
            if (weightBucket == 5) {
                familyName = "sans-serif-medium"
            } else if ((6 > weightBucket || weightBucket >= 8) && 8 <= weightBucket && weightBucket < 11) {
                familyName = "sans-serif-black"
            } else {
                familyName = "sans-serif"
            }
        } else {
            familyName = "sans-serif"
        }
        var typeface: Typeface? = null
        if (familyName.length != 0) {
            val candidate = createTypeface(familyName, weight, style)
            // If the named family comes back equal to the derived default or to the style-only
            // default, it is not used, and the result falls back to sans-serif.
            if (candidate != FS.typefaceCreateDerived(Typeface.DEFAULT, z_2.d(style, weight))
                && candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        return typeface ?: createTypeface("sans-serif", weight, style)
    }

    override fun h(style: Int, weight: v_2): Typeface {
        // Passes no family name, so the Typeface.DEFAULT shortcut in createTypeface can apply.
        return createTypeface(null, weight, style)
    }

    override fun i(view: NestedScrollView) {}

    override fun j(o: Any?, o1: Any?): Boolean {
        when (kind) {
            // Kind 21 casts both values to z_2 and compares five fields, using Ranges.areEqual for
            // d; every other kind casts to A_2 and compares four fields. A value of the wrong type
            // throws ClassCastException.
            21 -> {
                val first = o as androidx.compose.foundation.text2.input.internal.z_2?
                val second = o1 as androidx.compose.foundation.text2.input.internal.z_2?
                return if (first != null && second != null) {
                    // Two nulls count as equal; a null against a non-null does not.
                    first.e == second.e && first.f == second.f && first.b == second.b && first.c == second.c
                        && Ranges.areEqual(first.d, second.d)
                } else {
                    (first == null) == (second == null)
                }
            }
            else -> {
                val first = o as A_2?
                val second = o1 as A_2?
                return if (first != null && second != null) {
                    first.a == second.a && first.b == second.b && first.c == second.c && first.d == second.d
                } else {
                    (first == null) == (second == null)
                }
            }
        }
    }

    override fun setPlayer(looper: Looper, playerId: PlayerId) {}

    override fun preacquireSession(eventDispatcher: DrmEventDispatcher?, format: t): DrmSessionReference {
        // Returns the shared EMPTY reference for any format, so nothing is acquired ahead of time.
        return DrmSessionReference.EMPTY
    }

    override fun createSeekMap(): SeekMap {
        // The argument is the unset time value.
        return DurationSeekMap(-9223372036854775807L)
    }

    override fun acquireSession(eventDispatcher: DrmEventDispatcher?, format: t): DrmSession? {
        // Without p, no session is returned; with p, the format gets a session already in the
        // error state instead of a working one.
        if (format.p == null) {
            return null
        }
        return ErrorStateDrmSession(`DrmSession$DrmSessionException`(UnsupportedDrmException(1), 6001))
    }

    override fun getCryptoType(format: t): Int {
        // Agrees with acquireSession: the result is 1 exactly when a session would be returned.
        return if (format.p != null) 1 else 0
    }

    override fun create(format: t): SubtitleParser {
        when (kind) {
            9 -> {
                val mimeType = format.m
                if (mimeType != null) {
                    // format.o goes only to the DVB, tx3g and SSA parsers; the set of types here
                    // must match supportsFormat.
                    val initializationData = format.o
                    when (mimeType) {
                        "application/dvbsubs" -> return DvbParser(initializationData)
                        "application/pgs" -> return PgsParser(0)
                        "application/x-mp4-vtt" -> return Mp4VttParser(0)
                        "text/vtt" -> return K1_2(7)
                        "application/x-quicktime-tx3g" -> return Tx3gParser(initializationData)
                        "text/x-ssa" -> return SsaParser(initializationData)
                        "application/x-subrip" -> return SubripParser()
                        "application/ttml+xml" -> return TtmlParser()
                    }
                }
                // Null or unlisted MIME types throw here, and kinds other than 9 throw
                // IllegalStateException for any format.
                throw IllegalArgumentException(ComposeHelpers.withPrefix("Unsupported MIME type: ", mimeType))
            }
            else -> throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
        }
    }

    override fun prepare() {}

    override fun startSeek(timeUs: Long) {}

    override fun parse(languageTag: String): LocaleWrapper {
        // Locale.forLanguageTag does not throw on a malformed tag; it drops the first ill-formed
        // subtag and everything after it.
        return LocaleWrapper(Locale.forLanguageTag(languageTag))
    }

    override fun release() {}

    override fun supportsFormat(format: t): Boolean {
        // Only kind 9 supports anything; a null MIME type matches none of the eight strings and
        // yields false.
        return when (kind) {
            9 -> {
                val mimeType = format.m
                mimeType == "text/x-ssa" || mimeType == "text/vtt"
                    || mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip"
                    || mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs"
                    || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml"
            }
            else -> false
        }
    }

    companion object {
        /**
         * A mutable static slot shared by all callers; it stays null until assigned, so readers
         * must handle null.
         */
        @JvmField
        var primary: MediaFactory? = null

        @JvmField
        var secondary: MediaFactory? = null

        @JvmStatic
        fun parseOrderDate(text: String?): Date? {
            // Returns null both for null text and for text that fails to parse; a parse failure is
            // reported to ErrorReporter rather than thrown.
            var date: Date? = null
            if (text != null) {
                try {
                    date = (RefactorSapOrderItem.dateFormat.value as SimpleDateFormat).parse(text)
                } catch (e: ParseException) {
                    val message = ComposeHelpers.wrap("Unable to parse date ", text, " using format yyyy-MM-dd'T'HH:mm:ss")
                    val error = IllegalStateException(message)
                    ErrorReporter.getInstance().recordException(error)
                }
            }
            return date
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: v_2, style: Int): Typeface {
            // Returns Typeface.DEFAULT at once when r_2.a(style, 0) holds, the weight equals v_2.g
            // and no family is given; an empty name counts as none.
            if (r_2.a(style, 0) && weight == v_2.g && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // z_2.d folds style and weight into one typeface style, which is then applied to the
            // named family or to the default family.
            val typefaceStyle = z_2.d(style, weight)
            return if (familyName != null && familyName.length != 0) {
                Typeface.create(familyName, typefaceStyle)
            } else {
                Typeface.defaultFromStyle(typefaceStyle)
            }
        }

        @JvmStatic
        fun toBundleBytes(time: Long, items: List<*>): ByteArray {
            // Each item must convert to a Bundle, or the cast throws ClassCastException; the order
            // of the items is kept.
            val toBundle = ToBundleFunction(2)
            val bundles = ArrayList<Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                bundles.add(toBundle.apply(iterator.next()) as Bundle)
            }
            val bundle = Bundle()
            // Any reader of these bytes must use the same keys: c for the list and d for the time.
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", time)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // marshall copies the parcel's contents into a new array before recycle returns the
            // parcel to the pool, so the bytes stay valid afterwards.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }
}

/*
 * Packs many unrelated roles into one class: the constructor fixes a kind code in a, and each
 * method reads b, c and d as whatever that kind stored there. Kind 0 stands in for a type
 * variable; kind 1 wraps an extractor output and transcodes subtitle tracks; kind 4 writes
 * timestamped samples with one fixed format; kind 20 matches emoji sequences against a metadata
 * trie and adds, finds or deletes their spans. Kinds 2 and 3 send HTTP and PayPal tokenization
 * requests, and kind 18 builds a multipart body. Methods cast b, c and d to the types their kind
 * stored, so each object should only be driven through the methods matching its kind.
 */
package com.google.common.reflect

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.a1_2
import androidx.compose.runtime.X0_2
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.navigation.NavController
import audio.AudioFormat
import audio.AudioProcessor
import audio.SonicProcessor
import audiochain.SilenceSkippingProcessor
import backhandling.Api33BackCallback
import backhandling.Api34BackCallback
import backhandling.BackHandler
import com.google.common.collect.ImmutableList
import com.melnolor.auth.paypal.PaypalLoginActivity
import crashlog.BuildIdInfo
import crashlog.TextCallback
import emoji.DefaultGlyphChecker
import emoji.EmojiMetadata
import emoji.EmojiSpan
import emoji.GlyphChecker
import emoji.LookupCallback
import emoji.Node
import emoji.ProcessCallback
import emoji.SpannableBuilder
import emoji.StateMachine
import emoji.WrappedSpannable
import emojidata.MetadataRepo
import emojispan.SpanAddingCallback
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput
import graphics.PaintCompat
import httputil.ListUtil
import inputcontent.InputContentInfoImpl
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledFuture
import mediautil.Assertions
import app.dispatch2.ParsableByteArray
import mediautil.TimestampAdjuster
import mediautil.Util
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject
import payments.ApiClient
import payments.ConnectionFactory
import payments.HttpRequest
import payments.HttpResponseCallback
import payments.HttpSupport
import payments.JsonPayload
import app.payments.RequestTask
import payments.ResponseParser
import payments.TokenizeResponseCallback
import paypalclient.PayPalHandler
import subtitle.SubtitleParserFactory
import subtitle.TranscodingTrackOutput
import taskcache.PendingTasks
import tasks.CompletionListener
import tasks.Task
import ts.SectionPayloadReader
import ts.TrackIdGenerator

open class w_2 : ExtractorOutput, SectionPayloadReader, CompletionListener, InputContentInfoImpl {
    /**
     * Fixed at construction, this selects which branch of equals, hashCode and toString runs and
     * which of b, c and d hold meaningful objects.
     */
    @JvmField val a: Int
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.a = kind
    }

    /**
     * Stores the three values in argument order: first in b, second in c, third in d, with the
     * caller choosing the kind.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.a = kind
        this.b = first
        this.c = second
        this.d = third
    }

    constructor(flag: Boolean) {
        this.a = 5
    }

    /**
     * Kind 14 keeps the context for building intents, the nav controller used by u and C, and the
     * launcher used by D.
     */
    constructor(context: Context?, navController: NavController, launcher: ActivityResultLauncher<Intent>) {
        this.a = 14
        this.b = context
        this.c = navController
        this.d = launcher
    }

    /**
     * Kind 3 keeps the configuration in b and the handler in d; E reads that handler's delegate
     * back as the ApiClient, so both must stay consistent.
     */
    constructor(configuration: ApiClient) {
        this.a = 3
        c = HttpSupport(3)
        d = PayPalHandler(configuration, 5)
        b = configuration
    }

    /**
     * Kind 2: b supplies the executor that x submits to, and d is the map from which x drops an
     * entry keyed by the request URL.
     */
    constructor(config: ConnectionFactory, logger: ResponseParser) {
        this.a = 2
        c = HttpSupport(config, logger)
        b = HttpSupport(6)
        d = HashMap<Any?, Any?>()
    }

    /**
     * Kind 8 keeps the progress bar, tokenization client and web view in b, c and d.
     */
    constructor(loadingLayout: LinearLayout, progressBar: ProgressBar, tokenizationClient: PayPalHandler, companionMessageWebView: WebView) {
        this.a = 8
        b = progressBar
        c = tokenizationClient
        d = companionMessageWebView
    }

    /**
     * Kind 4 builds its Format once here, with the normalized MIME type as the only field set;
     * initialize and consume send it to the track.
     */
    constructor(userAgent: String) {
        this.a = 4
        val mediaItem = Format.Builder()
        mediaItem.sampleMimeType = MimeTypes.normalizeMimeType(userAgent)
        b = Format(mediaItem)
    }

    /**
     * Kind 1 forwards to the wrapped output in b; d caches one transcoding wrapper per track id so
     * that repeated track calls return the same object.
     */
    constructor(extractorsFactory: ExtractorOutput, factory: SubtitleParserFactory) {
        this.a = 1
        b = extractorsFactory
        c = factory
        d = SparseArray<TranscodingTrackOutput>()
    }

    constructor(backHandler: BackHandler, view: View) {
        this.a = 17
        // API 34 and up gets the API 34 callback, API 33 gets the API 33 one, and anything older
        // leaves b null.
        val sdkInt = Build.VERSION.SDK_INT
        val level = if (sdkInt >= 34) {
            Api34BackCallback()
        } else if (sdkInt >= 33) {
            Api33BackCallback()
        } else {
            null
        }
        b = level
        c = backHandler
        d = view
    }

    /**
     * Kind 20 sets up emoji matching: c must be the metadata repo before w runs, because w builds
     * its state machine from c's root node.
     */
    constructor(appMode: MetadataRepo, key: com.google.android.gms.measurement.internal.w_2, useCustomError: GlyphChecker, reason: MutableSet<*>) {
        this.a = 20
        b = key
        c = appMode
        d = useCustomError
        // Each entry is an int array of code points, turned into a string and matched once over
        // its whole length with at most one emoji reported and every match processed.
        if (reason.isNotEmpty()) {
            for (value in reason) {
                val numCodePoints = value as IntArray
                val transformationMethod = String(numCodePoints, 0, numCodePoints.size)
                val m = TextCallback(transformationMethod, 5)
                w(transformationMethod, 0, transformationMethod.length, 1, true, m)
            }
        }
    }

    /**
     * Kind 7 appends a silence skipping processor and then a sonic processor after the caller's
     * processors. With 3 given processors the new array has 5 slots, with the silence skipper at
     * index 3 and the sonic one at index 4.
     */
    constructor(downloadJob: Array<AudioProcessor>) {
        this.a = 7
        val y = SilenceSkippingProcessor()
        val f = SonicProcessor()
        // The sonic processor starts at normal speed and pitch, with every format unset, empty
        // buffers and no pending output sample rate.
        f.speed = 1.0f
        f.pitch = 1.0f
        val e1 = AudioFormat.NOT_SET
        f.pendingInputFormat = e1
        f.pendingOutputFormat = e1
        f.inputFormat = e1
        f.outputFormat = e1
        val a = AudioProcessor.EMPTY_BUFFER
        f.buffer = a
        f.shortBuffer = a.asShortBuffer()
        f.outputBuffer = a
        f.pendingOutputSampleRate = -1
        val downloadJob1 = arrayOfNulls<AudioProcessor>(downloadJob.size + 2)
        b = downloadJob1
        System.arraycopy(downloadJob, 0, downloadJob1, 0, downloadJob.size)
        c = y
        d = f
        downloadJob1[downloadJob.size] = y
        downloadJob1[downloadJob.size + 1] = f
    }

    /**
     * Kind 9 records the value at construction in d so that t can later check by identity whether
     * it has changed.
     */
    constructor(frameFactory: androidx.compose.ui.text.font.I_2, holder: w_2?) {
        this.a = 9
        b = frameFactory
        c = holder
        d = frameFactory.value
    }

    constructor(kind: Int) {
        this.a = kind
        // Kinds other than 18 only get two empty lists; kind 18 prepares a multipart builder whose
        // boundary comes from a random UUID string.
        if (kind != 18) {
            b = Collections.emptyList<Any?>()
            c = Collections.emptyList<Any?>()
            return
        }
        b = okio.k_2.b(UUID.randomUUID().toString())
        // The type defaults to multipart mixed until B replaces it, and d collects the parts added
        // by h.
        c = MultipartBody.MIXED
        d = ArrayList<Any?>()
    }

    /**
     * Kind 0 keeps the declaration in b, the name in c and an immutable copy of the bounds in d,
     * so later changes to the array do not affect equality.
     */
    constructor(declaration: GenericDeclaration, playerType: String, bounds: Array<Type>) {
        this.a = 0
        y_2.b(bounds, "bound for type variable")
        b = declaration
        c = playerType
        d = ImmutableList.copyOf(bounds)
    }

    /**
     * For kind 0, name and declaration must match; bounds are compared only when u.a is set and
     * the other object is a proxy whose invocation handler is an x_2.
     */
    override fun equals(other: Any?): Boolean {
        return when (a) {
            0 -> {
                var equal: Boolean
                if (u.a) {
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || Proxy.getInvocationHandler(other) !is x_2) {
                        equal = false
                    } else {
                        val that = (Proxy.getInvocationHandler(other) as x_2).a
                        equal = (c as String == that.c)
                            && (b as GenericDeclaration == that.b)
                            && ((d as ImmutableList<*>) == that.d)
                    }
                } else if (other !is TypeVariable<*>) {
                    equal = false
                } else {
                    // A plain TypeVariable is compared by name and declaration only, with bounds
                    // ignored.
                    equal = (c as String == other.name)
                        && (b as GenericDeclaration == other.genericDeclaration)
                }
                equal
            }
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (a) {
            // Hashes only the declaration and the name, the fields that every equal branch
            // compares, so equal objects hash alike.
            0 -> (b as GenericDeclaration).hashCode() xor (c as String).hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (a) {
            0 -> c as String
            else -> super.toString()
        }
    }

    /**
     * Must run before consume: it stores the adjuster that consume needs, opens a track of type 5
     * under a freshly generated id and sends the initial format.
     */
    override fun initialize(adjuster: TimestampAdjuster, extractorsFactory: ExtractorOutput, idGenerator: TrackIdGenerator) {
        c = adjuster
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val p = extractorsFactory.track(idGenerator.trackId, 5)
        d = p
        p.format(b as Format)
    }

    override fun contentUri(): Uri = b as Uri

    /**
     * Writes every remaining byte of the section as a single sample stamped with the adjusted
     * time.
     */
    override fun consume(r: ParsableByteArray) {
        Assertions.checkStateNotNull(c as TimestampAdjuster?)
        @Suppress("UNUSED_VARIABLE")
        val sdkInt = Util.SDK_INT
        val state = c as TimestampAdjuster
        val t: Long = synchronized(state) {
            // Before any sample has been adjusted, the time comes from the adjuster's first sample
            // timestamp; afterwards it is the last unadjusted time plus the offset, read under the
            // adjuster's lock.
            if (state.lastUnadjustedUs == -9223372036854775807L) state.firstSampleTimestampUs()
            else state.lastUnadjustedUs + state.offsetUs
        }
        val e = (c as TimestampAdjuster).timestampOffsetUs()
        // When either the time or the offset still equals this sentinel, the section is dropped
        // without writing anything.
        if (t == -9223372036854775807L) return
        if (e == -9223372036854775807L) return

        val thumbs = b as Format
        // When the offset changes, the format is rebuilt with the new subsample offset and sent to
        // the track again before any data is written, so the sample carries the new offset.
        if (e != thumbs.subsampleOffsetUs) {
            val buyer = thumbs.buildUpon()
            buyer.subsampleOffsetUs = e
            b = Format(buyer)
            (d as TrackOutput).format(b as Format)
        }
        // A section with 20 bytes left becomes one sample of 20 bytes at offset 0 with flag value
        // 1 and no encryption data.
        val sampleSize = r.bytesLeft()
        (d as TrackOutput).sampleData(sampleSize, r)
        (d as TrackOutput).sampleMetadata(t, 1, sampleSize, 0, null)
    }

    override fun requestPermission() {
        // Nothing to request.
    }

    override fun linkUri(): Uri = d as Uri

    override fun inputContentInfo(): Any? = null

    override fun getDescription(): ClipDescription? = c as ClipDescription?

    override fun seekMap(trackMetadata: SeekMap) {
        (b as ExtractorOutput).seekMap(trackMetadata)
    }

    override fun endTracks() {
        (b as ExtractorOutput).endTracks()
    }

    /**
     * Drops the key from the pending map while holding that map's lock, then cancels the scheduled
     * future without interrupting it if it is already running.
     */
    override fun onComplete(completeTask: Task) {
        val parent = b as PendingTasks
        val cacheKey = c as String
        val future = d as ScheduledFuture<*>
        synchronized(parent.pending) {
            parent.pending.remove(cacheKey)
        }
        future.cancel(false)
    }

    /**
     * Only type 3 is wrapped; every other type goes straight to the inner output. The first type 3
     * request for an id creates the wrapper and later requests return the cached one.
     */
    override fun track(id: Int, type: Int): TrackOutput {
        val extractorsFactory = b as ExtractorOutput
        if (type != 3) {
            return extractorsFactory.track(id, type)
        }
        @Suppress("UNCHECKED_CAST")
        val sparseArray = d as SparseArray<TranscodingTrackOutput>
        val cached = sparseArray.get(id)
        if (cached != null) {
            return cached
        }
        val output = TranscodingTrackOutput(extractorsFactory.track(id, type), c as SubtitleParserFactory)
        sparseArray.put(id, output)
        return output
    }

    companion object {
        /**
         * Handles a delete key next to an emoji span by removing the whole span; it returns false,
         * leaving the key to the caller, when a modifier is held or text is selected.
         */
        @JvmStatic
        fun l(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) return false

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false

            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans != null && spans.isNotEmpty()) {
                for (mention in spans) {
                    val mentionStart = editable.getSpanStart(mention)
                    val mentionEnd = editable.getSpanEnd(mention)

                    // With a span covering 5..7, forward delete at cursor 5 or backspace at cursor
                    // 7 removes both characters; a cursor at 6 also removes the span through the
                    // check below.
                    if (forwardDelete && mentionStart == selectionStart) {
                        editable.delete(mentionStart, mentionEnd)
                        return true
                    }
                    if (!forwardDelete && mentionEnd == selectionStart) {
                        editable.delete(mentionStart, mentionEnd)
                        return true
                    }
                    if (selectionStart > mentionStart && selectionStart < mentionEnd) {
                        editable.delete(mentionStart, mentionEnd)
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun r(inputConnection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int, inCodePoints: Boolean): Boolean {
            // Deletes the text around the cursor, widened so that no emoji span is cut in half; it
            // returns false without deleting when the input is invalid or no emoji span lies in
            // the range.
            if (editable == null || inputConnection == null || beforeLength < 0 || afterLength < 0) return false

            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1) return false
            if (selectionStart != selectionEnd) return false

            var start: Int
            var end: Int
            if (inCodePoints) {
                // Step back over whole code points; an unpaired surrogate gives -1.
                var remainingBefore = Math.max(beforeLength, 0)
                val length = editable.length
                start = -1
                // Counts code points, not chars. In text "a", high surrogate, low surrogate, "b"
                // with the cursor at 3 and beforeLength 1, the scan reads the low surrogate at 2,
                // then the high one at 1, and sets start to 1.
                if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                    var index = selectionStart
                    var waitingHighSurrogate = false
                    while (true) {
                        if (remainingBefore == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running off the front of the text while a high surrogate is still
                            // awaited leaves start at -1.
                            if (!waitingHighSurrogate) start = 0
                            break
                        }
                        val ch = editable[index]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(ch)) break
                            waitingHighSurrogate = false
                            remainingBefore--
                        } else if (!Character.isSurrogate(ch)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(ch)) {
                            break
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                }

                // Step forward over whole code points; an unpaired surrogate gives -1.
                var remainingAfter = Math.max(afterLength, 0)
                val maxEnd = editable.length
                end = -1
                // The forward scan mirrors the backward one: a high surrogate must be followed by
                // a low one, and reaching the end while waiting leaves end at -1.
                if (selectionEnd >= 0 && maxEnd >= selectionEnd && remainingAfter >= 0) {
                    var scanPos = selectionEnd
                    var waitingLowSurrogate = false
                    while (true) {
                        if (remainingAfter == 0) {
                            end = scanPos
                            break
                        }
                        if (scanPos >= maxEnd) {
                            if (!waitingLowSurrogate) end = maxEnd
                            break
                        }
                        val ch = editable[scanPos]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(ch)) break
                            waitingLowSurrogate = false
                            remainingAfter--
                            scanPos++
                        } else if (!Character.isSurrogate(ch)) {
                            remainingAfter--
                            scanPos++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            scanPos++
                            waitingLowSurrogate = true
                        }
                    }
                }
                // An unpaired surrogate on either side aborts the whole deletion.
                if (start == -1 || end == -1) return false
            } else {
                // In char mode the range is simply clamped to the text; the cursor at 2 with
                // beforeLength 5 gives start 0.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }

            val spans = editable.getSpans(start, end, EmojiSpan::class.java)
            if (spans == null || spans.isEmpty()) return false

            // Every span touching the range pulls the range out to its full extent; a span over
            // 3..8 widens a range of 5..6 to 3..8.
            for (mention in spans) {
                start = Math.min(editable.getSpanStart(mention), start)
                end = Math.max(editable.getSpanEnd(mention), end)
            }
            val deleteFrom = Math.max(start, 0)
            val deleteTo = Math.min(end, editable.length)
            // The batch edit groups the deletion into one edit on the input connection.
            inputConnection.beginBatchEdit()
            editable.delete(deleteFrom, deleteTo)
            inputConnection.endBatchEdit()
            return true
        }
    }

    /**
     * Finds where the emoji covering offset ends: an existing span answers directly, otherwise the
     * matcher runs over a window of 16 chars on each side. For offset 40 in 100 chars the window
     * is 24..56. An offset outside the text returns -1.
     */
    fun n(offset: Int, text: CharSequence): Int {
        if (offset >= 0 && offset < text.length) {
            if (text is Spanned) {
                val spans = text.getSpans(offset, offset + 1, EmojiSpan::class.java)
                if (spans.size > 0) {
                    return text.getSpanEnd(spans[0])
                }
            }
            return (w(text, Math.max(0, offset - 16), Math.min(text.length, offset + 16), Int.MAX_VALUE,
                true, LookupCallback(offset)) as LookupCallback).end
        }
        return -1
    }

    /**
     * Mirrors n but returns where the emoji starts, with the same 16 char window and -1 for an out
     * of range offset.
     */
    fun o(offset: Int, text: CharSequence): Int {
        if (offset >= 0 && offset < text.length) {
            if (text is Spanned) {
                val spans = text.getSpans(offset, offset + 1, EmojiSpan::class.java)
                if (spans.size > 0) {
                    return text.getSpanStart(spans[0])
                }
            }
            return (w(text, Math.max(0, offset - 16), Math.min(text.length, offset + 16), Int.MAX_VALUE,
                true, LookupCallback(offset)) as LookupCallback).start
        }
        return -1
    }

    fun q(): Typeface = d as Typeface

    /**
     * Reports whether the device can draw the emoji, computing this only once per metadata item.
     */
    fun s(str: CharSequence, cpIndex: Int, cpLimit: Int, emojiMetadata: EmojiMetadata): Boolean {
        // The low two bits of the cache hold the glyph check result once it is known.
        if ((emojiMetadata.cache and 3) == 0) {
            val checker = d as GlyphChecker
            val table = emojiMetadata.metadataItem()
            val offset = table.a(8)
            val maxSdk: Short = if (offset != 0) (table.d as ByteBuffer).getShort(offset + table.a) else 0

            val host = checker as DefaultGlyphChecker
            val sdkInt = Build.VERSION.SDK_INT
            val isAllowed: Boolean
            // Below API 23, a value read from the metadata that is higher than SDK_INT marks the
            // glyph as absent without any drawing test.
            if (sdkInt < 23 && maxSdk > sdkInt) {
                isAllowed = false
            } else {
                // The string builder is held per thread and cleared before use, so the chars from
                // cpIndex up to cpLimit are measured without a new allocation each time.
                val builderHolder = DefaultGlyphChecker.stringBuilder
                if (builderHolder.get() == null) {
                    builderHolder.set(StringBuilder())
                }
                val sb = builderHolder.get() as StringBuilder
                sb.setLength(0)
                for (i in cpIndex until cpLimit) sb.append(str[i])
                isAllowed = PaintCompat.hasGlyph(host.paint, sb.toString())
            }
            // A present glyph stores 2 and an absent one stores 1, while bit 2 is kept: a cache of
            // 4 becomes 6 or 5.
            emojiMetadata.cache = if (isAllowed) {
                (emojiMetadata.cache and 4) or 2
            } else {
                (emojiMetadata.cache and 4) or 1
            }
        }
        return (emojiMetadata.cache and 3) == 2
    }

    /**
     * Returns true when the current value is no longer the one captured in d; otherwise it defers
     * to the parent chain in c, which ends in false when there is no parent.
     */
    fun t(): Boolean {
        val unlocked = (b as X0_2).value === d
        if (unlocked) {
            val parent = c as w_2?
            return parent != null && parent.t()
        }
        return true
    }

    /**
     * Opens the web destination with file access and enforced web view both off.
     */
    fun u(url: String) {
        val authSessionBundle = Bundle()
        authSessionBundle.putString("url", url)
        authSessionBundle.putBoolean("allowFileAccess", false)
        authSessionBundle.putBoolean("isWebViewEnforced", false)

        (c as NavController).navigate(
            2131363066,
            authSessionBundle,
            null
        )
    }

    /**
     * Adds emoji spans to cs between codeIndex and codeLimit and returns the text that holds them,
     * which is cs itself or a copy.
     */
    fun v(cs: CharSequence?, codeIndex: Int, codeLimit: Int, emojiStarts: Boolean): CharSequence? {
        val isSpannable = cs is SpannableBuilder
        if (isSpannable) (cs as SpannableBuilder).beginBatchEdit()

        try {
            // Spannable text is edited in place; other spanned text is copied only when an emoji
            // span sits in or beside the range; anything else gets no builder here.
            val spannableBuilder: WrappedSpannable? = if (isSpannable || cs is Spannable) {
                WrappedSpannable(cs as Spannable)
            } else if (cs is Spanned && cs.nextSpanTransition(codeIndex - 1, codeLimit + 1, EmojiSpan::class.java) <= codeLimit) {
                // Plain spanned text is copied so its spans can be changed.
                val copy = WrappedSpannable()
                copy.safeToWrite = false
                copy.delegate = SpannableString(cs)
                copy
            } else null

            var fromIndex = codeIndex
            var toIndex = codeLimit

            spannableBuilder?.let { builder ->
                val spans = builder.delegate.getSpans(codeIndex, codeLimit, EmojiSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (mention in spans) {
                        val s = builder.delegate.getSpanStart(mention)
                        val e = builder.delegate.getSpanEnd(mention)
                        // Spans in the range are removed unless they start exactly at the current
                        // right edge, and each one widens the range to its full extent so the
                        // matcher sees whole sequences again.
                        if (s != toIndex) {
                            builder.removeSpan(mention)
                        }
                        fromIndex = Math.min(s, fromIndex)
                        toIndex = Math.max(e, toIndex)
                    }
                }
            }

            // An empty range or a start past the end leaves the text unchanged.
            if (fromIndex == toIndex || fromIndex >= cs!!.length) return cs

            val res = w(
                cs,
                fromIndex,
                toIndex,
                Int.MAX_VALUE,
                emojiStarts,
                SpanAddingCallback(spannableBuilder, b as com.google.android.gms.measurement.internal.w_2)
            ) as WrappedSpannable?
            if (res == null) return cs
            return res.delegate
        } finally {
            // Ends the batch edit even when matching throws, so begin and end calls stay balanced.
            if (isSpannable) (cs as SpannableBuilder).endBatchEdit()
        }
    }

    /**
     * Walks the text one code point at a time through the trie rooted in c's metadata and calls
     * the callback for each complete emoji. When processAll is false, an emoji is reported only
     * when s finds that its glyph cannot be drawn.
     */
    fun w(text: CharSequence, start: Int, end: Int, maxEmojiCount: Int, processAll: Boolean, callback: ProcessCallback): Any? {
        var emojiStart = start
        val stateMachine = StateMachine((c as MetadataRepo).root as Node, false, null)
        var codePoint = Character.codePointAt(text, emojiStart)
        var emojis = 0
        var keepGoing = true
        var current = emojiStart
        // Stops at end, after maxEmojiCount reported emojis, or when the callback returns false.
        while (current < end && emojis < maxEmojiCount && keepGoing) {
            val children = stateMachine.currentNode.children
            val next: Node? = if (children == null) null else children.get(codePoint) as Node?
            // 1: no emoji here, 2: keep reading the sequence, 3: an emoji ends here
            val action: Int
            // Outside a sequence, a code point with a trie child starts one at depth 1; one
            // without a child is not an emoji.
            if (stateMachine.state != 2) {
                if (next == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.state = 2
                    stateMachine.currentNode = next
                    stateMachine.currentDepth = 1
                    action = 2
                }
            } else if (next != null) {
                stateMachine.currentNode = next
                stateMachine.currentDepth++
                action = 2
            } else if (codePoint == 65038) {
                // Code point 65038 cancels the sequence being read.
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                // A node that carries data ends an emoji here; at depth 1 it counts only when the
                // state machine reports emoji presentation.
                val node = stateMachine.currentNode
                if (node.data != null) {
                    if (stateMachine.currentDepth == 1) {
                        if (!stateMachine.isEmojiPresentation()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.flushNode = stateMachine.currentNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.flushNode = node
                        stateMachine.reset()
                        action = 3
                    }
                } else {
                    stateMachine.reset()
                    action = 1
                }
            } else {
                // Code point 65039 is absorbed into the sequence without moving in the trie.
                action = 2
            }
            stateMachine.lastCodepoint = codePoint

            if (action != 1) {
                if (action == 2) {
                    // Moves past the code point just read and loads the next one, if any remains
                    // in range.
                    current += Character.charCount(codePoint)
                    if (current < end) {
                        codePoint = Character.codePointAt(text, current)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // The code point that closed the sequence is not consumed, so the next loop
                // matches it again from the root.
                if (processAll || !s(text, emojiStart, current, stateMachine.flushNode.data)) {
                    keepGoing = callback.handleEmoji(text, emojiStart, current, stateMachine.flushNode.data)
                    emojis++
                }
            } else {
                // After a failed match, scanning restarts one code point after where that attempt
                // began, so a sequence starting inside it is still found.
                current = Character.charCount(Character.codePointAt(text, emojiStart)) + emojiStart
                if (current < end) {
                    codePoint = Character.codePointAt(text, current)
                }
            }
            emojiStart = current
        }

        // A sequence still open at the end of the range is flushed under the same depth,
        // presentation, count and glyph rules as inside the loop.
        if (stateMachine.state == 2 && stateMachine.currentNode.data != null
            && (stateMachine.currentDepth > 1 || stateMachine.isEmojiPresentation())
            && emojis < maxEmojiCount && keepGoing
            && (processAll || !s(text, emojiStart, current, stateMachine.currentNode.data))) {
            callback.handleEmoji(text, emojiStart, current, stateMachine.currentNode.data)
        }
        return callback.result()
    }

    /**
     * Drops any map entry keyed by the request URL, skipping that step when the URL cannot be
     * parsed, then runs the request on b's executor with the given priority.
     */
    fun x(request: HttpRequest, priority: Int, callback: HttpResponseCallback) {
        try {
            val url = request.url()
            if (url != null) {
                @Suppress("UNCHECKED_CAST")
                (d as MutableMap<Any?, Any?>).remove(url)
            }
        } catch (ignored: MalformedURLException) {
        } catch (ignored: URISyntaxException) {
        }

        val task = RequestTask(this, request, callback, priority)
        val configuration = b as HttpSupport
        (configuration.executor as ExecutorService).submit(task)
    }

    /**
     * Each of these three setters rejects null with an exception naming the field, before storing
     * it.
     */
    fun y(value: String?) {
        if (value == null) throw NullPointerException("Null arch")
        c = value
    }

    fun z(value: String?) {
        if (value == null) throw NullPointerException("Null buildId")
        d = value
    }

    fun A(value: String?) {
        if (value == null) throw NullPointerException("Null libraryName")
        b = value
    }

    /**
     * Only a multipart type is accepted; for example a text type throws and leaves c unchanged.
     */
    fun B(value: MediaType) {
        val expType = value.type
        if (!(expType == "multipart")) {
            throw IllegalArgumentException("multipart != $value")
        }
        c = value
    }

    /**
     * Navigates to a fixed destination with no arguments.
     */
    fun C() {
        (c as NavController).navigate(2131362397, null, null)
    }

    /**
     * Starts the PayPal login activity through the launcher, using the context stored in b.
     */
    fun D() {
        val intent = Intent(b as Context, PaypalLoginActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        (d as ActivityResultLauncher<Intent>).launch(intent, null)
    }

    /**
     * Sends the PayPal account tokenization request to /v1/payment_methods/paypal_accounts and
     * passes the response to a handler wrapping onSuccess.
     */
    @Throws(JSONException::class)
    fun E(data: a1_2, onSuccess: HttpSupport) {
        val callback = PayPalHandler(onSuccess, 10)
        val client = d as PayPalHandler
        val method = "paypal_accounts"
        val url = "/v1/" + "payment_methods/" + method

        val configuration = client.delegate as ApiClient
        // The session id is written into data first so the _meta block below can read it back.
        data.a = configuration.sessionId
        ApiClient.sendAnalyticsEvent(configuration, "card.rest.tokenization.started")
        val body = JSONObject()
        // Failures writing sessionId, source or integration into _meta are ignored, so the request
        // still goes out without them.
        val meta = JsonPayload(7).json as JSONObject
        val sessionId = data.a as String?
        try {
            meta.put("sessionId", sessionId)
        } catch (ignored: JSONException) {
        }
        val source = data.b as String?
        try {
            meta.put("source", source)
        } catch (ignored: JSONException) {
        }
        try {
            meta.put("integration", "custom")
        } catch (ignored: JSONException) {
        }
        body.put("_meta", meta)

        val paypalAccountBody = JSONObject()
        paypalAccountBody.put("correlationId", data.c as String?)
        paypalAccountBody.put("intent", data.e as String?)
        // Only a single-payment value, in any letter case, adds options with validate set to
        // false.
        if ("single-payment".equals(data.g as String?, ignoreCase = true)) {
            val opts = JSONObject()
            opts.put("validate", false)
            paypalAccountBody.put("options", opts)
        }
        // Every key in data.d is copied into paypalAccount and overwrites any key already set
        // there.
        val payloadKeys = (data.d as JSONObject).keys()
        while (payloadKeys.hasNext()) {
            val key = payloadKeys.next()
            paypalAccountBody.put(key, (data.d as JSONObject).get(key))
        }
        val be = data.f as String?
        if (be != null) body.put("merchant_account_id", be)
        body.put("paypalAccount", paypalAccountBody)

        ApiClient.sendPost(configuration, url, body.toString(), TokenizeResponseCallback(client, configuration, callback))
    }

    /**
     * Part headers may not set Content-Type or Content-Length; the part's body supplies them.
     */
    fun g(headers: Headers, body: RequestBody) {
        if (headers.get("Content-Type") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Type")
        }
        if (headers.get("Content-Length") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Length")
        }
        h(MultipartBody.Part(headers, body))
    }

    fun h(part: MultipartBody.Part) {
        @Suppress("UNCHECKED_CAST")
        (d as ArrayList<MultipartBody.Part>).add(part)
    }

    /**
     * Builds the record with arch, libraryName and buildId in that order; if any is null it throws
     * an exception whose message names the missing fields.
     */
    fun j(): BuildIdInfo {
        var str: String? = null
        if (c as String? == null) str = " arch"
        if (b as String? == null) {
            str = (str ?: "") + " libraryName"
        }
        if (d as String? == null) {
            str = androidx.compose.animation.core.F_2.y(str ?: "", " buildId")
        }
        if (str.isNullOrEmpty()) {
            return BuildIdInfo(c as String, b as String, d as String)
        }
        throw IllegalStateException("Missing required properties:" + str)
    }

    fun k(): MultipartBody {
        // An empty part list throws, so at least one part must be added through g or h before
        // building.
        if ((d as ArrayList<*>).isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val boundary = b as ByteString
        val type = c as MediaType
        @Suppress("UNCHECKED_CAST")
        val parts = d as ArrayList<MultipartBody.Part>
        // Packs the random boundary, the chosen multipart type and an immutable list of the parts
        // collected so far.
        return MultipartBody(boundary, type, ListUtil.toImmutableList(parts))
    }

}

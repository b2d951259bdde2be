/*
 * Renders the daily deal home screen widget with Glance. provideGlance reads each slot's link,
 * image URL and headline from the widget's Preferences state, chooses a single or double layout
 * from the current size, and draws each deal as a clickable image that opens MainActivity with
 * that deal's link and headline. Images load asynchronously through Coil in getImage, which turns
 * the result into a bitmap that is held in Compose state until it arrives. Composing the content
 * also enqueues an hourly unique periodic DailyDealWorker, which writes fresh deals into the
 * widget state.
 */
package com.melnolor.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.melnolor.MainActivity
import java.util.concurrent.TimeUnit
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DailyDealWidget : GlanceAppWidget(), KoinComponent {
    /**
     * dealSize is the number of deal slots the mode shows; provideGlance reads exactly that many
     * deals per mode, so SINGLE yields one-element lists and DOUBLE two-element lists.
     */
    enum class DisplayMode(
        val dealSize: Int,
    ) {
        SINGLE(1),
        DOUBLE(2),
    }

    /**
     * Resolved through Koin on first use; only its workManager is used, to schedule the periodic
     * worker.
     */
    private val dailyDealWorkerManager: DailyDealWorkerManager by inject()

    /**
     * Launches getImage in the given scope and stores the result, possibly null, into the supplied
     * state so the composable holding it recomposes.
     */
    private fun loadDealImage(
        scope: CoroutineScope,
        context: Context,
        deal: DailyDeal,
        imageBitmap: MutableState<Bitmap?>,
    ) {
        scope.launch {
            imageBitmap.value = getImage(context, deal.imageUrl)
        }
    }

    private fun enqueueDailyDealWorker() {
        // The worker runs only while the device has a network connection and the battery is not
        // low.
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()
        // Repeat period in hours, passed with TimeUnit.HOURS below.
        val dailyDealTimer = 1.toLong()
        val workRequest =
            PeriodicWorkRequestBuilder<DailyDealWorker>(dailyDealTimer, TimeUnit.HOURS)
                .addTag("DailyDealWorker")
                .setConstraints(constraints)
                .build()
        val workerManager = dailyDealWorkerManager
        // With KEEP, an already enqueued work named "DailyDealWorker" stays as it is, so calling
        // this on every composition does not restart its hourly schedule.
        workerManager.workManager
            .enqueueUniquePeriodicWork(
                "DailyDealWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest,
            )
    }


    /**
     * The Preferences that currentState reads in provideGlance come from this state definition.
     */
    override val stateDefinition = DailyDealWidgetStateDefinition

    companion object {

        // Sizes grow by one dp per 10 px beyond a 1080 x 2328 px screen
        val SMALL_SIZE = run {
            // Uses the system Resources, so these are the full display's pixel metrics, read once
            // when the companion object is initialized.
            val realWidth = Resources.getSystem().displayMetrics.widthPixels
            val realHeight = Resources.getSystem().displayMetrics.heightPixels
            // takeIf turns a zero or negative difference into 0, so screens at or below the
            // baseline never shrink the size below its base value.
            val incrementWidth = floor(((realWidth - 1080).takeIf { it > 0 } ?: 0).toFloat() / 10)
            val incrementHeight = floor(((realHeight - 2328).takeIf { it > 0 } ?: 0).toFloat() / 10)

            // Width grows half as fast as in LARGE_SIZE. On a 1440 x 3040 px screen,
            // incrementWidth = floor(360 / 10) = 36 and incrementHeight = floor(712 / 10) = 71,
            // giving 128 x 171 dp; on a baseline-sized or smaller screen, it gives 110 x 100 dp.
            val w = 110 + (incrementWidth / 2)
            val h = 100 + (incrementHeight)
            DpSize(w.dp, h.dp)
        }

        val LARGE_SIZE = run {
            val realWidth = Resources.getSystem().displayMetrics.widthPixels
            val realHeight = Resources.getSystem().displayMetrics.heightPixels
            val incrementWidth = floor(((realWidth - 1080).takeIf { it > 0 } ?: 0).toFloat() / 10)
            val incrementHeight = floor(((realHeight - 2328).takeIf { it > 0 } ?: 0).toFloat() / 10)

            // On the same 1440 x 3040 px screen this gives 286 x 171 dp; at or below the baseline,
            // 250 x 100 dp.
            val w = 250 + (incrementWidth)
            val h = 100 + (incrementHeight)
            DpSize(w.dp, h.dp)
        }
    }

    override val sizeMode = run {
        val combinations = setOf(
            SMALL_SIZE,
            LARGE_SIZE
        )
        // Glance composes the content once for each of these two sizes, and LocalSize reports
        // whichever size is being composed.
        SizeMode.Responsive(combinations)
    }

    @SuppressLint("RestrictedApi")
    override suspend fun provideGlance(context: Context, id: GlanceId) {

        provideContent {
            val size = LocalSize.current
            // DOUBLE is chosen only when both width and height reach LARGE_SIZE; a size that is
            // wide enough but too short still gets SINGLE.
            val isDouble = if (size.width >= LARGE_SIZE.width && size.height >= LARGE_SIZE.height) DisplayMode.DOUBLE else DisplayMode.SINGLE
            val prefs = currentState<Preferences>()

            // Builds deals for every mode, not only the one shown. Keys look like
            // DAILY_WIDGET_URL_KEY_DOUBLE_1, and a missing key gives an empty string, which
            // getImage treats as no image.
            val data = DisplayMode.entries.associate { mode ->
                val widgetItems = (0 until mode.dealSize).map {
                    val urlKey = prefKeyWithPrefix(mode, it, "DAILY_WIDGET_URL_KEY")
                    val imgKey = prefKeyWithPrefix(mode, it, "DAILY_WIDGET_IMG_KEY")
                    val headlineKey = prefKeyWithPrefix(mode, it, "DAILY_WIDGET_HEADLINE_KEY")

                    DailyDeal(
                        prefs[urlKey] ?: "",
                        prefs[imgKey] ?: "",
                        prefs[headlineKey] ?: "",
                    )
                }
                mode to widgetItems.toList()
            }

            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // Keyed on Unit, so the worker is scheduled once per composition, not on every
            // recomposition.
            LaunchedEffect(Unit)  {
                enqueueDailyDealWorker()
            }
            GlanceTheme {
                DailyDealContent(data, context, scope, isDouble, size)
            }
        }
    }

    @Composable
    private fun DailyDealContent(
        data: Map<DisplayMode, List<DailyDeal>>,
        context: Context,
        scope: CoroutineScope,
        isDouble: DisplayMode,
        size: DpSize
    ) {
        // The outer column paints a white full-size background, and the inner column centers the
        // deal or deals within it.
        Column(modifier = GlanceModifier.fillMaxSize().background(Color.White)) {
            Column(
                modifier = GlanceModifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when(isDouble) {
                    DisplayMode.DOUBLE -> {
                        // Two deals side by side get a height of width / 1.5, floored; for
                        // example, a 286 dp wide widget gives floor(190.67) = 190 dp.
                        val dailyDealItemHeight = floor(size.width.value / 1.5).dp
                        // takeIf skips drawing when the list is empty. The list for DOUBLE is
                        // built with two entries, so get(1) is in range.
                        data[isDouble]?.takeIf { it.isNotEmpty() }?.let {
                            Row(
                                modifier = GlanceModifier.fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                DailyDeal(dailyDealItemHeight, it.get(0), scope, context)
                                DailyDeal(dailyDealItemHeight, it.get(1), scope, context)
                            }
                        }
                    }
                    DisplayMode.SINGLE -> {
                        // A single deal is taller than it is wide; for example, a 128 dp wide
                        // widget gives floor(192.0) = 192 dp.
                        val dailyDealItemHeight = floor(size.width.value * 1.5).dp
                        data[isDouble]?.takeIf { it.isNotEmpty() }?.let {
                            DailyDeal(dailyDealItemHeight, it.get(0), scope, context)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun DailyDeal(
        height : Dp,
        item: DailyDeal,
        scope: CoroutineScope,
        context : Context
    ) {
        // Starts as null, so only the clickable column is drawn until the image arrives.
        var bitmap by remember { mutableStateOf<Bitmap?>(null) }
        // The link and headline are passed to MainActivity under these action parameter keys when
        // the deal is tapped.
        val destinationKey = ActionParameters.Key<String>("WIDGET_DESTINATION_KEY")
        val headlineKey = ActionParameters.Key<String>("WIDGET_TRACKING_HEADLINE_KEY")

        // Keyed on the deal, so a changed deal in the state starts a new image load, while
        // recompositions with the same deal do not.
        LaunchedEffect(item) {
            scope.launch {
                bitmap = getImage(context, item.imageUrl)
            }
        }

        Column(
            modifier = GlanceModifier
                .height(height)
                .fillMaxWidth()
                .clickable(
                    actionStartActivity<MainActivity>(
                        actionParametersOf(
                            destinationKey to item.url,
                            headlineKey to item.headline
                        )
                    )
                )
        ) {
            bitmap?.let {
                Image(
                    modifier = GlanceModifier.fillMaxSize(),
                    provider = ImageProvider(bitmap = it),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }

    /**
     * An empty URL returns null without a request. Otherwise the Coil image loader runs the
     * request, and an error result also yields null.
     */
    private suspend fun getImage(context: Context, url : String): Bitmap? {
        if(url.isEmpty()) return null

        val request = ImageRequest.Builder(context)
            .data(url)
            .build()
        return when (val result  = context.imageLoader.execute(request)) {
            is ErrorResult -> {
                // A failed load yields null, leaving the image empty.
                null
            }
            is SuccessResult -> {
                val drawable = result.drawable
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight

                // Goes on unless the drawable is a BitmapDrawable whose bitmap is null. A
                // BitmapDrawable's bitmap is returned as is when it already has the intrinsic
                // size, and scaled to that size otherwise.
                if (drawable !is BitmapDrawable || drawable.bitmap != null) {
                    when (drawable) {
                        is BitmapDrawable -> {
                            requireNotNull(drawable.bitmap) { "bitmap is null" }
                            when {
                                width == drawable.bitmap.width && height == drawable.bitmap.height -> drawable.bitmap
                                else -> drawable.bitmap.scale(width, height)
                            }
                        }
                        else -> {
                            // The drawable is drawn at its intrinsic size into a new bitmap, and
                            // these bounds are saved so that the drawable gets its earlier bounds
                            // back afterwards.
                            val left = drawable.bounds.left
                            val top = drawable.bounds.top
                            val right = drawable.bounds.right
                            val bottom = drawable.bounds.bottom

                            val bitmap = createBitmap(width, height)
                            drawable.setBounds(0,0, width, height)
                            drawable.draw(Canvas(bitmap))

                            drawable.setBounds(left, top, right, bottom)
                            bitmap
                        }
                    }
                } else null

            }
        }
    }
}

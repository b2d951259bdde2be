/*
 * Provides a base whose single field `a` holds whatever its constructor was given: any value, a
 * non-null `i0_2` service, a log `Level`, or a Compose mutable state starting at false. Each
 * method casts `a` to the one type it needs, so it works only on instances built with the matching
 * constructor. Logging runs `a0` → `d0` → `c0` level check → abstract `b0`. The remaining
 * accessors read a member of the `i0_2` service and pass it to `i0_2.b` or `i0_2.d` before using
 * it.
 */
package androidx.compose.animation.core

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import beacon.BeaconClient
import com.google.android.gms.measurement.internal.J_2
import com.google.android.gms.measurement.internal.S_2
import com.google.android.gms.measurement.internal.d0_2
import com.google.android.gms.measurement.internal.i0_2
import com.google.android.gms.measurement.internal.t0_2
import com.google.android.gms.measurement.internal.z1_2
import common.Checks
import config.MeasurementConfig
import java.net.MalformedURLException
import java.net.URL
import logging.DebugLogger
import org.koin.core.logger.Level
import util.ClockSource

public abstract class b0_2 : t0_2 {
    /**
     * The runtime type depends on which constructor ran; a cast to any other type in a method
     * throws ClassCastException.
     */
    public val a: Any?

    public constructor(value: Any?) {
        a = value
    }

    public constructor(service: i0_2) {
        Checks.checkNotNull(service)
        a = service
    }

    public constructor(level: Level) {
        a = level
    }

    public constructor() {
        a = mutableStateOf(false)
    }

    public open fun a0(msg: String) {
        d0(Level.DEBUG, msg)
    }

    public open fun c0(lvl: Level): Boolean {
        // True when the stored level does not come after `lvl` in the enum's order, so equal
        // levels pass.
        return (a as Level) <= lvl
    }

    public open fun d0(lvl: Level, msg: String) {
        if (c0(lvl)) {
            b0(lvl, msg)
        }
    }

    // Hands the url to the beacon once it has been initialized
    public open fun e0(url: String) {
        DebugLogger.d(arrayOf<Any?>(url))
        val beacon = (a as BeaconClient).beacon
        // Both fields must be non-null; otherwise control falls through to the "not properly
        // initialized" debug log.
        if (beacon.configurationProvider != null && beacon.openMeasurementSdk != null) {
            val u: URL
            u = try {
                URL(url)
            } catch (e: MalformedURLException) {
                beacon.debugLog("RX_DEBUG", "Cannot log url: $url")
                return
            }
            beacon.logUrl(u.toString())
            return
        }
        beacon.debugLog("RX_DEBUG", "Cannot log url, RXBeacon is not properly initialized")
    }

    public open fun f0(): S_2 {
        val h = (a as i0_2).h
        i0_2.b(h)
        return h
    }

    public open fun g0(): z1_2 {
        val l = (a as i0_2).l
        i0_2.b(l)
        return l
    }

    public open fun h0() {
        val j = (a as i0_2).j
        i0_2.d(j)
        // Only reached after `i0_2.d(j)` has been called on the same member.
        j.h0()
    }

    override fun zza(): Context {
        return (a as i0_2).a
    }

    override fun zzb(): ClockSource {
        return (a as i0_2).n
    }

    override fun zzd(): MeasurementConfig {
        return (a as i0_2).f
    }

    override fun zzj(): J_2 {
        val i = (a as i0_2).i
        i0_2.d(i)
        return i
    }

    override fun zzl(): d0_2 {
        val j = (a as i0_2).j
        i0_2.d(j)
        return j
    }

    /**
     * Write a message to its destination. Called after a level check, so
     * the receiver can assume that this [lvl] should be logged.
     * @param msg the text message
     */
    public abstract fun b0(lvl: Level, msg: String)
}

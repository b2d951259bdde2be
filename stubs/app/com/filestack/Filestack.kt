// Stand-in for the Filestack Java SDK (com.filestack:filestack-java), which no registry here serves and whose
// upload service cannot be reached: the policy, config and client with only the members the app calls. The
// client keeps each uploaded file in this process's store (by the handle it hands back) instead of sending it.
package com.filestack

import io.reactivex.Flowable
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A security policy: [encodedPolicy] is the URL-safe Base64 JSON policy, [signature] its HMAC-SHA256 under the app secret. */
class Policy private constructor(val encodedPolicy: String, val signature: String) {
    class Builder {
        private var expiry = 0L
        private var calls = emptyList<String>()

        fun expiry(expiry: Long) = apply { this.expiry = expiry }
        fun calls(vararg calls: String) = apply { this.calls = calls.toList() }

        fun build(appSecret: String): Policy {
            val json = "{\"expiry\":${expiry / 1000},\"call\":[${calls.joinToString(",") { "\"$it\"" }}]}"
            val encoded = Base64.getUrlEncoder().encodeToString(json.toByteArray())
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(appSecret.toByteArray(), "HmacSHA256")) }
            return Policy(encoded, mac.doFinal(encoded.toByteArray()).joinToString("") { "%02x".format(it) })
        }
    }
}

class Config(val apiKey: String, val policy: String? = null, val signature: String? = null)

/** A stored file, known by its handle. */
class FileLink(val config: Config, val handle: String)

/** An upload's progress: [percent] from 0.0 to 1.0, and the stored file once it is done. */
class Progress<T>(val percent: Double, val data: T?)

class Client(val config: Config) {
    /** Stores the file at [path]: reports 0.0, then 1.0 with the stored file's link. */
    fun uploadAsync(path: String, intelligent: Boolean): Flowable<Progress<FileLink>> = Flowable.create({ emitter ->
        val bytes = File(path).readBytes()
        emitter.onNext(Progress(0.0, null))
        val handle = MessageDigest.getInstance("SHA-256").digest(bytes).take(10).joinToString("") { "%02x".format(it) }
        stored[handle] = bytes
        emitter.onNext(Progress(1.0, FileLink(config, handle)))
        emitter.onComplete()
    }, io.reactivex.BackpressureStrategy.BUFFER)

    companion object {
        /** The files uploaded in this process, by handle. */
        val stored = ConcurrentHashMap<String, ByteArray>()
    }
}

/*
 * Holds a flag and two untyped slots whose meaning depends on the constructor and on the interface
 * method in use. With a location client and a callback holder, accept and zzc take the holder's
 * key under the object lock and then ask the client to remove that key. As a codec factory,
 * createCodec reads two handler-thread suppliers from the slots and returns a configured
 * asynchronous codec adapter. With a context and a receiver, unregister removes the receiver only
 * once.
 */
package app.payments;

import android.content.Context;
import android.media.MediaCodec;
import android.os.HandlerThread;

import app.dispatch2.LogUtil;
import app.dispatch2.TimeUtils;
import app.listener.CallbackHolder;
import app.listener.CallbackHolderOwner;
import app.listener.CallbackKey;
import app.mediacodec.AsyncBufferEnqueuer;
import app.mediacodec.AsyncCodecAdapter;
import app.mediacodec.BufferEnqueuer;
import app.mediacodec.CodecAdapterFactory;
import app.mediacodec.CodecConfiguration;
import app.parcelable.ApiRequestFactory;
import app.tasks.ResultSink;

import java.io.IOException;

public final class CodecLoader implements CodecAdapterFactory, CallbackHolderOwner, com.google.android.gms.internal.location.j_2 {
    /**
     * Per use: whether the location callback is still registered, whether createCodec may take the
     * API 34 path, or whether the receiver still needs unregistering.
     */
    public boolean registered;
    // Depending on the constructor: a location client, a thread supplier or a broadcast receiver.
    public Object receiver;
    // Depending on the constructor: a callback holder, a thread supplier or a context.
    public Object holder;

    public CodecLoader(com.google.android.gms.internal.location.a_2 client, CallbackHolder callbackHolder) {
        this.receiver = client;
        this.registered = true;
        this.holder = callbackHolder;
    }

    public CodecLoader() {}

    public CodecLoader(boolean registered) {
        this.registered = registered;
    }

    @Override
    public final synchronized void swapHolder(CallbackHolder newHolder) {
        CallbackHolder current;
        current = (CallbackHolder) this.holder;
        // Before replacing the holder, its listener and key are cleared; passing the holder
        // already stored does nothing.
        if (current != newHolder) {
            current.listener = null;
            current.key = null;
            this.holder = newHolder;
        }
    }

    @Override
    public final void accept(Object target, Object result) {
        CallbackKey key;
        boolean wasRegistered;
        com.google.android.gms.internal.location.m_2 locationClient = (com.google.android.gms.internal.location.m_2) target;
        ResultSink resultSink = (ResultSink) result;
        // The key and flag are read and the holder cleared in one locked step, so swapHolder and
        // zzc cannot interleave with it.
        synchronized (this) {
            CallbackHolder callbackHolder = (CallbackHolder) this.holder;
            key = callbackHolder.key;
            wasRegistered = this.registered;
            callbackHolder.listener = null;
            callbackHolder.key = null;
        }
        // With no key there is nothing to remove, so the sink gets false at once.
        if (key == null) {
            resultSink.setResult(Boolean.FALSE);
            return;
        }
        locationClient.C(key, wasRegistered, resultSink);
    }

    @Override
    public final AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
        String codecName = configuration.codecInfo.name;
        AsyncCodecAdapter adapter = null;
        MediaCodec mediaCodec = null;
        try {
            LogUtil.beginSection("createCodec:" + codecName);
            mediaCodec = MediaCodec.createByCodecName(codecName);
            int flags = 0;
            BufferEnqueuer enqueuer;
            // The ApiRequestFactory enqueuer with flags 4 is used only when the flag is set, the
            // SDK is 34 or higher and the check on format.m passes; otherwise an
            // AsyncBufferEnqueuer runs on a thread from the receiver supplier.
            if (this.registered && TimeUtils.sdkInt >= 34 && androidx.media3.common.I_2.i(configuration.format.m)) {
                enqueuer = new ApiRequestFactory(mediaCodec, 29);
                flags = 4;
            } else {
                enqueuer = new AsyncBufferEnqueuer(mediaCodec, (HandlerThread) ((com.google.common.base.F_2) this.receiver).get());
            }
            adapter = new AsyncCodecAdapter(mediaCodec, (HandlerThread) ((com.google.common.base.F_2) this.holder).get(), enqueuer);
            LogUtil.endSection();
            AsyncCodecAdapter.configure(adapter, configuration.mediaFormat, configuration.surface, configuration.crypto, flags);
            return adapter;
        } catch (Exception e) {
            // Release whatever was created before the failure.
            if (adapter == null) {
                if (mediaCodec != null) {
                    mediaCodec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * The flag is cleared after the first call, so later calls do nothing.
     */
    public final void unregister() {
        if (this.registered) {
            ((Context) this.holder).unregisterReceiver((androidx.media3.exoplayer.a_2) this.receiver);
            this.registered = false;
        }
    }

    /**
     * Reads the holder under the same lock that swapHolder uses.
     */
    @Override
    public final synchronized CallbackHolder zza() {
        return (CallbackHolder) this.holder;
    }

    /**
     * Marks the callback as unregistered and, if a key is still held, asks the client to remove
     * it, passing 2441.
     */
    @Override
    public final void zzc() {
        CallbackKey key;
        synchronized (this) {
            this.registered = false;
            key = ((CallbackHolder) this.holder).key;
        }
        if (key != null) {
            ((com.google.android.gms.internal.location.a_2) this.receiver).b(key, 2441);
        }
    }
}

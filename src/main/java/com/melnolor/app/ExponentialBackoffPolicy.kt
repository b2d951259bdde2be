package com.melnolor.app

import retry.RetryPolicy
import kotlin.time.Duration

/**
 * Waits from [initialWaitDuration] up to [maximumWaitDuration] between retries.
 */
class ExponentialBackoffPolicy(
    val initialWaitDuration: Duration,
    val maximumWaitDuration: Duration
) : RetryPolicy()

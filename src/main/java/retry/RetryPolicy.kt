package retry

/**
 * How failed calls are retried; the app module binds one (ExponentialBackoffPolicy).
 */
open class RetryPolicy

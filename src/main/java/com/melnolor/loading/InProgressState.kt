/*
 * Represents a load that is still running, carrying the earlier data (or null) plus a
 * ProgressType. Equality, hash and text use both fields.
 */
package com.melnolor.loading

import com.melnolor.loading.LoadState.InProgress.ProgressType

public class InProgressState<T>(public val prevData: T?,public val progressType:ProgressType):LoadingState<T>{

    /**
     * Callers that don't give a kind of progress get ProgressType.Unspecified.
     */
    public constructor(prevData: T?):this(prevData,ProgressType.Unspecified)

    public override val data: T?
        get() = prevData

    public override val error: Throwable?
        get() = null

    public override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is InProgressState<*>) return false
        if (prevData != other.prevData) return false
        if (progressType != other.progressType) return false
        return true
    }

    public override fun hashCode(): Int{
        var result = prevData?.hashCode()?:0
        result = 31 * result + progressType.hashCode()
        return result
    }

    public override fun toString():String {
        return "InProgress(prevData=$prevData, progressType=$progressType)"
    }
}

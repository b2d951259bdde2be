/*
 * Represents a failed load that keeps the data held before the failure and exposes it as data. Two
 * errors are equal only when both the throwable and the earlier data are equal.
 */
package com.melnolor.loading

public class ErrorState<T>(
                        public val prevData: T?,
                        public override val error: Throwable) :LoadingState<T>{

    public override val data: T?
        get() = prevData

    public override fun toString(): String{
        return "Error(error=$error, prevData=$prevData)"
    }

    public override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is ErrorState<*>) return false
        if (error != other.error) return false
        if (prevData != other.prevData) return false
        return true
    }

    public override fun hashCode(): Int{
        var result = error.hashCode()
        result = 31 * result + (prevData?.hashCode()?:0)
        return result
    }

}

/*
 * Holds the accumulator for fillPreviousData: the last known data and the filled state to emit. A
 * null state marks the initial seed. Equality, hash and text cover both fields.
 */
package com.melnolor.loading

public class ScanState<T>(
                        val previousData:T?,
                        val state:LoadingState<T>?){

    override fun equals(other2: Any?): Boolean{
        if (this === other2) return true
        if (other2 !is ScanState<*>) return false
        if (previousData != other2.previousData) return false
        if (state != other2.state) return false
        return true
    }

    override fun hashCode(): Int{
        var result = previousData?.hashCode()?:0
        result = 31 * result + (state?.hashCode()?:0)
        return result
    }

    override fun toString():String {
        return "ScanState(previousData=$previousData, state=$state)"
    }

}

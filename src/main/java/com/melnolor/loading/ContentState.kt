/*
 * Represents a finished load that holds its data and never an error. Equality and hash use only
 * the data, and a null value hashes to 0.
 */
package com.melnolor.loading

public class ContentState<T>(public override val data: T):LoadingState<T>{

    public override val error: Throwable?
        get() = null

    public override fun toString(): String{
        return "Content(data=$data)"
    }

    public override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is ContentState<*>) return false
        if (data != other.data) return false
        return true
    }

    public override fun hashCode(): Int{
        return data?.hashCode()?:0
    }

}

/*
 * Builds and reshapes flows of LoadingState. loaderFlowOf emits an in-progress state and then
 * content or an error. fillPreviousData threads earlier data into later states, using ScanState as
 * the accumulator.
 */
package com.melnolor.loading

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import java.util.concurrent.CancellationException

public fun <T> Flow<LoadingState<T>>.fillPreviousData():Flow<LoadingState<T>>{
    // Carries the last known data into states that arrive without any
    return scan(ScanState<T>(null,null)){scanState,state->
        val previousData=state.data?:scanState.previousData
        val filledState:LoadingState<T> =when(state){
            is InProgressState->InProgressState(previousData,state.progressType)
            is ErrorState->ErrorState(previousData,state.error)
            else->state
        }
        ScanState(previousData,filledState)
    }.mapNotNull{it.state}
}

public fun <T> loaderFlowOf(block:suspend ()->T):Flow<LoadingState<T>>{
    return flow{
        emit(InProgressState(null))
        val result:LoadingState<T> =try{
            ContentState(block())
        }catch(e:CancellationException){
            throw e
        }catch(e:Exception){
            ErrorState(null,e)
        }
        emit(result)
    }
}

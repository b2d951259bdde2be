/*
 * Recomputes the mediator's value from both sources' current values whenever it is notified. A
 * source that holds no value yet is passed as null.
 */
package livedata.combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.melnolor.account.affiliate.composables.AffiliateShopMapper

internal class CombinedLiveDataObserver<T>(
    val mediator: MutableLiveData<T>,
    combiner: AffiliateShopMapper,
    val source1: LiveData<*>,
    val source2: LiveData<*>
) : Observer<Any?> {

    /**
     * The unchecked cast means the combiner must really implement Function2.
     */
    @Suppress("UNCHECKED_CAST")
    val combiner = combiner as Function2<Any?, Any?, Any?>

    // Pushes the combination of both sources' current values into the mediator.
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        mediator.value = combiner.invoke(source1.value, source2.value) as T
    }
}

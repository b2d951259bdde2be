package livedata.combine

import androidx.lifecycle.Observer
import androidx.lifecycle.P_2
import androidx.lifecycle.U_2
import com.melnolor.account.affiliate.composables.AffiliateShopMapper

class CombinedLiveDataObserver(
    val mediator: U_2<Any?>,
    combiner: AffiliateShopMapper,
    val source1: P_2<Any?>,
    val source2: P_2<Any?>
) : Observer<Any> {

    /**
     * Called with the first source's value first and the second source's value second.
     */
    @Suppress("UNCHECKED_CAST")
    val combiner = combiner as Function2<Any?, Any?, Any?>

    // Pushes the combination of both sources' current values into the mediator.
    override fun onChanged(value: Any) {
        // Runs whenever either source changes, so the mediator always gets the pair recombined.
        mediator.k(combiner.invoke(source1.d(), source2.d()))
    }
}

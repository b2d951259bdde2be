/*
 * A single shared ViewModel factory. Requests by KClass go to BenefitTextFormatter.createViewModel
 * with the Java class. Requests by Class, with or without extras, all end in the one-argument
 * create.
 */
package app.lifecycle

import androidx.compose.ui.layout.M_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import formatting.BenefitTextFormatter
import kotlin.reflect.KClass

object SingletonViewModelFactory : ViewModelProvider.Factory {
    // Creating from a Class alone is not supported; this always throws.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return M_2.b(modelClass)
    }

    /**
     * The extras are dropped here; the call is passed on to the one-argument overload unchanged.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        create(modelClass)

    /**
     * The extras are ignored on this path as well; only the Java class from the KClass reaches
     * BenefitTextFormatter.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras) =
        BenefitTextFormatter.createViewModel(modelClass.java)

}

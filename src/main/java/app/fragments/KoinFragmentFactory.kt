/*
 * Fragment factory that resolves the requested class through c on the scope, or on
 * getKoinApplication().a.d when scope is null, and falls back to the default FragmentFactory
 * instantiation when that result is null. getKoin() returns getKoinApplication().
 */
package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melnolor.list.product.getKoinApplication
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class KoinFragmentFactory : FragmentFactory(), KoinComponent {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        Class.forName(className).kotlin
            .let { kc -> (if (scope != null) scope.c(null, kc, null) else getKoinApplication().a.d.c(null, kc, null)) as Fragment? }
            ?: super.instantiate(classLoader, className)

    override fun getKoin(): Koin {
        return getKoinApplication()
    }

    val scope: Scope? = null
}

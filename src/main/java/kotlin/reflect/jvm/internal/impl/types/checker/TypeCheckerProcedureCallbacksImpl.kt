/*
 * Static helpers grouped in a companion. reportNull turns a parameter index into an
 * IllegalArgumentException that names the parameter and the method. koinApplicationOrThrow
 * resolves Koin from a component or from a global holder. findCheckoutFragment reads a provider's
 * parent fragment. invokeSpecialMethod calls a method non-virtually through a reflectively built
 * Lookup, whose constructor is cached in lookupConstructor.
 */
package kotlin.reflect.jvm.internal.impl.types.checker

import android.content.ComponentCallbacks
import androidx.compose.ui.graphics.vector.f_2
import com.melnolor.checkout.CheckoutFragment
import globals.KoinHolder
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import provider.FragmentProvider

public abstract class TypeCheckerProcedureCallbacksImpl : TypeCheckingProcedureCallbacks {

    companion object {
        @JvmField
        var vectorCache: f_2? = null
        @JvmField
        var lookupConstructor: Constructor<*>? = null

        /** Reports a null argument passed to a @NotNull parameter. */
        @JvmStatic
        fun reportNull(index: Int) {
            // reportNull never returns normally. Index 5 names parameter 'subtype' of
            // assertSubtype, index 4 names 'b' of assertEqualTypeConstructors, and any unlisted
            // index, such as 0, names 'a' of assertEqualTypes.
            val args = arrayOfNulls<Any>(3)
            args[0] = when (index) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (index) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            throw IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            )
        }

        @JvmStatic
        fun koinApplicationOrThrow(callbacks: ComponentCallbacks): Koin {
            // A component supplies its own Koin. Otherwise KoinHolder.koin is used, and a null
            // there is reported as an IllegalStateException.
            return if (callbacks is KoinComponent) {
                callbacks.getKoin()
            } else {
                KoinHolder.koin ?: throw IllegalStateException("KoinApplication has not been started")
            }
        }

        @JvmStatic
        fun findCheckoutFragment(
            provider: FragmentProvider
        ): CheckoutFragment? =
            provider.fragment().parentFragment as? CheckoutFragment

        /** Invokes [method] as a special (non-virtual) call on [instance] through a private Lookup for [owner]. */
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun invokeSpecialMethod(
            method: Method,
            owner: Class<*>,
            instance: Any?,
            trefs: Array<Any?>
        ): Any? {
            // The non-public Lookup(Class, int) constructor is looked up once, made accessible,
            // and reused on later calls.
            val constructor = lookupConstructor ?: run {
                val it = MethodHandles.Lookup::class.java.getDeclaredConstructor(
                    Class::class.java, Int::class.javaPrimitiveType
                )
                it.isAccessible = true
                lookupConstructor = it
                it
            }

            // A fresh Lookup for owner is built on each call, because unreflectSpecial requires
            // owner as the special caller. The resulting handle is bound to instance before trefs
            // are spread as its arguments.
            val handle = constructor.newInstance(owner, -1) as MethodHandles.Lookup
            return handle.unreflectSpecial(method, owner).bindTo(instance)
                .invokeWithArguments(*trefs)

        }

    }
}

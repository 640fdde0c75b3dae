/*
 * Inflates a fragment's view from the ViewBinding class named in its type argument. It uses the
 * same reflective superclass walk as the activity version, but calls the three-argument
 * inflate(LayoutInflater, ViewGroup, Boolean). onCreateView marks the view as inflated and
 * initialized, keeps the binding privately and exposes its root through rootView. Data bindings
 * are tied to the view lifecycle rather than to the fragment itself.
 */
package com.fenlelia.vip.common.base.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.fenlelia.vip.common.base.BaseFragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseVbFragment<VB : ViewBinding> : BaseFragment() {
    override fun getLayoutId(): Int = 0

    //如果使用基类已有viewBinding.root
    private var viewBinding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both flags are set before inflating, so they are already true even when inflation
        // throws.
        viewInflated = true; viewInitialized = true
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        viewBinding = inflateBindingWithGeneric(inflater, container, false)
        rootView = viewBinding!!.root
        return rootView
    }

    /** 通过泛型将inflate方法回调出来 **/
    private fun <VB : ViewBinding> Any.withGenericBindingClass(function: (Class<VB>) -> VB): VB {
        var genericSuperType = javaClass.genericSuperclass
        var superClass: Class<*>? = javaClass.superclass
        // Each pass tests one generic superclass, then steps upward until a parameterized one
        // yields a class with a matching inflate method.
        while (superClass != null) {
            if (genericSuperType is ParameterizedType) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    return function(genericSuperType.actualTypeArguments[0] as Class<VB>)
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassCastException) {
                } catch (e: InvocationTargetException) {
                    // Errors raised inside inflate surface as the original exception instead of
                    // the reflection wrapper.
                    throw e.targetException
                }
            }
            genericSuperType = superClass.genericSuperclass
            superClass = superClass.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    /** 通过泛型传入布局生成ViewBinding  **/
    @JvmName("inflateWithGeneric")
    fun <VB : ViewBinding> inflateBindingWithGeneric(
        layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): VB {
        val t = withGenericBindingClass<VB> { clazz ->
            @Suppress("UNCHECKED_CAST")
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, attachToParent) as VB
        }
        if (t is ViewDataBinding) {
            // The view lifecycle ends at onDestroyView, so binding observers stop along with the
            // view while the fragment instance lives on.
            t.lifecycleOwner = this.viewLifecycleOwner
        }
        return t
    }
}

/*
 * Builds an activity's content from the ViewBinding class given as its type argument, found by
 * reflection instead of from a layout id. createContentView calls inflateBindingWithGeneric, which
 * has withGenericBindingClass find the first parameterized superclass and invoke that binding's
 * static inflate(LayoutInflater). mViewBind is set only when createContentView runs, so reading it
 * earlier throws.
 */
package com.fenlelia.vip.common.base.template

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.fenlelia.vip.common.base.BaseActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseVbActivity<VB : ViewBinding> : BaseActivity() {

    override fun getLayoutId(): Int = 0

    //如果使用基类已有mViewBind.root
    lateinit var mViewBind: VB

    override fun createContentView(): View {
        mViewBind = inflateBindingWithGeneric(layoutInflater)
        return mViewBind.root
    }

    /** 通过泛型将inflate方法回调出来 **/
    private fun <VB : ViewBinding> Any.withGenericBindingClass(function: (Class<VB>) -> VB): VB {
        // Starts at the runtime class: for MyActivity : BaseVbActivity<MyBinding>, the first pass
        // already finds MyBinding as argument zero.
        var genericSuperType = javaClass.genericSuperclass
        var superClass: Class<*>? = javaClass.superclass
        while (superClass != null) {
            if (genericSuperType is ParameterizedType) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    return function(genericSuperType.actualTypeArguments[0] as Class<VB>)
                } catch (e: NoSuchMethodException) {
                } catch (e: ClassCastException) {
                } catch (e: InvocationTargetException) {
                    // An exception thrown inside inflate is rethrown unwrapped, while a missing
                    // method or a non-class argument moves the search to the next superclass.
                    throw e.targetException
                }
            }
            genericSuperType = superClass.genericSuperclass
            superClass = superClass.superclass
        }
        // Reached once the walk runs out of superclasses without finding a usable binding class.
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }

    /** 通过泛型传入布局生成ViewBinding **/
    @JvmName("inflateWithGeneric")
    fun <VB : ViewBinding> inflateBindingWithGeneric(
        layoutInflater: LayoutInflater
    ): VB {
        val t = withGenericBindingClass<VB> { clazz ->
            @Suppress("UNCHECKED_CAST")
            clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        }
        // Data bindings get this activity as their lifecycle owner, which LiveData used in binding
        // expressions needs in order to be observed.
        if (t is ViewDataBinding) {
            t.lifecycleOwner = this
        }
        return t
    }
}

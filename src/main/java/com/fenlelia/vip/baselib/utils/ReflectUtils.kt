/*
 * Finds methods by reflection, including private ones declared on superclasses, and invokes them
 * without arguments.
 */
package com.fenlelia.vip.baselib.utils

import java.lang.reflect.Method

class ReflectUtils {
    companion object{
        /**
         * A Class argument is searched from itself, and any other object from its runtime class,
         * walking superclasses until the method is found.
         */
        @Throws(NoSuchMethodException::class)
        fun getDeclaredMethodInHierarchy(instance:Any,name:String,vararg parameterTypes:Class<*>):Method{
            var cls:Class<*>? = if(instance is Class<*>) instance else instance.javaClass
            while(cls!=null){
                try{
                    val method=cls.getDeclaredMethod(name,*parameterTypes)
                    if(!method.isAccessible){
                        method.isAccessible=true
                    }
                    return method
                }catch (e:NoSuchMethodException){
                    cls=cls.superclass
                }
            }
            throw NoSuchMethodException("Method $name with parameters ${parameterTypes.toList()} not found in ${instance.javaClass}")
        }
        /**
         * Discards the result; obj may be null for static methods, and anything the method throws
         * arrives wrapped in InvocationTargetException.
         */
        @Throws(Exception::class)
        fun invokeMethod(obj:Any?,method:Method){
            method.isAccessible=true
            method.invoke(obj)
        }
    }

}

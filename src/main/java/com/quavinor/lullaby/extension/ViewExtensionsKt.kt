/*
 * Creates ViewBinding instances by reflection from the type arguments of the receiver's generic
 * superclass. Each variant collects the concrete Class arguments, picks one by position and
 * invokes that class's static inflate method. The container variant clamps position with inScope
 * and passes false for attachToParent. The direct superclass must be parameterized, or the cast to
 * ParameterizedType throws.
 */
package com.quavinor.lullaby.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.ArrayList
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * 通过反射父类泛型参数中的ViewBinding类调用inflate创建实例
 */
fun <VB : ViewBinding> Any.getViewBinding(inflater: LayoutInflater, position: Int = 0): VB {
    val type = javaClass.genericSuperclass as ParameterizedType
    val classList = ArrayList<Class<*>>()
    for (t in type.actualTypeArguments) {
        // Type variables and nested generic types are skipped, so position counts concrete classes
        // only.
        if (t is Class<*>) {
            classList.add(t)
        }
    }
    val cls = classList[position]
    val inflate: Method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
    return inflate.invoke(null, inflater) as VB
}

/**
 * 通过反射父类泛型参数中的ViewBinding类调用inflate创建实例
 */
fun <VB : ViewBinding> Any.getViewBinding(inflater: LayoutInflater, container: ViewGroup?, position: Int = 0): VB {
    val type = javaClass.genericSuperclass as ParameterizedType
    val classList = type.actualTypeArguments.filterIsInstance<Class<*>>()
    val cls = classList[position.inScope(0, classList.count() - 1)]
    val inflate = cls.getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    return inflate.invoke(null, inflater, container, false) as VB
}

/**
 * 在指定范围内确定该值
 */
fun Int.inScope(min: Int, max: Int): Int {
    // Max is applied first, so 5.inScope(0, 3) gives 3 and -2 gives 0.
    return this.coerceAtMost(max).coerceAtLeast(min)
}

/*
 * Builds ParameterizedType objects at runtime from plain Type values, so a nested generic type can
 * be described without a type literal. The owner type is null unless the three-argument
 * constructor supplies one.
 */
package net.welrolor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type[] actualTypeArguments;
    private final Type ownerType;
    private final Type rawType;

    public ParameterizedTypeImpl(Type raw, Type type) {
        this(null, raw, type);
    }

    // Nests the trailing types, e.g. of(A, B, C) builds A<B<C>>
    public static ParameterizedTypeImpl of(Type raw, Type... types) {
        // Each call folds the last two types into one parameterized type and recurses: of(A, B, C,
        // D) first makes C<D>, then B<C<D>>, then A<B<C<D>>>. At least one type is required, since
        // an empty array fails at types[0].
        int size = types.length;
        if (size > 1) {
            ParameterizedTypeImpl type = new ParameterizedTypeImpl(types[size - 2], types[size - 1]);
            Type[] subTypes = Arrays.copyOf(types, size - 1);
            subTypes[subTypes.length - 1] = type;
            return of(raw, subTypes);
        } else {
            return new ParameterizedTypeImpl(raw, types[0]);
        }
    }

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... types) {
        this.rawType = rawType;
        this.ownerType = ownerType;
        this.actualTypeArguments = types;
    }


    @Override
    public final Type[] getActualTypeArguments() {
        return actualTypeArguments;//返回表示此类型实际类型参数的 Type 对象的数组。
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;//返回 Type 对象，表示此类型是其成员之一的类型
    }

    @Override
    public final Type getRawType() {

        return rawType;//返回 Type 对象，表示声明此类型的类或接口。
    }
}

/*
 * Raw-typed RxJava predicate that tests whether an item is an instance of the class given to of;
 * isInstance(null) is false, so null items never pass.
 */
package com.ralmebex.rx;

import rx.functions.Func1;

final class ClassFilter implements Func1 {

    private final Class clazz;

    private ClassFilter(Class clazz) {
        this.clazz = clazz;
    }

    public static Func1 of(Class clazz) {
        return new ClassFilter(clazz);
    }

    @Override
    public Object call(Object o) {
        return clazz.isInstance(o);
    }
}

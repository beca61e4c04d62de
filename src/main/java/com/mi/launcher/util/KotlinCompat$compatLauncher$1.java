package com.mi.launcher.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The coroutine body of {@code UIUtil.compatLauncher}: runs the given function in the coroutine. */
public final class KotlinCompat$compatLauncher$1 implements Function2<Object, Object, Object> {
    private final Function0 function0;

    public KotlinCompat$compatLauncher$1(Function0 function0, Object completion) {
        this.function0 = function0;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        function0.invoke();
        return Unit.INSTANCE;
    }
}

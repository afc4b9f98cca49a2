/*
 * Forwards each call on a dynamic proxy to a HostCallbackAdapter. The called method's declaring
 * type is looked up again by name through the adapter's class loader, and the method with the same
 * name and parameter types is invoked on the target.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.bridge.HostCallbackAdapter;

public final class DelegatingInvocationHandler implements InvocationHandler {
    public final HostCallbackAdapter target;

    public DelegatingInvocationHandler(HostCallbackAdapter target) {
        this.target = target;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        HostCallbackAdapter target = this.target;
        // Resolve the declaring interface through the target's class loader and call the matching method on it.
        ClassLoader loader = HostCallbackAdapter.class.getClassLoader();
        try {
            Class<?> realClass = Class.forName(method.getDeclaringClass().getName(), true, loader);
            Class[] parameterTypes = method.getParameterTypes();
            // getDeclaredMethod finds only methods declared directly on that type, not inherited
            // ones.
            return realClass.getDeclaredMethod(method.getName(), parameterTypes).invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception, so the proxy caller sees it unwrapped.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e2) {
            throw new RuntimeException("Reflection failed for method " + method, e2);
        }
    }
}

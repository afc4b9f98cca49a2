package app.flashlight;

/**
 * A coroutine body that reports false to the callback. Modes 0 and 1 behave the same.
 */
public final class CallbackContinuation extends nc.h_2 implements uc.p_2 {
    public final int mode;
    public final ResultCallback callback;

    public CallbackContinuation(ResultCallback callback, lc.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object g(Object si, Object completion) {
        // Every mode builds a fresh copy through k and runs it with ic.t_2.a.
        switch (mode) {
            case 0:
                return ((CallbackContinuation) k(si, (lc.c_2) completion)).m(ic.t_2.a);
            default:
                return ((CallbackContinuation) k(si, (lc.c_2) completion)).m(ic.t_2.a);
        }
    }

    @Override
    public final lc.c_2 k(Object si, lc.c_2 completion) {
        lc.c_2 cont = null;
        switch (mode) {
            case 0:
                // The copy keeps the callback, and its mode is mapped to 0 or 1.
                cont = new CallbackContinuation(callback, completion, 0);
                break;
            default:
                cont = new CallbackContinuation(callback, completion, 1);
                break;
        }

        return cont;
    }

    @Override
    public final Object m(Object result) {
        
        Object suspended;

        
        switch (mode) {
            case 0:
                w9.b_2.t(result);
                suspended = null;
                // A null callback makes this return null instead of ic.t_2.a.
                if(callback != null) {
                    // Always false; no path here reports success.
                    callback.onResult(false);
            
                    suspended = ic.t_2.a;
                }
                
                
                return suspended;
            default:
                w9.b_2.t(result);
                suspended = null;
                if(callback != null) {
                    callback.onResult(false);
            
                    suspended = ic.t_2.a;
                }
                
            
                return suspended;
        }
    }

}

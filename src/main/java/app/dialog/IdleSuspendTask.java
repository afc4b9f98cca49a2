package app.dialog;

import app.flashlight.DialogParams;

/**
 * Both caseIndex values run the same body. m only passes its argument to w9.b_2.t and returns
 * unit, so nothing is done with params.
 */
public final class IdleSuspendTask extends nc.h_2 implements uc.p_2 {
    public final int caseIndex;
    public final DialogParams params;

    public IdleSuspendTask(DialogParams params, lc.c_2 completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        this.params = params;
    }

    @Override
    public final java.lang.Object g(java.lang.Object value, java.lang.Object completion) {

        switch (this.caseIndex) {
            case 0: {
                fd.t_2 scope = (fd.t_2) value;
                lc.c_2 continuation = (lc.c_2) completion;
                IdleSuspendTask task = (IdleSuspendTask) k(scope, continuation);
                ic.t_2 unit = ic.t_2.a;
                task.m(unit);
                return unit;
            }

            default: {
                fd.t_2 scope = (fd.t_2) value;
                lc.c_2 continuation = (lc.c_2) completion;
                IdleSuspendTask task = (IdleSuspendTask) k(scope, continuation);
                ic.t_2 unit = ic.t_2.a;
                task.m(unit);
                return unit;
            }
        }
    }

    @Override
    public final lc.c_2 k(java.lang.Object value, lc.c_2 completion) {
        switch (this.caseIndex) {
            case 0:
                return new IdleSuspendTask(this.params, completion, 0);

            default:
                return new IdleSuspendTask(this.params, completion, 1);
        }
    }

    @Override
    public final java.lang.Object m(java.lang.Object obj) {
        switch (this.caseIndex) {
            case 0: {
                w9.b_2.t(obj);
                return ic.t_2.a;
            }
            
            default: {
                w9.b_2.t(obj);
                return ic.t_2.a;
            }
        }
    }
}

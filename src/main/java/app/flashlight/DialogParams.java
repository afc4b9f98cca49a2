package app.flashlight;

/**
 * Returns a value chosen by type; the cases share no state.
 */
public final class DialogParams implements kotlin.jvm.functions.Function0<Object> {
    public final int type;

    public DialogParams(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                // nextInt gives 0 to 2147418111; adding 65536 gives 65536 to 2147483647, which
                // never overflows.
                return kotlin.random.Random.Default.nextInt(2147418112) + 65536;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The second argument is ignored.
     */
    public DialogParams(int type, Object obj) {
        this.type = type;
    }
}

package app.dialog;

import android.os.Bundle;

/**
 * Closing step posted 200 ms after a rate-us click. Types 0 and 1 only close; other types close
 * and then send the ShowRateUs fragment result.
 */
public final class DelayedAction2 implements Runnable {
    public final int type;
    public final LikeUsDialog owner;

    public DelayedAction2(LikeUsDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.dismiss();
                break;
            case 1:
                this.owner.dismiss();
                break;
            default:
                LikeUsDialog rateDialog = this.owner;
                rateDialog.dismiss();
                rateDialog.getParentFragmentManager().setFragmentResult("ShowRateUs", new Bundle());
                break;
        }
    }
}

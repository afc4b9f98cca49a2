package app.callbacks;

import android.view.View;

import ads.PromoHelper;

/**
 * Row click of the two grid adapters. kind 0: a LanguageAdapter row; it becomes the selected
 * language and the adapter's listener gets its code. kind 1: a MoreAppsAdapter button; the
 * adapter's callback gets that app.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final Object adapter;

    public ItemClickListener(int position, int kind, Object adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LanguageAdapter languageAdapter = (LanguageAdapter) adapter;
                String code = languageAdapter.codes.get(position);
                languageAdapter.selectedCode = code;
                languageAdapter.notifyDataSetChanged();
                languageAdapter.listener.invoke(code);
                return;
            }
            default: {
                MoreAppsAdapter moreAppsAdapter = (MoreAppsAdapter) adapter;
                moreAppsAdapter.callback.invoke(PromoHelper.allApps.get(position));
                return;
            }
        }
    }
}

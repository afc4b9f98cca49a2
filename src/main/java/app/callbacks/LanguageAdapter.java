/*
 * Backs a list of languages. Each row shows a label and is marked selected when its code equals
 * the selected code, and a tap on the row goes to an ItemClickListener built with the row
 * position, type 0 and this adapter. Codes and labels are read at the same position, and the row
 * count follows codes, so labels must hold at least as many entries as codes.
 */
package app.callbacks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.briletia.flashlight.R;
import com.briletia.flashlight.ui.activity.LanguageActivity;

import java.util.List;

import com.briletia.flashlight.databinding.LanguageItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageAdapter extends BaseAdapter {
    public final LanguageActivity activity;
    public final List<String> codes;
    public final List<String> labels;
    public final CallbackDispatcher listener;
    public String selectedCode;

    public LanguageAdapter(LanguageActivity activity, List<String> labels, List<String> codes, String selectedLanguageCode, CallbackDispatcher listener) {
        Intrinsics.checkNotNullParameter(selectedLanguageCode, "selectedLanguageCode");
        this.activity = activity;
        this.labels = labels;
        this.codes = codes;
        this.selectedCode = selectedLanguageCode;
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        return this.codes.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.codes.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LanguageItemBinding itemBinding;
        // A recycled row is bound again instead of being inflated anew. Inflating with
        // attachToRoot false leaves the list view to add the row itself.
        if (convertView == null) {
            itemBinding = LanguageItemBinding.bind(LayoutInflater.from(this.activity).inflate(R.layout.language_item, parent, false));
        } else {
            itemBinding = LanguageItemBinding.bind(convertView);
        }

        TextView txtTitle = (TextView) itemBinding.txtTitle;
        txtTitle.setText((CharSequence) this.labels.get(position));
        // areEqual compares in a null-safe way, so a null code just leaves the row unselected.
        txtTitle.setSelected(Intrinsics.areEqual(this.selectedCode, this.codes.get(position)));

        ConstraintLayout selectorLayout = (ConstraintLayout) itemBinding.languageSelectorLayout;
        // A new listener is attached on every bind, so a recycled row reports its current
        // position.
        selectorLayout.setOnClickListener(new ItemClickListener(position, 0, this));

        ConstraintLayout root = (ConstraintLayout) itemBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}

/*
 * Builds the rows of a language chooser from two parallel lists: names holds the values compared
 * with the selected language, and namefull_lang holds the labels shown, so it must have at least
 * as many entries as names. getView inflates or recycles a row, keeps its views in a ViewHolder
 * stored as the view's tag, and setData then fills whichever holder is current. The row whose name
 * equals the selected language gets the selected radio drawable, and every other row gets the
 * deselected one.
 */
package com.briletia.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.a_2;

import com.briletia.flashlight.R;

import java.util.List;

public class Adapter_Language extends BaseAdapter {

    String languageSelected;
    private final Context context;
    private final List<String> namefull_lang;
    private final List<String> names;
    /**
     * Points at the holder of the row being bound; getView resets it before every setData call,
     * which reads it.
     */
    private ViewHolder holder;

    public Adapter_Language(Context context, List<String> names, List<String> namefull_lang, String language) {
        this.context = context;
        this.namefull_lang = namefull_lang;
        this.names = names;
        this.languageSelected = language;
    }

    /**
     * Writes into the current holder, so holder must already be assigned when this runs.
     */
    public void findReference(View v) {
        holder.imgLangIcon = v.findViewById(R.id.imgLangIcon);
        holder.radioButton = v.findViewById(R.id.radioButton);
        holder.txtLangName = v.findViewById(R.id.txtLangName);
        holder.view = v.findViewById(R.id.view);
    }

    @Override
    public int getCount() {
        return names != null ? names.size() : 0;

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.child_language_const, null);
            holder = new ViewHolder();
            findReference(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setData(position);
        return view;
    }

    void setData(int i) {

        int heightOfRadioButton = holder.radioButton.getLayoutParams().height;
        Drawable img = a_2.e(context, R.drawable.radiobutton_selected);
        // Both drawables are drawn at half the radio button's layout height, so a height of 60
        // gives 30 by 30 bounds.
        img.setBounds(0, 0, heightOfRadioButton / 2, heightOfRadioButton / 2);
        Drawable img1 = a_2.e(context, R.drawable.radiobutton_deselected);
        img1.setBounds(0, 0, heightOfRadioButton / 2, heightOfRadioButton / 2);
        // languageSelected must be non-null, and the match is case-sensitive.
        if (languageSelected.equals(names.get(i))) {
            holder.radioButton.setCompoundDrawables(null, null, img, null);
        } else {
            holder.radioButton.setCompoundDrawables(null, null, img1, null);
        }
        holder.radioButton.setGravity(Gravity.CENTER_VERTICAL);
        holder.txtLangName.setText(namefull_lang.get(i));

        // The divider view is hidden only on the last row, and it is set visible again on the
        // others because rows are recycled.
        if (i == names.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    class ViewHolder {
        ImageView imgLangIcon;
        RadioButton radioButton;
        TextView txtLangName;
        View view;
    }

}

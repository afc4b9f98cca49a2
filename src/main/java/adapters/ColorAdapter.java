package adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Colour swatches of the LED screen: one round swatch per colour string ("#RRGGBB"); a tap hands
 * the colour string to onSelected.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public final List<String> colors;
    public final Function1 onSelected;

    public ColorAdapter(List<String> colors, Function1 onSelected) {
        this.colors = colors;
        this.onSelected = onSelected;
    }

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                parent.getResources().getDisplayMetrics());
        int margin = size / 5;
        View swatch = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(@NonNull SwatchHolder holder, int position) {
        String color = colors.get(position);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor(color));
        circle.setStroke(2, Color.GRAY);
        holder.itemView.setBackground(circle);
        holder.itemView.setContentDescription(color);
        holder.itemView.setOnClickListener(v -> onSelected.invoke(color));
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

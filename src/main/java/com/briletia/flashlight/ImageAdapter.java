/*
 * Feeds a grid of language flags. Each cell shows the flag bitmap at its position, plus a shared
 * background frame that is visible only on the cell whose name matches Constant.language. Cells
 * are recycled through a ViewHolder kept in each view's tag. Sizes, images and visibility are set
 * again on every bind, so a recycled cell never shows its old state.
 */
package com.briletia.flashlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briletia.template.Constant;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter{


	/**
	 * Indexed by position alongside names, so both lists must hold an entry for every position
	 * below getCount.
	 */
	public List<Bitmap> mThumbIds = null;
	/**
	 * Reassigned on every getView call; it holds only the holder of the cell being bound.
	 */
	ViewHolder holder= null;
	LayoutInflater inflater = null;
	List<String> names = new ArrayList<String>();


	public ImageAdapter(List<Bitmap> images, List<String> Names) {
		mThumbIds = images;
		names = Names;
		inflater =  (LayoutInflater)Constant.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		// The count comes from the flag list, not from names.
		return mThumbIds.size();
	}

	/**
	 * Items are not exposed by position; callers read the lists directly.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}
	
	@SuppressLint({ "NewApi", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {  
        
        View vi=convertView;  
        // Only a newly inflated cell needs its child views looked up. A recycled one reads them
        // back from its tag.
        if(convertView==null){
        	vi = inflater.inflate(R.layout.grid_language_row, null);

        	holder = new ViewHolder();
        	holder.imgGridLanguageBg=(ImageView)vi.findViewById(R.id.imgLanguageGridBg);
        	holder.imgGridLanguageFlag=(ImageView)vi.findViewById(R.id.imgLanguageGridFlag);

        	vi.setTag(holder); 
        }
        else 
        	holder=(ViewHolder)vi.getTag();   

        // Frame size scales from a 640x960 base. On a 1080x1920 screen it is 1080*64/640 = 108
        // wide and 1920*56/960 = 112 tall.
        holder.imgGridLanguageBg.getLayoutParams().height = (Constant.screenHeight*56)/960; 
        holder.imgGridLanguageBg.getLayoutParams().width = (Constant.screenWidth*64)/640; 
        
        try {
			// The frame is read from assets on every bind. If that read throws, the cell keeps
			// whatever background it had before.
			WeakReference<Bitmap> weak = new WeakReference<Bitmap>(Constant.getImagesFromAssets("Language/flag-bg.png",Constant.mContext));
			if(Constant.checkOsVersion(16))
				holder.imgGridLanguageBg.setBackground(new BitmapDrawable(Constant.mContext.getResources(),weak.get()));
			else
				holder.imgGridLanguageBg.setBackgroundDrawable(new BitmapDrawable(Constant.mContext.getResources(),weak.get()));
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // The flag is smaller than its frame: 50x38 against 64x56 at the 640x960 base, so the
        // frame shows around it.
        holder.imgGridLanguageFlag.getLayoutParams().height = (Constant.screenHeight*38)/960; 
        holder.imgGridLanguageFlag.getLayoutParams().width = (Constant.screenWidth*50)/640; 
        	if(Constant.checkOsVersion(16))
        		holder.imgGridLanguageFlag.setBackground(new BitmapDrawable(Constant.mContext.getResources(),mThumbIds.get(position)));
        	else
        		holder.imgGridLanguageFlag.setBackgroundDrawable(new BitmapDrawable(Constant.mContext.getResources(),mThumbIds.get(position)));
        
        // The match ignores case. INVISIBLE rather than GONE keeps the frame's space, so selected
        // and unselected cells stay the same size.
        if(Constant.language.equalsIgnoreCase(names.get(position)))
        	holder.imgGridLanguageBg.setVisibility(View.VISIBLE);
        else
        	holder.imgGridLanguageBg.setVisibility(View.INVISIBLE);
        return vi;
    }
	
	public class ViewHolder{
		public ImageView imgGridLanguageFlag,imgGridLanguageBg;
	}


}

/*
 * Feeds an adapter-backed view with rows that pair an image location string from item_image,
 * loaded by Glide, with the name at the same index. item_image sets the row count, so name must be
 * at least as long. A row view is inflated from hide_image_layout only when no recycled view is
 * offered.
 */
package com.evrebex.applock.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrebex.applock.R;

import java.util.ArrayList;

public class HideImageAdapter extends BaseAdapter {
    /**
     * These public, non-final fields can be reassigned by callers, and getCount reads item_image
     * each time it is called.
     */
    public Context context;
    public ArrayList<String> item_image;
    private ArrayList<String> name;


    public HideImageAdapter(Context context, ArrayList<String> item_image, ArrayList<String> name) {
        this.context = context;
        this.item_image = item_image;
        this.name = name;
    }

    @Override
    public int getCount() {
        return item_image.size();
    }

    @Override
    public Object getItem(int position) {
        // Returning null means callers cannot fetch row data through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View view = null;

        if (convertView == null) {
            if (layoutInflater != null) {
                view = layoutInflater.inflate(R.layout.hide_image_layout, parent, false);
            }
        } else {
            view = convertView;
        }
        // Bind on every call so recycled views show the current item
        final ImageView imageView = view != null ? view.findViewById(R.id.item_image) : null;
        TextView textView = view.findViewById(R.id.imgName);


        // Glide asks for a 600 by 600 result, shows img_no_avatar while the load runs and lock_img
        // if it fails, and fitCenter keeps the image's aspect ratio inside the view.
        Glide.with(context)
                .load(item_image.get(position))
                .apply(new RequestOptions().override(600, 600).placeholder(R.drawable.img_no_avatar).error(R.drawable.lock_img)
                        .fitCenter())
                .into(imageView);

        textView.setText(name.get(position));
        return view;
    }
}

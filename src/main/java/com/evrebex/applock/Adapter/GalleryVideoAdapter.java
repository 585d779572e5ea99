package com.evrebex.applock.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evrebex.applock.R;

import java.util.ArrayList;

/**
 * Adapter pairing each string in videoUris, loaded by Glide, with the name at the same index.
 */
public class GalleryVideoAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> name;
    private final ArrayList<String> videoUris;

    public GalleryVideoAdapter(Context context, ArrayList<String> videoUris, ArrayList<String> name) {
        this.context = context;
        this.name = name;
        this.videoUris = videoUris;
    }

    @Override
    public int getCount() {
        // The row count follows videoUris, so name must hold at least as many entries as videoUris.
        return videoUris.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {

            if (layoutInflater != null) {
                view = layoutInflater.inflate(R.layout.gallery_gridview_2, parent, false);
            } else {
                view = null;
            }
        } else {
            view = convertView;
        }

        // Bind on every call so recycled views show the current item
        final ImageView imageView = view.findViewById(R.id.videoTV);
        final TextView name_tv = view.findViewById(R.id.nameTV);

        // The img_no_avatar request runs as a thumbnail, so the row shows it until the real item
        // finishes loading.
        Glide.with(context) .load(videoUris.get(position))
                .thumbnail(Glide.with(context)
                        .load(R.drawable.img_no_avatar))
                .into(imageView);
        name_tv.setText(name.get(position));


        return view;
    }
}

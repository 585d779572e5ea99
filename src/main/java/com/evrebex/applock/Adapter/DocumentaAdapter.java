/*
 * Binds each row of an adapter-backed view to the bitmap and the name at the same index in two
 * parallel lists from the caller. The row count follows name, so bitmap must hold at least as many
 * entries as name. A row view is inflated from documents_layout only when no recycled view is
 * passed in.
 */
package com.evrebex.applock.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrebex.applock.R;

import java.util.ArrayList;
import java.util.List;

public class DocumentaAdapter extends BaseAdapter {
    private final Context context;
    private final List<Bitmap> bitmap;

    private final ArrayList<String> name;


    public DocumentaAdapter(Context context, List<Bitmap> bitmap, ArrayList<String> name) {
        this.context = context;
        this.name = name;
        this.bitmap = bitmap;

    }

    @Override
    public int getCount() {
        return name.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned as the item, so callers get an Integer rather than row
        // data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The inflater is looked up again on each getView call instead of being kept in a field.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = null;

        if (convertView == null) {
            if (layoutInflater != null) {
             view = layoutInflater.inflate(R.layout.documents_layout,parent,false);
            }
        } else {
            view = convertView;
        }
        // Bind on every call so recycled views show the current item
        final ImageView imageView = view != null ? view.findViewById(R.id.item_image) : null;
        TextView textView = view.findViewById(R.id.item_text);

        // The bitmap and the name are read with the same position, so the two lists must stay
        // aligned index by index.
        imageView.setImageBitmap(bitmap.get(position));
        textView.setText(name.get(position));
        return view;
    }
}

/*
 * Lists apps from a list of AppList2 items and shows each app's name, its icon, and either a lock
 * or an unlock icon. The context must be an AppLockActivity, because its myDB is asked for the
 * locked apps on every getView call. Each row keeps a ViewHolder in its tag, so a recycled view
 * skips the findViewById lookups. An app counts as locked when some entry in that list has the
 * same name and a TF value of "T".
 */
package com.evrebex.applock.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrebex.applock.Model.AppList2;
import com.evrebex.applock.Model.GetPosition;
import com.evrebex.applock.R;
import com.evrebex.applock.activity.AppLockActivity;

import java.util.List;

public class ShowUserAdapter2 extends BaseAdapter {

    private final LayoutInflater layoutInflater;
    private final List<AppList2> listStorage;
    private final AppLockActivity activity;


    public ShowUserAdapter2(Context context, List<AppList2> customizedListView) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listStorage = customizedListView;
        // The cast throws ClassCastException if the context is not an AppLockActivity.
        this.activity = (AppLockActivity) context;
    }


    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder   listViewHolder;


        if (convertView == null) {
            listViewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.user_system_app_lisst, parent, false);

            listViewHolder.appName = convertView.findViewById(R.id.list_app_name2);
            listViewHolder.appIcon = convertView.findViewById(R.id.app_icon2);
            listViewHolder.unlockIcon = convertView.findViewById(R.id.img_Unlock_app2);
            listViewHolder.lockIcon = convertView.findViewById(R.id.img_lock_app);


            // Storing the holder as the tag lets later calls reuse the lookups through getTag.
            convertView.setTag(listViewHolder);
        } else {
            listViewHolder = (ViewHolder) convertView.getTag();
        }


        // getLockedApps is fetched once for each row bound, so binding n rows makes n calls, and
        // each call is scanned in full.
        List<GetPosition> getLockedApps =  activity.myDB.getLockedAppList();
        // A recycled row may still show another app's lock, so each row starts as unlocked.
        listViewHolder.lockIcon.setVisibility(View.INVISIBLE);
        listViewHolder.unlockIcon.setVisibility(View.VISIBLE);
        for (int i =0;i<getLockedApps.size();i++) {


            // The name match is case-sensitive. With the entries ("Maps","F") and then
            // ("Maps","T"), the second entry locks the row. A name match whose TF is not "T"
            // leaves the row as it is.
            if (getLockedApps.get(i).getAppName().equals(listStorage.get(position).getName()) && getLockedApps.get(i).getTF().equals("T")) {

                listViewHolder.lockIcon.setVisibility(View.VISIBLE);
                listViewHolder.unlockIcon.setVisibility(View.INVISIBLE);
            }
            else{
                // Entries that do not match only log, so they never undo a lock set by an earlier
                // entry in the loop.
                Log.e("Tablestart", "App Loading on List....");
            }
        }



        listViewHolder.appName.setText(listStorage.get(position).getName());
        listViewHolder.appIcon.setImageDrawable(listStorage.get(position).getIcon());

        return convertView;
    }

    // ViewHolder Class For Init View (Layout)
    static class ViewHolder {
        /**
         * The holder caches the row's four child views, found once when the row is inflated.
         */
        TextView appName;
        ImageView appIcon;
        ImageView unlockIcon;
        ImageView lockIcon;

    }

}

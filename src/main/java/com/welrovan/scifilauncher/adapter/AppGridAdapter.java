package com.welrovan.scifilauncher.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.welrovan.scifilauncher.R;
import com.welrovan.scifilauncher.activity.MainActivity;
import com.welrovan.scifilauncher.apps.AppInfo;
import com.welrovan.scifilauncher.handler.ArrayListIconRequestHandler;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {

    private ArrayList<AppInfo> apps;
    private Picasso mPicasso;
    private Activity context;

    private static class ViewHolder {
        ImageView iv_icon;
    }

    /**
     * A new Picasso instance is built per adapter, with a handler bound to this exact apps list.
     * Items added to that list later are still found by the handler.
     */
    public AppGridAdapter(Activity context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;

        Picasso.Builder builder = new Picasso.Builder(context);
        builder.addRequestHandler(new ArrayListIconRequestHandler(context, apps));
        mPicasso = builder.build();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Create handle for each item.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apps_grid_items, parent,
                    false);
            holder = new ViewHolder();
            holder.iv_icon = convertView
                    .findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Setting the icons
        holder.iv_icon.setBackgroundResource(R.drawable.icon_mask);

        // The URI key is label + pkg. It must match the concatenation compared in
        // ArrayListIconRequestHandler.load, for example "Camera" + "com.x.cam" gives
        // "Cameracom.x.cam".
        mPicasso.load(ArrayListIconRequestHandler.getUri(apps.get(position).label + apps.get(position).pkg))
                .into(holder.iv_icon);


        // When any grid item is Clicked
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).onItemClickListener(apps.get(position));

                // Once any grid item is clicked: Hide all apps menu
                ((MainActivity) context).hideAllAppsMenu();

                // Once any app item is clicked, show all top widget views
                ((MainActivity) context).showTopWidgetLayout();
            }
        });

        // When any grid item is Long Clicked
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long click, so lifting the finger does not also click.
            @Override
            public boolean onLongClick(View v) {

                ((MainActivity) context).appLongClickShowPopup(v, position);

                // True if the callback consumed the long click, false otherwise.
                return true;
            }
        });

        return convertView;
    }
}

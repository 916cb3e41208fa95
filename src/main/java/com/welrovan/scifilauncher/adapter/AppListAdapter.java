/*
 * Binds a list of AppInfo to rows that show each app's label and icon. Each adapter builds its own
 * Picasso instance with a ListIconRequestHandler that holds the same list. Each row asks for an
 * "app-icon" URI keyed by label plus package, and the handler finds the matching entry in that
 * list. Rows are reused through a ViewHolder kept in the view's tag, so getView only inflates when
 * no row is passed in for reuse.
 */
package com.welrovan.scifilauncher.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.welrovan.scifilauncher.R;
import com.welrovan.scifilauncher.apps.AppInfo;
import com.welrovan.scifilauncher.handler.ListIconRequestHandler;

import java.util.List;

public class AppListAdapter extends BaseAdapter {

    /**
     * This list is shared with the request handler, so it must still hold an entry for every key
     * that Picasso asks for.
     */
    private List<AppInfo> apps;
    private Picasso mPicasso;
    private Context context;

    private static class ViewHolder {
        TextView tv_app_name;
        ImageView iv_icon;
    }

    /**
     * The builder is an instance field, so it is always null in the constructor, and each adapter
     * gets a fresh Picasso instance.
     */
    private Picasso.Builder builder;

    public AppListAdapter(Activity context, List<AppInfo> apps) {
        this.context = context;
        this.apps = apps;

        if (builder == null) {
            builder = new Picasso.Builder(context);
        }
        // Registering the handler before build() routes "app-icon" URIs to it, and not to
        // Picasso's built-in loaders.
        builder.addRequestHandler(new ListIconRequestHandler(context, apps));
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
        // A null convertView means there is no recycled row, so views are inflated and looked up
        // once, then cached in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.apps_list_item_entry, parent,
                    false);
            holder = new ViewHolder();
            holder.tv_app_name = convertView
                    .findViewById(R.id.tv_app_name);
            holder.iv_icon = convertView
                    .findViewById(R.id.iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text colour is set on every bind because a reused row keeps whatever state it was
        // last given.
        holder.tv_app_name.setTextColor(Color.BLACK);
        // The key joins label and pkg with no separator. For example, label "Mail" and pkg
        // "a.b.mail" give the URI "app-icon:Maila.b.mail", and the handler matches the first entry
        // whose label+pkg equals that text.
        mPicasso.load(ListIconRequestHandler.getUri(apps.get(position).label + apps.get(position).pkg))
                .into(holder.iv_icon);
        holder.tv_app_name.setText(apps.get(position).label);

        return convertView;
    }

}

/*
 * List adapter for the more-apps screen. Each row shows a JSONArray object's "NAME" text and loads
 * its "ICON" URL into the row image with Glide. Rows are inflated once and reused through a
 * ViewHolder kept in the view tag. SetData swaps the backing array, and getCount reads whichever
 * array is current.
 */
package com.velmetro.girlskin;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;

public class MoreApp_ListViewAdapter extends BaseAdapter {
    Context mContext;
    JSONArray jsonArr;
    Typeface font;

    public MoreApp_ListViewAdapter(Context c, JSONArray _jsonArr) {
        mContext = c;
        jsonArr = _jsonArr;
    }
    /**
     * Replaces only the array reference; nothing in this method tells the list to redraw.
     */
    public void SetData(JSONArray _jsonArr){
        jsonArr = _jsonArr;
    }
    @Override
    public int getCount() {
        return jsonArr.length();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String url="";
        String name="";
        // When there is no recycled row, one is inflated and its two views are cached in the tag;
        // otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.moreapp_listview_item, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView)convertView.findViewById(R.id.appName);
            holder.imageView = (ImageView)convertView.findViewById(R.id.icon);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // If NAME is missing, both strings stay empty. If only ICON is missing, the name is
            // kept and url stays empty.
            name = jsonArr.getJSONObject(position).getString("NAME");
            url = jsonArr.getJSONObject(position).getString("ICON");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            holder.nameView.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call is outside any try, so an exception thrown by Glide propagates out of getView.
        Glide.with(mContext)
                .load(url)
                .into(holder.imageView);
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        ImageView imageView;
    }
}

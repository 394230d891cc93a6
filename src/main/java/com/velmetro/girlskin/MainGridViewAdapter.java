/*
 * Grid adapter over a JSONArray of objects. Each cell shows the string stored under the key given
 * to the constructor, plus an image that Glide loads from the object's "ICON" URL. Inflated cells
 * are reused through a ViewHolder kept in the view's tag, and the font is loaded once per adapter.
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

public class MainGridViewAdapter extends BaseAdapter {
    Context mContext;
    JSONArray mJSONArray;
    final String mKeyName;
    Typeface font;

    public MainGridViewAdapter(Context c, JSONArray data,String keyName) {
        mContext = c;
        mJSONArray = data;
        mKeyName = keyName;
        font = Typeface.createFromAsset( mContext.getAssets(), "Minecrafter.Reg.ttf" );
    }

    @Override
    public int getCount() {
        // The cell count follows the array's current length each time it is asked.
        return mJSONArray.length();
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
        // A null convertView means there is no recycled cell, so one is inflated and its views are
        // found once and stored in the tag; otherwise that stored holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.maingridview_item, parent, false);
            holder.nameView = (TextView)convertView.findViewById(R.id.textView);
            holder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
            holder.nameView.setTypeface(font);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // If the name key is missing, both strings stay empty. If only ICON is missing, the
            // name is kept and url stays empty.
            name = mJSONArray.getJSONObject(position).getString(mKeyName);
            url = mJSONArray.getJSONObject(position).getString("ICON");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Text and image are set on every call, even for a recycled cell, so a reused view
            // does not keep the previous entry's content.
            holder.nameView.setText(name);
            Glide.with(mContext)
                    .load(url)
                    .into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        ImageView imageView;
    }
}

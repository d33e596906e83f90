/*
 * Supplies the rows of the grid in DaftarList, reading the count and each row's strings straight
 * from the activity's dataparse list, so a change to that list shows only after
 * notifyDataSetChanged. Each row view is inflated once and its child views are cached in a
 * ViewHolderItem kept as the view's tag, which recycled views reuse. Every row also holds its
 * three links and its image URL as text, and DaftarList's click handler reads them back from the
 * clicked view.
 */
package com.meldeto.tvindo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class Adapter extends BaseAdapter{
    /**
     * Owning activity, which provides the data list, the inflater service and the context Picasso
     * loads with.
     */
    DaftarList main;


    Adapter(DaftarList main){
        this.main = main;
    }

    private Context mContext;

    @Override
    public int getCount() {
        return main.dataparse.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the Json row; callers read dataparse by position
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolderItem{
        TextView judul,link_tv,link_tv2,link_tv3,image_url,info;
        ImageView ImageList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolderItem holder = new ViewHolderItem();

        // A null convertView means there is nothing to recycle, so the layout is inflated and its
        // children are looked up once, then stored as the tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) main.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.json_id, null);

            holder.judul= convertView.findViewById(R.id.name2);

            holder.info= convertView.findViewById(R.id.name);

            holder.link_tv = convertView.findViewById(R.id.code);

            holder.link_tv2 = convertView.findViewById(R.id.code2);

            holder.link_tv3 = convertView.findViewById(R.id.code3);

            holder.image_url = convertView.findViewById(R.id.imgs);

            holder.ImageList = convertView.findViewById(R.id.imageView);

            convertView.setTag(holder);

        }
        else {

            // A recycled view already carries its holder, so the findViewById lookups are skipped.
            holder = (ViewHolderItem) convertView.getTag();
        }

        holder.judul.setText(main.dataparse.get(position).judul);

        holder.info.setText(main.dataparse.get(position).info);

        holder.link_tv.setText(main.dataparse.get(position).link_tv);

        holder.link_tv2.setText(main.dataparse.get(position).link_tv2);

        holder.link_tv3.setText(main.dataparse.get(position).link_tv3);

        holder.image_url.setText(main.dataparse.get(position).image_url);
        // The placeholder background is set on every bind, before Picasso fills the same view
        // asynchronously.
        holder.ImageList.setBackgroundResource(R.drawable.splash);
        Picasso.with(main).load(main.dataparse.get(position).image_url).into(holder.ImageList);



        return convertView;
    }
}

/*
 * Supplies a fixed five-row menu to a list view, each row pairing an icon with a label taken from
 * resources. getCount always reports five, and getView builds a fresh row for each position from 0
 * to 4 by inflating the same item layout and filling its image and text.
 */
package com.prilano.other;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ilovelibrary.v3.patch1.nr.R;

public class MyMenuAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private Context        mContext;

    public MyMenuAdapter(Context piContext){

        this.mContext  = piContext;

        // The inflater is looked up once and reused for every row.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount(){
        // This must stay equal to the number of cases in getView; a larger count would return
        // convertView unchanged for the extra rows.
        return 5;
    }

    @Override
    public Object getItem(int position){
        // Item and id are both the position, so callers identify the chosen entry by its index, 0
        // to 4.
        return position;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        // Every case inflates a new row, so convertView is never reused; it is returned only when
        // the position matches no case.
        View            v           = convertView;
        ImageView       img;
        TextView        txt;

        try {
            switch (position){
                case 0:
                    // Inflating with a null parent means the root's layout parameters from the XML
                    // are not applied, and the list supplies its own.
                    v           = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1,null);
                    img         = v.findViewById(R.id.images);
                    txt         = v.findViewById(R.id.txt);

                    // Positions 0 and 1 decode their icons to bitmaps, while positions 2 to 4 set
                    // drawables directly; both fill the same ImageView.
                    img.setImageBitmap(BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.pic_icon_store_shelf));
                    txt.setText(this.mContext.getString(R.string._name_store));
                    break;
                case 1:
                    v           = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1,null);
                    img         = v.findViewById(R.id.images);
                    txt         = v.findViewById(R.id.txt);

                    img.setImageBitmap(BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.pic_icon_library_shelf));
                    txt.setText(this.mContext.getString(R.string._name_mylibrary));
                    break;
                case 2:
                    v           = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1,null);
                    img         = v.findViewById(R.id.images);
                    txt         = v.findViewById(R.id.txt);

                    img.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.pic_icon_type_cover_shelf));
                    txt.setText(this.mContext.getString(R.string._name_book_cover));
                    break;
                case 3:
                    v           = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1,null);
                    img         = v.findViewById(R.id.images);
                    txt         = v.findViewById(R.id.txt);

                    img.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.pic_icon_type_spine_shelf));
                    txt.setText(this.mContext.getString(R.string._name_book_side_cover));
                    break;
                case 4:
                    v           = mInflater.inflate(R.layout.my_dialog_shelf_menu_items_1,null);
                    img         = v.findViewById(R.id.images);
                    txt         = v.findViewById(R.id.txt);

                    img.setImageDrawable(this.mContext.getResources().getDrawable(R.drawable.pic_icon_type_detail_shelf));
                    txt.setText(this.mContext.getString(R.string._name_book_detail_cover));
                    break;
            }
        }catch (Exception e){
            // Any failure is logged with an empty tag, and the possibly half-filled row is still
            // returned.
            Log.e("", e.toString());
        }

        return v;
    }
}

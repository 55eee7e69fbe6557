/*
 * ArrayAdapter over Pdfpojo items that renders each position with the layout_pdfadapter row
 * layout, reading the item for that position from its own copy of the list reference.
 */
package com.gardanix.ncc.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.gardanix.ncc.main.R;
import com.gardanix.ncc.main.pojo.Pdfpojo;

import java.util.ArrayList;

public class MyListAdapter extends ArrayAdapter<Pdfpojo> {

    private final Context context;
    private ArrayList<Pdfpojo>_maintitle;

    public MyListAdapter(Context context, ArrayList<Pdfpojo> maintitle) {
        // Passing maintitle to super lets ArrayAdapter's getCount and getItem work from the same
        // list that getView indexes.
        super(context, R.layout.layout_pdfadapter, maintitle);
        this.context = context;
        this._maintitle = maintitle;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.layout_pdfadapter, null, true);
        Pdfpojo objItem = _maintitle.get(position);

        return rowView;

    }
}

/*
 * Contact picker adapter over AttlistBean rows. setList swaps in the list and refreshes the view.
 * getView inflates contacts_item for a new row and writes the user's nickname into it.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ContactslistBean;

import java.util.ArrayList;

/**
 * Rows of the contact picker: each user's nickname.
 */
public class ContactsAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Empty at start so getCount is 0 before setList.
     */
    private ArrayList<ContactslistBean.AttlistBean> list = new ArrayList<ContactslistBean.AttlistBean>();

    public ContactsAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(ArrayList<ContactslistBean.AttlistBean> list) {
        // A null list is replaced by an empty one, so getCount never dereferences null.
        this.list = list == null ? new ArrayList<ContactslistBean.AttlistBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the ListView attaches the returned row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.contacts_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_contacts_name)).setText(list.get(position).getNick_name());
        return convertView;
    }
}

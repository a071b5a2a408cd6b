/*
 * Supplies an AdapterView with city rows, each carrying a one-letter pinyin header that is shown
 * only above the first city of each letter. getView inflates item_area rows and keeps their two
 * TextViews in a ViewHolder tag. It compares each city's first pinyin character with the one
 * before it, so cities that share a letter must sit together in the list.
 */
package com.elvolio.agent.login.area;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvolio.agent.R;
import com.elvolio.agent.pojo.City;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private Context context;
    private List<City> cities;
    /**
     * Reset from position - 1 on every call, so it never reflects whichever row was drawn last.
     */
    private City previousCity;

    public CityAdapter(Context context, List<City> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_area, null);
            holder = new ViewHolder();
            holder.pinyinView = (TextView) convertView.findViewById(R.id.tv_py);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each pinyin must be non-empty, since charAt(0) is read from this city and from the
        // previous one.
        City currentCity = cities.get(position);
        if (position == 0) {
            previousCity = null;
        } else {
            previousCity = cities.get(position - 1);
        }

        // The initial letter header is shown only for the first city of each letter group
        boolean isSameFirstCharacter = previousCity != null && currentCity.getPinyin().charAt(0) == previousCity.getPinyin().charAt(0);
        // Set both ways because recycled rows keep their old state. For pinyins Anqing, Aomen,
        // Beijing: row 0 shows A, row 1 hides it, and row 2 shows B.
        holder.pinyinView.setVisibility(isSameFirstCharacter ? View.GONE : View.VISIBLE);

        holder.pinyinView.setText(currentCity.getPinyin().charAt(0) + "");
        holder.nameView.setText(currentCity.getName());
        return convertView;
    }

    class ViewHolder {
        TextView pinyinView;
        TextView nameView;
    }
}

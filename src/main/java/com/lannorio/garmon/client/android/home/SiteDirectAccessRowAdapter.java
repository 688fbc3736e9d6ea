/*
 * Binds each Site in the given list to a direct-access row showing its name, its last update time
 * and an alert marker. getView inflates a new row on every call without reusing convertView, and
 * it reads the Site from the list passed to the constructor.
 */
package com.lannorio.garmon.client.android.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.utils.CommonUtils;

import java.util.List;

public class SiteDirectAccessRowAdapter extends ArrayAdapter<Site> {
	private final Context context;
	private List<Site> data;

	public SiteDirectAccessRowAdapter(Context context, List<Site> data) {
		super(context, R.layout.site_row_data_direct_access, data);
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.site_row_data_direct_access,
				parent, false);

		TextView siteName = (TextView) rowView.findViewById(R.id.fld_site_name);
		TextView siteTime = (TextView) rowView.findViewById(R.id.fld_site_time);
		ImageView img_alert = (ImageView) rowView.findViewById(R.id.img_alert);
		
		Site site = data.get(position);

		siteName.setText(site.getName().toString());
		// A null or zero-millisecond last update shows the fixed site_home_time string instead of
		// a formatted time.
		if(site.getLastUpdate() == null || site.getLastUpdate().getTimeInMillis() == 0) {
			siteTime.setText(getContext().getResources().getString(R.string.site_home_time));
		} else {
			siteTime.setText(CommonUtils.getSimpleCalendarDescription(site.getLastUpdate()));
		}
		
		// With no alert, the icon is set to GONE, so it takes no space in the row.
		if(site.getAlert()) {
			img_alert.setVisibility(View.VISIBLE);
		} else {
			img_alert.setVisibility(View.GONE);
		}

		return rowView;
	}
}

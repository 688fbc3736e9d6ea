/*
 * Binds each Site to a server-list row with an animated mast icon, the site name, the last update
 * time and an alert marker; ServerHomeActivity passes in its siteData list. A fresh row is
 * inflated on every getView call.
 */
package com.lannorio.garmon.client.android.home;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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

public class SiteServerRowAdapter extends ArrayAdapter<Site> {
	private final Context context;
	private List<Site> data;

	public SiteServerRowAdapter(Context context, List<Site> data) {
		super(context, R.layout.site_row_data_server, data);
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View rowView = inflater.inflate(R.layout.site_row_data_server, parent,
				false);

		TextView siteName = (TextView) rowView.findViewById(R.id.fld_site_name);
		TextView siteTime = (TextView) rowView.findViewById(R.id.fld_site_time);
		ImageView img_alert = (ImageView) rowView.findViewById(R.id.img_alert);
		ImageView img_server_icon = (ImageView) rowView
				.findViewById(R.id.img_server_icon);

		Site site = data.get(position);

		setIcon(img_server_icon, site);

		// The cast expects the icon's drawable to be an AnimationDrawable, as set by setIcon from
		// the anim resources. It is attached to the view and restarted on each bind.
		AnimationDrawable frameAnimation = (AnimationDrawable) img_server_icon
				.getDrawable();
		frameAnimation.setCallback(img_server_icon);
		frameAnimation.setVisible(true, true);
		frameAnimation.start();

		siteName.setText(site.getName().toString());
		// A null or zero-millisecond last update shows the fixed site_home_time string instead of
		// a formatted time.
		if (site.getLastUpdate() == null
				|| site.getLastUpdate().getTimeInMillis() == 0) {
			siteTime.setText(getContext().getResources().getString(
					R.string.site_home_time));
		} else {
			siteTime.setText(CommonUtils.getSimpleCalendarDescription(site
					.getLastUpdate()));
		}

		if (site.getAlert()) {
			img_alert.setVisibility(View.VISIBLE);
		} else {
			img_alert.setVisibility(View.GONE);
		}

		return rowView;
	}

	/**
	 * Builds an anim resource name from the icon colour and the fault flags, then looks it up by
	 * name. A colour outside the four cases leaves the image unchanged. A critical fault replaces
	 * the base with ic_mast_r, a minor fault appends q, and low fuel appends f; for example, a
	 * green site with a critical fault and low fuel gives ic_mast_rf.
	 */
	private void setIcon(ImageView image, Site site) {
		String icon = null;
		switch (site.getIconColour()) {
		case BLUE: {
			icon = "ic_mast_b";
		}
			break;
		case YELLOW: {
			icon = "ic_mast_y";
		}
			break;
		case GREY: {
			icon = "ic_mast_n";
		}
			break;
		case GREEN: {
			icon = "ic_mast_g";
		}
			break;
		}

		if (icon == null) {
			return;
		}

		if (site.getCriticalFault()) {
			icon = "ic_mast_r";
		}

		if (site.getMinorFault()) {
			icon += "q";
		}

		if (site.getLowFuel()) {
			icon += "f";
		}

		int resID = getContext()
				.getResources()
				.getIdentifier(icon, "anim", context.getPackageName());
		image.setImageDrawable(getContext().getResources().getDrawable(resID));
	}
}
